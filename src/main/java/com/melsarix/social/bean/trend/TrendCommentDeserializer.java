/*
 * Builds a TrendCommentBean from one comment JSON object. parseComment is static so
 * TrendBeanDeserializer can call it for each element of a comments array without a Gson context;
 * the deserialize override only casts and delegates.
 */
package com.melsarix.social.bean.trend;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TrendCommentDeserializer implements JsonDeserializer{
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = (JsonObject) json;
        return parseComment(object);
    }

    /**
     * Every key is optional: strings and users stay null and refer stays false when a key is
     * missing or holds JSON null. A value of the wrong shape, such as an object where a string is
     * expected, makes getAsJsonPrimitive throw ClassCastException.
     */
    public static TrendCommentBean parseComment(JsonObject jsonObject) {
        String projectUuid = null;
        if (jsonObject.has("project_uuid") && !jsonObject.get("project_uuid").isJsonNull()){
            projectUuid = jsonObject.getAsJsonPrimitive("project_uuid").getAsString();
        }
        String commentId = null;
        if (jsonObject.has("comment_id") && !jsonObject.get("comment_id").isJsonNull()){
            commentId = jsonObject.getAsJsonPrimitive("comment_id").getAsString();
        }
        boolean refer = false;
        if (jsonObject.has("refer") && !jsonObject.get("refer").isJsonNull()){
            refer = jsonObject.getAsJsonPrimitive("refer").getAsBoolean();
        }
        String content = null;
        if (jsonObject.has("content") && !jsonObject.get("content").isJsonNull()){
            content = jsonObject.getAsJsonPrimitive("content").getAsString();
        }
        TrendUserBean receive = null;
        // The receiver is read from the key spelled "reciver", matching the SerializedName on
        // TrendCommentBean.receive; renaming only one of them breaks the mapping.
        if (jsonObject.has("reciver") && !jsonObject.get("reciver").isJsonNull()){
            JsonObject receiveObj = jsonObject.getAsJsonObject("reciver");
            receive = TrendUserDeserializer.parseUser(receiveObj);
        }
        TrendUserBean sender = null;
        if (jsonObject.has("sender") && !jsonObject.get("sender").isJsonNull()){
            JsonObject senderObj = jsonObject.getAsJsonObject("sender");
            sender = TrendUserDeserializer.parseUser(senderObj);
        }

        TrendCommentBean bean = new TrendCommentBean();
        bean.projectUuid = projectUuid;
        bean.commentId = commentId;
        bean.refer = refer;
        bean.content = content;
        bean.receive = receive;
        bean.sender = sender;

        return bean;
    }
}
