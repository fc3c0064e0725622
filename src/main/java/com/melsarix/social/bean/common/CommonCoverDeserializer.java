/*
 * Gson deserializer that builds a CommonCoverBean from a JSON object's image and thumb keys,
 * routing deserialize through parseCover to the static coverFromJson.
 */
package com.melsarix.social.bean.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class CommonCoverDeserializer implements JsonDeserializer<CommonCoverBean> {
    @Override
    public CommonCoverBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseCover(json, typeOfT, context);
    }

    public CommonCoverBean parseCover(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The cast throws ClassCastException when the element is not a JSON object.
        return coverFromJson((JsonObject) json);
    }

    public static CommonCoverBean coverFromJson(JsonObject jsonObject) {
        // A missing or JSON-null key gives null, while frontCover becomes "" and isLive false
        // through the two-argument constructor. Example: {"image":"a.jpg"} gives image "a.jpg" and
        // thumb null.
        String image = jsonObject.has("image") && !jsonObject.get("image").isJsonNull() ? jsonObject.getAsJsonPrimitive("image").getAsString() : null;
        String thumb = jsonObject.has("thumb") && !jsonObject.get("thumb").isJsonNull() ? jsonObject.getAsJsonPrimitive("thumb").getAsString() : null;
        return new CommonCoverBean(image, thumb);
    }
}
