/*
 * Describes one popup ad and decides, per user, whether it and its extra image may still be shown.
 * Both checks build a key from the dialog type and actionId, then read that key from the current
 * user's preference file. With no signed-in user the stored value is skipped and the default used
 * instead.
 */
package com.melsarix.social.ui.view.ad.bean;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.ad.AdKeyBuilder;
import com.melsarix.social.ui.view.dialog.donation.DialogType;
import com.melsarix.social.util.SharedPrefsUtil;

public class PopuAdInfoBean extends BaseBean {

    @SerializedName("strategy")
    public StrategyBean strategy;

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("action_id")
    public String actionId;

    @SerializedName("action_link")
    public String actionLink;

    @SerializedName("extend")
    public ExtendBean extend;

    public Bitmap imgBitmap;

    /**
     * True only if the extra image has not been marked as shown for this user and extend carries a
     * non-empty imgUrl.
     */
    public boolean needShowExtendWithUser(DialogType type){
        String extendKey = new AdKeyBuilder().getExtendKey(type,actionId);
        UserBean user = Application.getInstance().getCurrentUser();
        // A missing key defaults to true, so an ad never recorded for this user counts as not yet
        // shown.
        boolean isNotShow = user == null || SharedPrefsUtil.getBoolean(user.getCatchFileNameByUser(),Application.getInstance(),extendKey,true);
        return isNotShow && extend != null && !TextUtils.isEmpty(extend.imgUrl);
    }

    /**
     * True while this user's stored show count is below the strategy cap and imgUrl is non-empty.
     */
    public boolean needShowWithUser(DialogType type){
        String showTimesKey = new AdKeyBuilder().getTimesKey(type,actionId);
        UserBean user = Application.getInstance().getCurrentUser();
        int showTimes = user == null ? 0 : SharedPrefsUtil.getInt(user.getCatchFileNameByUser(),Application.getInstance(),showTimesKey,0);
        // A null strategy means no cap; with a cap of 3 a stored count of 2 passes and 3 does not,
        // and a cap of 0 never passes.
        boolean isNotReachMaxShowTimes = strategy == null || showTimes < strategy.showTimes;
        return isNotReachMaxShowTimes && !TextUtils.isEmpty(imgUrl);
    }
}
