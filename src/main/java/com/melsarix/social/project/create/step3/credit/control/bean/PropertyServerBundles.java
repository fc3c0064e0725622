/*
 * Moves a PropertyServerInfo through an Android Bundle as Gson JSON under the single key
 * "project_credit_in_server", so save and restore must use the same bundle key. It also fills in
 * the nested property objects when they are absent.
 */
package com.melsarix.social.project.create.step3.credit.control.bean;

import android.os.Bundle;

import com.google.gson.Gson;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;
import com.melsarix.social.util.DeviceInfo;

public class PropertyServerBundles {

    public static void saveToBundle(Bundle bundle, PropertyServerInfo serverInfo) {
        if (bundle != null) {
            try {
                String json = new Gson().toJson(serverInfo);
                bundle.putString("project_credit_in_server", json);
            } catch (Throwable throwable) {
                if (DeviceInfo.getInstance().adTrackingLimited) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when the bundle is null, when the key was never saved (Gson gives null for a
     * null string), or when parsing throws.
     */
    public static PropertyServerInfo restoreFromBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                String json = bundle.getString("project_credit_in_server");
                return new Gson().fromJson(json, PropertyServerInfo.class);
            } catch (Throwable throwable) {
                if (DeviceInfo.getInstance().adTrackingLimited) {
                    throwable.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Creates property_plus and then its family_property only when each is absent, leaving
     * existing objects untouched. The order matters, because family_property can only be set once
     * property_plus exists.
     */
    public static void ensureInitialized(PropertyServerInfo serverInfo) {
        if (serverInfo == null) {
            serverInfo = new PropertyServerInfo();
        }
        if (serverInfo.property_plus == null) {
            serverInfo.property_plus = new PropertyServerInfo.PropertyPlus();
        }
        if (serverInfo.property_plus.family_property == null) {
            serverInfo.property_plus.family_property = new FamilyProperty();
        }
    }

}
