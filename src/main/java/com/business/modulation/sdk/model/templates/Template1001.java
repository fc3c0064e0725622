/*
 * Builds a template from a JSON object whose "attr" member supplies name, display_name, scene,
 * subscene and channel. Both creation paths run the base setup first and then read the same keys.
 * createFromJsonString parses text and hands the result to createFromJson. toJson writes only what
 * superToJson produces.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

import org.json.JSONObject;

public class Template1001 extends TemplateBase {
    public String name;
    public String display_name;
    public int scene;
    public int subscene;

    /**
     * This private field is the one read below; both create paths assign it from the json's "attr"
     * member.
     */
    private JSONObject attr;

    public Template1001() {
        super();
    }

    @Override
    public TemplateBase create(Context context, String category, long eid, long bid, int count, UrlBuilderBase urls,
                               ListingPayload payload, TemplateBase father, int level, int index, JSONObject json) {
        // A null json yields null before any base setup is done.
        if (json == null) {
            return null;
        }
        super.superCreate(context, category, eid, bid, count, urls, payload, father, level, index, json);
        attr = json.optJSONObject("attr");
        name = JsonUtils.getString(attr, "name");
        display_name = JsonUtils.getString(attr, "display_name");
        // optInt gives 0 when the key is missing.
        scene = attr.optInt("scene");
        subscene = attr.optInt("subscene");
        // channel is not declared in this class, so the value goes into an inherited field.
        channel = JsonUtils.getString(attr, "channel");

        return this;
    }


    @Override
    public TemplateBase createFromJson(TemplateBase father, JSONObject json) {
        super.superCreateFromJson(father, json);
        // Any failure while reading attr makes the result null instead of this, although the base
        // setup above has already run.
        try {
            attr = json.optJSONObject("attr");
            name = JsonUtils.getString(attr, "name");
            display_name = JsonUtils.getString(attr, "display_name");
            scene = attr.optInt("scene");
            subscene = attr.optInt("subscene");
            channel = JsonUtils.getString(attr, "channel");
        } catch (Throwable t) {
            return null;
        }
        return this;
    }


    @Override
    public TemplateBase createFromJsonString(TemplateBase father, String json) {
        try {
            // A string that the JSONObject constructor cannot parse ends here as null.
            return createFromJson(father, new JSONObject(json));
        } catch (Throwable t) {
            return null;
        }
    }


    @Override
    public JSONObject toJson() {
        // Output comes from superToJson alone; no field of this class is added here.
        return super.superToJson();
    }


    @Override
    public String toJsonString() {
        JSONObject json = toJson();
        return (json != null ? json.toString() : null);
    }


    @Override
    public List<TemplateBase> optionalConvertGroup() {
        // Returns null: this template offers no converted group.
        return null;
    }
}
