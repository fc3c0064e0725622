/*
 * Reads the JSON stored under one preference key and parses it into a SanYanBean with Gson. Its
 * number, protocolName and protocolUrl are then copied into a new Bundle under those same keys.
 */
package com.melsarix.social.util;

import android.os.Bundle;

import com.google.gson.Gson;
import com.melsarix.social.bean.SanYanBean;

public class BundleUtil {
    public static Bundle createSanYanBundle(PreferenceHelper persistent) {
        String preNumSuccessValue = persistent.getString("sanyan_pre_num_success_value");
        Logger.logDebug("StartPhoneAutoLoginUtil toLogin preNumSuccess value========" + preNumSuccessValue);
        // The parsed bean is used without a null check, so the stored value must be a JSON object.
        // For an absent value Gson returns null, and the puts below throw.
        SanYanBean sanYanBean = new Gson().fromJson(preNumSuccessValue, SanYanBean.class);
        Logger.logDebug("StartPhoneAutoLoginUtil toLogin sanYanBean========" + sanYanBean);
        Bundle bundle = new Bundle();
        bundle.putString("number", sanYanBean.getNumber());
        bundle.putString("protocolName", sanYanBean.getProtocolName());
        bundle.putString("protocolUrl", sanYanBean.getProtocolUrl());
        return bundle;
    }
}
