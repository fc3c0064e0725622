package com.melsarix.social.util.progress;

import android.app.Activity;

import com.melsarix.social.R;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

/**
 * Opens WeChat after the share keyword was copied, so the user can paste it there. Without WeChat
 * installed a toast asks the user to install it.
 */
public class ProjectShareHelper {

    public static void openWeChat(Activity activity) {
        try {
            PageRouter.openWeChat(activity);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showCenteredShort(R.string.activity_project_support_browser_wx);
        }
    }
}
