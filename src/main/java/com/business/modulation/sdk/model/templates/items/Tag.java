/*
 * Reads single-field Tag objects, each holding the string under key k, from a JSON object or a
 * JSON array.
 */
package com.business.modulation.sdk.model.templates.items;

import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tag {
    public String k;

    public static Tag create(final JSONObject jo) {
        if (jo == null) return null;
        Tag tag = new Tag();
        tag.k = JsonUtils.getString(jo, "k");
        return tag;
    }

    /**
     * A null array yields an immutable empty list, and array entries that are not objects are
     * skipped.
     */
    public static List<Tag> createList(final JSONArray ja) {
        if (ja == null) return Collections.emptyList();
        List<Tag> list = new ArrayList<>();
        for (int i = 0; i < ja.length(); i++) {
            final Tag tag = create(ja.optJSONObject(i));
            if (tag != null) list.add(tag);
        }
        return list;
    }
}
