package com.melsarix.social.home.store;

import com.melsarix.social.bean.account.region.RegionItemBean;

import java.util.List;

/**
 * Stores the home page's chosen region and a location-success flag.
 */
public interface HomeAddressStore {
    /**
     * 保存地址
     *
     * @param savedAddress List<RegionItemBean> 保存选中地址
     */
    void saveAddress(List<RegionItemBean> savedAddress);

    /**
     * 获取保存地址
     *
     * @return 返回保存地址的JSON
     */
    String getSavedAddress();

    /**
     * 标记定位成功
     */
    void markLocationSuccess();
}
