/*
 * Handles broadcasts from the push SDK by switching on the intent action string. Custom messages
 * and arriving notifications are parsed for a "p" link in their JSON extras, which sets red-dot
 * flags or bumps counters in CacheCleaner. An opened notification stores the link's mp and day
 * parameters in ProjectHelpers and then routes to a screen through UriRouter. Registration,
 * rich-push and connection actions are only logged, and any other action is reported as unhandled.
 */
package com.melsarix.social.receiver.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.router.Router.RouterUris;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.UriRouter;

import org.json.JSONObject;

/**
 * description：极光推送Receiver
 */
public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are read once and shared by every branch. The branches below call the bundle
        // without a null check, so each handled action relies on extras being attached.
        Bundle bundle = intent.getExtras();

        /**
         *接收到用户注册成功的消息，记录它的registrationID
         */
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The registration id is only logged; this code does not store it.
            String registrationId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            DebugLog.logWarning(TAG + "---JPush用户注册成功" + " registrationId:" + registrationId);

        }
        /**
         * 接收到推送下来的自定义消息
         */
        else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            DebugLog.logWarning(TAG + "---接受到推送下来的自定义消息");
            handleCustomMessage(bundle);
        }
        /**
         * 接收到推送下来的通知
         */
        else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            DebugLog.logWarning(TAG + "---接受到推送下来的通知");
            int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            // Notification arrival uses the same p-link parsing as custom messages, but it counts
            // comment pushes instead of news pushes.
            handleNotificationPolicy(context, bundle);
        }
        /**
         * 用户点击打开了通知
         */
        else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            DebugLog.logWarning(TAG + "---用户点击打开了通知");
            // Opening is delegated to the public static method, which other code can also call
            // directly with a bundle of the same shape.
            openNotification(context, bundle);
        }
        /**
         * 网页Rich push
         */
        else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            DebugLog.logWarning(TAG + "---用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        }
        /**
         * JPush连接状态变化
         */
        else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            DebugLog.logWarning(intent.getAction() + " connected state change to " + connected);
        } else {
            DebugLog.logWarning("Unhandled intent - " + intent.getAction());
        }
    }

    /*
     * 处理推送通知
     */
    private void handleNotificationPolicy(Context context, Bundle bundle) {
        DebugLog.logWarning(" title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        DebugLog.logWarning(" message : " + bundle.getString("cn.jpush.android.ALERT"));
        String extrasStr = bundle.getString("cn.jpush.android.EXTRA");
        DebugLog.logWarning(" extras : " + extrasStr);
        JSONObject extrasJson;
        String pushPolicy;
        try {
            // Any exception from parsing the extras, including text that is not JSON, ends the
            // handler without touching the cache.
            extrasJson = new JSONObject(extrasStr);
            // optString gives an empty string when p is absent, and the emptiness check below
            // treats that like a missing link.
            pushPolicy = extrasJson.optString("p");
        } catch (Exception e) {
            DebugLog.logDebug("Unexpected: extras is not a valid json");
            return;
        }
        if (TextUtils.isEmpty(pushPolicy)) {
            DebugLog.logDebug("JPush policy null");
            return;
        } else {
            Uri uri = Uri.parse(pushPolicy);
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().equalsIgnoreCase("/feed")) {
                DeadlineReminder.getInstance(Application.getInstance()).putBoolean("feedsRed", true);
            } else if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().toLowerCase().startsWith("/go/comment")) {
                // A path starting with /go/comment, compared in lower case, adds one to
                // comment_red_point, so a stored 2 becomes 3. A link with neither path changes
                // nothing.
                int commentNum = DeadlineReminder.getInstance(Application.getInstance()).getIntOrDefault("comment_red_point", 0);
                DeadlineReminder.getInstance(Application.getInstance()).putInt("comment_red_point", commentNum + 1);
            }
            return;
        }
    }

    /**
     *
     * 打开Notification
     */
    public static void openNotification(Context context, Bundle bundle) {
        final String extras = bundle.getString("cn.jpush.android.EXTRA");
        JSONObject extrasJson;
        String pushPolicy;
        try {
            extrasJson = new JSONObject(extras);
            // Unlike the other handlers, this one percent-decodes the link first, so an encoded
            // %3F becomes ? before the query is split and the prefix test runs.
            pushPolicy = Uri.decode(extrasJson.optString("p"));
            DebugLog.logInfo("------>>>点击通知p:" + pushPolicy);
        } catch (Exception e) {
            DebugLog.logDebug("Unexpected: extras is not a valid json");
            return;
        }
        if (TextUtils.isEmpty(pushPolicy)) {
            DebugLog.logDebug("JPush policy null");
            return;
        } else {
            // The mp and day values are stored before routing, so ProjectHelpers already holds
            // this push's values when routing starts.
            storeQueryParams(pushPolicy);
            // A link already under the main or me URI opens as it is. Any other link opens the
            // main URI, with the whole link attached as the push_policy query parameter. Both
            // paths pass CLEAR_TOP and NEW_TASK flags.
            if (pushPolicy.startsWith(RouterUris.mainUri.toString()) || pushPolicy.startsWith(RouterUris.meUri.toString())) {
                UriRouter.openUri(context, UriRouter.parseUri(pushPolicy).buildUpon().build(),
                        Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                UriRouter.openUri(context, RouterUris.mainUri.buildUpon().appendQueryParameter("push_policy", pushPolicy).build(),
                        Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return;
        }
    }

    /**
     * 存储推送链接中的mp和day参数
     */
    private static void storeQueryParams(String uri) {
        String ss = uri.substring(uri.lastIndexOf("?") + 1, uri.length());
        // Both fields are cleared first, so a push without mp or day does not leave values from an
        // earlier push.
        ProjectHelpers.secondaryText = null;
        ProjectHelpers.primaryText = null;
            if (!TextUtils.isEmpty(ss)) {
                String[] space = ss.split("&");
                if (space.length > 0) {
                    for (String s : space) {
                        if (!TextUtils.isEmpty(s)) {
                            // A pair beginning with mp= fills secondaryText and one beginning with
                            // day= fills primaryText, so the example stores "5" and "3". If a key
                            // repeats, the last one wins.
                            if (s.startsWith("mp=")) {
                                ProjectHelpers.secondaryText = s.substring(3, s.length());
                            } else if (s.startsWith("day=")) {
                                ProjectHelpers.primaryText = s.substring(4, s.length());
                            }
                        }
                    }
                }
            }
    }

    /**
     * 处理自定义消息
     */
    private void handleCustomMessage(Bundle bundle) {
        String extrasStr = bundle.getString("cn.jpush.android.EXTRA");
        DebugLog.logWarning(" extras : " + extrasStr);
        JSONObject extrasJson;
        String pushPolicy;
        try {
            // Parsing mirrors the notification handler: bad extras or an empty p end it with only
            // a log line.
            extrasJson = new JSONObject(extrasStr);
            pushPolicy = extrasJson.optString("p");
        } catch (Exception e) {
            DebugLog.logDebug("Unexpected: extras is not a valid json");
            return;
        }
        if (TextUtils.isEmpty(pushPolicy)) {
            DebugLog.logDebug("JPush policy null");
            return;
        } else {
            Uri uri = Uri.parse(pushPolicy);
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().equalsIgnoreCase("/feed")) {
                DeadlineReminder.getInstance(Application.getInstance()).putBoolean("feedsRed", true);
            } else if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().equalsIgnoreCase("/news")) {
                int officialNum = DeadlineReminder.getInstance(Application.getInstance()).getIntOrDefault("official_red_point", 0);
                DeadlineReminder.getInstance(Application.getInstance()).putInt("official_red_point", officialNum + 1);
            }
            return;
        }
    }
}
