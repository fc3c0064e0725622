/*
 * Parses a JSON record into a list item holding a status code, image URL, title, publish time,
 * action, Author, Tag list and content, all from the record's nested "attr" object, and formats
 * the publish time for display. create and createFromJson each run base-class setup followed by
 * the same reads. createFromJsonString parses text and delegates to createFromJson, which maps any
 * throw to null. The STATUS_ constants name status codes.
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

public class Template7001 extends TemplateBase {
	/**
	 * status is filled by optInt, which returns 0 for a missing key, so a record lacking it reads
	 * as STATUS_APPLY.
	 */
	public static final int STATUS_APPLY= 0; // 已申请
	public static final int STATUS_WRITE= 1; // 填写中
	public static final int STATUS_HANDLING= 2; // 审核中
	public static final int STATUS_PASSED= 3;
	public static final int STATUS_REJECTED= -1; // 已拒绝
	public static final int STATUS_REPORT= 4;

	/**
	 * Filled from data's "attr" object; declared in this class, so it is distinct from any attr
	 * field in TemplateBase.
	 */
	private JSONObject attr;
	// status
	public int status;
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

	public Template7001() {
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
		status = attr.optInt("status");
		image_url = JsonUtils.getString(attr, "image_url");
		title = JsonUtils.getString(attr, "title");
		// optLong returns 0 for a key that is missing or not numeric.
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
			status = attr.optInt("status");
			image_url = JsonUtils.getString(attr, "image_url");
			title = JsonUtils.getString(attr, "title");
			publish_time = attr.optLong("publish_time");
			action = JsonUtils.getString(attr, "action");
			JSONObject attrauthor = attr.optJSONObject("author");
			author = Author.create(attrauthor);
			JSONArray attrTag = attr.optJSONArray("tag");
			tag = Tag.createList(attrTag);
			content = JsonUtils.getString(attr, "content");
		} catch (Throwable e) {
			// A null attr fails at its first direct call and ends here along with any other throw;
			// nulling data turns the result into null.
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
	 * Formats publish_time, in seconds since the epoch, in the default time zone and locale, with
	 * the pattern's literal characters copied through. A time on today's date gives "HH:mm".
	 * Another day in the current year puts two-digit month and day before the time. Any other year
	 * also puts a four-digit year first.
	 */
	public String getPublishTimeStr() {
		// 0 is the optLong result for a missing key, so an absent time shows as an empty string.
		if(publish_time == 0) {
			return "";
		}
		Calendar now = Calendar.getInstance();
		Calendar calendar = Calendar.getInstance();
		// Seconds to milliseconds: 90 becomes 90000.
		calendar.setTimeInMillis(publish_time*1000);
		int year1 = calendar.get(Calendar.YEAR);
		int year2 = now.get(Calendar.YEAR);
		String pattern;
		// The year test comes first, so equal day-of-year numbers mean today only within the same
		// year.
		if (year1 == year2) {
			// 判断是否是当天
			int day1 = calendar.get(Calendar.DAY_OF_YEAR);
			int day2 = now.get(Calendar.DAY_OF_YEAR);
			pattern = (day1 == day2) ? "HH:mm" : "MM月dd日 HH:mm";
		} else {
			pattern = "yyyy年MM月dd日 HH:mm";
		}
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
