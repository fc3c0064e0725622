/*
 * Routes a non-empty link; for an empty or null link it shows a toast only when the
 * ad-tracking-limited flag is set, otherwise does nothing.
 */
package app.link;

import android.text.TextUtils;

import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.ToastUtils;

import com.business.router.RouterNavigator;

public class LinkOpener {
    public static void open(String link) {
        if (!TextUtils.isEmpty(link)) {
            RouterNavigator.navigate(link, false);
        } else if (DeviceInfo.getInstance().adTrackingLimited) {
            ToastUtils.showCenteredLong("跳转链接似乎坏掉了哦");
        }
    }
}
