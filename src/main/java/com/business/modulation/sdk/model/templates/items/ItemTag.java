/*
 * Parses a tag made of a name and a list of styled text pieces from JSON. ItemTag.create hands the
 * texts array to Text.createList, so a tag and its pieces are built in one pass.
 */
package com.business.modulation.sdk.model.templates.items;

import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemTag {

    public String tag_name;
    public List<Text> texts;

    public static ItemTag create(final JSONObject jo) {
        if (jo == null) return null;

        ItemTag tag = new ItemTag();
        tag.tag_name = JsonUtils.getString(jo, "tag_name");
        // A missing or non-array texts value makes optJSONArray return null, which Text.createList
        // turns into an empty immutable list rather than null.
        tag.texts = Text.createList(jo.optJSONArray("texts"));
        return tag;
    }

    /**
     * A null array gives an immutable empty list, and non-object entries are dropped, so positions
     * in the result need not match the array's.
     */
    public static List<ItemTag> createList(final JSONArray ja) {
        if (ja == null) return Collections.emptyList();
        List<ItemTag> list = new ArrayList<>();
        for (int i = 0; i < ja.length(); i++) {
            final ItemTag rt = create(ja.optJSONObject(i));
            if (rt != null) {
                list.add(rt);
            }
        }
        return list;
    }

    public static class Text {
        public static final int TEXT_TYPE_NORMAL = 0;
        public static final int TEXT_TYPE_BOLD = 1;
        public static final int TEXT_TYPE_LINK = 2;

        public int text_type;
        public String text;
        public String action;

        public static Text create(final JSONObject jo) {
            if (jo == null) return null;
            Text t = new Text();
            // optInt yields 0 when text_type is absent or not numeric, so such pieces read as
            // TEXT_TYPE_NORMAL.
            t.text_type = jo.optInt("text_type");
            t.text = JsonUtils.getString(jo, "text");
            t.text = JsonUtils.getString(jo, "text");
            t.action = JsonUtils.getString(jo, "action");
            return t;
        }

        public static List<Text> createList(final JSONArray ja) {
            if (ja == null) return Collections.emptyList();
            List<Text> list = new ArrayList<>();
            for (int i = 0; i < ja.length(); i++) {
                final Text t = create(ja.optJSONObject(i));
                if (t != null) list.add(t);
            }
            return list;
        }
    }
}
