/*
 * Defines the common data and JSON helpers for templates, the units of content built from server
 * JSON. Each template carries ids, position, channel and scene data, an optional parent and child
 * items. The static helpers turn JSON arrays into lists through TemplateFactory and back through
 * each item's toJson. Subclasses supply the JSON parsing and serialization.
 */
package app.template;

import android.content.Context;
import android.util.Log;

import app.core.SdkConfig;

import app.params.TemplateParams;
import app.util2.JsonUtils;

import com.lantanor.template.sdk.protocol.data.ProtocolHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseTemplate {

    public int templateid;

    public int containerid;

    public int locationX;

    public int locationY;

    public int index;

    public String uniqueid;

    public String channel = "";

    public int scene;

    public int subscene;

    public String hostName;

    public int user_action;

    public int itemId;

    public int ruleId;

    /**
     * The enclosing template for a child item; TemplateFactory receives it when children are
     * built.
     */
    public BaseTemplate father;

    public List<BaseTemplate> items;

    public long requestTs;

    public long responseTs;

    public boolean last;

    /**
     * Returns null for a null or empty array. Elements that throw or that the factory returns as
     * null are skipped one by one, so for example three elements with one bad one give a list of
     * two.
     */
    public static List<BaseTemplate> jsonToList(BaseTemplate father, JSONArray datas) {
        if (datas != null && datas.length() > 0) {
            List<BaseTemplate> items = new ArrayList<>();
            for (int j = 0; j < datas.length(); j++) {
                try {
                    String data = datas.get(j).toString();
                    BaseTemplate item = TemplateFactory.create(father, data);
                    if (item != null) {
                        items.add(item);
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
            return items;
        }
        return null;
    }

    /**
     * Returns null for a null or empty list. Items whose toJson throws are left out, and the
     * others keep their order.
     */
    public static JSONArray listToJson(List<BaseTemplate> templates) {
        if (templates != null && templates.size() > 0) {
            JSONArray datas = new JSONArray();
            for (BaseTemplate item : templates) {
                try {
                    datas.put(item.toJson());
                } catch (Exception e) {
                    // ignore
                }
            }
            return datas;
        }
        return null;
    }

    /**
     * Logs only when SdkConfig.isDebug() is true, and templates must be non-null in that case.
     * Child item details are appended straight after the parent's text in the same log line, with
     * no separator.
     */
    public static void printList(List<BaseTemplate> templates) {
        if (SdkConfig.isDebug()) {
            for (BaseTemplate baseTemplate : templates) {
                if (baseTemplate != null) {
                    String ptlMsg = "";
                    ptlMsg += "template templateid:" + baseTemplate.templateid + " containerid:"
                            + baseTemplate.containerid + " uniqueid:" + baseTemplate.uniqueid;

                    if (baseTemplate.items != null && baseTemplate.items.size() > 0) {
                        for (BaseTemplate item : baseTemplate.items) {
                            ptlMsg += "item templateid:" + item.templateid + " containerid:"
                                    + item.containerid + " uniqueid:" + item.uniqueid;
                        }
                    }
                    Log.d("BaseTemplate", ptlMsg);
                }
            }
        }
    }

    public abstract BaseTemplate createFromJsonString(BaseTemplate father, String json);

    public abstract BaseTemplate createFromJson(BaseTemplate father, JSONObject jsonObject);

    /**
     * jsonData must be non-null. optInt gives 0 when item_id or rule_id is missing. It returns
     * this, so callers can chain it.
     */
    public BaseTemplate create(Context context, String channel, long requestTs, long responseTs,
                               int ruleId, TemplateParams customeData, ProtocolHeader head,
                               BaseTemplate father, int itemId, int index, JSONObject jsonData) {
        this.itemId = jsonData.optInt("item_id");
        this.hostName = JsonUtils.getString(jsonData, "host_name");
        this.ruleId = jsonData.optInt("rule_id");

        return this;
    }

    public abstract JSONObject toJson();

    public abstract String toJsonString();
}
