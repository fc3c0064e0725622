/*
 * Two dialog kinds, each paired with a lowercase string value.
 */
package com.melsarix.social.ui.view.dialog.donation;

public enum DialogType {
    NORMAL("normal"),
    DONATION("donation");
    private String value;

    DialogType(String s) {
        this.value = s;
    }

    public String getValue() {
        return value;
    }
}
