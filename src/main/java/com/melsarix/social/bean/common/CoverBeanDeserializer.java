/*
 * Gson deserializer that turns a JSON object into a CommonCoverBean using only its image and thumb
 * fields.
 */
package com.melsarix.social.bean.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class CoverBeanDeserializer implements JsonDeserializer {

    /**
     * A missing or JSON-null field becomes null; the bean gets an empty frontCover and isLive
     * false through the two-argument constructor.
     */
    public static CommonCoverBean parseCover(JsonObject cover) {
        String image = (cover.has("image") && !cover.get("image").isJsonNull()) ? cover.getAsJsonPrimitive("image").getAsString() : null;
        String thumb = (cover.has("thumb") && !cover.get("thumb").isJsonNull()) ? cover.getAsJsonPrimitive("thumb").getAsString() : null;
        return new CommonCoverBean(image, thumb);
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return json.isJsonObject() ? parseCover(json.getAsJsonObject()) : null;
    }

}
