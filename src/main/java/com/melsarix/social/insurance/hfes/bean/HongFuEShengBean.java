/*
 * Pay info for the Hongfu e-sheng product. Its type is set to the same key the user list is
 * serialized under, and the list starts empty.
 */
package com.melsarix.social.insurance.hfes.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.pay.PayInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 【泓福e生】相关的bean类
 */
public class HongFuEShengBean extends PayInfoBean {

    @SerializedName("huatai_hongfu_e_sheng")
    public List<HongFuEShengUserBean> mAnLianUserList;

    public HongFuEShengBean() {
        super();
        type = "huatai_hongfu_e_sheng";
        mAnLianUserList = new ArrayList<>();
    }
}
