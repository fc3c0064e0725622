package app.template;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.core.SdkConfig;
import app.params.TemplateParams;
import app.share.params.UrlBuilder;
import app.util2.JsonUtils;

import com.lantanor.template.sdk.protocol.data.ProtocolHeader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds templates by reflection from the id found in the server JSON, looked up in
 * TemplateRegistry. A fresh instance is made with its no-argument constructor and filled by its
 * own create (server JSON) or createFromJsonString (saved JSON). Failures give null, so callers
 * drop the item.
 */
public class TemplateFactory {

    /**
     * Parses a template response: errcode, errmsg, end_state and timestamp go into the header,
     * and each entry of data.templates is built from its style. Returns null unless errcode is 0
     * and data is present; a response that cannot be read sets the code to 10001.
     */
    public static List<BaseTemplate> create(Context context, long requestTs, long responseTs, UrlBuilder builder,
                                            ProtocolHeader header, String json) {
        try {
            // One id is shared by every template of this response.
            String uniqueId = UUID.randomUUID().toString();
            TemplateParams params = new TemplateParams(builder.data);
            JSONObject obj = new JSONObject(json);
            readHeader(obj, header);
            JSONObject dataObj = obj.optJSONObject("data");
            if (header.code == 0 && dataObj != null) {
                JSONArray arr = dataObj.optJSONArray("templates");
                List<BaseTemplate> ret = new ArrayList<>();
                for (int i = 0; arr != null && i < arr.length(); i++) {
                    JSONObject item = arr.getJSONObject(i);
                    // The style value is both the template id and the container id.
                    BaseTemplate template = build(context, uniqueId, requestTs, responseTs, i, params, header, null,
                            item.optInt("style"), item.optInt("style"), item);
                    if (template != null) {
                        ret.add(template);
                    }
                }
                BaseTemplate.printList(ret);
                return ret;
            }
        } catch (Exception e) {
            header.code = 10001;
            Log.e("TEMPLATESDK_NETWORK", "TemplateFactory create e:" + e);
        }
        return null;
    }

    /**
     * Parses a list endpoint whose data is an array of records: each record's json_contents
     * becomes the attr of a template of the given type, and its id the template's uniqueid.
     */
    public static List<BaseTemplate> create(Context context, long requestTs, long responseTs, UrlBuilder builder,
                                            ProtocolHeader header, String json, int templateid) {
        try {
            TemplateParams params = new TemplateParams(builder.data);
            JSONObject obj = new JSONObject(json);
            readHeader(obj, header);
            JSONArray dataArr = obj.optJSONArray("data");
            if (header.code == 0 && dataArr != null) {
                List<BaseTemplate> ret = new ArrayList<>();
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject record = dataArr.getJSONObject(i);
                    JSONObject item = new JSONObject();
                    item.put("attr", record.optJSONObject("json_contents"));
                    BaseTemplate template = build(context, JsonUtils.getString(record, "id"), requestTs, responseTs, i,
                            params, header, null, templateid, templateid, item);
                    if (template != null) {
                        ret.add(template);
                    }
                }
                BaseTemplate.printList(ret);
                return ret;
            }
        } catch (Exception e) {
            header.code = 10001;
            Log.e("TEMPLATESDK_NETWORK", "TemplateFactory create e:" + e);
        }
        return null;
    }

    /**
     * Builds the child templates of father from its "templates" array; a null array gives an
     * empty list, and one bad entry drops the whole list.
     */
    public static List<BaseTemplate> createItems(Context context, String uniqueId, long requestTs, long responseTs,
                                                 TemplateParams params, ProtocolHeader header, BaseTemplate father,
                                                 JSONArray arr) {
        if (arr == null) {
            return Collections.emptyList();
        }
        try {
            List<BaseTemplate> ret = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.getJSONObject(i);
                BaseTemplate template = build(context, uniqueId, requestTs, responseTs, i, params, header, father,
                        item.optInt("style"), item.optInt("style"), item);
                if (template != null) {
                    ret.add(template);
                }
            }
            return ret;
        } catch (Exception e) {
            Log.e("TEMPLATESDK_NETWORK", "TemplateFactory createItems e:" + e);
        }
        return Collections.emptyList();
    }

    /**
     * Restores a template saved by toJsonString; the class is picked by its "templateid".
     */
    public static BaseTemplate create(BaseTemplate father, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Class<?> clazz = TemplateRegistry.templateClasses.get(obj.optInt("templateid"));
            Constructor<?> constructor = clazz.getConstructor();
            Method method = clazz.getDeclaredMethod("createFromJsonString", BaseTemplate.class, String.class);
            return (BaseTemplate) method.invoke(constructor.newInstance(), father, json);
        } catch (Exception e) {
            Log.e("TEMPLATESDK_NETWORK", "TemplateFactory createFromJsonString e:" + e);
        }
        return null;
    }

    private static void readHeader(JSONObject obj, ProtocolHeader header) {
        // A missing errcode counts as failed.
        header.code = obj.optInt("errcode", -1);
        header.message = JsonUtils.getString(obj, "errmsg");
        header.flags = obj.optInt("end_state");
        header.timestamp = obj.optLong("timestamp");
    }

    private static BaseTemplate build(Context context, String uniqueId, long requestTs, long responseTs, int index,
                                      TemplateParams params, ProtocolHeader header, BaseTemplate father,
                                      int templateid, int containerid, JSONObject json) {
        try {
            // An unregistered id finds no class and gives null.
            Class<?> clazz = TemplateRegistry.templateClasses.get(templateid);
            if (SdkConfig.isDebug()) {
                Log.d("TEMPLATESDK_NETWORK", "TemplateFactory build clazz:" + clazz.getName());
            }
            Constructor<?> constructor = clazz.getConstructor();
            // Each template class declares its own create with this signature.
            Method method = clazz.getDeclaredMethod("create", Context.class, String.class, long.class, long.class,
                    int.class, TemplateParams.class, ProtocolHeader.class, BaseTemplate.class, int.class, int.class,
                    JSONObject.class);
            return (BaseTemplate) method.invoke(constructor.newInstance(), context, uniqueId, requestTs, responseTs,
                    index, params, header, father, templateid, containerid, json);
        } catch (Throwable e) {
            Log.e("TEMPLATESDK_NETWORK", "TemplateFactory build e:" + e);
            return null;
        }
    }
}
