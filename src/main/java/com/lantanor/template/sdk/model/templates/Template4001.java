/*
 * Builds an article-style card model from a server JSON object and converts it to and from JSON.
 * create takes request context from the caller, keeps the nested "attr" object, reads title,
 * publish time, action, author, tags and content from it, and builds children from the outer
 * "templates" array. toJson writes the identity fields, the raw attr and the serialized children,
 * which are the keys createFromJson reads, so an instance round-trips with its uniqueid kept.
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

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class Template4001 extends BaseTemplate {

    /**
     * attr
     */
    private JSONObject attr;

    public String title;

    public long publish_time;

    public String action;

    public Author author;

    public List<Tag> tag;

    public String content;


    @Override
    public BaseTemplate create(Context context, String TAG, long createDate, long sendTime, int index, TemplateParams requestInfo, ProtocolHeader header, BaseTemplate m, int templateid, int containerid, JSONObject attr) {
        // The base call runs before the null check, and the field assignments below replace any
        // values it set.
        super.create(context, TAG, createDate, sendTime, index, requestInfo, header, m, templateid, containerid, attr);
        if (attr == null)
            return null;

        this.templateid = templateid;
        this.containerid = containerid;
        // A new random id is made on each create, while createFromJson restores the saved one.
        this.uniqueid = UUID.randomUUID().toString();
        this.index = index;
        this.requestTs = createDate;
        this.responseTs = sendTime;

        // This needs a non-null requestInfo that carries a non-null sceneInfo.
        SceneInfo info = requestInfo.sceneInfo;
        this.scene = info.scene;
        this.subscene = info.subscene;
        this.user_action = info.userAction;
        this.channel = info.channel;

        this.attr = attr.optJSONObject("attr");
        // Unlike the outer null check, this one rejects input whose "attr" key is missing or not
        // an object, before any field is read from it.
        if (this.attr == null)
            return null;
        this.title = JsonUtils.getString(this.attr, "title");
        // optLong gives 0 when "publish_time" is absent or not numeric.
        this.publish_time = this.attr.optLong("publish_time");
        this.action = JsonUtils.getString(this.attr, "action");
        this.author = Author.create(this.attr.optJSONObject("author"));
        this.tag = Tag.createList(this.attr.optJSONArray("tag"));
        this.content = JsonUtils.getString(this.attr, "content");

        this.father = m;

        // Children are read from the outer object's "templates" array, the same top-level key that
        // toJson writes.
        items = TemplateFactory.createItems(context, TAG, createDate, sendTime, requestInfo, header, this, attr.optJSONArray("templates"));

        return this;
    }

    @Override
    public BaseTemplate createFromJson(BaseTemplate m, JSONObject jsonObject) {
        // This path has no explicit null check on attr. A missing "attr" throws on the first call
        // made on it, the catch block swallows the throwable, and the method returns null.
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
     * Parses the string and delegates to createFromJson, returning null on malformed JSON or when
     * the rebuild fails.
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
     * Extracted fields such as title are not written as separate keys, because createFromJson
     * extracts them again from attr.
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
