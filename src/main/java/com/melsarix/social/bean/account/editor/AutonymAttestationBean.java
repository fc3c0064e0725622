/*
 * Real-name verification result: a status string plus, in info, the name, certificate number and
 * validity time.
 */
package com.melsarix.social.bean.account.editor;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class AutonymAttestationBean extends BaseBean {

    /**
     * valid为认证通过 waiting为等待处理 invalid为失败 expired为过期 virgin为未认证
     */
    @SerializedName("valid_status")
    public String validStatus;

    public Info info;

    /**
     * Non-static inner class, so each Info holds a reference to an enclosing bean.
     */
    public class Info  extends BaseBean{
        @SerializedName("real_name")
        public String realName;

        @SerializedName("cert_no")
        public String certNo;

        @SerializedName("valid_time")
        public String validTime;
    }


}
