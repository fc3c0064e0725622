/*
 * Holds one card read from JSON: common scene data, typed fields taken from the node's 'attr'
 * object, and nested templates from 'templates'. create makes it from a live response and gives it
 * a new uniqueid. toJson saves the scene data, the untouched attr and the children, and
 * createFromJson restores from that shape with the saved uniqueid. Whichever path builds it, the
 * typed fields come out of attr.
 */
package com.lantanor.template.sdk.model.templates;

import android.content.Context;

import app.params.TemplateParams;
import app.util2.JsonUtils;
import app.template.BaseTemplate;
import app.template.TemplateFactory;

import com.business.modulation.sdk.model.templates.items.Author;
import com.business.modulation.sdk.model.templates.items.Tag;
import com.lantanor.template.sdk.protocol.data.ProtocolHeader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class Template7001 extends BaseTemplate {
    /**
     * Because status comes from optInt, an absent or non-numeric status ends up 0, the same as
     * STATUS_APPLY.
     */
    public static final int STATUS_APPLY = 0; //申请
    public static final int STATUS_WRITE = 1; //编辑中
    public static final int STATUS_HANDLING = 2; //审核中
    public static final int STATUS_PASSED = 3; //审核通过
    public static final int STATUS_REPORT = 4; //被人举报
    public static final int STATUS_REJECTED = -1;//已拒绝
    public int status; //审核状态
	public String image_url;
	public String title;
    /**
     * Counted in seconds; 0, the optLong result when the key is absent, stands for no time.
     */
    public long publish_time;
    public String action; //跳转连接
	public Author author;
	public List<Tag> tag;
	public String content;
    
	/**属性列表*/
    private JSONObject attr;
    
	/**
	 * The superclass create is called before anything else, and a null json returns null only
	 * after that call. The scene fields read requestInfo.sceneInfo directly and the typed fields
	 * read 'attr' directly, so neither may be missing. A random uniqueid is generated on every
	 * call, so repeated creates from the same node never share an id.
	 */
	@Override
	public BaseTemplate create(Context context, String tag, long requestTs,
			long responseTs, int depth, TemplateParams requestInfo,
			ProtocolHeader protocolHeader, BaseTemplate father,
			int templateid, int containerid, JSONObject json) {
		super.create(context, tag, requestTs, responseTs, depth, requestInfo, protocolHeader, father, templateid, containerid, json);
		if (json==null) {
			return null;
		}
		
		this.templateid = templateid;
		this.containerid = containerid;
		this.uniqueid = UUID.randomUUID().toString();
		this.index = depth;
		this.requestTs = requestTs;
		this.responseTs = responseTs;
		this.scene = requestInfo.sceneInfo.scene;
        this.subscene = requestInfo.sceneInfo.subscene;
        this.user_action = requestInfo.sceneInfo.userAction;
        this.channel = requestInfo.sceneInfo.channel;
        
        this.attr = json.optJSONObject("attr");
        this.status = this.attr.optInt("status");
        this.image_url = JsonUtils.getString(this.attr, "image_url");
        this.title = JsonUtils.getString(this.attr, "title");
        this.publish_time = this.attr.optLong("publish_time");
        this.action = JsonUtils.getString(this.attr, "action");
        this.author = Author.create(this.attr.optJSONObject("author"));
        this.tag = Tag.createList(this.attr.optJSONArray("tag"));
        this.content = JsonUtils.getString(this.attr, "content");
        
        this.father = father;
        // Nested templates are built by TemplateFactory with this object as parent and the same
        // request context.
        this.items = TemplateFactory.createItems(context, tag, requestTs, responseTs, requestInfo, protocolHeader, this, json.optJSONArray("templates"));
        
		return this;
	}

	/**
	 * Inverse of toJson: the saved uniqueid is kept rather than regenerated, and children are
	 * rebuilt with BaseTemplate.jsonToList. A Throwable from any step, for instance a missing
	 * 'attr', makes it return null, while fields already assigned keep their new values.
	 */
	@Override
	public BaseTemplate createFromJson(BaseTemplate father, JSONObject json) {
		try {
			this.templateid = json.optInt("templateid");
			this.containerid = json.optInt("containerid");
			this.uniqueid = JsonUtils.getString(json, "uniqueid");
			this.index = json.optInt("index");
			this.requestTs = json.optLong("requestTs");
			this.responseTs = json.optLong("responseTs");
			this.scene = json.optInt("scene");
			this.subscene = json.optInt("subscene");
			this.user_action = json.optInt("user_action");
			this.channel = JsonUtils.getString(json, "channel");
	        
	        this.attr = json.optJSONObject("attr");
	        this.status = this.attr.optInt("status");
	        this.image_url = JsonUtils.getString(this.attr, "image_url");
	        this.title = JsonUtils.getString(this.attr, "title");
	        this.publish_time = this.attr.optLong("publish_time");
        	this.action = JsonUtils.getString(this.attr, "action");
	        this.author = Author.create(this.attr.optJSONObject("author"));
	        this.tag = Tag.createList(this.attr.optJSONArray("tag"));
	        this.content = JsonUtils.getString(this.attr, "content");
	        
	        this.father = father;
	        this.items = BaseTemplate.jsonToList(this, json.optJSONArray("templates"));
		}catch(Throwable t) {
			return null;
		}
		return this;
	}
	
	/**
	 * A string that is not valid JSON also ends in null here.
	 */
	@Override
	public BaseTemplate createFromJsonString(BaseTemplate father, String jsonstr) {
		try {
			return createFromJson(father, new JSONObject(jsonstr));
		}catch (Throwable t) {
			return null;
		}
	}

    /**
     * Compares against the current time in the default time zone and formats with the default
     * locale. A time on today's date shows just hour and minute, such as 09:05; an earlier day
     * this year also shows month and day; any other year shows the full date.
     */
    public String getPublishTimeStr() {
        if (this.publish_time==0) {
            return "";
        }
        Calendar currCalendar = Calendar.getInstance();
        Calendar publishCalendar = Calendar.getInstance();
        // Calendar takes milliseconds, so seconds are scaled by 1000.
        publishCalendar.setTimeInMillis(this.publish_time*1000);

        String formatString = "yyyy年MM月dd日 HH:mm";
        if (publishCalendar.get(Calendar.YEAR)==currCalendar.get(Calendar.YEAR)) {
            // Matching day numbers only mean the same day once the years are equal, hence the
            // nesting.
            if (publishCalendar.get(Calendar.DAY_OF_YEAR)==currCalendar.get(Calendar.DAY_OF_YEAR)) {
                formatString = "HH:mm";
            }else {
                formatString = "MM月dd日 HH:mm";
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(publishCalendar.getTime());
    }
    
    /**
     * The stored attr object goes out unchanged; the public fields are not written, so setting one
     * of them directly has no effect on the result.
     */
    @Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		
		JsonUtils.put(json, "templateid", this.templateid);
		JsonUtils.put(json, "containerid", this.containerid);
		JsonUtils.put(json, "uniqueid", this.uniqueid);
		JsonUtils.put(json, "index", this.index);
		JsonUtils.put(json, "requestTs", this.requestTs);
		JsonUtils.put(json, "responseTs", this.responseTs);
		JsonUtils.put(json, "scene", this.scene);
		JsonUtils.put(json, "subscene", this.subscene);
		JsonUtils.put(json, "user_action", this.user_action);
		JsonUtils.put(json, "channel", this.channel);
       
        JsonUtils.put(json, "attr", this.attr);
        JsonUtils.put(json, "templates", BaseTemplate.listToJson(this.items));
        
		return json;
	}

	@Override
	public String toJsonString() {
		JSONObject json = toJson();
		if (json != null) {
			return json.toString();
		} else {
			return null;
		}
	}
}
