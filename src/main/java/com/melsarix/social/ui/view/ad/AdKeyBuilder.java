/*
 * Builds preference keys for donation dialog settings as "<type value>_<suffix>_<adId>". The type
 * part is left out when the type is null, and the id is left out when it is empty.
 */
package com.melsarix.social.ui.view.ad;

import android.text.TextUtils;

import com.melsarix.social.ui.view.dialog.donation.DialogType;

public class AdKeyBuilder {


    /**
     * 获取一个打赏相关配置项的key
     */
    public String getExtendKey(DialogType type,String adId) {
        return buildKey(type, "show_extend", adId);
    }

    /**
     * 获取打赏广告展示次数的key
     */
    public String getTimesKey(DialogType type,String adId) {
        return buildKey(type, "show_times", adId);
    }

    /**
     * Example: a null type with adId "7" gives "show_times_7". An empty adId still keeps the
     * trailing underscore, giving "show_times_".
     */
    private String buildKey(DialogType type, String endSuffix, String adId) {
        StringBuilder sb = new StringBuilder();
        if (type != null)
            sb.append(type.getValue()).append("_");
        sb.append(endSuffix).append("_");
        if (!TextUtils.isEmpty(adId)) {
            sb.append(adId);
        }
        return sb.toString();
    }


}
