/*
 * Base model for a template node parsed from a server response: subclasses turn it to and from
 * JSON, and items and father link a template to its children and parent. The static helpers
 * serialize a child list, rebuild one through TemplateFactory, and dump a list to the debug log.
 * create fills the fields that all templates share and is reached reflectively by TemplateFactory,
 * so subclasses override it with the same signature.
 */
package com.lantanor.template.sdk.model;

import android.content.Context;
import android.util.Log;

import com.lantanor.template.sdk.TemplateConfig;
import com.lantanor.template.sdk.protocol.data.ProtocolResult;
import com.lantanor.template.sdk.protocol.request.RequestBase;
import com.lantanor.template.sdk.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseTemplate {
    public int user_action;
    public String uniqueid;
    public String channel = "";
    public int scene;
    public int index;
    public int subscene;
    public int templateid; //模板id
    public int containerid;
    public int itemId; //id,根据item_id
    public String hostName; //宿主名称
    public int ruleId; //根据rule_id
    public long requestTs;
    public long responseTs;
    /**
     * TemplateRecyclerAdapter sets both one-based: column 1, and row position + 1.
     */
    public int locationX; //view所现实列表中的第几列
    public int locationY; //view所现实列表中的第几行
    public boolean last;
    public List<BaseTemplate> items; // 子模板列表
    public BaseTemplate father; // 父模板

    public abstract JSONObject toJson();
    public abstract String toJsonString();

    /**
     * Returns null, not an empty array, for a null or empty list; an item whose toJson throws is
     * skipped, so the array can be shorter than the list.
     */
    public static JSONArray listToJson(List<BaseTemplate> items) {
        if(items != null && items.size() > 0) {
            JSONArray arr = new JSONArray();
            for(BaseTemplate item : items) {
                try {
                    arr.put(item.toJson());
                } catch (Exception e) {
                }
            }
            return arr;
        } else {
            return null;
        }
    }

    /**
     * Each element is re-serialized to a string and rebuilt under parent by its templateid;
     * unparseable or unregistered elements are dropped, and a null or empty array gives null.
     */
    public static List<BaseTemplate> jsonToList(BaseTemplate parent, JSONArray array) {
        if(array != null && array.length() > 0) {
            List<BaseTemplate> items = new ArrayList<>();
            for(int i = 0; i < array.length(); i ++) {
                try {
                    BaseTemplate temp = TemplateFactory.fromJsonString(parent, array.get(i).toString());
                    if(temp != null) {
                        items.add(temp);
                    }
                } catch (Exception e) {
                }
            }
            return items;
        } else {
            return null;
        }
    }

    /**
     * Logs only when TemplateConfig.isDebug() is true, one line per template and one per direct
     * child; deeper descendants are not walked.
     */
    public static void printList(List<BaseTemplate> list) {
        if(TemplateConfig.isDebug()) {
            for (BaseTemplate template : list) {
                if (template != null) {
                    Log.d("TEMPLATESDK_NETWORK", "template templateid:"
                            + template.templateid + " containerid:" + template.containerid
                            + " uniqueid:" + template.uniqueid);
                    if (template.items != null && template.items.size() > 0) {
                        for (BaseTemplate its : template.items) {
                            Log.d("TEMPLATESDK_NETWORK", "item templateid:"
                                    + its.templateid + " containerid:" + its.containerid
                                    + " uniqueid:" + its.uniqueid);
                        }
                    }
                }
            }
        }
    }

    public BaseTemplate create(Context context, String uniqueId, long requestTs, long responseTs, int index, RequestBase req,
                               ProtocolResult pr, BaseTemplate parent, int templateid, int subscene, JSONObject extra) {
        // A missing item_id or rule_id becomes 0, and returning this lets TemplateFactory receive
        // the same instance it constructed.
        this.uniqueid = uniqueId;
        this.requestTs = requestTs;
        this.responseTs = responseTs;
        this.index = index;
        this.father = parent;
        this.templateid = templateid;
        this.subscene = subscene;
        this.itemId = extra.optInt("item_id"); //根据item_id
        this.hostName = JsonUtils.getString(extra, "host_name");
        this.ruleId = extra.optInt("rule_id"); //根据rule_id
        return this;
    }

    public abstract BaseTemplate createFromJson(BaseTemplate parent, JSONObject extra);
    public abstract BaseTemplate createFromJsonString(BaseTemplate parent, String extra);
}
