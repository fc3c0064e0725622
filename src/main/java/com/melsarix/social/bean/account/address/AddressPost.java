/*
 * Carries the fields sent when an address is submitted; unlike AddressBean it has no id, name or
 * zip, and its is_default is an int rather than a boolean, so the JSON holds a number.
 */
package com.melsarix.social.bean.account.address;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.region.RegionBean;

public class AddressPost extends BaseBean {

    /**
     * 收件人姓名
     */
    public String recipient;

    /**
     * 收件人电话号
     */
    public String phone;

    /**
     * 收件人地址
     */
    public String address;

    /**
     * 收件人地区
     */
    public RegionBean region;

    /**
     * 是否是默认地址
     */
    @SerializedName("is_default")
    public int isDefault;

}
