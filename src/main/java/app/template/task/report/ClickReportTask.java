/*
 * Click report for one template, run from ReportRunner's pool. run builds a parameter map from
 * device fields, fixed values and the template's fields, with dot_type 2 and the given click type,
 * then logs it under the reportTemplateClick tag when debug mode is on. addParam drops null values
 * and empty keys, so template fields that are null leave no entry.
 */
package app.template.task.report;

import android.text.TextUtils;

import app.modulation.ModulationSdk;
import app.template.task.ReportTask;

import com.business.modulation.sdk.model.TemplateBase;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * click 上报
 */

public class ClickReportTask extends ReportTask {

    int clickType;

    public ClickReportTask(TemplateBase template, int click_type) {
        super(template);
        this.clickType = click_type;
    }

    @Override
    public void run() {
        sendClick(this.template, "reportTemplateClick");
    }

    private void sendClick(TemplateBase template, String reportTag) {
        // A null template makes the task a no-op.
        if (template != null) {
            Map<String, Object> map = new HashMap<String, Object>();
            addParam(map, "DeviceId", DeviceInfo.getInstance().getDeviceId());
            addParam(map, "mac_addr", "reserved");
            addParam(map, "v", DeviceInfo.getInstance().deviceModel); // deviceModel
            addParam(map, "vc", DeviceInfo.getInstance().channelCode);
            addParam(map, "ch", DeviceInfo.getInstance().getChannel());
            addParam(map, "os", "android");

            addParam(map, "dot_type", 2); // 1 曝光 2 点击
            // The int is autoboxed, so it is never dropped by the null check in addParam.
            addParam(map, "click_type", clickType);
            addParam(map, "rule_id", template.rule_id);
            addParam(map, "test_id", template.test_id);
            addParam(map, "page_session", template.local_runtime_page_session);
            addParam(map, "request_session", template.local_runtime_page_session);
            addParam(map, "product", ModulationSdk.getProduct());
            addParam(map, "scene", template.scene);
            addParam(map, "subscene", template.subscene);
            addParam(map, "action", template.user_action);
            addParam(map, "channel", template.channel);
            addParam(map, "style", template.containerid);
            addParam(map, "rid", template.rid);
            addParam(map, "item_id", template.item_id);
            addParam(map, "index", template.index);
            addParam(map, "location_x", template.local_runtime_location_x);
            addParam(map, "location_y", template.local_runtime_location_y);
            addParam(map, "from_cache", template.local_runtime_from_cache);

            // The log line includes containerid and the map's toString, whose key order follows
            // HashMap hashing rather than insertion order.
            if (ModulationSdk.isDebug()) {
                DebugLog.log("NETWORK_REPORT", reportTag + " containerid:" + template.containerid + " bundle:" + map.toString());
            }
        }
    }

    /**
     * Skips the put for a null map, a null or empty key, or a null value; an empty string value is
     * still stored.
     */
    private void addParam(Map<String, Object> map, String k, Object v) {
        if (map != null && !TextUtils.isEmpty(k) && v != null) {
            map.put(k, v);
        }
    }

}
