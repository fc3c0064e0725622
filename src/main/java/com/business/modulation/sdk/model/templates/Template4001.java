/*
 * Parses a JSON record into a list item holding a title, publish time, action, Author, Tag list
 * and content, all read from the record's nested "attr" object. create rejects a record without
 * that object. createFromJson turns any throw during the reads into null. createFromJsonString
 * parses text before delegating to createFromJson.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.items.Author;
import com.business.modulation.sdk.model.templates.items.Tag;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Template4001 extends TemplateBase {
	/**
	 * Taken from data's "attr" object; declared here, so it is separate from any attr field in
	 * TemplateBase.
	 */
	private JSONObject attr;
	// title
	public String title;
	// publish_time
	public long publish_time;
	// action
	public String action;
	// author
	public Author author;
	// tag
	public List<Tag> tag;
	// content
	public String content;

	public Template4001() {
		super();
	}

	@Override
	public TemplateBase create(final Context context, final String origin,
							   final long categoryId, final long listingId, final int itemPosition,
							   final UrlBuilderBase builder, final ListingPayload payload,
							   final TemplateBase from, final int itemType, final int pageType, JSONObject data) {
		if (data == null) {
			return null;
		}
		// Base-class setup runs before the attr check, so even a rejected record has been handed
		// to superCreate.
		superCreate(context, origin, categoryId, listingId, itemPosition, builder, payload, from, itemType, pageType, data);
		attr = data.optJSONObject("attr");
		if (attr == null) {
			return null;
		}
		title = JsonUtils.getString(attr, "title");
		// optLong yields 0 when the key is missing or cannot be read as a number.
		publish_time = attr.optLong("publish_time");
		action = JsonUtils.getString(attr, "action");
		JSONObject attrauthor = attr.optJSONObject("author");
		author = Author.create(attrauthor);
		JSONArray attrTag = attr.optJSONArray("tag");
		tag = Tag.createList(attrTag);
		content = JsonUtils.getString(attr, "content");
		return this;
	}

	@Override
	public TemplateBase createFromJson(TemplateBase from, JSONObject data) {
		superCreateFromJson(from, data);
		try {
			attr = data.optJSONObject("attr");
			title = JsonUtils.getString(attr, "title");
			publish_time = attr.optLong("publish_time");
			action = JsonUtils.getString(attr, "action");
			JSONObject attrauthor = attr.optJSONObject("author");
			author = Author.create(attrauthor);
			JSONArray attrTag = attr.optJSONArray("tag");
			tag = Tag.createList(attrTag);
			content = JsonUtils.getString(attr, "content");
		} catch (Throwable e) {
			// A null attr fails at its first direct call and lands here with any other throw;
			// nulling data makes the return below give null.
			data = null;
		}
		return data == null ? null : this;
	}

	@Override
	public TemplateBase createFromJsonString(TemplateBase from, String data) {
		try {
			return createFromJson(from, new JSONObject(data));
		} catch (Throwable e) {
			// Malformed text throws in the JSONObject constructor and becomes null here.
			return null;
		}
	}

	@Override
	public JSONObject toJson() {
		return super.superToJson();
	}

	@Override
	public String toJsonString() {
		JSONObject data = toJson();
		return data != null ? data.toString() : null;
	}

	@Override
	public List<TemplateBase> optionalConvertGroup() {
		return null;
	}
}
