/*
 * Holds one shipping address as parsed by Gson, mapping the JSON keys address_id and is_default
 * onto camel-case fields and nesting a RegionBean for the area; being Serializable, a whole
 * instance can go through Java serialization.
 */
package com.melsarix.social.bean.account.address;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.region.RegionBean;

import java.io.Serializable;

public class AddressBean extends BaseBean implements Serializable {

    @SerializedName("address_id")
    public int addressId;

    public String name;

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

    public String zip;

    /**
     * 是否是默认地址
     */
    @SerializedName("is_default")
    public boolean isDefault;

    /**
     * 地址的地区信息
     */
    public RegionBean region;

}
