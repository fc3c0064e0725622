/*
 * Single-field holder whose raiseDays maps to the JSON key raise_days.
 */
package com.melsarix.social.bean.publish.love;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ModifyLoveTimeBean extends BaseBean {

    @SerializedName("raise_days")
    public int raiseDays;

}
