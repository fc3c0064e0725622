/*
 * Request body pairing a name with an ID card number, which Gson writes under the key id_number.
 */
package com.melsarix.social.insurance.leukemia.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class VerifyUserBean extends BaseBean {
    @SerializedName("id_number")
    public String cardNo;
    public String name;

    public VerifyUserBean(String cardNo, String name) {
        this.cardNo = cardNo;
        this.name = name;
    }
}
