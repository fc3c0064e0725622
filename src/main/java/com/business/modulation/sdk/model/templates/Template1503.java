/*
 * Reads an icon URL, a description, a phone string and an action from the inherited attr object.
 * initAttribute is shared by both creation paths and runs after base setup. createFromJsonString
 * parses text first and then delegates. Serialization relies only on superToJson.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

import org.json.JSONObject;

public class Template1503 extends TemplateBase {
    public String icon_url;
    public String describe;
    public String phone;
    public String action;

    /**
     * The "iconUrl" key fills icon_url, and the other keys match their field names. It reads attr,
     * so base setup must come first.
     */
    private void initAttribute() {
        icon_url = JsonUtils.getString(attr, "iconUrl");
        describe = JsonUtils.getString(attr, "describe");
        phone = JsonUtils.getString(attr, "phone");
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
        // Base setup and initAttribute share this guard, so a failure in either returns null;
        // create lets exceptions propagate.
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
            // Text that cannot be parsed returns null.
            return createFromJson(tmplt, new JSONObject(json));
        } catch (Throwable t) {
            return null;
        }
    }


    @Override
    public JSONObject toJson() {
        // The four fields of this class are not written here.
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
