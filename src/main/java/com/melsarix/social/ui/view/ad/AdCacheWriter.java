/*
 * Stores a donation ad's show-extend flag and show count in the current user's cache file, keyed
 * by AdKeyBuilder with DialogType.DONATION and the ad id.
 */
package com.melsarix.social.ui.view.ad;

import android.content.Context;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.dialog.donation.DialogType;
import com.melsarix.social.util.SharedPrefsUtil;

public class AdCacheWriter extends BaseInteraction {

    public AdCacheWriter(Context context) {
        super(context);
    }

    public void cacheShowExtend(boolean showExtend, String adId) {
        String key = new AdKeyBuilder().getExtendKey(DialogType.DONATION, adId);
        UserBean user = Application.getInstance().getCurrentUser();
        // With no signed-in user nothing is written, since the cache file name comes from the
        // user.
        if (user != null) {
            SharedPrefsUtil.putValue(user.getCatchFileNameByUser(), context, key, showExtend);
        }
    }

    public void cacheShowTimes(int times, String adId) {
        // A new key builder is made on each call; it holds only constant postfixes.
        String key = new AdKeyBuilder().getTimesKey(DialogType.DONATION, adId);
        UserBean user = Application.getInstance().getCurrentUser();
        if (user != null) {
            SharedPrefsUtil.putValue(user.getCatchFileNameByUser(), context, key, times);
        }
    }
}
