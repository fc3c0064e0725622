/*
 * Template for a bottom tab. Its attributes carry three JSON objects, bottom_tab, center and
 * top_navigation, which are parsed into a BottomTabConfig, a CenterConfig and a TopNavigation.
 * create builds it from server data, while toJson and createFromJson round-trip it through the
 * cache. Only the top navigation is written as an extra field; the tab and center configs are
 * parsed again from attr when read back.
 */
package com.business.modulation.sdk.cache.template2;

import android.content.Context;

import com.business.modulation.sdk.cache.template.element.BottomTabConfig;
import com.business.modulation.sdk.cache.template.element.CenterConfig;
import com.business.modulation.sdk.cache.template.element.TopNavigation;
import com.business.modulation.sdk.config.RequestSpec;
import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.response.ResponseData;
import com.business.modulation.sdk.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class BottomTabTemplate extends TemplateBase {

    public BottomTabConfig mBottomTab;
    public CenterConfig mCenter;
    // 顶部导航
    public TopNavigation mTopNavigation;

    /**
     * Raw sections taken from attr; each is null when its key is absent, as optJSONObject returns
     * null.
     */
    private JSONObject bottom_tab;
    private JSONObject center;
    private JSONObject top_navigation;

    @Override
    public List<TemplateBase> optionalConvertGroup() {
        return null;
    }

    @Override
    public TemplateBase create(Context context, String scene, long sceneInfoId, long subsceneInfoId, int version, RequestSpec requestSpec, ResponseData param, TemplateBase parentTemplate, int index, int level, JSONObject data) {
        if (data == null) {
            return null;
        }

        // attr is read right after this call, so the base setup must come first; the null check
        // above makes missing data yield null rather than an empty template.
        super.superCreate(context, scene, sceneInfoId, subsceneInfoId, version, requestSpec, param, parentTemplate, index, level, data);
        bottom_tab = attr.optJSONObject("bottom_tab");
        center = attr.optJSONObject("center");
        top_navigation = attr.optJSONObject("top_navigation");

        mBottomTab = BottomTabConfig.parse(bottom_tab);
        mCenter = CenterConfig.parse(center);
        // Top navigation children are parsed as full templates with the same context, scene ids
        // and request; the result is null when top_navigation is absent.
        mTopNavigation = TopNavigation.parse(context, scene, sceneInfoId, subsceneInfoId, version, requestSpec, param, parentTemplate, index, level, top_navigation);
        return this;
    }

    @Override
    public String toJsonString() {
        JSONObject json = toJson();
        return json != null ? json.toString() : null;
    }

    @Override
    public JSONObject toJson() {
        // mTopNavigation is stored under its own key so createFromJson can read it back with
        // parseJson, and it is left out when null.
        JSONObject json = super.superToJson();
        if (mTopNavigation != null) {
            JsonUtils.putJsonObject(json, "mTopNavigation", mTopNavigation.toJson());
        }
        return json;
    }

    @Override
    public TemplateBase createFromJsonString(TemplateBase parent, String genStr) {
        try {
            JSONObject json = new JSONObject(genStr);
            return createFromJson(parent, json);
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase parentTemplate, JSONObject params) {
        try {
            // Base fields are restored first because attr is read afterwards; any exception makes
            // the method return null instead of a half-filled template.
            superCreateFromJson(parentTemplate, params);
            bottom_tab = attr.optJSONObject("bottom_tab");
            center = attr.optJSONObject("center");
            top_navigation = attr.optJSONObject("top_navigation");
            mBottomTab = BottomTabConfig.parse(bottom_tab);
            mCenter = CenterConfig.parse(center);
            mTopNavigation = TopNavigation.parseJson(parentTemplate, params.optJSONObject("mTopNavigation"));
            return this;
        } catch (Throwable e) {}
        return null;
    }
}
