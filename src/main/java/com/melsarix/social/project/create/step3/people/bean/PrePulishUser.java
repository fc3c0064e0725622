/*
 * Gson model holding a single phone string read from the JSON key phone.
 */
package com.melsarix.social.project.create.step3.people.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PrePulishUser extends BaseBean {
    @SerializedName("phone")
    public String phone;
}
