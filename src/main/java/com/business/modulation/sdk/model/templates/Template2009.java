/*
 * Builds a template with a title plus two action titles and two action strings, each read by its
 * own key from the inherited attr after the base setup. Both creation paths read the same five
 * keys, and the string path parses text into a JSONObject and reuses createFromJson. Guarded
 * failures print a stack trace and return null, and toJson leaves the output to the base class.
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

public class Template2009 extends TemplateBase {

    @SerializedName("title")
    public String title;

    @SerializedName("action_title1")
    public String action_title1;

    @SerializedName("action_title2")
    public String action_title2;

    @SerializedName("action1")
    public String action1;

    @SerializedName("action2")
    public String action2;

    @Override
    public TemplateBase create(Context context, String pageFrom, long pageStartTimestamp, long pageEndTimestamp, int tabIndex, UrlBuilderBase originParams, ListingPayload data, TemplateBase father, int containerFilled, int positionInContainer, JSONObject json) {
        if (json == null)
            return null;

        // A null json has already returned null above, so superCreate always gets a non-null
        // object.
        superCreate(context, pageFrom, pageStartTimestamp, pageEndTimestamp, tabIndex, originParams, data, father, containerFilled, positionInContainer, json);
        title = JsonUtils.getString(attr, "title");
        action_title1 = JsonUtils.getString(attr, "action_title1");
        action_title2 = JsonUtils.getString(attr, "action_title2");
        action1 = JsonUtils.getString(attr, "action1");
        action2 = JsonUtils.getString(attr, "action2");
        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase tpl, JSONObject json) {
        // Outside the try; only the five reads below are caught and turned into null.
        superCreateFromJson(tpl, json);
        try {
            title = JsonUtils.getString(attr, "title");
            action_title1 = JsonUtils.getString(attr, "action_title1");
            action_title2 = JsonUtils.getString(attr, "action_title2");
            action1 = JsonUtils.getString(attr, "action1");
            action2 = JsonUtils.getString(attr, "action2");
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
            // A malformed string throws in the JSONObject constructor; the throwable is printed
            // and null is returned.
            return createFromJson(tpl, json);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return superToJson();
    }

    @Override
    public String toJsonString() {
        JSONObject json = toJson();
        return json != null ? json.toString() : null;
    }

    @Override
    public List<TemplateBase> optionalConvertGroup() {
        // Always null, so this template offers no group conversion.
        return null;
    }
}
