/*
 * Turns one JSON record into a list item: the TemplateBase helpers set up the shared state, then
 * the "image" and "action" strings are read from the inherited attr object. createFromJsonString
 * parses text and hands off to createFromJson, and serialization is left to superToJson alone.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

import org.json.JSONObject;

public class Template2010 extends TemplateBase {
	// image
	public String image;
	// action
	public String action;

	public Template2010() {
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
		// Must run before the reads below: this class never assigns attr, so they see whatever the
		// base-class setup leaves there.
		superCreate(context, origin, categoryId, listingId, itemPosition, builder, payload, from, itemType, pageType, data);
		image = JsonUtils.getString(attr, "image");
		action = JsonUtils.getString(attr, "action");
		return this;
	}

	@Override
	public TemplateBase createFromJson(TemplateBase from, JSONObject data) {
		superCreateFromJson(from, data);
		try {
			image = JsonUtils.getString(attr, "image");
			action = JsonUtils.getString(attr, "action");
			return this;
		} catch (Throwable e) {
			// A throw during the reads is printed and turned into a null result.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public TemplateBase createFromJsonString(TemplateBase from, String data) {
		try {
			return createFromJson(from, new JSONObject(data));
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public JSONObject toJson() {
		// Only base-class state is written out; image and action are not added here.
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
