/*
 * Holds one styled text fragment: the text to show and its colour as a hex string such as #ff0000,
 * filled from the app_text and app_text_color keys or by the constructor.
 */
package com.melsarix.social.bean.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class SpecialText extends BaseBean {
    /**
     * app_text : 分享
     * app_text_color : #ff0000
     */

    @SerializedName("app_text")
    public String appText;
    @SerializedName("app_text_color")
    public String appTextColor;

    public SpecialText(String appText, String appTextColor) {
        this.appText = appText;
        this.appTextColor = appTextColor;
    }
}
