/*
 * Builds a UserBean from a JSON object by reading eleven optional keys one by one and passing them
 * to the eleven-argument constructor. deserialize is the Gson entry point and only casts and
 * delegates; parseUser is static and can be called on any JsonObject without Gson.
 */
package com.melsarix.social.bean.account.user;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class UserBeanDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeofT, JsonDeserializationContext context) throws JsonParseException {
        // Throws ClassCastException when the element is not a JSON object, for example an array.
        JsonObject object = (JsonObject) json;
        return parseUser(object);
    }

    public static UserBean parseUser(JsonObject object) {
        // Each key is read only when present and not JSON null, otherwise the value is null;
        // getAsString turns a number into text, so rate_avg 4.5 becomes the string 4.5, while an
        // object or array value makes getAsJsonPrimitive throw.
        String nickname = (object.has("nickname") && !object.get("nickname").isJsonNull()) ? object.getAsJsonPrimitive("nickname").getAsString() : null;
        String phone = (object.has("phone") && !object.get("phone").isJsonNull()) ? object.getAsJsonPrimitive("phone").getAsString() : null;
        String avatar = (object.has("avatar") && !object.get("avatar").isJsonNull()) ? object.getAsJsonPrimitive("avatar").getAsString() : null;
        String avatarThumb = (object.has("avatar_thumb") && !object.get("avatar_thumb").isJsonNull()) ? object.getAsJsonPrimitive("avatar_thumb").getAsString() : null;
        String uuid = (object.has("uuid") && !object.get("uuid").isJsonNull()) ? object.getAsJsonPrimitive("uuid").getAsString() : null;
        String userId = (object.has("user_id") && !object.get("user_id").isJsonNull()) ? object.getAsJsonPrimitive("user_id").getAsString() : null;
        String realName = (object.has("real_name") && !object.get("real_name").isJsonNull()) ? object.getAsJsonPrimitive("real_name").getAsString() : null;
        String rateAvg = (object.has("rate_avg") && !object.get("rate_avg").isJsonNull()) ? object.getAsJsonPrimitive("rate_avg").getAsString() : null;

        String signature = (object.has("signature") && !object.get("signature").isJsonNull()) ? object.getAsJsonPrimitive("signature").getAsString() : null;
        String email = (object.has("email") && !object.get("email").isJsonNull()) ? object.getAsJsonPrimitive("email").getAsString() : null;
        String description = (object.has("description") && !object.get("description").isJsonNull()) ? object.getAsJsonPrimitive("description").getAsString() : null;

        // Argument order must match the constructor signature, which places userId second and
        // realName fourth.
        return new UserBean(uuid, userId, nickname, realName, phone, avatar, avatarThumb, rateAvg, signature, email, description);
    }
}
