/*
 * Builds share links and QR-picture links by appending tracking query parameters to a base URL.
 * Both builders tag the link with a bi_cf value derived from the caller's bi_cf number and a fixed
 * version string. The share link also stamps in the current user, the time and a freshly generated
 * client id.
 */
package com.melsarix.social.bean.share;

import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.RandomUtils;

public class ShareUrlHelper {

    public static String buildShareUrl(String jsonUrl, String projectId, String shareTo, String level, String sharecount, int bi_cf) {
        Uri url = Uri.parse(jsonUrl);
        return url.buildUpon()
                .appendQueryParameter("projuuid", projectId)
                .appendQueryParameter("timestamp", String.valueOf(System.currentTimeMillis()))
                .appendQueryParameter("shareuuid", currentUserUuid())
                .appendQueryParameter("platform", "qsc_android")
                .appendQueryParameter("shareto", shareTo)
                .appendQueryParameter("share_no", RandomUtils.generateClientId())
                .appendQueryParameter("level", TextUtils.isEmpty(level) ? "1" : level)
                .appendQueryParameter("sharecount", TextUtils.isEmpty(sharecount) ? "1" : sharecount)
                .appendQueryParameter("sharecc", buildVersionCode(bi_cf))
                .appendQueryParameter("bi_cf", buildBiCf(bi_cf))
                .build()
                .toString();
    }

    private static String buildVersionCode(int bi_cf) {
        // Turns the fixed version into a code, so bi_cf 3 gives "3.v6_0_9".
        String vName = "6.0.9";
        vName = vName.replace(".", "_");
        vName = "v" + vName;
        return bi_cf + "." + vName;
    }

    public static String buildPictureUrl(String jsonUrl, String projectId, int bi_cf) {
        Uri url = Uri.parse(jsonUrl);
        return url.buildUpon()
                .appendQueryParameter("projuuid", projectId)
                .appendQueryParameter("bi_cf", buildBiCf(bi_cf))
                .appendQueryParameter("mp", "project.picture.app")
                .build()
                .toString();
    }

    private static String buildBiCf(int bi_cf) {
        StringBuilder result = new StringBuilder("share.link.weiai");
        String versionCode = buildVersionCode(bi_cf);
        // The version code always has text, so the dot is always added: bi_cf 3 yields
        // share.link.weiai.3.v6_0_9.
        if (!TextUtils.isEmpty(versionCode)) {
            result.append(".");
            result.append(versionCode);
        }
        return result.toString();
    }

    private static String currentUserUuid() {
        UserBean user = Application.getInstance().getCurrentUser();
        // With no signed-in user or no uuid, an empty string is returned, so the shareuuid
        // parameter is still present but blank.
        if (user != null && user.uuid != null) {
            return user.uuid;
        }
        return "";
    }
}
