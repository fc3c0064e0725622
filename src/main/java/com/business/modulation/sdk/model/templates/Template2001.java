/*
 * Builds a banner-style template holding an image URL, a corner URL, a title, an action string and
 * a list of Banner items, all taken from the "attr" object of the incoming JSON. A private attr
 * field hides the inherited one, so every read in this class uses the object this class pulls from
 * json itself. create stops with null when that object is missing, while createFromJson carries on
 * and leaves banners null. Text input goes through createFromJson, and serialisation is left to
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

public class Template2001 extends TemplateBase {
    /**
     * Inside this class this field hides the inherited attr, while base-class code keeps using its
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
        // Returning before superCreate leaves the base state untouched for a null input.
        if (json == null) return null;

        superCreate(context, pageFrom, pageStartTimestamp, pageEndTimestamp, tabIndex, originParams, data, father, containerFilled, positionInContainer, json);
        // optJSONObject returns null when "attr" is absent; create then returns null.
        attr = json.optJSONObject("attr");
        if (attr == null) return null;
        image_url = JsonUtils.getString(attr, "image_url");
        corner_url = JsonUtils.getString(attr, "corner_url");
        title = JsonUtils.getString(attr, "title");
        action = JsonUtils.getString(attr, "action");
        // banners is set here and on the createFromJson path.
        banners = Banner.createList(attr.optJSONArray("banners"));
        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase tpl, JSONObject json) {
        // This base call sits outside the try, so anything it throws reaches the caller; only the
        // reads below are turned into null.
        superCreateFromJson(tpl, json);
        try {
            attr = json.optJSONObject("attr");
            image_url = JsonUtils.getString(attr, "image_url");
            corner_url = JsonUtils.getString(attr, "corner_url");
            title = JsonUtils.getString(attr, "title");
            action = JsonUtils.getString(attr, "action");
            // The guard keeps banners null, rather than throwing, when json has no "attr" object.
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
            // A malformed string fails in the JSONObject constructor and is caught, giving null.
            return createFromJson(tpl, json);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        // The fields read from attr are not written here; the output is whatever superToJson
        // builds.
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
