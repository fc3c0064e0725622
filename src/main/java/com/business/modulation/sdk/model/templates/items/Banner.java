/*
 * Turns JSON objects into Banner values, each holding an image URL and an action string, either
 * one at a time or from a whole JSON array.
 */
package com.business.modulation.sdk.model.templates.items;

import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Banner {

    public String action;
    public String image_url;

    public static Banner create(final JSONObject jo) {
        if (jo == null) return null;
        Banner banner = new Banner();
        banner.image_url = JsonUtils.getString(jo, "image_url");
        banner.image_url = JsonUtils.getString(jo, "image");
        banner.action = JsonUtils.getString(jo, "action");
        return banner;
    }


    /**
     * A null array gives an immutable empty list. Entries that are not JSON objects come back null
     * from optJSONObject and are skipped, so the result can be shorter than the array.
     */
    public static List<Banner> createList(final JSONArray ja) {
        if (ja == null) return Collections.emptyList();
        List<Banner> list = new ArrayList<>();
        for (int i = 0; i < ja.length(); i++) {
            final Banner banner = create(ja.optJSONObject(i));
            if (banner != null) list.add(banner);
        }
        return list;
    }
}
