/*
 * Minimal Gson-mapped address: the id from the address_id key plus the address text.
 */
package com.melsarix.social.bean.account.address;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class AddressSimpleBean extends BaseBean {
    @SerializedName("address_id")
    public int addressId;
    public String address;
}
