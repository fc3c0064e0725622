/*
 * Builds a TagBean for Gson one field at a time from a JSON object, so a missing or JSON-null key
 * falls back to a default instead of failing. deserialize hands the element to parseTag, which
 * casts it and passes it on to the static parseTagObject.
 */
package com.melsarix.social.bean.tag;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class TagBeanDeserializer implements JsonDeserializer<TagBean>{

    @Override
    public TagBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseTag(json, typeOfT, context);
    }

    public TagBean parseTag(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Throws ClassCastException if the element is not a JSON object, for example an array or a
        // bare number.
        JsonObject jsonObject = (JsonObject) json;
        return parseTagObject(jsonObject);
    }

    /**
     * Static, so other parsers can build a tag from an object they already hold. The defaults are
     * id 0, name null, selected false and template id 0. For example, {"id":5,"template_id":2}
     * gives TagBean(5, null, false, 2). A value that is an object or an array rather than a
     * primitive makes getAsJsonPrimitive throw.
     */
    public static TagBean parseTagObject(JsonObject jsonObject){
        int id = 0;
        if (jsonObject.has("id") && !jsonObject.get("id").isJsonNull()) {
            JsonPrimitive jsonPrimitive = jsonObject.getAsJsonPrimitive("id");
            id = jsonPrimitive.getAsInt();
        }

        String name = null;
        if (jsonObject.has("name") && !jsonObject.get("name").isJsonNull()) {
            JsonPrimitive jsonPrimitive = jsonObject.getAsJsonPrimitive("name");
            name = jsonPrimitive.getAsString();
        }

        boolean selected = false;
        if (jsonObject.has("selected") && !jsonObject.get("selected").isJsonNull()) {
            JsonPrimitive jsonPrimitive = jsonObject.getAsJsonPrimitive("selected");
            selected = jsonPrimitive.getAsBoolean();
        }

        int templateId = 0;
        if (jsonObject.has("template_id") && !jsonObject.get("template_id").isJsonNull()) {
            JsonPrimitive jsonPrimitive = jsonObject.getAsJsonPrimitive("template_id");
            templateId = jsonPrimitive.getAsInt();
        }

        // Uses the four-argument constructor so that template_id is kept, unlike with the shorter
        // constructors.
        return new TagBean(id, name, selected, templateId);
    }
}
