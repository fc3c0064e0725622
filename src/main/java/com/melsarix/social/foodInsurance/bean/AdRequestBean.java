/*
 * Request body carrying only a uuid, set through the constructor.
 */
package com.melsarix.social.foodInsurance.bean;

import com.melsarix.social.bean.BaseBean;

public class AdRequestBean extends BaseBean{
    public String uuid;

    public AdRequestBean(String uuid) {
        this.uuid = uuid;
    }
}
