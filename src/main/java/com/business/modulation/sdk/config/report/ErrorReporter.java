/*
 * Assembles failure parameters for a page load. Each set is tagged with the scene pair and an
 * error code taken from the first failure found: a thrown exception, then an empty response, then
 * an empty parsed list. In every branch a missing network connection replaces the chosen message
 * with "no network".
 */
package com.business.modulation.sdk.config.report;

import android.text.TextUtils;

import com.business.modulation.sdk.config.PageConfig;
import com.business.modulation.sdk.model.TemplateBase;
import com.melsarix.social.util.AppContextHolder;
import com.lantanor.template.sdk.util.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorReporter {

    //参数仅构建，尚未上报
    public static void buildSceneParams(PageConfig config) {
        Map<String, String> params = new HashMap<>();
        // The scene id joins scene and subScene with an underscore; for example 3 and 12 give
        // "3_12".
        params.put("qsb_sceneid", config.scene + "_" + config.subScene);
    }

    //按失败原因构建错误参数，尚未上报
    public static void reportError(PageConfig config, Throwable throwable, String response,
                                   List<TemplateBase> list) {
        // A null config skips everything. The checks are ordered, so a throwable wins even when
        // the response and list are also empty, and a non-empty response with a non-empty list
        // produces no parameters.
        if (config != null) {
            if (throwable != null) {
                Map<String, String> params = new HashMap<>();
                params.put("qsb_sceneid", config.scene + "_" + config.subScene);
                String error = throwable.getMessage();
                if (!NetworkUtils.isNetworkConnected(AppContextHolder.getApplication())) {
                    error = "no network";
                }
                params.put("qsb_errcode", error);
            } else if (TextUtils.isEmpty(response)) {
                Map<String, String> params = new HashMap<>();
                params.put("qsb_sceneid", config.scene + "_" + config.subScene);
                String error = "response is null";
                if (!NetworkUtils.isNetworkConnected(AppContextHolder.getApplication())) {
                    error = "no network";
                }
                params.put("qsb_errcode", error);
            } else if (list == null || list.isEmpty()) {
                Map<String, String> params = new HashMap<>();
                params.put("qsb_sceneid", config.scene + "_" + config.subScene);
                String error = "parse response is null";
                if (!NetworkUtils.isNetworkConnected(AppContextHolder.getApplication())) {
                    error = "no network";
                }
                params.put("qsb_errcode", error);
            }
        }

    }
}
