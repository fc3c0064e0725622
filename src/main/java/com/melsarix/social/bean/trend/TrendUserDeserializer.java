/*
 * Maps a user JSON object onto a TrendUserBean. parseUser is static and shared:
 * TrendBeanDeserializer uses it for an entry's user, and TrendCommentDeserializer uses it for a
 * comment's sender and receiver.
 */
package com.melsarix.social.bean.trend;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TrendUserDeserializer implements JsonDeserializer<TrendUserBean> {
    @Override
    public TrendUserBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        return parseUser(jsonObject);
    }

    /**
     * uuid, url, avatar and nickname each stay null when missing or JSON null. makeSpanText checks
     * nickname with TextUtils.isEmpty, so a null or empty nickname drops that name and its color
     * span from the comment line.
     */
    public static TrendUserBean parseUser(JsonObject jsonObject) {
        String uuid = null;
        if (jsonObject.has("uuid") && !jsonObject.get("uuid").isJsonNull()){
            uuid = jsonObject.getAsJsonPrimitive("uuid").getAsString();
        }
        String url = null;
        if (jsonObject.has("url") && !jsonObject.get("url").isJsonNull()){
            url = jsonObject.getAsJsonPrimitive("url").getAsString();
        }
        String avatar = null;
        if (jsonObject.has("avatar") && !jsonObject.get("avatar").isJsonNull()){
            avatar = jsonObject.getAsJsonPrimitive("avatar").getAsString();
        }
        String nickname = null;
        if (jsonObject.has("nickname") && !jsonObject.get("nickname").isJsonNull()){
            nickname = jsonObject.getAsJsonPrimitive("nickname").getAsString();
        }

        return new TrendUserBean(uuid, url, avatar, nickname);
    }

}
