/*
 * Reads a video JSON object into a TrendVideoBean from its image and url keys, passing null for
 * either one that is missing or JSON null. parseVideo is static so TrendBeanParser can call it on
 * the nested video object, while deserialize only casts and delegates.
 */
package com.melsarix.social.bean.trend;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * @描述：朋友圈视频解析器
 */
public class TrendVideoParser implements JsonDeserializer<TrendVideoBean> {

    @Override
    public TrendVideoBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Only a JSON object is accepted; anything else throws ClassCastException.
        final JsonObject jsonObject = (JsonObject) json;
        return parseVideo(jsonObject);
    }

    public static TrendVideoBean parseVideo(JsonObject jsonObject) {
        String image = null;
        if (jsonObject.has("image")) {
            if (!jsonObject.get("image").isJsonNull()) {
                image = jsonObject.getAsJsonPrimitive("image").getAsString();
            }
        }
        String url = null;
        if (jsonObject.has("url")) {
            if (!jsonObject.get("url").isJsonNull()) {
                url = jsonObject.getAsJsonPrimitive("url").getAsString();
            }
        }
        return new TrendVideoBean(image, url);
    }
}
