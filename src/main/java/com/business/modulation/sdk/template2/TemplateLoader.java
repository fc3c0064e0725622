/*
 * Looks up a locally registered template string by a key built from a page's scene, sub-scene and
 * extra value, then parses it into template objects. The static map is filled once when the class
 * loads and is only read afterwards.
 */
package com.business.modulation.sdk.template2;

import android.text.TextUtils;

import com.business.modulation.sdk.SdkConfig;
import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.TemplateParser;
import com.business.modulation.sdk.config.PageConfig;
import com.business.modulation.sdk.config.api.ApiRequestSpec;
import com.business.modulation.sdk.response.ResponseData;
import com.business.modulation.sdk.scene.KeyFormatter;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateLoader {

    // Local template data, keyed by the formatted scene key
    private static final Map<String, String> templateKeys = new HashMap<>();

    static {
        // Registered under both a null and an empty extra, so a lookup matches whichever form the
        // page config carries.
        templateKeys.put(KeyFormatter.formatKey(1000, 1, null), "");
        templateKeys.put(KeyFormatter.formatKey(1000, 1, ""), "");
    }

    public static List<TemplateBase> loadTemplates(PageConfig pageConfig) {
        String key = KeyFormatter.formatKey(pageConfig.scene, pageConfig.subScene, pageConfig.extra);
        DebugLog.logInfo("" + key);
        String template = templateKeys.get(key);
        // A missing key and a blank template both skip parsing and fall through to the null
        // result.
        if (!TextUtils.isEmpty(template)) {
            ApiRequestSpec apiRequestSpec = new ApiRequestSpec(pageConfig);
            ResponseData responseData = new ResponseData();
            List<TemplateBase> templates = TemplateParser.parseTemplates(AppContextHolder.getAppContext(),
                    System.currentTimeMillis(), System.currentTimeMillis(), apiRequestSpec, responseData, template);
            // A null or empty parse result is treated like a missing template, so callers only get
            // null or a non-empty list.
            if (templates != null && templates.size() > 0) {
                return templates;
            }
        }
        if (SdkConfig.isDebug()) {
            int scene = pageConfig.scene;
            int subScene = pageConfig.subScene;
        }
        return null;
    }
}
