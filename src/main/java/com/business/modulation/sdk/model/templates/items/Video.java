/*
 * Builds a Video description from JSON: thumbnail, title, duration, two ratios with defaults, and
 * a list of Clarity entries. Each Clarity entry carries a description, a resolving power and its
 * own video URL.
 */
package com.business.modulation.sdk.model.templates.items;

import app.util2.JsonUtils;

import com.xiao.nicevideoplayer.Clarity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Video {
    public String thumbnail_url;
    public String title;
    public long   duration;
    /**
     * 视频宽高比
     */
    public double aspect_ratio;
    public double width_ratio;
    public List<Clarity>    clarity_list;
    /**
     * These fallbacks are used only when the parsed ratio is NaN; 16.0 / 9.0 is about 1.778.
     */
    public final double DEFAULT_ASPECT_RATIO = 16.0 / 9.0;
    public final double DEFAULT_WIDTH_RATIO  = 1.0;

    public static Video getVideoData(final JSONObject jo) {
        if (jo == null) return null;
        Video videoData = new Video();
        videoData.thumbnail_url = JsonUtils.getString(jo, "thumbnail_url");
        videoData.title = JsonUtils.getString(jo, "title");
        videoData.aspect_ratio = JsonUtils.getDouble(jo, "aspect_ratio");
        videoData.duration = JsonUtils.getLong(jo, "duration");
        // Only NaN triggers the default, so a parsed 0 or negative ratio is kept as it is.
        if (Double.isNaN(videoData.aspect_ratio)) {
            videoData.aspect_ratio = videoData.DEFAULT_ASPECT_RATIO;
        }
        videoData.width_ratio = JsonUtils.getDouble(jo, "width_ratio");
        if (Double.isNaN(videoData.width_ratio)) {
            videoData.width_ratio = videoData.DEFAULT_WIDTH_RATIO;
        }
        JSONArray clarityList = jo.optJSONArray("clarity_list");
        // clarity_list is always a fresh non-null list. It stays empty when the array is missing
        // or empty, or when it holds no objects.
        videoData.clarity_list = new ArrayList<Clarity>();
        if (clarityList != null && clarityList.length() > 0) {
            for (int i = 0; i < clarityList.length(); i++) {
                JSONObject clarity = clarityList.optJSONObject(i);
                if (clarity == null) continue;
                // optString returns an empty string for a missing key, so a Clarity can be built
                // with empty fields; only non-object entries are skipped.
                String definitionDescribe = clarity.optString(
                        "definition_describe");
                String resolvingPower = clarity.optString("resolving_power");
                String url = clarity.optString("video_url");
                Clarity clarityItem = new Clarity(
                        definitionDescribe, resolvingPower, url);
                videoData.clarity_list.add(clarityItem);
            }
        }
        return videoData;

    }
}
