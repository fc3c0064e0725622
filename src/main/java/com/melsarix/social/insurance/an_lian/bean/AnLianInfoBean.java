/*
 * Payment payload whose type is fixed to an_lian_zhen_ai_medical. Its insured-user list serializes
 * under that same JSON key and starts empty, so callers can append to it directly.
 */
package com.melsarix.social.insurance.an_lian.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.pay.PayInfoBean;

import java.util.ArrayList;
import java.util.List;

public class AnLianInfoBean extends PayInfoBean {
    @SerializedName("an_lian_zhen_ai_medical")
    public List<AnLianUserBean> mAnLianUserList;

    public AnLianInfoBean() {
        this.type = "an_lian_zhen_ai_medical";
        mAnLianUserList = new ArrayList<>();
    }
}
