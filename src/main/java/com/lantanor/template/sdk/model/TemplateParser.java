/*
 * Turns server response text into template lists. Each top-level parser copies errno, errmsg,
 * end_state and timestamp into the ProtocolResult, builds templates only when errno is 0 and the
 * data part is present, and returns null otherwise; any exception sets pr.code to 10001.
 * parseChildTemplates is the nested-list variant that keeps the caller's uniqueId and parent.
 * Items that TemplateFactory cannot build are dropped, so list positions can differ from each
 * template's index.
 */
package com.lantanor.template.sdk.model;

import android.content.Context;
import android.util.Log;

import com.lantanor.template.sdk.protocol.data.ProtocolResult;
import com.lantanor.template.sdk.protocol.request.RequestBase;
import com.lantanor.template.sdk.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateParser {

    public static List<BaseTemplate> parseTemplates(Context context, long requestTs, long responseTs, RequestBase req, ProtocolResult pr, String templates) {
        // style 字段为模板ID
        try {
            // One random id is shared by every template from this response.
            String uniqueId = UUID.randomUUID().toString();
            JSONObject obj = new JSONObject(templates);
            pr.code = obj.optInt("errno");
            pr.message = JsonUtils.getString(obj, "errmsg");
            pr.type = obj.optInt("end_state");
            pr.timestamp = obj.optLong("timestamp");
            JSONObject dataObj = obj.optJSONObject("data");
            if (pr.code == 0 && dataObj != null) {
                JSONArray arr = dataObj.optJSONArray("templates");
                List<BaseTemplate> ret = new ArrayList<>();
                for (int i = 0; arr != null && i < arr.length(); i++) {
                    JSONObject crr = (JSONObject) arr.get(i);
                    // The style value serves as both templateid and subscene; for example, style
                    // 2001 builds a Template2001 with subscene 2001. A missing templates array
                    // gives an empty list.
                    BaseTemplate temp = TemplateFactory.buildTemplate(context, uniqueId, requestTs, responseTs, i, req, pr, null, crr.optInt("style"), crr.optInt("style"), crr);
                    if (temp != null) {
                        ret.add(temp);
                    }
                }
                BaseTemplate.printList(ret);
                return ret;
            }
        } catch (Exception e) {
            pr.code = 10001;
            Log.e("TEMPLATESDK_NETWORK", "TemplateParser buildTemplate e:" + e);
        }
        return null;
    }


    public static List<BaseTemplate> parseTemplatesByType(Context context, long requestTs, long responseTs, RequestBase req, ProtocolResult pr, String templates, int templateid) {
        try {
            JSONObject obj = new JSONObject(templates);
            pr.code = obj.optInt("errno");
            pr.message = JsonUtils.getString(obj, "errmsg");
            pr.type = obj.optInt("end_state");
            pr.timestamp = obj.optLong("timestamp");
            JSONArray dataArr = obj.optJSONArray("data");
            // Here data is an array of records rather than an object holding templates.
            if (pr.code == 0 && dataArr != null) {
                List<BaseTemplate> ret = new ArrayList<>();
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject crr = (JSONObject) dataArr.get(i);
                    // Each record's own id becomes its uniqueId, instead of one id per response.
                    String uniqueId = JsonUtils.getString(crr, "id");

                    // The extra object holds only attr, the record's json_contents, so create
                    // finds no item_id or rule_id at this level.
                    JSONObject temp = new JSONObject();
                    temp.put("attr", crr.optJSONObject("json_contents"));

                    BaseTemplate item = TemplateFactory.buildTemplate(context, uniqueId, requestTs, responseTs, i, req, pr, null, templateid, templateid, temp);
                    if (item != null) {
                        ret.add(item);
                    }
                }
                BaseTemplate.printList(ret);
                return ret;
            }
        } catch (Exception e) {
            pr.code = 10001;
            Log.e("TEMPLATESDK_NETWORK", "TemplateParser buildTemplate e:" + e);
        }
        return null;
    }

    public static List<BaseTemplate> parseChildTemplates(Context context, String uniqueId, long requestTs, long responseTs, RequestBase req, ProtocolResult pr, BaseTemplate parent, JSONArray arr) {
        // Unlike the top-level parsers, a null array gives an empty list, and pr is never written
        // here.
        if(arr == null) {
            return Collections.emptyList();
        }
        try {
            List<BaseTemplate> ret = new ArrayList<>();
            for(int i = 0; i < arr.length(); i ++) {
                JSONObject crr = (JSONObject)arr.get(i);
                BaseTemplate temp = TemplateFactory.buildTemplate(context, uniqueId, requestTs, responseTs, i, req, pr, parent, crr.optInt("style"), crr.optInt("style"), crr);
                if(temp != null) {
                    ret.add(temp);
                }
            }
            return ret;
        } catch (Exception e) {
            // One failing element, such as a non-object entry, discards the whole list.
            Log.e("TEMPLATESDK_NETWORK", "TemplateParser buildChildTemplate e:" + e);
        }
        return Collections.emptyList();
    }
}
