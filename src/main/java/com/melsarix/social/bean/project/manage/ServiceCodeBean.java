/*
 * Request body that sends a redemption code together with the user's uuid.
 */
package com.melsarix.social.bean.project.manage;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 提交核销码信息到接口
 */

public class ServiceCodeBean extends BaseBean {

    /**
     * 核销码
     */
    @SerializedName("coupons_code")
    public String couponsCode;

    /**
     * 用户的uuid
     */
    public String uuid;

    public ServiceCodeBean() {
    }

    /**
     * Arguments come uuid first, then the code, the reverse of the field order; swapping them
     * sends the code as the uuid.
     */
    public ServiceCodeBean(String _uuid, String _couponsCode) {
        uuid = _uuid;
        couponsCode = _couponsCode;
    }

}
