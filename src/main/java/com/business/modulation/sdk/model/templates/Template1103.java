/*
 * Fills title, image and action from the inherited attr object once base setup has run. create
 * does this with no exception guard, while createFromJson turns any failure into null.
 * createFromJsonString parses text and delegates to createFromJson, and serialization relies only
 * on superToJson.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

import org.json.JSONObject;

public class Template1103 extends TemplateBase {
	public String title;
	public String image;
	public String action;

	@Override
	public TemplateBase create(Context context, String category, long eid, long bid, int count, UrlBuilderBase urls, ListingPayload payload, TemplateBase father, int level, int index, JSONObject json) {
		// A null json yields null before base setup.
		if (json == null) {
			return null;
		}
		super.superCreate(context, category, eid, bid, count, urls, payload, father, level, index, json);
		// The keys are read from attr, not from json, so superCreate must run first.
		title = JsonUtils.getString(attr, "title");
		image = JsonUtils.getString(attr, "image");
		action = JsonUtils.getString(attr, "action");
		return this;
	}

	@Override
	public TemplateBase createFromJson(TemplateBase tmplt, JSONObject json) {
		// Base setup and the reads share one guard, so a failure in either gives null.
		try {
			superCreateFromJson(tmplt, json);

			title = JsonUtils.getString(attr, "title");
			image = JsonUtils.getString(attr, "image");
			action = JsonUtils.getString(attr, "action");
		} catch (Throwable t) {
			return null;
		}
		return this;
	}

	@Override
	public TemplateBase createFromJsonString(TemplateBase tmplt, String json) {
		try {
			// Unparsable text ends as null here.
			return createFromJson(tmplt, new JSONObject(json));
		} catch (Throwable t) {
			return null;
		}
	}


	@Override
	public JSONObject toJson() {
		// The three fields of this class are not written by this method.
		return super.superToJson();
	}

	@Override
	public String toJsonString() {
		JSONObject json = toJson();
		return (json != null ? json.toString() : null);
	}


	@Override
	public List<TemplateBase> optionalConvertGroup() {
		// Returns null: this template offers no converted group.
		return null;
	}
}
