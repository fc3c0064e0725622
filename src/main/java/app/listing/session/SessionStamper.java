/*
 * Tags listing items with a page session, fixed when the stamper is built, and on refresh with a
 * request session; both are millisecond timestamp strings.
 */
package app.listing.session;

import android.text.TextUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

public class SessionStamper {

    private String session;

    public SessionStamper() {
        session = generateSessionId();
    }

    public void stampSessions(List<? extends TemplateBase> data, boolean isRefresh) {
        if (data == null || data.size() <= 0) {
            return;
        }

        for (TemplateBase base : data) {
            if (base != null) {
                // Only blank fields are filled, so items stamped earlier keep their values. Items
                // stamped in the same millisecond on refresh get equal request sessions.
                if (TextUtils.isEmpty(base.local_runtime_page_session)) {
                    base.local_runtime_page_session = session;
                }
                if (isRefresh) {
                    if (TextUtils.isEmpty(base.local_runtime_request_session)) {
                        base.local_runtime_request_session = generateSessionId();
                    }
                }
            }
        }
    }

    private static final String generateSessionId() {
        return System.currentTimeMillis() + "";
    }
}
