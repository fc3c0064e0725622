/*
 * Holds one template node with scene fields, a name and a display name. It is built in one of two
 * ways: create reads a server response plus the request's SceneInfo, while createFromJsonString
 * and createFromJson restore what toJson wrote. Both paths read scene, subscene and channel first,
 * then let matching keys in attr replace them. Children go into items with this node as parent.
 */
package com.lantanor.template.sdk.model.templates;

import android.content.Context;

import app.template.BaseTemplate;
import app.template.TemplateFactory;
import app.util2.JsonUtils;
import app.params.TemplateParams;

import com.lantanor.template.sdk.protocol.data.ProtocolHeader;
import com.lantanor.template.sdk.protocol.data.SceneInfo;

import java.util.UUID;

import org.json.JSONObject;

public class Template1001 extends BaseTemplate {
    public String name;
    public String display_name;

    public int scene;
    public int subscene;

    /**
     * Kept as received so toJson can write it back whole; on restore, name, display_name and the
     * scene overrides are read from it again.
     */
    private JSONObject attr;

    public Template1001() {
        super();
    }

    @Override
    public BaseTemplate createFromJsonString(BaseTemplate father, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return createFromJson(father, jsonObject);
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public BaseTemplate createFromJson(BaseTemplate father, JSONObject jsonObject) {
        try {
            this.templateid = jsonObject.optInt("templateid");
            this.containerid = jsonObject.optInt("containerid");

            this.uniqueid = JsonUtils.optString(jsonObject, "uniqueid");
            this.index = jsonObject.optInt("index");
            this.requestTs = jsonObject.optLong("requestTs");
            this.responseTs = jsonObject.optLong("responseTs");

            this.scene = jsonObject.optInt("scene");
            this.subscene = jsonObject.optInt("subscene");
            this.user_action = jsonObject.optInt("user_action");
            this.channel = JsonUtils.optString(jsonObject, "channel");

            this.attr = jsonObject.optJSONObject("attr");
            this.name = JsonUtils.optString(attr, "name");
            this.display_name = JsonUtils.optString(attr, "display_name");

            // Values inside attr, where present, override the top-level scene, subscene and
            // channel read just above.
            this.scene = attr.optInt("scene", this.scene);
            this.subscene = attr.optInt("subscene", this.subscene);
            this.channel = attr.has("channel") ? JsonUtils.optString(attr, "channel") : this.channel;

            this.father = father;
            this.items = BaseTemplate.jsonToList(this, jsonObject.optJSONArray("templates"));

            return this;
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public BaseTemplate create(Context context, String jsonRes, long requestTs, long responseTs, int index, TemplateParams request, ProtocolHeader header, BaseTemplate father, int templateid, int containerid, JSONObject jsonObject) {
        super.create(context, jsonRes, requestTs, responseTs, index, request, header, father, templateid, containerid, jsonObject);
        if (jsonObject == null) {
            return null;
        }
        this.templateid = templateid;
        this.containerid = containerid;
        this.uniqueid = UUID.randomUUID().toString();
        this.index = index;
        this.requestTs = requestTs;
        this.responseTs = responseTs;

        SceneInfo sceneInfo = request.sceneInfo;
        this.scene = sceneInfo.scene;
        this.subscene = sceneInfo.subscene;
        this.user_action = sceneInfo.userAction;
        this.channel = sceneInfo.channel;

        this.attr = jsonObject.optJSONObject("attr");

        this.name = JsonUtils.optString(attr, "name");
        this.display_name = JsonUtils.optString(attr, "display_name");

        // Example: sceneInfo.scene 3 with attr {"scene":7} ends as scene 7; if attr has no scene
        // key, 3 stays.
        this.scene = attr.optInt("scene", this.scene);
        this.subscene = attr.optInt("subscene", this.subscene);
        this.channel = attr.has("channel") ? JsonUtils.optString(attr, "channel") : this.channel;

       this.father = father;
        // Children get this node as parent and the same response, request, header and timestamps.
        this.items = TemplateFactory.createItems(context, jsonRes, requestTs, responseTs, request, header, this, jsonObject.optJSONArray("templates"));
        return this;
    }

    @Override
    public String toJsonString() {
        JSONObject jsonObject = this.toJson();
        if (jsonObject != null) {
            return jsonObject.toString();
        }
        return null;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        JsonUtils.put(jsonObject, "templateid", this.templateid);
        JsonUtils.put(jsonObject, "containerid", this.containerid);
        JsonUtils.put(jsonObject, "uniqueid", this.uniqueid);
        JsonUtils.put(jsonObject, "index", this.index);
        JsonUtils.put(jsonObject, "requestTs", this.requestTs);
        JsonUtils.put(jsonObject, "responseTs", this.responseTs);

        JsonUtils.put(jsonObject, "scene", this.scene);
        JsonUtils.put(jsonObject, "subscene", this.subscene);
        JsonUtils.put(jsonObject, "user_action", this.user_action);
        JsonUtils.put(jsonObject, "channel", this.channel);

        JsonUtils.put(jsonObject, "attr", this.attr);

        JsonUtils.put(jsonObject, "templates", BaseTemplate.listToJson(this.items));

        return jsonObject;
    }
}
