/*
 * Builds a ProjectItemType from a JSON object's name and color. The static parser is reused
 * directly by ProjectTemplateBeanDeserializer for the nested item_type object, and the Gson entry
 * point simply delegates to it.
 */
package com.melsarix.social.bean.project.template;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ProjectItemTypeDeserializer implements JsonDeserializer<ProjectItemType> {

    /**
     * Missing or null keys stay null: {"color":"#ff0000"} gives name null and color "#ff0000". A
     * numeric value is accepted and read back as its text, since getAsString works on any
     * primitive.
     */
    public static ProjectItemType parseItemType(JsonObject object) {
        String name = null;
        if (object.has("name") && !object.get("name").isJsonNull()) {
            name = object.getAsJsonPrimitive("name").getAsString();
        }
        String color = null;
        if (object.has("color") && !object.get("color").isJsonNull()) {
            color = object.getAsJsonPrimitive("color").getAsString();
        }
        return new ProjectItemType(name, color);
    }

    @Override
    public ProjectItemType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Throws IllegalStateException if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();
        return parseItemType(jsonObject);
    }
}
