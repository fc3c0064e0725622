/*
 * Page-side contract for the region picker: shows one level of regions and hands back a result
 * code with the address text and region ids.
 */
package com.melsarix.social.interaction.region;

import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * 地区选择
 */

public interface RegionPickerView extends BaseView {

    void showRegions(List<RegionItemBean> regions);

    /**
     * 返回地址结果
     */
    void returnResult(int resultCode, String address, RegionBean regions);

}
