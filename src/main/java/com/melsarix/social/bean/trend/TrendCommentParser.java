/*
 * Reads one comment JSON object into a TrendCommentBean, checking each key for presence and JSON
 * null first so an absent field stays null or false. deserialize is the Gson entry point, and
 * parseComment is static so TrendBeanParser can call it on each entry of a feed item's comments
 * array. Sender and receiver objects go through TrendUserParser.parseUser.
 */
package com.melsarix.social.bean.trend;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * @描述：朋友圈评论数据解析器
 */
public class TrendCommentParser implements JsonDeserializer<TrendCommentBean> {

    @Override
    public TrendCommentBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Anything other than a JSON object makes this cast throw ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        return parseComment(jsonObject);
    }

    public static TrendCommentBean parseComment(JsonObject jsonObject) {
        String projectUuid = null;
        if (jsonObject.has("project_uuid")) {
            if (!jsonObject.get("project_uuid").isJsonNull()) {
                projectUuid = jsonObject.getAsJsonPrimitive("project_uuid").getAsString();
            }
        }
        String commentId = null;
        if (jsonObject.has("comment_id")) {
            if (!jsonObject.get("comment_id").isJsonNull()) {
                commentId = jsonObject.getAsJsonPrimitive("comment_id").getAsString();
            }
        }
        boolean refer = false;
        if (jsonObject.has("refer")) {
            if (!jsonObject.get("refer").isJsonNull()) {
                // getAsBoolean does not throw on a non-boolean primitive: it reads the text with
                // Boolean.parseBoolean, so only "true", in any letter case, gives true.
                refer = jsonObject.getAsJsonPrimitive("refer").getAsBoolean();
            }
        }
        String content = null;
        if (jsonObject.has("content")) {
            if (!jsonObject.get("content").isJsonNull()) {
                content = jsonObject.getAsJsonPrimitive("content").getAsString();
            }
        }

        TrendUserBean receive = null;
        // The receiver is read from the key reciver, the same key that TrendCommentBean's
        // annotation names.
        if (jsonObject.has("reciver")) {
            if (!jsonObject.get("reciver").isJsonNull()) {
                // getAsJsonObject throws ClassCastException if reciver holds a primitive or an
                // array instead of an object.
                receive = TrendUserParser.parseUser(jsonObject.getAsJsonObject("reciver"));
            }
        }
        TrendUserBean sender = null;
        if (jsonObject.has("sender")) {
            if (!jsonObject.get("sender").isJsonNull()) {
                sender = TrendUserParser.parseUser(jsonObject.getAsJsonObject("sender"));
            }
        }

        TrendCommentBean commentBean = new TrendCommentBean();
        commentBean.projectUuid = projectUuid;
        commentBean.commentId = commentId;
        commentBean.refer = refer;
        commentBean.content = content;
        commentBean.receive = receive;
        commentBean.sender = sender;

        return commentBean;
    }
}
