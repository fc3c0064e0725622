/*
 * Receives a tap on a push notification, opens the matching page and closes itself at once.
 * handlePushIntent reads a JSON payload, preferring the intent's data URI and falling back to the
 * "JMessageExtra" extra. It then hands the payload's "n_extras" string to openPushPolicy, which
 * reads the policy under key "p" and opens the main page in a new or cleared task. Missing or
 * invalid data is logged or ignored, and onCreate finishes either way.
 */
package com.melsarix.social.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;

import org.json.JSONObject;

public class JPushChannelActivity extends Activity {
    private static final String TAG = JPushChannelActivity.class.getSimpleName();

    private void handlePushIntent() {
        String data = null;
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data)) {
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        if (TextUtils.isEmpty(data)) {
            // 没有携带跳转的数据
            return;
        }
        // Any payload parse or routing failure is logged, and the activity still finishes in
        // onCreate.
        try {
            // A data URI that is not JSON throws here and is only logged.
            JSONObject pushMessage = new JSONObject(data);
            String msgId = pushMessage.optString("msg_id"); // 消息推送的 messageId
            int type = pushMessage.optInt("rom_type");
            String title = pushMessage.optString("n_title");
            String description = pushMessage.optString("n_content");
            String jext = pushMessage.optString("n_extras");
            openPushPolicy(this, jext);
        } catch (Throwable e) {
            Logger.error(TAG + ": push payload handling failed: " + e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        handlePushIntent();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void openPushPolicy(Context context, String jext) {
        String policy = null;
        try {
            // A missing "n_extras" gives an empty string, which is not valid JSON, so it ends here
            // with a log message.
            policy = new JSONObject(jext).optString("p");
        } catch (Exception e) {
            Logger.error("Unexpected: extras is not a valid json");
            return;
        }
        if (TextUtils.isEmpty(policy)) {
            // 策略没有携带跳转的数据
            Logger.error("JPush policy null");
            return;
        }
        // A policy that is already a main-page URI is opened as it is. Any other value, for
        // example "abc", is passed to the main page as the query parameter push_policy=abc.
        if (policy.startsWith(ApiUrls.Page.MAIN.toString())) {
            PageRouter.openUriWithActionAndFlags(context, PageRouter.parseUri(policy).buildUpon().build(),
                    Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            PageRouter.openUriWithActionAndFlags(context, ApiUrls.Page.MAIN.buildUpon().appendQueryParameter("push_policy", policy).build(),
                    Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
