/*
 * Provides shared Gson access and helpers that read single JSON fields. A lazily created singleton
 * holds one plain Gson, which getGson returns. The static createGson instead builds a separate,
 * fully configured Gson on every call, with custom deserializers, an enum adapter factory and a
 * field exclusion rule. getInt and getString read one key from a JsonObject and return fixed
 * fallbacks instead of failing when the object or the key is absent.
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
import com.melsarix.social.bean.project.template.PropertyServerInfoDeserializer;
import com.melsarix.social.bean.project.template.ProjectTemplateBeanDeserializer;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendBeanParser;
import com.melsarix.social.core.gson.DateDeserializer;
import com.melsarix.social.core.gson.EnumAdapterFactory;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.serializer.AddressRealmDeserializer;

import java.util.Date;

public class GsonHelper {
    /**
     * volatile so the double-checked locking in getInstance cannot hand another thread a partly
     * constructed instance.
     */
    private static volatile GsonHelper instance;
    Gson gson;

    private GsonHelper() {
        gson = new Gson();
    }

    public static GsonHelper getInstance() {
        if (instance == null) {
            synchronized (GsonHelper.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new GsonHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new Gson on each call, so callers that want to reuse this configuration must keep
     * the returned object themselves.
     */
    public static Gson createGson(){
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy()
                {
                    @Override
                    public boolean shouldSkipClass(Class<?> f)
                    {
                        return false;
                    }

                    @Override
                    public boolean shouldSkipField(FieldAttributes f)
                    {
                        // Skips only fields declared directly by io.realm.RealmObject; fields
                        // declared in subclasses are still serialized and deserialized.
                        return f.getDeclaringClass().equals(io.realm.RealmObject.class); // 对实体类本身，通常都是直接对这个声明类来检查是否忽略。
                    }
                }).registerTypeAdapter(UserBean.class, new UserBeanDeserializer())
                .registerTypeAdapter(ProjectTemplateBean.class, new ProjectTemplateBeanDeserializer())
                .registerTypeAdapter(AddressRealm.class, new AddressRealmDeserializer())
                .registerTypeAdapter(TrendBean.class, new TrendBeanParser())
                .registerTypeAdapter(Date.class, new DateDeserializer())    // 日期格式
                .registerTypeAdapter(ProjectLoveNewBean.class, new ProjectLoveNewBeanDeserializer())
                .registerTypeAdapter(PropertyServerInfo.class, new PropertyServerInfoDeserializer())
                .registerTypeAdapterFactory(new EnumAdapterFactory())
                .create();
    }

    /**
     * Returns the plain Gson without the adapters from createGson; the null check recreates it if
     * the package-visible field was cleared.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }


    /**
     * Returns -9999999 for a null object or a missing key so callers can tell absence from a real
     * 0; a key holding JSON null counts as missing, a non-numeric string throws from getAsInt.
     */
    public int getInt(JsonObject jsonObject, String key) {
        if (jsonObject == null) {
            return -9999999;
        }

        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            return jsonObject.get(key).getAsInt();
        } else {
            return -9999999;
        }
    }

    /**
     * Follows the same pattern as getInt with "" as the fallback, so an absent key and an empty
     * string look the same to the caller.
     */
    public String getString(JsonObject jsonObject, String key) {
        if (jsonObject == null) {
            return "";
        }
        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            return jsonObject.get(key).getAsString();
        } else {
            return "";
        }
    }

}
