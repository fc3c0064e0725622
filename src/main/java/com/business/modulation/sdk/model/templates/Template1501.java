/*
 * Reads a row's icon, title, description, action and unpressed color from the inherited attr
 * object, together with bottom-line settings: whether the line shows, its color and its height.
 * initAttribute is shared by both creation paths and runs after base setup. createFromJsonString
 * parses text and then delegates. toJson returns only what superToJson builds.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

import org.json.JSONObject;

public class Template1501 extends TemplateBase {
    public String icon;
    public String title;
    public String description;
    public String action;
    public String unpressed_color;
    public boolean show_bottom_line;
    public String line_bg_color;
    public int line_height;
    /**
     * Reads only from attr, so it must follow superCreate or superCreateFromJson. show_bottom_line
     * goes through getBoolean and line_height through getInt, while the rest are strings.
     */
    private void initAttribute() {
        icon = JsonUtils.getString(attr, "icon");
        title = JsonUtils.getString(attr, "title");
        description = JsonUtils.getString(attr, "description");
        action = JsonUtils.getString(attr, "action");
        unpressed_color = JsonUtils.getString(attr, "unpressed_color");
        show_bottom_line = JsonUtils.getBoolean(attr, "show_bottom_line");
        line_bg_color = JsonUtils.getString(attr, "line_bg_color");
        line_height = JsonUtils.getInt(attr, "line_height");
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
        // Base setup and initAttribute share this guard, so a failure in either returns null; the
        // create method above lets exceptions propagate.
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
            // Text that the JSONObject constructor cannot parse returns null.
            return createFromJson(tmplt, new JSONObject(json));
        } catch (Throwable t) {
            return null;
        }
    }


    @Override
    public JSONObject toJson() {
        // None of the row fields are written here.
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
