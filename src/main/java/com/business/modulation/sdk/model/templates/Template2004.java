/*
 * Builds a banner-style template with an image URL, a corner URL, a title, an action string and a
 * list of Banner items, read from the "attr" object of json and stored in a private field that
 * hides the inherited one. create needs json to carry an "attr" object, since it reads banners
 * from it without a check. createFromJson guards that read and yields null banners when the object
 * is missing. The string path parses text and reuses createFromJson, and toJson hands output to
 * the base class.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.items.Banner;

import java.util.List;

import org.json.JSONObject;

public class Template2004 extends TemplateBase {
    /**
     * Within this class this private field hides the inherited attr; the base class still uses its
     * own field.
     */
    private JSONObject attr;

    public String image_url;
    public String corner_url;
    public String title;
    public String action;
    public List<Banner> banners;

    @Override
    public TemplateBase create(Context context, String pageFrom, long pageStartTimestamp, long pageEndTimestamp, int tabIndex, UrlBuilderBase originParams, ListingPayload data, TemplateBase father, int containerFilled, int positionInContainer, JSONObject json) {
        // A null json gives null before superCreate runs, leaving the base state unchanged.
        if (json == null) return null;

        superCreate(context, pageFrom, pageStartTimestamp, pageEndTimestamp, tabIndex, originParams, data, father, containerFilled, positionInContainer, json);
        attr = json.optJSONObject("attr");
        image_url = JsonUtils.getString(attr, "image_url");
        corner_url = JsonUtils.getString(attr, "corner_url");
        title = JsonUtils.getString(attr, "title");
        action = JsonUtils.getString(attr, "action");
        // banners is also set in createFromJson.
        banners = Banner.createList(attr.optJSONArray("banners"));
        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase tpl, JSONObject json) {
        // Runs outside the try, so the base setup's exceptions reach the caller and only the reads
        // below are turned into null.
        superCreateFromJson(tpl, json);
        try {
            attr = json.optJSONObject("attr");
            image_url = JsonUtils.getString(attr, "image_url");
            corner_url = JsonUtils.getString(attr, "corner_url");
            title = JsonUtils.getString(attr, "title");
            action = JsonUtils.getString(attr, "action");
            // With no "attr" object present, banners becomes null here.
            banners = attr != null ? Banner.createList(attr.optJSONArray("banners")) : null;
            return this;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public TemplateBase createFromJsonString(TemplateBase tpl, String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            // Parsing fails on malformed text, and the caught throwable gives null.
            return createFromJson(tpl, json);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        // The fields parsed above are not added; the output is whatever superToJson builds.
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
