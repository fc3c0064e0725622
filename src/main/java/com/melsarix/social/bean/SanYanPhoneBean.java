package com.melsarix.social.bean;

/**
 * The phone number the server already knows for this device, used to prefill the phone field.
 */
public class SanYanPhoneBean extends BaseBean {
    private String phone;

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return "SanYanPhoneBean{phone='" + phone + "'}";
    }
}
