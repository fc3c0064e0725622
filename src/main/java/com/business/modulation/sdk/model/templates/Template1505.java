/*
 * Builds a video-style template from the inherited attr once the base setup has run: a thumbnail
 * URL, a title, aspect and width ratios, a duration and a list of Clarity entries. NaN ratios fall
 * back to 16:9 and 1.0. create and createFromJson repeat the same parsing, so a change to one must
 * be copied to the other. Only createFromJson catches failures and turns them into null. Text
 * input is parsed into a JSONObject and routed through createFromJson, and serialisation is left
 * to the base class.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.xiao.nicevideoplayer.Clarity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Template1505 extends TemplateBase {
    public String thumbnail_url;
    public String title;
    public double aspect_ratio;
    public double width_ratio;
    public long duration;
    public List<Clarity> clarity_list;
    /**
     * These are instance constants. 16.0 / 9.0 evaluates to about 1.778, so a template with no
     * usable aspect_ratio gets a 16:9 ratio.
     */
    public final double DEFAULT_ASPECT_RATIO = 16.0 / 9.0;
    public final double DEFAULT_WIDTH_RATIO = 1.0;

    @Override
    public TemplateBase create(Context context, String pageFrom, long pageStartTimestamp, long pageEndTimestamp, int tabIndex, UrlBuilderBase originParams, ListingPayload data, TemplateBase father, int containerFilled, int positionInContainer, JSONObject json) {
        if (json == null)
            return null;

        superCreate(context, pageFrom, pageStartTimestamp, pageEndTimestamp, tabIndex, originParams, data, father, containerFilled, positionInContainer, json);
        thumbnail_url = JsonUtils.getString(attr, "thumbnail_url");
        title = JsonUtils.getString(attr, "title");
        aspect_ratio = JsonUtils.getDouble(attr, "aspect_ratio");
        duration = JsonUtils.getLong(attr, "duration");

        // NaN is the only value replaced; a zero or negative ratio from the data is kept as is.
        if (Double.isNaN(aspect_ratio)) {
            aspect_ratio = DEFAULT_ASPECT_RATIO;
        }

        // width_ratio is read after the aspect fallback but does not depend on it; a NaN value
        // becomes 1.0.
        width_ratio = JsonUtils.getDouble(attr, "width_ratio");
        if (Double.isNaN(width_ratio)) {
            width_ratio = DEFAULT_WIDTH_RATIO;
        }

        // optJSONArray returns null when the key is missing or holds something other than an
        // array.
        JSONArray clarityArray = attr.optJSONArray("clarity_list");
        // The list is always replaced with a fresh, non-null list, even when the array is absent
        // or empty, so callers can iterate without a null check once this line has run.
        clarity_list = new ArrayList<Clarity>();
        if (clarityArray != null && clarityArray.length() > 0) {
            int clarityLength = clarityArray.length();
            for (int i = 0; i < clarityLength; i++) {
                // Entries that are not JSON objects are skipped. For [obj, "x", obj] the list ends
                // with two Clarity items, in their original order.
                JSONObject itemObject = clarityArray.optJSONObject(i);
                if (itemObject != null) {
                    // optString yields an empty string for a missing key, so a Clarity may carry
                    // an empty description, resolution or URL.
                    String definitionDescribe = itemObject.optString("definition_describe");
                    String resolvingPower = itemObject.optString("resolving_power");
                    String videoUrl = itemObject.optString("video_url");
                    Clarity clarityInfo = new Clarity(definitionDescribe, resolvingPower, videoUrl);
                    clarity_list.add(clarityInfo);
                }
            }
        }

        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase tpl, JSONObject json) {
        try {
            // Same parsing as create, but here any throwable, including one from the base setup,
            // yields null.
            superCreateFromJson(tpl, json);

            thumbnail_url = JsonUtils.getString(attr, "thumbnail_url");
            title = JsonUtils.getString(attr, "title");
            aspect_ratio = JsonUtils.getDouble(attr, "aspect_ratio");
            duration = JsonUtils.getLong(attr, "duration");

            if (Double.isNaN(aspect_ratio)) {
                aspect_ratio = DEFAULT_ASPECT_RATIO;
            }

            width_ratio = JsonUtils.getDouble(attr, "width_ratio");
            if (Double.isNaN(width_ratio)) {
                width_ratio = DEFAULT_WIDTH_RATIO;
            }

            JSONArray clarityArray = attr.optJSONArray("clarity_list");
            clarity_list = new ArrayList<Clarity>();
            if (clarityArray != null && clarityArray.length() > 0) {
                int clarityLength = clarityArray.length();
                for (int i = 0; i < clarityLength; i++) {
                    JSONObject itemObject = clarityArray.optJSONObject(i);
                    if (itemObject != null) {
                        String definitionDescribe = itemObject.optString("definition_describe");
                        String resolvingPower = itemObject.optString("resolving_power");
                        String videoUrl = itemObject.optString("video_url");
                        Clarity clarityInfo = new Clarity(definitionDescribe, resolvingPower, videoUrl);
                        clarity_list.add(clarityInfo);
                    }
                }
            }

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
        // The fields parsed above, clarity_list included, are not added here; the output is
        // whatever superToJson builds.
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
