/*
 * Builds a status-bearing card model from a server JSON object and converts it to and from JSON.
 * create copies request context, keeps the nested "attr" object, reads status, image, title,
 * publish time, action, author, tags and content from it, and builds children from the outer
 * "templates" array. toJson writes the keys that createFromJson reads, so an instance round-trips
 * with its uniqueid. getPublishTimeStr picks one of three patterns depending on whether
 * publish_time falls today, in the current year or in an earlier or later year.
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

public class Template6001 extends BaseTemplate {

    // 已申请
    public static final int STATUS_APPLY = 0;

    // 撰写中
    public static final int STATUS_WRITE = 1;

    // 处理中
    public static final int STATUS_HANDLING = 2;

    // 已通过
    public static final int STATUS_PASSED = 3;

    // 已驳回
    public static final int STATUS_REJECTED = -1;

    // 举报中
    public static final int STATUS_REPORT = 4;

    /**
     * attr
     */
    private JSONObject attr;

    /**
     * Read with optInt, so a missing "status" key yields 0, which equals STATUS_APPLY. Nothing
     * here checks that the value is one of the STATUS constants.
     */
    public int status;

    public String image_url;

    public String title;

    public long publish_time;

    public String action;

    public Author author;

    public List<Tag> tag;

    public String content;


    @Override
    public BaseTemplate create(Context context, String TAG, long createDate, long sendTime, int index, TemplateParams requestInfo, ProtocolHeader header, BaseTemplate m, int templateid, int containerid, JSONObject attr) {
        // The base call runs first, and the assignments below overwrite anything it set for the
        // same fields.
        super.create(context, TAG, createDate, sendTime, index, requestInfo, header, m, templateid, containerid, attr);
        if (attr == null)
            return null;

        this.templateid = templateid;
        this.containerid = containerid;
        // A new random id is made per create, while createFromJson restores the stored one, so the
        // id is kept across a JSON round trip.
        this.uniqueid = UUID.randomUUID().toString();
        this.index = index;
        this.requestTs = createDate;
        this.responseTs = sendTime;

        // requestInfo and its sceneInfo must not be null here.
        SceneInfo info = requestInfo.sceneInfo;
        this.scene = info.scene;
        this.subscene = info.subscene;
        this.user_action = info.userAction;
        this.channel = info.channel;

        // Only the nested "attr" object of the outer parameter is kept. optJSONObject yields null
        // when that key is missing or is not an object.
        this.attr = attr.optJSONObject("attr");
        this.status = this.attr.optInt("status");
        this.image_url = JsonUtils.getString(this.attr, "image_url");
        this.title = JsonUtils.getString(this.attr, "title");
        this.publish_time = this.attr.optLong("publish_time");
        this.action = JsonUtils.getString(this.attr, "action");
        this.author = Author.create(this.attr.optJSONObject("author"));
        this.tag = Tag.createList(this.attr.optJSONArray("tag"));
        this.content = JsonUtils.getString(this.attr, "content");

        this.father = m;

        // Children come from the outer object's "templates" array, the same top-level key that
        // toJson writes.
        items = TemplateFactory.createItems(context, TAG, createDate, sendTime, requestInfo, header, this, attr.optJSONArray("templates"));

        return this;
    }

    @Override
    public BaseTemplate createFromJson(BaseTemplate m, JSONObject jsonObject) {
        // Any throwable is swallowed and the method returns null, for example when "attr" is
        // missing and optInt is called on null.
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
            this.status = this.attr.optInt("status");
            this.image_url = JsonUtils.getString(this.attr, "image_url");
            this.title = JsonUtils.getString(this.attr, "title");
            this.publish_time = this.attr.optLong("publish_time");
            this.action = JsonUtils.getString(this.attr, "action");
            this.author = Author.create(this.attr.optJSONObject("author"));
            this.tag = Tag.createList(this.attr.optJSONArray("tag"));
            this.content = JsonUtils.getString(this.attr, "content");

            this.father = m;

            this.items = jsonToList(this, jsonObject.optJSONArray("templates"));

            return this;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Returns null for malformed JSON or when createFromJson fails.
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
     * 如果是同一年
     *   如果是同一天，显示为xx:xx
     *   否则显示为xx月xx日 xx:xx
     * 否则显示为xxxx年xx月xx日 xx:xx
     */
    public String getPublishTimeStr() {
        // A publish_time of 0, which is also the optLong result for a missing key, returns an
        // empty string.
        if (this.publish_time == 0) {
            return "";
        } else {
            // 当前时间
            Calendar now = Calendar.getInstance();

            // 发布时间
            Calendar publishDate = Calendar.getInstance();
            // The stored value is in seconds, so it is multiplied by 1000; 90 seconds becomes
            // 90,000 ms.
            publishDate.setTimeInMillis(this.publish_time * 1000);

            String timeFormat;
            // The year is checked first, so a matching DAY_OF_YEAR in another year still gets the
            // full pattern with the year.
            if (publishDate.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                if (publishDate.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                    timeFormat = "HH:mm";
                } else {
                    timeFormat = "MM月dd日 HH:mm";
                }
            } else {
                timeFormat = "yyyy年MM月dd日 HH:mm";
            }

            // The formatter uses the default locale and time zone, the same zone that
            // Calendar.getInstance used for the comparison.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
            return simpleDateFormat.format(publishDate.getTime());
        }
    }

    /**
     * The written keys match those that createFromJson reads, and status and the other extracted
     * values stay inside the raw attr object.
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
