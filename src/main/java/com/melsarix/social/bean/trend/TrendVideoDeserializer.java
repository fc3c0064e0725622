/*
 * Maps a video JSON object onto a TrendVideoBean; TrendBeanDeserializer calls the static
 * parseVideo for an entry's video field, and the Gson override casts and delegates.
 */
package com.melsarix.social.bean.trend;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TrendVideoDeserializer implements JsonDeserializer<TrendVideoBean> {
    @Override
    public TrendVideoBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        return parseVideo(jsonObject);
    }

    /**
     * Only image and url are read, each left null when missing or JSON null, and they are passed
     * to the TrendVideoBean constructor in that order.
     */
    public static TrendVideoBean parseVideo(JsonObject jsonObject) {
        String image = null;
        if (jsonObject.has("image") && !jsonObject.get("image").isJsonNull()){
            image = jsonObject.getAsJsonPrimitive("image").getAsString();
        }
        String url = null;
        if (jsonObject.has("url") && !jsonObject.get("url").isJsonNull()){
            url = jsonObject.getAsJsonPrimitive("url").getAsString();
        }
        return new TrendVideoBean(image, url);
    }

}
