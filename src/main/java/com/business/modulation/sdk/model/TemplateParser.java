/*
 * Parses a listing response into a flat list of cards and fills the wrapper with status fields,
 * settings and the raw data. parseTemplates handles the top level. parseChildTemplates handles
 * nested arrays and is called from superCreate, so the two recurse through TemplateFactory. Both
 * copy the wrapper's settings into each card and add it through addTemplate, which may swap one
 * card for a group.
 */
package com.business.modulation.sdk.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listing.config.ListingConfig;
import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.listing.data.ListingSettings;
import app.util2.JsonUtils;

public class TemplateParser {

    /**
     * If optionalConvertGroup returns a non-empty list, those cards are added in place of the card
     * itself. Otherwise the card is added unchanged. A null list or null card adds nothing.
     */
    public static void addTemplate(List<TemplateBase> datalist, TemplateBase template) {
        if (datalist != null && template != null) {
            List<TemplateBase> optionalList = template.optionalConvertGroup();
            if (optionalList != null && optionalList.size() > 0) {
                datalist.addAll(optionalList);
            } else {
                datalist.add(template);
            }
        }
    }

    public static List<TemplateBase> parseTemplates(Context context, long requestTs, long responseTs, UrlBuilderBase urlBuilder, ListingPayload wrapper, String data) {
        try {
            JSONObject object = new JSONObject(data);
            wrapper.json = TextUtils.isEmpty(data) ? null : object;
            // A missing errcode counts as -1, so cards are parsed only for an explicit 0. Any
            // other code falls through to the default settings and returns null.
            wrapper.errorCode = object.optInt("errcode", -1);
            wrapper.errorMsg = JsonUtils.getString(object, "errmsg");
            wrapper.total = object.optInt("end_state", 0);
            wrapper.timestamp = object.optLong("timestamp");
            if (wrapper.errorCode == 0) {
                JSONObject node = object.optJSONObject("data");
                if (node != null) {
                    wrapper.extra = node;
                    // Settings are parsed before any card is built, so that copyToTemplate can
                    // apply them to each one.
                    wrapper.settings = ListingSettings.parse(node.optJSONObject("sceneparams"), urlBuilder.config);
                    JSONArray templists = node.optJSONArray("templates");
                    wrapper.list = templists;
                    List<TemplateBase> datalist = new ArrayList<TemplateBase>();
                    for(int i = 0; templists != null && i < templists.length(); i++) {
                        // A non-object element makes this cast throw, which ends the whole parse
                        // in the catch below and returns null.
                        JSONObject templateJson = (JSONObject) templists.get(i);
                        // style serves as both templateid and containerid. Top-level cards have no
                        // father, get a fresh random UUID string as data, and take the loop index
                        // as their index.
                        TemplateBase template = TemplateFactory.buildTemplate(context, UUID.randomUUID().toString(), requestTs, responseTs, i, urlBuilder, wrapper, null, templateJson.optInt("style"), templateJson.optInt("style"), templateJson);
                        if (template != null) {
                            ListingConfig.copyToTemplate(template, wrapper.settings);
                            addTemplate(datalist, template);
                        }
                    }
                    TemplateBase.printList(datalist);
                    return datalist;
                }
            }
        } catch (Throwable e) {
            Log.e("TEMPLATESDK_NETWORK", "TemplateParser buildTemplate e:" + e);
        }

        // 解析结果为空或者json格式解析异常，settings必须找到默认构造，无默认构造问题就大了
        if (wrapper.settings == null) {
            wrapper.settings = ListingSettings.parse(null, urlBuilder.config);
        }

        // null tells callers the parse failed. A successful response with no cards returns an
        // empty list instead.
        return null;
    }

    /**
     * Never returns null. A null array or any exception gives an empty list, so one bad element
     * discards every sibling parsed before it.
     */
    public static List<TemplateBase> parseChildTemplates(Context context, String data, long requestTs, long responseTs, UrlBuilderBase urlBuilder, ListingPayload wrapper, TemplateBase father, JSONArray templists) {
        if (templists == null) {
            return Collections.emptyList();
        }
        List<TemplateBase> datalist = null;

        try {
            datalist = new ArrayList<>();
            for(int i = 0; i < templists.length(); i++) {
                JSONObject templateJson = (JSONObject) templists.get(i);
                // Children share the parent's data string and take their position within this
                // array as index.
                TemplateBase template = TemplateFactory.buildTemplate(context, data, requestTs, responseTs, i, urlBuilder, wrapper, father, templateJson.optInt("style"), templateJson.optInt("style"), templateJson);
                if (template != null) {
                    // wrapper can be null on this path, and then no settings are copied.
                    if (wrapper != null) {
                        ListingConfig.copyToTemplate(template, wrapper.settings);
                    }
                    addTemplate(datalist, template);
                }
            }
        } catch (Exception e) {
            Log.e("TEMPLATESDK_NETWORK", "TemplateParser buildChildTemplate e:" + e);
            datalist = Collections.emptyList();
        }
        return datalist;
    }
}
