/*
 * Request body pairing a uuid with an email address, both set through the constructor.
 */
package com.melsarix.social.foodInsurance.bean;

import com.melsarix.social.bean.BaseBean;

public class OpenRequestBean extends BaseBean {
    public String uuid;
    public String email;

    public OpenRequestBean(String uuid, String email) {
        this.uuid = uuid;
        this.email = email;
    }
}
