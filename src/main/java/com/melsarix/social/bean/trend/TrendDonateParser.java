/*
 * Builds a TrendDonateBean from the object's text key, giving null text when the key is absent or
 * JSON null. deserialize only casts and delegates, and parseDonate is static so TrendBeanParser
 * can call it directly on the donate object.
 */
package com.melsarix.social.bean.trend;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * @描述：朋友圈描述解析器
 */
public class TrendDonateParser implements JsonDeserializer<TrendDonateBean> {

    @Override
    public TrendDonateBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Any element that is not a JSON object makes this cast throw.
        JsonObject jsonObject = (JsonObject) json;
        return parseDonate(jsonObject);
    }

    public static TrendDonateBean parseDonate(JsonObject jsonObject) {
        String text = null;
        if (jsonObject.has("text")) {
            if (!jsonObject.get("text").isJsonNull()) {
                text = jsonObject.getAsJsonPrimitive("text").getAsString();
            }
        }
        return new TrendDonateBean(text);
    }
}
