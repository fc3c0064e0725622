/*
 * Builds the parameter map for a template page-view report on a runner thread, combining AppConfig
 * device and version values, the SdkConfig product and the template's rule, scene, session,
 * position and cache fields. It shares the field set of the click report except click_type, and
 * uses dot_type 1. The map goes to the log under NETWORK_REPORT in debug mode.
 */
package com.business.modulation.sdk.template.report.event;

import android.text.TextUtils;

import com.business.modulation.sdk.SdkConfig;
import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.template.report.TemplateTask;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名 ： PageViewReportTask
 *
 */

public class PageViewReportTask extends TemplateTask {
    public PageViewReportTask(TemplateBase template) {
        super(template);
    }

    @Override
    public void run() {
        reportPageView(template, "reportTemplatePv");
    }

    private void reportPageView(TemplateBase template, String tag) {
        // Nothing is built or logged for a null template.
        if (template != null) {
            Map<String, Object> bundle = new HashMap<>();
            putParam(bundle, "DeviceId", AppConfig.getInstance().getDeviceId());
            putParam(bundle, "mac_addr", "reserved");
            putParam(bundle, "v", AppConfig.getInstance().versionName);
            putParam(bundle, "vc", AppConfig.getInstance().versionCode);
            putParam(bundle, "ch", AppConfig.getInstance().getChannel());
            putParam(bundle, "os", "android");
            // The int literal is boxed, so dot_type is always present; 1 marks a page view,
            // against 2 in the click report.
            putParam(bundle, "dot_type", 1);
            putParam(bundle, "rule_id", template.rule_id);
            putParam(bundle, "test_id", template.test_id);
            putParam(bundle, "page_session", template.local_runtime_page_session);
            putParam(bundle, "request_session", template.local_runtime_page_session);
            putParam(bundle, "product", SdkConfig.getProduct());
            putParam(bundle, "scene", template.scene);
            putParam(bundle, "subscene", template.subscene);
            putParam(bundle, "action", template.user_action);
            putParam(bundle, "channel", template.channel);
            putParam(bundle, "style", template.containerid);
            putParam(bundle, "rid", template.rid);
            putParam(bundle, "item_id", template.item_id);
            putParam(bundle, "index", template.index);
            putParam(bundle, "location_x", template.local_runtime_location_x);
            putParam(bundle, "location_y", template.local_runtime_location_y);
            putParam(bundle, "from_cache", template.local_runtime_from_cache);

            // Debug output prints the containerid, which is also stored in the map as style.
            if (SdkConfig.isDebug()) {
                Logger.log("NETWORK_REPORT", tag + " containerid:" + template.containerid + " bundle:" + bundle.toString());
            }
        }
    }

    private void putParam(Map<String, Object> bundle, String key, Object value) {
        // Entries with a null value or an empty key are dropped, e.g. a template with no rid
        // yields a map without a rid key.
        if (bundle != null && !TextUtils.isEmpty(key) && value != null) {
            bundle.put(key, value);
        }
    }
}
