/*
 * Parses a JSON record into a list item holding an image URL, an action string and a list of
 * ItemTag entries, all read from the record's nested "attr" object. create and createFromJson each
 * run base-class setup and then the same reads, and createFromJsonString only parses text and
 * delegates to createFromJson. A failure along the way gives null rather than a partly built
 * object.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.items.ItemTag;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Template3001 extends TemplateBase {
	/**
	 * Declared here, so inside this class attr is the object taken from data, not any field of
	 * that name in TemplateBase.
	 */
	private JSONObject attr;
	// image_url
	public String image_url;
	// action
	public String action;
	// item_tags
	public List<ItemTag> item_tags;

	public Template3001() {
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
		superCreate(context, origin, categoryId, listingId, itemPosition, builder, payload, from, itemType, pageType, data);
		attr = data.optJSONObject("attr");
		// optJSONObject returns null when "attr" is missing or not an object, and such a record
		// yields null.
		if (attr == null) { return null; }
		image_url = JsonUtils.getString(attr, "image_url");
		action = JsonUtils.getString(attr, "action");
		JSONArray attrItem_tags = attr.optJSONArray("item_tags");
		item_tags = ItemTag.createList(attrItem_tags);
		return this;
	}

	@Override
	public TemplateBase createFromJson(TemplateBase from, JSONObject data) {
		superCreateFromJson(from, data);
		try {
			attr = data.optJSONObject("attr");
			image_url = JsonUtils.getString(attr, "image_url");
			action = JsonUtils.getString(attr, "action");
			JSONArray attrItem_tags = attr.optJSONArray("item_tags");
			item_tags = ItemTag.createList(attrItem_tags);
		} catch (Throwable e) {
			// Clearing the parameter carries the failure to the return below; a null attr makes
			// its first direct call throw and land here.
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
