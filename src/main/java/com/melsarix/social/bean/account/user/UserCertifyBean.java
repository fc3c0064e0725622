/*
 * Immutable pair of real name and certificate number, serialized under the real_name and cert_no
 * keys.
 */
package com.melsarix.social.bean.account.user;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class UserCertifyBean extends BaseBean {
    @SerializedName("real_name")
    public final String realName;
    @SerializedName("cert_no")
    public final String certNo;

    public UserCertifyBean(String realName, String certNo) {
        this.realName = realName;
        this.certNo = certNo;
    }
}
