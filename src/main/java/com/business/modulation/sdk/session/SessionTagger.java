/*
 * Tags templates with session ids taken from the current time in milliseconds. One page session is
 * fixed when the tagger is created, and a fresh request session per template can optionally be
 * added.
 */
package com.business.modulation.sdk.session;

import android.text.TextUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

//session 生成器
public class SessionTagger {

    private String pageSession;

    public SessionTagger() {
        pageSession = generateSession();
    }

    //对于数据必填session的page_session
    public void fillSessions(List<? extends TemplateBase> list, boolean withRequestSession) {
        if (list != null && list.size() > 0) {
            for (TemplateBase templateBase : list) {
                if (templateBase != null) {
                    // Only empty ids are filled, so templates that are already tagged keep their
                    // sessions across repeated calls.
                    if (TextUtils.isEmpty(templateBase.local_runtime_page_session)) {
                        templateBase.local_runtime_page_session = pageSession;
                    }
                    if (withRequestSession) {
                        if (TextUtils.isEmpty(templateBase.local_runtime_request_session)) {
                            // Each template reads the clock again, so templates tagged within the
                            // same millisecond get the same value.
                            templateBase.local_runtime_request_session = generateSession();
                        }
                    }
                }
            }
        }
    }

    private static final String generateSession() {
        return System.currentTimeMillis() + "";
    }
}
