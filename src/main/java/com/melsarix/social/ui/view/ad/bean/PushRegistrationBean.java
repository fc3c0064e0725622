/*
 * Request body for registering a push device, sent under snake_case JSON names set by the
 * annotations.
 */
package com.melsarix.social.ui.view.ad.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 推送注册传参数实体类
 */

public class PushRegistrationBean {

    /**
     * user_purpose
     * 1：投资人，2：创建人
     */
    @SerializedName("registration_id")
    public String registrationId;//	必填	极光唯一标识
    @SerializedName("user_purpose")
    public String userPurpose;//	必填	用户标识

    /**
     * Arguments come in the order registration id, then user purpose code, and both are kept as
     * strings.
     */
    public PushRegistrationBean(String registration_id, String user_purpose) {
        this.registrationId = registration_id;
        this.userPurpose = user_purpose;
    }
}
