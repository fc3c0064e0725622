/*
 * Turns a template id into a concrete card by looking up its class in TemplateClassRegistry, then
 * calling create or createFromJsonString by reflection on a fresh instance. buildTemplate serves
 * response parsing and buildFromJsonString serves the restore path. Any failure, including an
 * unknown id, is logged and yields null, and callers drop the card.
 */
package com.business.modulation.sdk.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.json.JSONObject;

import app.modulation.ModulationSdk;
import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;

public class TemplateFactory {

    /**
     * An unknown templateid gives a null class, so the reflective calls throw inside the try and
     * the method returns null.
     */
    public static TemplateBase buildTemplate(Context context, String data, long requestTs, long responseTs, int index, UrlBuilderBase urlBuilder, ListingPayload wrapper, TemplateBase father, int templateid, int containerid, JSONObject object) {
        try {
            Class clazz = TemplateClassRegistry.templateClasses.get(templateid);
            if (ModulationSdk.isDebug()) {
                String message = "TemplateFactory build clazz:" + clazz.getName();
            }

            Constructor constructor = clazz.getConstructor();
            Method createMethod = clazz.getMethod("create", Context.class, String.class, long.class, long.class, int.class, UrlBuilderBase.class, ListingPayload.class, TemplateBase.class, int.class, int.class, JSONObject.class);
            // A new instance is made for every card, so no state carries between cards. The caller
            // gets whatever create returns, which can itself be null.
            return (TemplateBase) createMethod.invoke(constructor.newInstance(), context, data, requestTs, responseTs, index, urlBuilder, wrapper, father, templateid, containerid, object);
        } catch (Throwable e) {
            Log.e("TEMPLATESDK_NETWORK", "TemplateFactory build e:" + e);
        }
        return null;
    }

    /**
     * The class is chosen by the templateid that superToJson stored. A null or empty string
     * returns null before any parsing.
     */
    public static TemplateBase buildFromJsonString(TemplateBase father, String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(jsonString);
            int templateid = object.optInt("templateid");
            Class clazz = TemplateClassRegistry.templateClasses.get(templateid);
            if (ModulationSdk.isDebug()) {
                String message = "TemplateFactory createFromJsonString clazz:" + clazz.getName();
            }
            Constructor constructor = clazz.getConstructor();
            Method createMethod = clazz.getMethod("createFromJsonString", TemplateBase.class, String.class);
            return(TemplateBase) createMethod.invoke(constructor.newInstance(), father, jsonString);
        } catch (Exception e) {
            Log.e("TEMPLATESDK_NETWORK", "TemplateFactory createFromJsonString e:" + e);
        }
        return null;
    }
}
