/*
 * Defines the shared card model that every concrete template extends: the fields all cards have,
 * plus helpers that move them to and from JSON. A card is built in one of two ways. From a network
 * response, superCreate reads scene values from the URL builder's config and parses nested cards
 * through TemplateParser. From stored JSON, superCreateFromJson restores the fields and rebuilds
 * nested cards through TemplateFactory. Nested cards sit in items and point back through father,
 * so serialization and both parse paths recurse through the templates array.
 */
package com.business.modulation.sdk.model;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import app.modulation.ModulationSdk;
import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.listing.data.state.EmptyState;
import app.listing.data.state.ErrorState;
import app.util2.JsonUtils;

/**
 * Subclasses supply toJson, the create methods and optionalConvertGroup. The super* methods handle
 * only the shared fields and leave type-specific data to the subclass.
 */
public abstract class TemplateBase {
    public int templateid;
    public int containerid;
    /**
     * superCreate assigns a fresh random UUID, so each card built from a response gets a distinct
     * id. superCreateFromJson restores the stored id instead.
     */
    public String uniqueid;
    public int index; //当前普通采卡在结果中的位置
    public long requestTs; //发出请求时间
    public long responseTs; //接收结果时间

    public int rid;
    public int scene;
    public int subscene;
    public int user_action;
    public String channel;
    public int rule_id;
    public String test_id;
    public int item_id;
    public boolean bottondivider;
    public boolean optional_convert; //是否需要尝试二次转换
    public boolean pulldownEnable;
    public boolean pullupEnable;
    public String pulldownType;
    public String bgColor;
    public int dividerType;
    /**
     * Both states are stored as Gson strings inside the org.json object, so a round trip goes
     * through Gson. A null state is written as Gson's "null" text and read back as null.
     */
    public EmptyState loadingEmpty = null;
    public ErrorState loadingError = null;

    /**
     * superToJson does not write this flag and superCreateFromJson does not read it, so a restored
     * card keeps this default of true.
     */
    public boolean showTitle = true;
    public JSONObject attr;
    /**
     * Links the card tree: every card in items has this card as its father. Both parse paths set
     * the two together.
     */
    public TemplateBase father;
    public List<TemplateBase> items;

    //本地运行期间采卡属性
    public boolean local_runtime_from_cache;
    public boolean local_runtime_first_index; //是否是列表第0个采卡
    public boolean local_runtime_last_index; //是否是列表最后一个采卡
    public boolean local_runtime_pv_reported; //是否已经上报pv
    public String local_runtime_page_session;
    public String local_runtime_request_session;
    public int local_runtime_location_x;
    public int local_runtime_location_y;

    /**
     * Rebuilds each element through TemplateFactory by its templateid, and every result gets the
     * same father. Elements that throw or yield null are dropped, so three elements with one bad
     * entry give two cards. A null or empty array returns null rather than an empty list.
     */
    public static List<TemplateBase> jsonToList(TemplateBase father, JSONArray templists) {
        List<TemplateBase> datalist = null;
        if (templists != null && templists.length() > 0) {
            datalist = new ArrayList<TemplateBase>();
            for (int i = 0; i < templists.length(); i++) {
                try {
                    TemplateBase template = TemplateFactory.buildFromJsonString(father, templists.get(i).toString());
                    if (template != null) {
                        datalist.add(template);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return datalist;
    }

    /**
     * Mirrors jsonToList. A null or empty list returns null, and superToJson passes that on for a
     * card with no children. Each child serializes through its own toJson, so nesting recurses.
     */
    public static JSONArray listToJson(List<TemplateBase> datalist) {
        JSONArray list = null;
        if (datalist != null && datalist.size() > 0) {
            list = new JSONArray();
            for (TemplateBase template : datalist) {
                try {
                    list.put(template.toJson());
                } catch (Exception e) {
                    // a template that fails to serialize is skipped
                }
            }
        }
        return list;
    }

    /**
     * Does anything only in debug mode. Walks each card and its direct children, one level deep.
     */
    public static void printList(List<TemplateBase> datalist) {
        if (ModulationSdk.isDebug()) {
            for (TemplateBase template : datalist) {
                if (template != null) {
                    String message = "template templateid:" + template.templateid + " containerid:" + template.containerid + " uniqueid:" + template.uniqueid;
                    if (template.items != null && template.items.size() > 0) {
                        for (TemplateBase item : template.items) {
                            String itemMessage = "item templateid:" + item.templateid + " containerid:" + item.containerid + " uniqueid:" + item.uniqueid;
                        }
                    }
                }
            }
        }
    }

    public abstract JSONObject toJson();

    /**
     * Writes the shared fields under the same keys that superCreateFromJson reads back, so the two
     * stay paired. A key added here needs a matching read there.
     */
    public JSONObject superToJson() {
        JSONObject object = new JSONObject();
        JsonUtils.putInt(object, "templateid", templateid);
        JsonUtils.putInt(object, "containerid", containerid);
        JsonUtils.putString(object, "uniqueid", uniqueid);
        JsonUtils.putInt(object, "index", index);
        JsonUtils.putLong(object, "requestTs", requestTs);
        JsonUtils.putLong(object, "responseTs", responseTs);
        JsonUtils.putInt(object, "scene", scene);
        JsonUtils.putInt(object, "subscene", subscene);
        JsonUtils.putInt(object, "user_action", user_action);
        JsonUtils.putString(object, "channel", channel);
        JsonUtils.putInt(object, "rule_id", rule_id);
        JsonUtils.putString(object, "test_id", test_id);
        JsonUtils.putInt(object, "item_id", item_id);
        JsonUtils.putBoolean(object, "bottondivider", bottondivider);
        JsonUtils.putBoolean(object, "optional_convert", optional_convert);
        JsonUtils.putBoolean(object, "pulldownEnable", pulldownEnable);
        JsonUtils.putBoolean(object, "pullupEnable", pullupEnable);
        JsonUtils.putString(object, "pulldownType", pulldownType);
        JsonUtils.putString(object, "pulldownType", pulldownType);
        JsonUtils.putString(object, "bgColor", bgColor);
        JsonUtils.putInt(object, "dividerType", dividerType);
        JsonUtils.putString(object, "loadingEmpty", new Gson().toJson(loadingEmpty));
        JsonUtils.putString(object, "loadingError", new Gson().toJson(loadingError));
        JsonUtils.putJsonObject(object, "attr", attr);
        // Children go under templates, the key that both parse paths read.
        JsonUtils.putJsonArray(object, "templates", listToJson(items));
        return object;
    }

    public abstract TemplateBase createFromJson(TemplateBase father, JSONObject object);

    public abstract TemplateBase createFromJsonString(TemplateBase father, String jsonString);

    /**
     * Restores the shared fields with opt* reads, so a missing key yields 0, false or null instead
     * of throwing. father is set before the children are rebuilt.
     */
    public TemplateBase superCreateFromJson(TemplateBase father, JSONObject object) {
        try {
            templateid = object.optInt("templateid");
            containerid = object.optInt("containerid");
            uniqueid = JsonUtils.getString(object, "uniqueid");
            index = object.optInt("index");
            requestTs = object.optLong("requestTs");
            responseTs = object.optLong("responseTs");
            scene = object.optInt("scene");
            subscene = object.optInt("subscene");
            user_action = object.optInt("user_action");
            channel = JsonUtils.getString(object, "channel");
            rule_id = object.optInt("rule_id");
            test_id = JsonUtils.getString(object, "test_id");
            item_id = object.optInt("item_id");
            bottondivider = object.optBoolean("bottondivider");
            optional_convert = object.optBoolean("optional_convert");
            pulldownEnable = object.optBoolean("pulldownEnable");
            pullupEnable = object.optBoolean("pullupEnable");
            pulldownType = JsonUtils.getString(object, "pulldownType");
            bgColor = JsonUtils.getString(object, "bgColor");
            dividerType = object.optInt("dividerType");
            String temp = JsonUtils.getString(object, "loadingEmpty");
            // temp holds the Gson text that superToJson wrote, and Gson parses it back into the
            // state class.
            loadingEmpty = new Gson().fromJson(temp, EmptyState.class);
            temp = JsonUtils.getString(object, "loadingError");
            loadingError = new Gson().fromJson(temp, ErrorState.class);
            attr = object.optJSONObject("attr");
            this.father = father;
            // Passing this as father makes each rebuilt child point back to the card being
            // restored.
            items = TemplateBase.jsonToList(this, object.optJSONArray("templates"));
        } catch (Throwable e) {
            // malformed data leaves the fields read so far
        }
        return null;
    }

    public abstract String toJsonString();

    public abstract TemplateBase create(Context context, String data, long requestTs, long responseTs, int index, UrlBuilderBase urlBuilder, ListingPayload wrapper, TemplateBase father, int templateid, int containerid, JSONObject object);

    public abstract List<TemplateBase> optionalConvertGroup();

    /**
     * Fills the shared fields from a fresh response object. The ids come from the caller, the
     * scene fields from the URL builder, and rule, test and item ids from the object. A null
     * object returns null before any field is set. On success it returns this.
     */
    public TemplateBase superCreate(Context context, String data, long requestTs, long responseTs, int index, UrlBuilderBase urlBuilder, ListingPayload wrapper, TemplateBase father, int templateid, int containerid, JSONObject object) {
        if (object == null) {
            return null;
        }
        this.templateid = templateid;
        this.containerid = containerid;
        // A new id is made on every build, so parsing the same response twice gives different ids.
        uniqueid = UUID.randomUUID().toString();
        this.index = index;
        this.requestTs = requestTs;
        this.responseTs = responseTs;
        // urlBuilder and its config must be non-null here. The scene values describe the request
        // that fetched the data, not anything in the object.
        scene = urlBuilder.config.scene;
        subscene = urlBuilder.config.subscene;
        user_action = urlBuilder.config.action;
        channel = urlBuilder.config.channel;
        rule_id = object.optInt("rule_id");
        test_id = JsonUtils.getString(object, "test_id");
        item_id = object.optInt("item_id");
        showTitle = true;
        // On this path the flag is forced to true for every new card, while the restore path reads
        // it from JSON.
        bottondivider = true;
        attr = object.optJSONObject("attr");
        this.father = father;
        // Children are parsed with this card as father. parseChildTemplates never returns null, so
        // items is non-null on this path, unlike the restore path, where jsonToList can return
        // null.
        items = TemplateParser.parseChildTemplates(context, data, requestTs, responseTs, urlBuilder, wrapper, this, object.optJSONArray("templates"));
        return this;
    }
}
