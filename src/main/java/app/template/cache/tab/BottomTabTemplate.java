/*
 * Parses a bottom-tab template's attribute object into three parts: the tab's look
 * (BottomTabConfig), its center view settings (CenterConfig) and an optional top navigation that
 * holds child templates. create builds these from a live attribute object. createFromJson rebuilds
 * them from stored JSON, and it reads the top navigation from the "mTopNavigation" key that toJson
 * writes. The string variants wrap these two methods and return null on any failure.
 */
package app.template.cache.tab;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.template.cache.tab.config.BottomTabConfig;
import app.template.cache.tab.config.CenterConfig;
import app.template.cache.tab.config.TopNavigation;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

import org.json.JSONObject;

public class BottomTabTemplate extends TemplateBase {

    /**
     * Raw sub-objects of attr; optJSONObject leaves them null when the key is missing or does not
     * hold an object.
     */
    private JSONObject bottom_tab;

    private JSONObject center;

    private JSONObject top_navigation;

    /**
     * Never null after a successful create, because BottomTabConfig.fromJson returns an empty
     * config for null input.
     */
    public BottomTabConfig mBottomTab;

    public CenterConfig mCenter;

    /**
     * Null when attr has no "top_navigation" object, since TopNavigation.create returns null for
     * null input.
     */
    public TopNavigation mTopNavigation;

    @Override
    public TemplateBase create(Context context, String sign, long indexInParent, long totalInParent, int currentPosition, UrlBuilderBase builder, ListingPayload payload, TemplateBase configTemplate, int templateIndex, int count, JSONObject attr) {
        if (attr == null) {
            return null;
        }
        // Must run before the reads below, which all use this.attr.
        super.superCreate(context, sign, indexInParent, totalInParent, currentPosition, builder, payload, configTemplate, templateIndex, count, attr);

        this.bottom_tab = this.attr.optJSONObject("bottom_tab");
        this.center = this.attr.optJSONObject("center");
        this.top_navigation = this.attr.optJSONObject("top_navigation");

        this.mBottomTab = BottomTabConfig.fromJson(this.bottom_tab);
        this.mCenter = CenterConfig.fromJson(this.center);
        // The full creation context is passed so the navigation's child templates are parsed like
        // any other templates.
        this.mTopNavigation = TopNavigation.create(context, sign, indexInParent, totalInParent, currentPosition, builder, payload, configTemplate, templateIndex, count, this.top_navigation);
        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase parent, JSONObject json) {

        try {
            // Any exception here or below, including one caused by a null json, makes the method
            // return null.
            super.superCreateFromJson(parent, json);

            this.bottom_tab = this.attr.optJSONObject("bottom_tab");
            this.center = this.attr.optJSONObject("center");
            this.top_navigation = this.attr.optJSONObject("top_navigation");

            this.mBottomTab = BottomTabConfig.fromJson(this.bottom_tab);
            this.mCenter = CenterConfig.fromJson(this.center);
            // Read from the top level of json rather than attr, so the navigation is taken from
            // where toJson stored it.
            this.mTopNavigation = TopNavigation.fromJson(parent, json.optJSONObject("mTopNavigation"));
            return this;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public List<TemplateBase> optionalConvertGroup() {
        return null;
    }

    @Override
    public TemplateBase createFromJsonString(TemplateBase parent, String jsonString) {
        try {
            // A malformed string throws JSONException, which is caught, so the caller gets null.
            return createFromJson(parent, new JSONObject(jsonString));
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.superToJson();
        // top navigation is absent when the template has no "top_navigation" object
        if (this.mTopNavigation != null) {
            JsonUtils.putJsonObject(json, "mTopNavigation", this.mTopNavigation.toJson());
        }
        return json;
    }

    @Override
    public String toJsonString() {
        JSONObject json = toJson();
        if (json != null) {
            return json.toString();
        }
        return null;
    }

}
