/*
 * Builds a template with a background image, a foreground image, a title and an action string,
 * each read from the inherited attr under a key of the same name after the base setup. create and
 * createFromJson read the same four keys in the same order, and the string path parses the text
 * and hands off to createFromJson. Failures in the guarded steps are printed and returned as null,
 * and serialisation is left to the base class.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONObject;

public class Template2008 extends TemplateBase {
    @SerializedName("bg_image")
    public String bg_image;

    @SerializedName("image")
    public String image;

    @SerializedName("title")
    public String title;

    @SerializedName("action")
    public String action;

    public int size;


    @Override
    public TemplateBase create(Context context, String pageFrom, long pageStartTimestamp, long pageEndTimestamp, int tabIndex, UrlBuilderBase originParams, ListingPayload data, TemplateBase father, int containerFilled, int positionInContainer, JSONObject json) {
        // Returns before superCreate, so a null json changes no base state.
        if (json == null)
            return null;

        superCreate(context, pageFrom, pageStartTimestamp, pageEndTimestamp, tabIndex, originParams, data, father, containerFilled, positionInContainer, json);
        // Reads the inherited attr rather than json, after superCreate on the line above.
        bg_image = JsonUtils.getString(attr, "bg_image");
        image = JsonUtils.getString(attr, "image");
        title = JsonUtils.getString(attr, "title");
        action = JsonUtils.getString(attr, "action");
        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase tpl, JSONObject json) {
        // Outside the try, so only the four reads below are caught; if one fails, the stack trace
        // is printed and null is returned.
        superCreateFromJson(tpl, json);
        try {
            bg_image = JsonUtils.getString(attr, "bg_image");
            image = JsonUtils.getString(attr, "image");
            title = JsonUtils.getString(attr, "title");
            action = JsonUtils.getString(attr, "action");
            return this;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public TemplateBase createFromJsonString(TemplateBase tpl, String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            // A malformed string throws in the JSONObject constructor and is caught here, giving
            // null.
            return createFromJson(tpl, json);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        // These four fields are not added; the output is whatever superToJson builds.
        return superToJson();
    }

    @Override
    public String toJsonString() {
        JSONObject json = toJson();
        return json != null ? json.toString() : null;
    }

    @Override
    public List<TemplateBase> optionalConvertGroup() {
        return null;
    }
}
