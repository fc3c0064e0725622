/*
 * Reads an icon URL, a title, a red-dot flag and an action from the inherited attr object. The
 * shared initAttribute runs after base setup in both creation paths. createFromJsonString parses
 * text and delegates to createFromJson. Serialization returns only what superToJson produces.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

import org.json.JSONObject;

public class Template1502 extends TemplateBase {
    public String icon_url;
    public String title;
    public boolean display_red_dot;
    public String action;

    /**
     * The JSON key is camelCase "iconUrl" while the field is icon_url; the other keys match their
     * field names. It reads attr, so base setup must come first.
     */
    private void initAttribute() {
        icon_url = JsonUtils.getString(attr, "iconUrl");
        title = JsonUtils.getString(attr, "title");
        display_red_dot = JsonUtils.getBoolean(attr, "display_red_dot");
        action = JsonUtils.getString(attr, "action");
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
        // Any Throwable from base setup or initAttribute gives null; create has no such guard.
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
        // icon_url, title, display_red_dot and action are not added to this output.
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
