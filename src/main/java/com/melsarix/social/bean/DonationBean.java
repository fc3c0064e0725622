/*
 * Donation state read by Gson, plus helpers that derive display decisions from it and record
 * per-id flags in shared preferences. Each stored value is kept under the name "donation_" plus
 * the caller's id, so different ids keep separate state. The bind checks combine a quota that
 * parses as a long, the donation flag, and a comparison of loveRewardId with the stored reward id.
 * The countdown helpers read expiredAt as epoch seconds.
 */
package com.melsarix.social.bean;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.SharedPrefsUtil;

import java.util.List;

public class DonationBean extends BaseBean {
    @SerializedName("quota")
    public String quota;
    @SerializedName("expired_at")
    public String expiredAt;
    @SerializedName("amount")
    public String amount;
    @SerializedName("donation")
    public boolean donation;
    @SerializedName("love_reward_id")
    public String loveRewardId;
    /*项目配置信息*/
    @SerializedName("config")
    public DonationConfigBean config;
    /*是否绑定捐赠*/
    @SerializedName("user_donation")
    public boolean userDonation;
    /*捐赠总金额*/
    @SerializedName("total_amount")
    public String totalAmount;
    /*订单状态*/
    @SerializedName("order_donation")
    public boolean orderDonation;

    public boolean isSuspend;

    /*缓存文件名前缀*/
    private final String DONATION_CATCH_FILENAME = "donation_";
    private final String DONATION_REWARD_ID = "donation_reward_id";
    /*结束的活动是否关闭了*/
    private final String DONATION_END_AND_CLOSED = "donation_end_and_closed";
    /*记录是否已分享了*/
    private final String DONATION_IS_SHARED = "donation_is_shared";

    /**
     * True when nothing is stored for this id yet or the stored reward id differs from
     * loveRewardId; the test is the same as in shouldShowBindDonationDialog.
     */
    private boolean isSameId(String id){
        String ID = SharedPrefsUtil.getString(DONATION_CATCH_FILENAME + id, Application.getContext(), DONATION_REWARD_ID, "");
        return TextUtils.isEmpty(ID) || !ID.equals(loveRewardId);
    }


    public boolean shouldShowBindDonationDialog(String id){
        String ID = SharedPrefsUtil.getString(DONATION_CATCH_FILENAME + id, Application.getContext(), DONATION_REWARD_ID, "");
        return TextUtils.isEmpty(ID) || !ID.equals(loveRewardId);
    }

    /**
     * The stored id must be absent or differ from loveRewardId, so this turns false once
     * updateShowBindDonationDialogState has saved the current reward id.
     */
    public boolean isBindDonation(String id){
        return isDonationLegal() && donation && isSameId(id);
    }

    public boolean isEndClosed(String id){
        return SharedPrefsUtil.getBoolean(DONATION_CATCH_FILENAME + id, Application.getContext(), DONATION_END_AND_CLOSED, false);
    }

    public boolean isShared(String id){
        return SharedPrefsUtil.getBoolean(DONATION_CATCH_FILENAME + id, Application.getContext(), DONATION_IS_SHARED, false);
    }

    public void updateShowBindDonationDialogState(String id){
        SharedPrefsUtil.putString(DONATION_CATCH_FILENAME + id, Application.getContext(), DONATION_REWARD_ID, loveRewardId);
    }

    public void updateEndClosedState(String id, boolean endClosed){
        SharedPrefsUtil.putBoolean(DONATION_CATCH_FILENAME + id, Application.getContext(), DONATION_END_AND_CLOSED, endClosed);
    }

    /**
     * Sets the flag to true only; no method in this class clears it.
     */
    public void updateSharedState(String id){
        SharedPrefsUtil.putBoolean(DONATION_CATCH_FILENAME + id, Application.getContext(), DONATION_IS_SHARED, true);
    }


    /**
     * 得到第几个索引,默认返回-1
     */
    public int getDonationIndex(){
        // Example: list quotas ["1","5","10"] with quota "5" gives 1; a null config, list or
        // quota, or no match, keeps -1. Strings are compared exactly, so "05" does not match "5".
        int index = -1;
        if (config != null && quota != null && config.list != null) {
            for(int i = 0; i < config.list.size(); i++){
                DonationConfigItemBean item = config.list.get(i);
                if (item != null && quota.equals(item.quota)){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 是否结束了
     */
    public boolean isDonationEnd(){
        // With quotas ["1","5","10"], quota "10" and donation false, this returns true; quota "5"
        // or donation true returns false.
        if (config != null && quota != null && config.list != null && !config.list.isEmpty()) {
            int index = config.list.size() - 1;
            DonationConfigItemBean item = config.list.get(index);
            if (item != null && quota.equals(item.quota) && !donation){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    public boolean isDonationLegal(){
        boolean result = true;
        try{
            // A null or non-integer quota such as "2.5" throws, and the method then returns false.
            Long.parseLong(quota);
        }catch (Exception e){
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public Spanned formateExpired(String formate){
        String hours = "00";
        String minutes = "00";
        String seconds = "00";
        if (!TextUtils.isEmpty(formate)){
            // Parts are not zero-padded and hours do not wrap at 24: 3725 seconds gives 1, 2, 5,
            // and 90000 gives 25, 0, 0. With no time left, the "00" defaults stay.
            long seconde = getCurrentSurplusTime();
            if (seconde >0){
                seconds =(seconde%60)+"";
                minutes =(seconde/60%60)+"";
                hours =(seconde/3600)+"";
            }
        }
        // The format is filled in hours, minutes, seconds order, and the result is parsed as HTML,
        // so the format may carry markup.
        return Html.fromHtml(String.format(formate, hours, minutes, seconds + ""));
    }

    /**
     * 得到当前剩余的秒数
     */
    public long getCurrentSurplusTime(){
        long seconde = 0;
        if (donation && !TextUtils.isEmpty(expiredAt)) {
            try {
                // This runs only when donation is true. For example, expiredAt equal to now plus
                // 90 gives 90; a past time is clamped to 0, and an unparsable value leaves 0.
                seconde = Long.parseLong(expiredAt) - System.currentTimeMillis() / 1000;
                if (seconde < 0) {
                    seconde = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return  seconde;
    }
}
