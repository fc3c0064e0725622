/*
 * Provides JSON helpers built on Gson. A lazily created singleton holds a plain Gson with no
 * custom adapters and offers lenient getters that read an int or a string from a JsonObject. The
 * static createGson builds a separately configured Gson with the project's adapters and returns a
 * new instance on every call.
 */
package com.melsarix.social.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.account.user.UserBeanDeserializer;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.bean.project.template.ProjectLoveNewBeanDeserializer;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBeanDeserializer;
import com.melsarix.social.bean.project.template.PropertyServerInfoDeserializer;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendBeanDeserializer;
import com.melsarix.social.core.gson.DateDeserializer;
import com.melsarix.social.core.gson.EnumAdapterFactory;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.serializer.AddressRealmDeserializer;

import java.util.Date;

public class JsonHelper {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile JsonHelper instance;

    private JsonHelper() {

    }

    /**
     * The first check avoids locking on the common path. The second check, inside the class lock,
     * makes sure threads that both passed the first check still create only one instance.
     */
    public static JsonHelper getInstance() {
        if (instance == null) {
            synchronized (JsonHelper.class) {
                if (instance == null) {
                    instance = new JsonHelper();
                }
            }
        }
        return instance;
    }

    Gson gson = new Gson();

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }

        return gson;
    }

    /**
     * Returns -9999999 when the object is null or lacks the key, so callers must treat that value
     * as absent. A value that is present but not numeric makes getAsInt throw.
     */
    public int getInt(JsonObject o, String key) {
        int retValue = -9999999;
        if (o == null) {
            return retValue;
        }
        if (o.has(key) && !o.get(key).isJsonNull()) {
            retValue = o.get(key).getAsInt();
        }
        return retValue;
    }

    /**
     * Falls back to an empty string for a null object or a missing key, so callers cannot tell an
     * absent value from an empty one.
     */
    public String getString(JsonObject o, String key) {
        String retValue = "";
        if (o == null) {
            return retValue;
        }
        if (o.has(key) && !o.get(key).isJsonNull()) {
            retValue = o.get(key).getAsString();
        }
        return retValue;
    }


    public static Gson createGson() {
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                        // Fields declared on io.realm.ae are excluded from both reading and
                        // writing, and no whole class is skipped.
                        return fieldAttributes.getDeclaringClass().equals(io.realm.RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> aClass) {
                        return false;
                    }
                }).registerTypeAdapter(UserBean.class, new UserBeanDeserializer())
                .registerTypeAdapter(ProjectTemplateBean.class, new ProjectTemplateBeanDeserializer())
                .registerTypeAdapter(AddressRealm.class, new AddressRealmDeserializer())
                .registerTypeAdapter(TrendBean.class, new TrendBeanDeserializer())
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(ProjectLoveNewBean.class, new ProjectLoveNewBeanDeserializer())
                .registerTypeAdapter(PropertyServerInfo.class, new PropertyServerInfoDeserializer())
                .registerTypeAdapterFactory(new EnumAdapterFactory())
                .create();
    }
}
