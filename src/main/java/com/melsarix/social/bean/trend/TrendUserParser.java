/*
 * Reads a user JSON object into a TrendUserBean from the keys uuid, url, avatar and nickname. Each
 * key is checked for presence and JSON null first, so an absent one leaves that field null instead
 * of failing. parseUser is static so the feed and comment parsers can call it on nested objects,
 * while deserialize only casts and delegates.
 */
package com.melsarix.social.bean.trend;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * @描述：朋友圈用户解析器
 */
public class TrendUserParser implements JsonDeserializer<TrendUserBean> {

    @Override
    public TrendUserBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Any element that is not a JSON object makes this cast throw ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        return parseUser(jsonObject);
    }

    public static TrendUserBean parseUser(JsonObject jsonObject) {
        String uuid = null;
        if (jsonObject.has("uuid")) {
            if (!jsonObject.get("uuid").isJsonNull()) {
                uuid = jsonObject.getAsJsonPrimitive("uuid").getAsString();
            }
        }
        String url = null;
        if (jsonObject.has("url")) {
            if (!jsonObject.get("url").isJsonNull()) {
                url = jsonObject.getAsJsonPrimitive("url").getAsString();
            }
        }
        String avatar = null;
        if (jsonObject.has("avatar")) {
            if (!jsonObject.get("avatar").isJsonNull()) {
                avatar = jsonObject.getAsJsonPrimitive("avatar").getAsString();
            }
        }
        String nickname = null;
        if (jsonObject.has("nickname")) {
            if (!jsonObject.get("nickname").isJsonNull()) {
                // A null or empty nickname makes TrendCommentBean.makeSpanText leave that name
                // out.
                nickname = jsonObject.getAsJsonPrimitive("nickname").getAsString();
            }
        }
        return new TrendUserBean(uuid, url, avatar, nickname);
    }
}
