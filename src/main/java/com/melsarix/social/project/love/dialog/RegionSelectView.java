/*
 * Callbacks a region picker implements to receive province, city, district and town lists, report
 * whether it is active and clear its selection.
 */
package com.melsarix.social.project.love.dialog;

import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface RegionSelectView extends BaseView {
    void showProvinces(List<RegionItemBean> list);

    boolean isActive();

    void clearSelection();

    void showCities(List<RegionItemBean> list);

    void showDistricts(List<RegionItemBean> list);

    void showTowns(List<RegionItemBean> list);
}
