/*
 * Maps a project JSON object onto a TrendProjectBean. The static parseProject is called by
 * TrendBeanDeserializer for the nested project field. The Gson override just casts its input to
 * JsonObject and delegates, so a non-object element throws ClassCastException.
 */
package com.melsarix.social.bean.trend;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TrendProjectDeserializer implements JsonDeserializer<TrendProjectBean> {
    @Override
    public TrendProjectBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        return parseProject(jsonObject);
    }

    /**
     * All six keys are optional and default to null, not to the empty strings the no-argument
     * TrendProjectBean constructor uses, so a parsed project with a missing name has name == null.
     * Values are read with getAsString, so a number comes back as its text, while an array or
     * object throws.
     */
    public static TrendProjectBean parseProject(JsonObject jsonObject) {
        String uuid = null;
        if (jsonObject.has("uuid") && !jsonObject.get("uuid").isJsonNull()){
            uuid = jsonObject.getAsJsonPrimitive("uuid").getAsString();
        }
        String url = null;
        if (jsonObject.has("url") && !jsonObject.get("url").isJsonNull()){
            url = jsonObject.getAsJsonPrimitive("url").getAsString();
        }
        String image = null;
        if (jsonObject.has("image") && !jsonObject.get("image").isJsonNull()){
            image = jsonObject.getAsJsonPrimitive("image").getAsString();
        }
        String name = null;
        if (jsonObject.has("name") && !jsonObject.get("name").isJsonNull()){
            name = jsonObject.getAsJsonPrimitive("name").getAsString();
        }
        String introduction = null;
        if (jsonObject.has("introduction") && !jsonObject.get("introduction").isJsonNull()){
            introduction = jsonObject.getAsJsonPrimitive("introduction").getAsString();
        }
        String template = null;
        if (jsonObject.has("template") && !jsonObject.get("template").isJsonNull()){
            template = jsonObject.getAsJsonPrimitive("template").getAsString();
        }

        return new TrendProjectBean(uuid, url, image, name, introduction, template);
    }


}
