/*
 * Builds the parameter map for a template click report on a runner thread: app and device values
 * from AppConfig, the product from SdkConfig, the fixed type values, and the template's rule,
 * scene, position and cache fields. The map is written to the log under NETWORK_REPORT when debug
 * mode is on.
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
 * 类名 ： ClickReportTask
 *
 */

public class ClickReportTask extends TemplateTask {
    /**
     * Click kind passed in by TemplateReporter.reportClick and stored as click_type.
     */
    int clickType;
    public ClickReportTask(TemplateBase template, int type) {
        super(template);
        this.clickType = type;
    }

    @Override
    public void run() {
        reportClick(template, "reportTemplateClick");
    }

    private void reportClick(TemplateBase template, String tag) {
        // A null template produces no report at all.
        if (template != null) {
            Map<String, Object> bundle = new HashMap<>();
            putParam(bundle, "DeviceId", AppConfig.getInstance().getDeviceId());
            putParam(bundle, "mac_addr", "reserved");
            putParam(bundle, "v", AppConfig.getInstance().versionName);
            putParam(bundle, "vc", AppConfig.getInstance().versionCode);
            putParam(bundle, "ch", AppConfig.getInstance().getChannel());
            putParam(bundle, "os", "android");
            // dot_type 2 marks a click here, against 1 in the page-view report.
            putParam(bundle, "dot_type",  2);
            // clickType is boxed to Integer, so it is never null and always included, even when 0.
            putParam(bundle, "click_type", clickType);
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

            if (SdkConfig.isDebug()) {
                Logger.log("NETWORK_REPORT", tag + " containerid:" + template.containerid + " bundle:" + bundle.toString());
            }
        }
    }

    private void putParam(Map<String, Object> bundle, String key, Object value) {
        // Null values and empty keys are skipped, so absent template fields simply leave their
        // keys out of the map; a later put with the same key would replace the value.
        if (bundle != null && !TextUtils.isEmpty(key) && value != null) {
            bundle.put(key, value);
        }
    }
}
