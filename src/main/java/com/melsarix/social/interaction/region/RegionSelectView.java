/*
 * Presenter contract for the region page: handleIntent starts the picking, and each
 * onRegionSelected either advances a level or returns the result.
 */
package com.melsarix.social.interaction.region;

import android.content.Intent;

import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.interaction.Presenter;

/**
 * 地区选择页面侣交互需求
 */

public interface RegionSelectView extends Presenter {

    void handleIntent(Intent intent);

    /**
     * 向前一页返回结果
     */
    void onRegionSelected(RegionItemBean region);
}
