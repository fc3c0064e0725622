/*
 * Reads a project JSON object into a TrendProjectBean, taking uuid, url, image, name, introduction
 * and template as strings. Each key is checked for presence and JSON null first, and an absent one
 * is passed to the constructor as null, replacing that field's empty-string default. parseProject
 * is static so TrendBeanParser can call it directly, while deserialize only casts and delegates.
 */
package com.melsarix.social.bean.trend;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * @描述：朋友圈项目解析器
 */
public class TrendProjectParser implements JsonDeserializer<TrendProjectBean> {

    @Override
    public TrendProjectBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Only a JSON object is accepted; anything else throws ClassCastException here.
        final JsonObject jsonObject = (JsonObject) json;
        return parseProject(jsonObject);
    }

    public static TrendProjectBean parseProject(JsonObject jsonObject) {
        String uuid = null;
        if (jsonObject.has("uuid")) {
            if (!jsonObject.get("uuid").isJsonNull()) {
                // getAsString also accepts a number or boolean primitive and returns its text, so
                // a numeric uuid comes back as a string such as "42"; an object or array value
                // makes getAsJsonPrimitive throw ClassCastException.
                uuid = jsonObject.getAsJsonPrimitive("uuid").getAsString();
            }
        }
        String url = null;
        if (jsonObject.has("url")) {
            if (!jsonObject.get("url").isJsonNull()) {
                url = jsonObject.getAsJsonPrimitive("url").getAsString();
            }
        }
        String image = null;
        if (jsonObject.has("image")) {
            if (!jsonObject.get("image").isJsonNull()) {
                image = jsonObject.getAsJsonPrimitive("image").getAsString();
            }
        }
        String name = null;
        if (jsonObject.has("name")) {
            if (!jsonObject.get("name").isJsonNull()) {
                name = jsonObject.getAsJsonPrimitive("name").getAsString();
            }
        }
        String introduction = null;
        if (jsonObject.has("introduction")) {
            if (!jsonObject.get("introduction").isJsonNull()) {
                introduction = jsonObject.getAsJsonPrimitive("introduction").getAsString();
            }
        }
        String template = null;
        if (jsonObject.has("template")) {
            if (!jsonObject.get("template").isJsonNull()) {
                template = jsonObject.getAsJsonPrimitive("template").getAsString();
            }
        }
        return new TrendProjectBean(uuid, url, image, name, introduction, template);
    }
}
