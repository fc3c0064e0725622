/*
 * Parses a JSON record into a list item with header, image URL, title, publish time, action,
 * Author, Tag list, content and the read_num_11 and read_num_14 numbers, all taken from the
 * record's nested "attr" object, and formats the publish time for display. create and
 * createFromJson run base-class setup and then identical reads. createFromJsonString parses text
 * and delegates to createFromJson, which converts any throw into null. getPublishTimeStr depends
 * on publish_time filled by one of them.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.items.Author;
import com.business.modulation.sdk.model.templates.items.Tag;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Template5002 extends TemplateBase {
	/**
	 * Read from data's "attr" object; because it is declared here, it is not the same as any attr
	 * field in TemplateBase.
	 */
	private JSONObject attr;
	// header
	public String header;
	// image_url
	public String image_url;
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
	// read_num_11
	public long read_num_11;
	// read_num_14
	public long read_num_14;

	public Template5002() {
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
		header = JsonUtils.getString(attr, "header");
		image_url = JsonUtils.getString(attr, "image_url");
		title = JsonUtils.getString(attr, "title");
		publish_time = attr.optLong("publish_time");
		action = JsonUtils.getString(attr, "action");
		JSONObject attrauthor = attr.optJSONObject("author");
		author = Author.create(attrauthor);
		JSONArray attrTag = attr.optJSONArray("tag");
		tag = Tag.createList(attrTag);
		content = JsonUtils.getString(attr, "content");
		// optLong gives 0 when the key is absent or not numeric, so missing counts become 0.
		read_num_11 = attr.optLong("read_num_11");
		read_num_14 = attr.optLong("read_num_14");
		return this;
	}

	@Override
	public TemplateBase createFromJson(TemplateBase from, JSONObject data) {
		superCreateFromJson(from, data);
		try {
			attr = data.optJSONObject("attr");
			header = JsonUtils.getString(attr, "header");
			image_url = JsonUtils.getString(attr, "image_url");
			title = JsonUtils.getString(attr, "title");
			publish_time = attr.optLong("publish_time");
			action = JsonUtils.getString(attr, "action");
			JSONObject attrauthor = attr.optJSONObject("author");
			author = Author.create(attrauthor);
			JSONArray attrTag = attr.optJSONArray("tag");
			tag = Tag.createList(attrTag);
			content = JsonUtils.getString(attr, "content");
			read_num_11 = attr.optLong("read_num_11");
			read_num_14 = attr.optLong("read_num_14");
		} catch (Throwable e) {
			// Any throw in the reads lands here, including a null attr failing at its first direct
			// call; nulling data makes the return give null.
			data = null;
		}
		return data == null ? null : this;
	}

	@Override
	public TemplateBase createFromJsonString(TemplateBase from, String data) {
		try {
			return createFromJson(from, new JSONObject(data));
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Treats publish_time as seconds since the epoch and formats it in the default time zone and
	 * locale. The result is "HH:mm" for a time on today's date and two-digit month and day
	 * otherwise, with the pattern's literal characters copied as they are.
	 */
	public String getPublishTimeStr() {
		// optLong leaves 0 for a missing key, so a record without a time gives an empty string.
		if(publish_time == 0) {
			return "";
		}
		Calendar now = Calendar.getInstance();
		Calendar calendar = Calendar.getInstance();
		// Seconds to milliseconds: 90 becomes 90000.
		calendar.setTimeInMillis(publish_time * 1000);
		int day1 = calendar.get(Calendar.DAY_OF_YEAR);
		int day2 = now.get(Calendar.DAY_OF_YEAR);
		// Checking the year keeps a matching day-of-year number from another year from counting as
		// today.
		boolean sameYear = calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR);
		String pattern = (sameYear && day1 == day2) ? "HH:mm" : "MM月dd日";
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(calendar.getTime());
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
