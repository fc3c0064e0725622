/*
 * Builds a template with an image, a title, content text and an action string, each read from the
 * inherited attr under a key of the same name after the base setup. There are two constructors: a
 * plain one, and one that also stores a container id in the inherited containerid field. Both
 * creation paths read the same four keys. Text input is parsed and routed through createFromJson,
 * and serialisation is left to the base class.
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

public class Template2006 extends TemplateBase {
    @SerializedName("image")
    public String image;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("action")
    public String action;

    /**
     * Leaves containerid at whatever the base class gives it.
     */
    public Template2006() {

    }

    /**
     * Only sets containerid; the content fields stay null until create or createFromJson runs.
     */
    public Template2006(int containerid) {
        this.containerid = containerid;
    }

    @Override
    public TemplateBase create(Context context, String pageFrom, long pageStartTimestamp, long pageEndTimestamp, int tabIndex, UrlBuilderBase originParams, ListingPayload data, TemplateBase father, int containerFilled, int positionInContainer, JSONObject json) {
        if (json == null)
            return null;

        superCreate(context, pageFrom, pageStartTimestamp, pageEndTimestamp, tabIndex, originParams, data, father, containerFilled, positionInContainer, json);
        // These keys match the field names and the @SerializedName values, so a rename has to
        // change the annotation and both read sites.
        image = JsonUtils.getString(attr, "image");
        title = JsonUtils.getString(attr, "title");
        content = JsonUtils.getString(attr, "content");
        action = JsonUtils.getString(attr, "action");
        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase tpl, JSONObject json) {
        // Outside the try, so only the attribute reads below are caught and turned into null.
        superCreateFromJson(tpl, json);
        try {
            image = JsonUtils.getString(attr, "image");
            title = JsonUtils.getString(attr, "title");
            content = JsonUtils.getString(attr, "content");
            action = JsonUtils.getString(attr, "action");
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
            // Printed before returning null so that a parse failure shows in the log.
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
        return null;
    }
}
