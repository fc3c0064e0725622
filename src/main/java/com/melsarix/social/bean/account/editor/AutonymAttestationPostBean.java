/*
 * Carries a real name and certificate number under the keys real_name and cert_no.
 */
package com.melsarix.social.bean.account.editor;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class AutonymAttestationPostBean extends BaseBean {
    @SerializedName("real_name")
    public String realName;
    @SerializedName("cert_no")
    public String certNo;

    public AutonymAttestationPostBean() {
    }

    /**
     * Takes the certificate number first and the real name second.
     */
    public AutonymAttestationPostBean(String certNo, String realName) {
        this.certNo = certNo;
        this.realName = realName;
    }

}
