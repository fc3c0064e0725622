/*
 * Template for one top tab. It copies name, display name, scene, sub-scene, channel and view
 * settings out of the template's attr object, both when built from server data and when rebuilt
 * from cached JSON. Because these values are always read again from attr, toJson adds nothing to
 * the base JSON.
 */
package com.business.modulation.sdk.cache.template2;

import android.content.Context;

import com.business.modulation.sdk.config.RequestSpec;
import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.response.ResponseData;
import com.business.modulation.sdk.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class TopTabTemplate extends TemplateBase {

    public String tabName;
    public String displayName;
    /**
     * Zero when attr lacks the key or the value cannot be read as an int, since optInt defaults to
     * 0.
     */
    public int sceneId;
    public int subsceneId;
    public String viewType;
    public String viewParams;

    @Override
    public List<TemplateBase> optionalConvertGroup() {
        return null;
    }

    @Override
    public TemplateBase create(Context context, String scene, long sceneInfoId, long subsceneInfoId, int version, RequestSpec requestSpec, ResponseData param, TemplateBase parentTemplate, int index, int level, JSONObject data) {
        if (data == null) {
            return null;
        }
        super.superCreate(context, scene, sceneInfoId, subsceneInfoId, version, requestSpec, param, parentTemplate, index, level, data);
        tabName = JsonUtils.getString(attr, "name");
        displayName = JsonUtils.getString(attr, "display_name");
        sceneId = attr.optInt("scene");
        subsceneId = attr.optInt("subscene");
        // Overwrites the inherited channel with the one in attr. TopTabCache.saveTemplates takes
        // its cache key from the first template's channel, so this value decides the key when this
        // tab comes first.
        channel = JsonUtils.getString(attr, "channel");
        viewType = JsonUtils.getString(attr, "view_type");
        viewParams = JsonUtils.getString(attr, "view_params");
        return this;
    }

    @Override
    public String toJsonString() {
        JSONObject json = toJson();
        return json != null ? json.toString() : null;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.superToJson();
        return json;
    }

    @Override
    public TemplateBase createFromJsonString(TemplateBase parent, String genStr) {
        // Malformed genStr or any other failure yields null.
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
            // The base restore must run first so attr is available; any exception returns null.
            superCreateFromJson(parentTemplate, params);
            tabName = JsonUtils.getString(attr, "name");
            displayName = JsonUtils.getString(attr, "display_name");
            sceneId = attr.optInt("scene");
            subsceneId = attr.optInt("subscene");
            channel = JsonUtils.getString(attr, "channel");
            viewType = JsonUtils.getString(attr, "view_type");
            viewParams = JsonUtils.getString(attr, "view_params");
            return this;
        } catch (Throwable e) {}
        return null;
    }
}
