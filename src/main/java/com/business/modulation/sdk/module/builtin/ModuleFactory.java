/*
 * Maps formatted scene keys to built-in PageStyle objects. Any key that is empty or unregistered
 * gets a plain PageStyle instead.
 */
package com.business.modulation.sdk.module.builtin;

import android.text.TextUtils;

import com.business.modulation.sdk.response.PageStyle;
import com.business.modulation.sdk.scene.KeyFormatter;

import java.util.HashMap;
import java.util.Map;

public class ModuleFactory {
    private static final Map<String, PageStyle> modules = new HashMap<>();

    static {
        modules.put(KeyFormatter.formatKey(1001, 1, null), new RefreshModule());

        modules.put(KeyFormatter.formatKey(1001, 4, null), new LightRefreshModule());

        modules.put(KeyFormatter.formatKey(2000, 2, null), new NewsListModule());
    }

    /**
     * Registered modules are single shared instances, so every caller gets the same object. An
     * unknown key builds a new default PageStyle on each call.
     */
    public static PageStyle getModule(String key) {
        if (!TextUtils.isEmpty(key) && modules.containsKey(key)) {
            return modules.get(key);
        }
        return new PageStyle();
    }
}
