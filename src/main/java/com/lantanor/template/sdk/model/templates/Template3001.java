/*
 * Builds a card model from a server JSON object, stores it as JSON and rebuilds it from that JSON.
 * create copies the request context, keeps the nested "attr" object, pulls the image, action, tag,
 * video and media fields out of it, and builds child items from the outer "templates" array.
 * toJson writes the same keys that createFromJson reads back, so a created instance can be saved
 * and restored with its uniqueid unchanged.
 */
package com.lantanor.template.sdk.model.templates;

import android.content.Context;

import app.util2.JsonUtils;
import app.template.BaseTemplate;
import app.template.TemplateFactory;
import app.params.TemplateParams;
import com.business.modulation.sdk.model.templates.items.ItemTag;
import com.business.modulation.sdk.model.templates.items.Video;
import com.lantanor.template.sdk.protocol.data.ProtocolHeader;
import com.lantanor.template.sdk.protocol.data.SceneInfo;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class Template3001 extends BaseTemplate {

    /**
     * attr
     */
    private JSONObject attr;

    public String image_url;

    public String action;

    public List<ItemTag> item_tags;

    public String video_url;

    public Video video_info;

    public int media_type;

    public String video_time_desc;


    @Override
    public BaseTemplate create(Context context, String TAG, long createDate, long sendTime, int index, TemplateParams requestInfo, ProtocolHeader header, BaseTemplate m, int templateid, int containerid, JSONObject attr) {
        // super.create runs first, and the assignments below overwrite whatever it set for the
        // same fields. A null attr returns null only after that call has run.
        super.create(context, TAG, createDate, sendTime, index, requestInfo, header, m, templateid, containerid, attr);
        if (attr == null)
            return null;

        this.templateid = templateid;
        this.containerid = containerid;
        // A new random id is made on every create. createFromJson restores the stored id instead,
        // so the id survives a toJson round trip.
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

        // The attr parameter is the outer object, and only its nested "attr" object is kept.
        // optJSONObject returns null when that key is missing or is not an object.
        this.attr = attr.optJSONObject("attr");
        this.image_url = JsonUtils.getString(this.attr, "image_url");
        this.action = JsonUtils.getString(this.attr, "action");
        this.item_tags = ItemTag.createList(this.attr.optJSONArray("item_tags"));
        this.video_url = JsonUtils.getString(this.attr, "video_url");
        this.video_info = Video.getVideoData(this.attr.optJSONObject("video_info"));
        this.media_type = JsonUtils.getInt(this.attr, "media_type");
        this.video_time_desc = JsonUtils.getString(this.attr, "video_time_desc");

        this.father = m;

        // Children come from the outer object's "templates" array, which matches the top-level
        // "templates" key that toJson writes.
        items = TemplateFactory.createItems(context, TAG, createDate, sendTime, requestInfo, header, this, attr.optJSONArray("templates"));

        return this;
    }

    @Override
    public BaseTemplate createFromJson(BaseTemplate m, JSONObject jsonObject) {
        // Any throwable raised while reading is swallowed and the method returns null. One case is
        // a call on the null result when "attr" is absent, so callers must check the result.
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
            this.image_url = JsonUtils.getString(this.attr, "image_url");
            this.video_url = JsonUtils.getString(this.attr, "video_url");
            this.action = JsonUtils.getString(this.attr, "action");
            this.item_tags = ItemTag.createList(this.attr.optJSONArray("item_tags"));
            this.video_info = Video.getVideoData(this.attr.optJSONObject("video_info"));
            this.media_type = JsonUtils.getInt(this.attr, "media_type");
            this.video_time_desc = JsonUtils.getString(this.attr, "video_time_desc");

            this.father = m;

            this.items = jsonToList(this, jsonObject.optJSONArray("templates"));

            return this;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Returns null when the string is not valid JSON or when createFromJson fails, and the parse
     * error is discarded.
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
     * Only the base fields, the raw attr object and the children are written. Values such as
     * image_url stay inside attr and are extracted again when the JSON is loaded.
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
