/*
 * Reads a bottom tab's title, colors, icons, large-icon flag and red-point type from a JSON
 * object. Null input yields a config whose strings are null and whose largeIcon is 0.
 */
package app.template.cache.tab.config;

import app.util2.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomTabConfig {

    public String title;

    public String titleColor;

    public String titleColorSelected;

    public String icon;

    public String iconSelected;

    /**
     * Stays 0 when "large_icon" is missing or not an integer.
     */
    public int largeIcon;

    public String redPointType;

    public static BottomTabConfig fromJson(JSONObject json) {
        BottomTabConfig config = new BottomTabConfig();
        if (json == null) {
            return config;
        }
        config.title = JsonUtils.getString(json, "title");
        config.titleColor = JsonUtils.getString(json, "title_color");
        config.titleColorSelected = JsonUtils.getString(json, "title_color_selected");
        config.icon = JsonUtils.getString(json, "icon");
        config.iconSelected = JsonUtils.getString(json, "icon_selected");
        try {
            // Unlike the optional reads around it, getInt throws on a missing or non-integer key;
            // the exception is logged, largeIcon stays 0 and the remaining fields are still read.
            config.largeIcon = json.getInt("large_icon");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        config.redPointType = JsonUtils.getString(json, "red_point_type");

        return config;
    }
}
