/*
 * Reads a background color string and a height from the inherited attr object. The shared
 * initAttribute runs after base setup in both creation paths. createFromJsonString parses text and
 * hands it to createFromJson. Serialization returns only what superToJson builds.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

import org.json.JSONObject;

public class Template1500 extends TemplateBase {
    public String bg_color;
    public int height;

    /**
     * Reads attr, so it must follow superCreate or superCreateFromJson.
     */
    private void initAttribute() {
        bg_color = JsonUtils.getString(attr, "bg_color");
        height = JsonUtils.getInt(attr, "height");
    }

    @Override
    public TemplateBase create(Context context, String category, long eid, long bid, int count, UrlBuilderBase urls, ListingPayload payload, TemplateBase father, int level, int index, JSONObject json) {
        // A null json yields null before base setup.
        if (json == null) {
            return null;
        }
        super.superCreate(context, category, eid, bid, count, urls, payload, father, level, index, json);
        initAttribute();
        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase tmplt, JSONObject json) {
        // Any Throwable from base setup or initAttribute gives null; create above has no such
        // guard.
        try {
            superCreateFromJson(tmplt, json);
            initAttribute();
        } catch (Throwable t) {
            return null;
        }
        return this;
    }

    @Override
    public TemplateBase createFromJsonString(TemplateBase tmplt, String json) {
        try {
            // Unparsable text returns null.
            return createFromJson(tmplt, new JSONObject(json));
        } catch (Throwable t) {
            return null;
        }
    }


    @Override
    public JSONObject toJson() {
        // bg_color and height are not added to this output.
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
