/*
 * Receives region lists one level at a time, provinces, cities and then districts, plus an error
 * message to show.
 */
package com.melsarix.social.project.love.model.callback;

import com.melsarix.social.bean.account.region.RegionItemBean;

import java.util.List;

public interface RegionView {
    void showProvinces(List<RegionItemBean> data);

    void showCities(List<RegionItemBean> data);

    void showDistricts(List<RegionItemBean> data);

    void showRegionError(String error);
}
