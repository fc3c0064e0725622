/*
 * Builds a template that carries only a title, read from the inherited attr under the "title" key
 * once the base setup has run. create, which works from a live page, and createFromJson, which
 * works from saved JSON, set the same field, and the string path parses text first. Serialisation
 * is left to the base class, and no group conversion is offered.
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

public class Template2007 extends TemplateBase {


    @SerializedName("title")
    public String title;


    @Override
    public TemplateBase create(Context context, String pageFrom, long pageStartTimestamp, long pageEndTimestamp, int tabIndex, UrlBuilderBase originParams, ListingPayload data, TemplateBase father, int containerFilled, int positionInContainer, JSONObject json) {
        // A null json returns before superCreate, leaving the base state unchanged.
        if (json == null)
            return null;

        superCreate(context, pageFrom, pageStartTimestamp, pageEndTimestamp, tabIndex, originParams, data, father, containerFilled, positionInContainer, json);
        title = JsonUtils.getString(attr, "title");
        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase tpl, JSONObject json) {
        // Sits outside the try, so only the title read below is caught, printed and turned into
        // null.
        superCreateFromJson(tpl, json);
        try {
            title = JsonUtils.getString(attr, "title");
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
        // title is not added here; the output is whatever superToJson produces.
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
