/*
 * Builds a listing template that carries a background colour string and an integer orientation,
 * both read from the template's attribute object. Each creation path runs the base-class setup
 * first and then initAttribute: create works from the page context, and createFromJson works from
 * saved JSON. So the two fields are refreshed from the inherited attr each time. The string path
 * parses text and hands off to createFromJson, and serialisation is left wholly to the base class.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

import org.json.JSONObject;

public class Template1504 extends TemplateBase {
    public String bg_color;
    public int orientation;

    /**
     * Called only after superCreate or superCreateFromJson, and it reads the inherited attr rather
     * than the json argument.
     */
    private void initAttribute() {
        bg_color = JsonUtils.getString(attr, "bg_color");
        orientation = JsonUtils.getInt(attr, "orientation");
    }

    @Override
    public TemplateBase create(Context context, String pageFrom, long pageStartTimestamp, long pageEndTimestamp, int tabIndex, UrlBuilderBase originParams, ListingPayload data, TemplateBase father, int containerFilled, int positionInContainer, JSONObject json) {
        // Returning before superCreate leaves the base state untouched for a null input.
        if (json == null)
            return null;

        superCreate(context, pageFrom, pageStartTimestamp, pageEndTimestamp, tabIndex, originParams, data, father, containerFilled, positionInContainer, json);
        initAttribute();
        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase tpl, JSONObject json) {
        try {
            superCreateFromJson(tpl, json);
            initAttribute();
            return this;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public TemplateBase createFromJsonString(TemplateBase tpl, String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            return createFromJson(tpl, json);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        // bg_color and orientation are not written here; the output is whatever superToJson
        // produces.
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
