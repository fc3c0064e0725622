/*
 * Built-in style registered under key (1001, 1). It enables both pull directions, uses pull-down
 * type "refresh", fixes its own background color and uses divider type 0, while the loading states
 * keep PageStyle's defaults.
 */
package com.business.modulation.sdk.module.builtin;

import com.business.modulation.sdk.response.PageStyle;

public class RefreshModule extends PageStyle {

    @Override
    public boolean getPulldownEnable() {
        return true;
    }

    @Override
    public boolean getPullupEnable() {
        return true;
    }

    @Override
    public String getPulldownType() {
        return "refresh";
    }

    @Override
    public String getBgColor() {
        return "#00000000";//透明色
    }

    @Override
    public int getDividerType() {
        return 0;
    }
}
