/*
 * Builds template instances by reflection from a numeric id looked up in TemplateRegistry. A fresh
 * instance is made with its no-argument constructor and then filled by its own create or
 * createFromJsonString. Both entry points swallow failures and return null, so callers drop the
 * item.
 */
package com.lantanor.template.sdk.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lantanor.template.sdk.TemplateConfig;
import com.lantanor.template.sdk.protocol.data.ProtocolResult;
import com.lantanor.template.sdk.protocol.request.RequestBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class TemplateFactory {
    public static BaseTemplate buildTemplate(Context context, String uniqueId, long requestTs, long responseTs, int index, RequestBase req,
                                             ProtocolResult pr, BaseTemplate parent, int templateid, int subscene, JSONObject extra) {
        try {
            // An unregistered id gives null here, and the following call throws; the catch turns
            // that into a null result.
            Class<?> clazz = TemplateRegistry.typeClasses.get(templateid);
            if(TemplateConfig.isDebug()) { Log.d("TEMPLATESDK_NETWORK", "TemplateFactory build clazz:" + clazz.getName()); }
            Constructor<?> constructor = clazz.getConstructor();
            // getDeclaredMethod sees only methods declared by clazz itself, so a subclass that
            // inherits create without overriding it fails here.
            Method methodCreate = clazz.getDeclaredMethod("create", Context.class, String.class, long.class, long.class, int.class, RequestBase.class
                    , ProtocolResult.class, BaseTemplate.class, int.class, int.class, JSONObject.class);
            return (BaseTemplate)methodCreate.invoke(constructor.newInstance(), context, uniqueId, requestTs, responseTs, index, req, pr, parent, templateid, subscene, extra);
        } catch (Throwable e) {
            Log.e("TEMPLATESDK_NETWORK", "TemplateFactory build e:" + e.getMessage());
            return null;
        }
    }

    public static BaseTemplate fromJsonString(BaseTemplate parent, String extra) {
        if(TextUtils.isEmpty(extra)) { return null; }
        BaseTemplate ret = null;
        try {
            JSONObject temp = new JSONObject(extra);
            // A missing templateid reads as 0; for example, an object without that key finds no
            // class and yields null.
            int templateid = temp.optInt("templateid");
            Class<?> clazz = TemplateRegistry.typeClasses.get(templateid);
            if(TemplateConfig.isDebug()) { Log.d("TEMPLATESDK_NETWORK", "TemplateFactory createFromJsonString clazz:" + clazz.getName()); }
            Constructor<?> constructor = clazz.getConstructor();
            Method methodCreate = clazz.getDeclaredMethod("createFromJsonString", BaseTemplate.class, String.class);
            ret = (BaseTemplate)methodCreate.invoke(constructor.newInstance(), parent, extra);
        } catch (Exception e) {
            Log.e("TEMPLATESDK_NETWORK", "TemplateFactory createFromJsonString e:" + e);
        }
        return ret;
    }
}
