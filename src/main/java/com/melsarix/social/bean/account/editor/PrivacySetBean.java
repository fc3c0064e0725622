/*
 * Reads the love_list_privacy_status key into loveListDisplay, whose name differs from the key.
 */
package com.melsarix.social.bean.account.editor;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PrivacySetBean extends BaseBean{

    @SerializedName("love_list_privacy_status")
    public boolean loveListDisplay;
}
