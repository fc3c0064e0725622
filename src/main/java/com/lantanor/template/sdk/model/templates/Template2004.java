/*
 * Holds a banner template node whose title, background image, corner mark, click action and Banner
 * list all come from its attr object. create reads a server response: ids and timestamps come from
 * its arguments, scene fields and channel from the request's SceneInfo, and uniqueid is a newly
 * generated random value. createFromJsonString and createFromJson restore the node from what
 * toJson produced. Child templates are stored in items with this node as parent.
 */
package com.lantanor.template.sdk.model.templates;

import android.content.Context;

import app.template.BaseTemplate;
import app.template.TemplateFactory;
import app.util2.JsonUtils;
import app.params.TemplateParams;

import com.business.modulation.sdk.model.templates.items.Banner;
import com.lantanor.template.sdk.protocol.data.ProtocolHeader;
import com.lantanor.template.sdk.protocol.data.SceneInfo;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * banner的模板
 */
public class Template2004 extends BaseTemplate {
    /**
     * Created by Banner.createList from attr's "banners" array in both create and createFromJson.
     */
    public List<Banner> banners;

    public String title;              //标题
    public String image_url;          //背景图片
    public String corner_url;        //右上角标
    public String action;            //点击跳转到某个连接

    /**
     * Kept whole for toJson; since none of the banner fields get a key of their own there, they
     * are re-read from this object when the node is restored.
     */
    private JSONObject attr;

    public Template2004() {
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

            // banners is rebuilt on restore from the "banners" held in attr.
            this.attr = jsonObject.optJSONObject("attr");
            this.image_url = JsonUtils.optString(attr, "image_url");
            this.corner_url = JsonUtils.optString(attr, "corner_url");
            this.title = JsonUtils.optString(attr, "title");
            this.action = JsonUtils.optString(attr, "action");
            this.banners = Banner.createList(attr.optJSONArray("banners"));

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

        this.image_url = JsonUtils.optString(attr, "image_url");
        this.corner_url = JsonUtils.optString(attr, "corner_url");
        this.title = JsonUtils.optString(attr, "title");
        this.action = JsonUtils.optString(attr, "action");

        this.banners = Banner.createList(attr.optJSONArray("banners"));

        this.father = father;
        // Children receive this node as parent along with the same response, request, header and
        // timestamps.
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
