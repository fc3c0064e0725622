/*
 * Caps how often a popup ad may appear, read from the JSON key "show_times".
 */
package com.melsarix.social.ui.view.ad.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class StrategyBean extends BaseBean {

    @SerializedName("show_times")
    public int showTimes;

}
