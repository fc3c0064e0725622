/*
 * Two ad kinds, each carrying a lowercase string that getValue returns.
 */
package com.melsarix.social.ui.view.ad.dialog;

/**
 * 广告类型
 */

public enum AdType {
    NORMAL("normal"), DONATION("donation");

    private String value;

    AdType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
