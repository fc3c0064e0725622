/*
 * Builds a ProjectAttrTag from a JSON object's text and color. The static parser does the work, so
 * other deserializers can call it on nested objects, and the Gson entry point only unwraps the
 * element and delegates.
 */
package com.melsarix.social.bean.project.template;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ProjectAttrTagDeserializer implements JsonDeserializer<ProjectAttrTag> {

    /**
     * Each key is optional: a missing key or an explicit JSON null leaves that argument null, so
     * {"text":"Hot"} gives text "Hot" and color null. A non-primitive value makes
     * getAsJsonPrimitive throw.
     */
    public static ProjectAttrTag parseAttrTag(JsonObject object) {
        String text = null;
        if (object.has("text") && !object.get("text").isJsonNull()) {
            text = object.getAsJsonPrimitive("text").getAsString();
        }
        String color = null;
        if (object.has("color") && !object.get("color").isJsonNull()) {
            color = object.getAsJsonPrimitive("color").getAsString();
        }
        return new ProjectAttrTag(text, color);
    }

    @Override
    public ProjectAttrTag deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException when the element is not an object, for
        // example an array or JSON null.
        JsonObject jsonObject = json.getAsJsonObject();
        return parseAttrTag(jsonObject);
    }
}
