/*
 * Builds report parameters for listing scenes and load failures, each tagged with a scene id
 * formed as scene_subscene, for example 12_3.
 */
package app.listing.config.report;

import android.text.TextUtils;

import app.share.util.NetworkUtils2;
import app.listing.config.ListingConfig;

import com.business.modulation.sdk.model.TemplateBase;
import com.melsarix.social.util.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListingReporter {

    public static void reportScene(ListingConfig config) {
        Map<String, String> extra = new HashMap<>();
        extra.put("qsb_sceneid", config.scene + "_" + config.subscene);
    }

    public static void reportError(ListingConfig config, Throwable t, String content, List<TemplateBase> data) {
        // Only the first matching case is used: a throwable, then empty response text, then an
        // empty or null parsed list. With text, a non-empty list and no throwable, no error
        // parameters are built, and a null config skips everything.
        if (config != null) {
            if (t != null) {
                Map<String, String> extra = new HashMap<>();
                extra.put("qsb_sceneid", config.scene + "_" + config.subscene);
                // When the device reports no network connection, the code is no network in every
                // case; otherwise it is the throwable's message.
                extra.put("qsb_errcode", NetworkUtils2.isNetworkConnected(AppContext.getApplication()) ? t.getMessage() : "no network");
            } else if (TextUtils.isEmpty(content)) {
                Map<String, String> extra = new HashMap<>();
                extra.put("qsb_sceneid", config.scene + "_" + config.subscene);
                extra.put("qsb_errcode", NetworkUtils2.isNetworkConnected(AppContext.getApplication()) ? "response is null" : "no network");
            } else if (data == null || data.isEmpty()) {
                Map<String, String> extra = new HashMap<>();
                extra.put("qsb_sceneid", config.scene + "_" + config.subscene);
                extra.put("qsb_errcode", NetworkUtils2.isNetworkConnected(AppContext.getApplication()) ? "parse response is null" : "no network");
            }
        }
    }
}
