/*
 * Holds how one bottom tab looks: its title, colours, icons and their selected variants, a
 * large-icon value and a red-point type, all read from a JSON object by parse.
 */
package com.business.modulation.sdk.cache.template.element;

import com.business.modulation.sdk.util.JsonUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomTabConfig {

    public String title;
    public String titleColor;
    public String titleColorSelected;
    public String icon;
    public String iconSelected;
    public int largeIcon;
    public String redPointType;

    /**
     * Always returns a new object, filling each field from the matching key in json.
     */
    public static BottomTabConfig parse(JSONObject json) {
        BottomTabConfig tabConfig = new BottomTabConfig();
        if (json == null) {
            return tabConfig;
        }
        tabConfig.title = JsonUtils.getString(json, "title");

        tabConfig.titleColor = JsonUtils.getString(json, "title_color");
        tabConfig.titleColorSelected = JsonUtils.getString(json, "title_color_selected");
        tabConfig.icon = JsonUtils.getString(json, "icon");
        tabConfig.iconSelected = JsonUtils.getString(json, "icon_selected");

        // getInt throws on a missing or non-numeric key, so the error is caught and printed here
        // and largeIcon stays 0. The red-point type is still read afterwards.
        try {
            tabConfig.largeIcon = json.getInt("large_icon");
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        tabConfig.redPointType = JsonUtils.getString(json, "red_point_type");
        return tabConfig;
    }

}
