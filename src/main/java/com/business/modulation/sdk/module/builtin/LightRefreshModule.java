/*
 * Built-in style registered under key (1001, 4). It enables pull-down "refresh" but disables
 * pull-up, and uses a fixed background color and divider type 1. The loading states stay at
 * PageStyle's defaults.
 */
package com.business.modulation.sdk.module.builtin;

import com.business.modulation.sdk.response.PageStyle;

public class LightRefreshModule extends PageStyle {

    @Override
    public boolean getPulldownEnable() {
        return true;
    }

    @Override
    public boolean getPullupEnable() {
        return false;
    }

    @Override
    public String getPulldownType() {
        return "refresh";
    }

    @Override
    public String getBgColor() {
        return "#F7F8F9";
    }

    @Override
    public int getDividerType() {
        return 1;
    }
}
