/*
 * Builds a card model from a server JSON object, reading the same keys and producing the same JSON
 * shape as Template5001. create copies request context, keeps the nested "attr" object, extracts
 * header, image, title, author, tags, content and two read counts, and builds children from the
 * outer "templates" array. toJson and createFromJson share one key set, so an instance round-trips
 * with its uniqueid. getPublishTimeStr renders publish_time, in seconds, as a time for today or a
 * month and day otherwise.
 */
package com.lantanor.template.sdk.model.templates;

import android.content.Context;

import app.util2.JsonUtils;
import app.template.BaseTemplate;
import app.template.TemplateFactory;
import app.params.TemplateParams;
import com.business.modulation.sdk.model.templates.items.Author;
import com.business.modulation.sdk.model.templates.items.Tag;
import com.lantanor.template.sdk.protocol.data.ProtocolHeader;
import com.lantanor.template.sdk.protocol.data.SceneInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class Template5002 extends BaseTemplate {

    /**
     * attr
     */
    private JSONObject attr;

    /**
     * Shadowed inside create by the ProtocolHeader parameter named header, so that method assigns
     * it through this.header.
     */
    public String header;

    public String image_url;

    public String title;

    public long publish_time;

    public String action;

    public Author author;

    public List<Tag> tag;

    public String content;

    /**
     * optLong fills this from the same key inside attr, defaulting to 0 when the key is missing.
     */
    public long read_num_11;

    public long read_num_14;


    @Override
    public BaseTemplate create(Context context, String TAG, long createDate, long sendTime, int index, TemplateParams requestInfo, ProtocolHeader header, BaseTemplate m, int templateid, int containerid, JSONObject attr) {
        // super.create runs before the null check, and the assignments below overwrite fields it
        // may have set.
        super.create(context, TAG, createDate, sendTime, index, requestInfo, header, m, templateid, containerid, attr);
        if (attr == null)
            return null;

        this.templateid = templateid;
        this.containerid = containerid;
        // A random id is created on each create, while createFromJson restores the saved id
        // instead.
        this.uniqueid = UUID.randomUUID().toString();
        this.index = index;
        this.requestTs = createDate;
        this.responseTs = sendTime;

        // requestInfo must be non-null and must carry a non-null sceneInfo.
        SceneInfo info = requestInfo.sceneInfo;
        this.scene = info.scene;
        this.subscene = info.subscene;
        this.user_action = info.userAction;
        this.channel = info.channel;

        // Only the nested "attr" of the outer parameter is kept, and it is null when that key is
        // missing or not an object.
        this.attr = attr.optJSONObject("attr");
        this.header = JsonUtils.getString(this.attr, "header");
        this.image_url = JsonUtils.getString(this.attr, "image_url");
        this.title = JsonUtils.getString(this.attr, "title");
        this.publish_time = this.attr.optLong("publish_time");
        this.action = JsonUtils.getString(this.attr, "action");
        this.author = Author.create(this.attr.optJSONObject("author"));
        this.tag = Tag.createList(this.attr.optJSONArray("tag"));
        this.content = JsonUtils.getString(this.attr, "content");
        this.read_num_11 = this.attr.optLong("read_num_11");
        this.read_num_14 = this.attr.optLong("read_num_14");

        this.father = m;

        // The header passed on here is the ProtocolHeader parameter, not the String field.
        // Children are read from the outer "templates" array.
        items = TemplateFactory.createItems(context, TAG, createDate, sendTime, requestInfo, header, this, attr.optJSONArray("templates"));

        return this;
    }

    @Override
    public BaseTemplate createFromJson(BaseTemplate m, JSONObject jsonObject) {
        // Any throwable is swallowed and null is returned, including the case where "attr" is
        // absent and a method is called on its null value.
        try {
            this.templateid = jsonObject.optInt("templateid");
            this.containerid = jsonObject.optInt("containerid");
            this.uniqueid = JsonUtils.getString(jsonObject, "uniqueid");
            this.index = jsonObject.optInt("index");
            this.requestTs = jsonObject.optLong("requestTs");
            this.responseTs = jsonObject.optLong("responseTs");

            this.scene = jsonObject.optInt("scene");
            this.subscene = jsonObject.optInt("subscene");
            this.user_action = jsonObject.optInt("user_action");
            this.channel = JsonUtils.getString(jsonObject, "channel");

            this.attr = jsonObject.optJSONObject("attr");
            this.header = JsonUtils.getString(this.attr, "header");
            this.image_url = JsonUtils.getString(this.attr, "image_url");
            this.title = JsonUtils.getString(this.attr, "title");
            this.publish_time = this.attr.optLong("publish_time");
            this.action = JsonUtils.getString(this.attr, "action");
            this.author = Author.create(this.attr.optJSONObject("author"));
            this.tag = Tag.createList(this.attr.optJSONArray("tag"));
            this.content = JsonUtils.getString(this.attr, "content");
            this.read_num_11 = this.attr.optLong("read_num_11");
            this.read_num_14 = this.attr.optLong("read_num_14");

            this.father = m;

            this.items = jsonToList(this, jsonObject.optJSONArray("templates"));

            return this;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Returns null when the text does not parse as JSON or when the rebuild fails.
     */
    public BaseTemplate createFromJsonString(BaseTemplate m, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return createFromJson(m, jsonObject);
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 返回发布时间
     * 如果是一年中的同一天，显示为xx:xx
     * 否则显示为xx月xx日
     */
    public String getPublishTimeStr() {
        // A publish_time of 0, which is the optLong default for a missing key, returns an empty
        // string.
        if (this.publish_time == 0) {
            return "";
        } else {
            // 当前时间
            Calendar now = Calendar.getInstance();

            // 发布时间
            Calendar publishDate = Calendar.getInstance();
            // Seconds are multiplied by 1000 for setTimeInMillis, so a value of 60 becomes 60,000
            // ms, one minute after the epoch.
            publishDate.setTimeInMillis(this.publish_time * 1000);

            String timeFormat;
            // Both the year and the day of the year are compared.
            if (publishDate.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && publishDate.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                timeFormat = "HH:mm";
            } else {
                timeFormat = "MM月dd日";
            }

            // A new formatter is built per call from the chosen pattern, using the default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
            return simpleDateFormat.format(publishDate.getTime());
        }
    }

    /**
     * The written keys mirror those read by createFromJson, with the extracted fields kept inside
     * the raw attr object.
     */
    public JSONObject toJson() {
        JSONObject ret = new JSONObject();
        JsonUtils.put(ret, "templateid", this.templateid);
        JsonUtils.put(ret, "containerid", this.containerid);

        JsonUtils.put(ret, "uniqueid", this.uniqueid);
        JsonUtils.put(ret, "index", this.index);
        JsonUtils.put(ret, "requestTs", this.requestTs);
        JsonUtils.put(ret, "responseTs", this.responseTs);

        JsonUtils.put(ret, "scene", this.scene);
        JsonUtils.put(ret, "subscene", this.subscene);
        JsonUtils.put(ret, "user_action", this.user_action);
        JsonUtils.put(ret, "channel", this.channel);

        JsonUtils.put(ret, "attr", this.attr);

        JsonUtils.put(ret, "templates", listToJson(items));

        return ret;
    }

    public String toJsonString() {
        JSONObject json = toJson();
        if (json != null)
            return json.toString();
        return null;
    }
}
