/*
 * Builds an Author from a JSON object by copying its name and pic strings, and returns null when
 * the object itself is null.
 */
package com.business.modulation.sdk.model.templates.items;

import app.util2.JsonUtils;

import org.json.JSONObject;

public class Author {
    public String name;
    public String pic;

    public static Author create(final JSONObject jo) {
        if (jo == null) return null;
        final Author author = new Author();
        author.name = JsonUtils.getString(jo, "name");
        author.pic = JsonUtils.getString(jo, "pic");
        return author;
    }
}
