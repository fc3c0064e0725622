/*
 * Stores the donation dialog's shown flag and its show count for each ad id. Both go into the
 * current user's own preferences file, under keys from AdKeyBuilder with DialogType.DONATION.
 */
package com.melsarix.social.ui.view.ad;

import android.content.Context;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.dialog.donation.DialogType;
import com.melsarix.social.util.SharedPrefsUtil;

public class DonationCacheWriter extends BasePresenter {

    public DonationCacheWriter(Context context) {
        super(context);
    }

    public void saveDonationFlag(boolean flag,String adId) {
        String extendKey = new AdKeyBuilder().getExtendKey(DialogType.DONATION,adId);
        UserBean userBean= Application.getInstance().getCurrentUser();
        // When there is no current user, nothing is written and the value is dropped. Each user's
        // file keeps its own flag.
        if(userBean!=null)
            SharedPrefsUtil.putValue(userBean.getCatchFileNameByUser(),context,extendKey, flag);
    }

    public void saveDonationTimes(int times,String adId){
        String timesKey = new AdKeyBuilder().getTimesKey(DialogType.DONATION,adId);
        UserBean userBean= Application.getInstance().getCurrentUser();
        // Follows the same per-user file rule as saveDonationFlag; only the key suffix differs.
        if(userBean!=null)
            SharedPrefsUtil.putValue(userBean.getCatchFileNameByUser(),context,timesKey, times);
    }

}
