/*
 * Reads a center view's type and preload flag from a JSON object, and returns a config with a null
 * type and preload off when the object is null.
 */
package app.template.cache.tab.config;

import app.util2.JsonUtils;

import org.json.JSONObject;

public class CenterConfig {

    public String viewType;

    public boolean viewPreload;

    public static CenterConfig fromJson(JSONObject json) {
        CenterConfig config = new CenterConfig();
        if (json == null) {
            return config;
        }
        config.viewType = JsonUtils.getString(json, "view_type");
        String viewParams = JsonUtils.getString(json, "view_params");
        // optBoolean yields false when the key is absent.
        config.viewPreload = json.optBoolean("view_preload");
        return config;
    }
}
