package com.melsarix.social.bean.account.certify;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 投资人认证提交：姓名、证件号和认证类型（"0"、"1"、"2"，对应认证页的三个选项）
 */
public class CertifyPostBean extends BaseBean {
    @SerializedName("real_name")
    public String realName;
    @SerializedName("cert_no")
    public String certNo;
    public String type;
}
