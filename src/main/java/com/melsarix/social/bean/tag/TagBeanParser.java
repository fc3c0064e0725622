/*
 * Turns one JSON object into a TagBean, reading id, name, selected and template_id one at a time
 * so that a missing or JSON-null key keeps its default instead of failing. deserialize is the Gson
 * entry point, and parseTag is static so other code can call it directly.
 */
package com.melsarix.social.bean.tag;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * @描述：tag解析器（用于提取出一些可能为空的值）
 */
public class TagBeanParser implements JsonDeserializer<TagBean> {

    @Override
    public TagBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The cast assumes a JSON object; an array or primitive element makes it throw
        // ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        return parseTag(jsonObject);
    }

    /**
     * @concern :解析json
     */
    public static TagBean parseTag(JsonObject jsonObject) {
        // The defaults are 0, null, false and 0, so {"id":3,"name":null} gives id 3, name null,
        // selected false and templateId 0.
        int id = 0;
        if (jsonObject.has("id")) {
            if (!jsonObject.get("id").isJsonNull()) {
                id = jsonObject.getAsJsonPrimitive("id").getAsInt();
            }
        }
        String name = null;
        if (jsonObject.has("name")) {
            if (!jsonObject.get("name").isJsonNull()) {
                name = jsonObject.getAsJsonPrimitive("name").getAsString();
            }
        }
        boolean selected = false;
        if (jsonObject.has("selected")) {
            if (!jsonObject.get("selected").isJsonNull()) {
                selected = jsonObject.getAsJsonPrimitive("selected").getAsBoolean();
            }
        }
        int templateId = 0;
        if (jsonObject.has("template_id")) {
            if (!jsonObject.get("template_id").isJsonNull()) {
                templateId = jsonObject.getAsJsonPrimitive("template_id").getAsInt();
            }
        }
        return new TagBean(id, name, selected,templateId);
    }
}
