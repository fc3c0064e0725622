package com.melsarix.social.service.address.edit;

import com.melsarix.social.service.DestroyListener;

/**
 * 编辑收货地址
 */
public interface AddressEditContract extends DestroyListener {

    /**
     * 保存收货地址
     *
     * @param name      收货人
     * @param phone     手机
     * @param isDefault 默认
     * @param address   详细地址
     */
    void saveAddress(String name, String phone, boolean isDefault, String address);

    /**
     * 设置地址区域
     *
     * @param province 省
     * @param city     市
     * @param area     区
     */
    void setRegion(int province, int city, int area);

    /**
     * 是否填写了地区信息
     *
     * @return 填写了地区信息
     */
    boolean hasRegion();

    /**
     * 编辑收货地址
     *
     * @param name      收货人
     * @param phone     电话
     * @param isDefault 默认
     * @param address   详细地址
     */
    void updateAddress(String name, String phone, boolean isDefault, String address);

    /**
     * 设置收货地址id
     *
     * @param addressId 收货地址id
     */
    void setAddressId(int addressId);

    /**
     * 删除收货地址
     */
    void deleteAddress();
}
