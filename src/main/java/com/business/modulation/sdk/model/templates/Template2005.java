/*
 * Builds a template whose only content of its own is a list of Banner items, read from the
 * "banners" array of the inherited attr after the base setup. The @SerializedName annotation gives
 * Gson's key for that field, while the hand-written paths here read the same key through org.json.
 * Text input is parsed and routed through createFromJson, with failures printed and turned into
 * null.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.items.Banner;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONObject;

public class Template2005 extends TemplateBase {
    @SerializedName("banners")
    public List<Banner> banners;

    @Override
    public TemplateBase create(Context context, String pageFrom, long pageStartTimestamp, long pageEndTimestamp, int tabIndex, UrlBuilderBase originParams, ListingPayload data, TemplateBase father, int containerFilled, int positionInContainer, JSONObject json) {
        if (json == null)
            return null;

        superCreate(context, pageFrom, pageStartTimestamp, pageEndTimestamp, tabIndex, originParams, data, father, containerFilled, positionInContainer, json);
        // Reads the inherited attr after superCreate. optJSONArray gives null when the key is
        // absent or not an array.
        banners = Banner.createList(attr.optJSONArray("banners"));
        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase tpl, JSONObject json) {
        // Runs outside the try, so its exceptions reach the caller; only the banners read below is
        // caught.
        superCreateFromJson(tpl, json);
        try {
            banners = Banner.createList(attr.optJSONArray("banners"));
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
            // The stack trace is printed before null is returned, so a bad string leaves a trace
            // in the log.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        // banners is not written here; the output is whatever superToJson produces.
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
