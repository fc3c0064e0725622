/*
 * Holds the centre view's type, parameters and preload flag, parsed from a JSON object.
 */
package com.business.modulation.sdk.cache.template.element;

import com.business.modulation.sdk.util.JsonUtils;

import org.json.JSONObject;

public class CenterConfig {

    public String viewType;
    public String viewParams;
    public boolean viewPreload;

    public static CenterConfig parse(JSONObject json) {
        CenterConfig centerConfig = new CenterConfig();
        if (json == null) {
            return centerConfig;
        }
        centerConfig.viewType = JsonUtils.getString(json, "view_type");
        centerConfig.viewParams = JsonUtils.getString(json, "view_params");
        // optBoolean gives false when view_preload is absent or not readable as a boolean.
        centerConfig.viewPreload = json.optBoolean("view_preload");
        return centerConfig;
    }
}
