/*
 * Local store for location data: a cached address built from a region list, and a lasting flag
 * that location once succeeded.
 */
package com.melsarix.social.home.a;

import com.melsarix.social.bean.account.region.Region;

import java.util.List;

/**
 * 定位信息的本地存储
 */
public interface LocationStore {

    /**
     * 获取当前地址的缓存信息
     */
    String getAddress();

    /**
     * 缓存当前地址的信息
     */
    void saveAddress(List<Region> list);

    boolean isLocationSuccess();

    void markLocationSuccess();
}
