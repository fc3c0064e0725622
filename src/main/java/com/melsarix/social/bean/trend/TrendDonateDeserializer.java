/*
 * Reads a donate JSON object into a TrendDonateBean; parseDonate is static so
 * TrendBeanDeserializer can call it directly, and the Gson override casts and delegates.
 */
package com.melsarix.social.bean.trend;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TrendDonateDeserializer implements JsonDeserializer<TrendDonateBean> {
    @Override
    public TrendDonateBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        return parseDonate(jsonObject);
    }

    /**
     * Only the text key is read; if it is missing or JSON null the bean holds null text, and any
     * other keys are ignored.
     */
    public static TrendDonateBean parseDonate(JsonObject jsonObject) {
        String text = null;
        if (jsonObject.has("text") && !jsonObject.get("text").isJsonNull()){
            text = jsonObject.getAsJsonPrimitive("text").getAsString();
        }
        return new TrendDonateBean(text);
    }
}
