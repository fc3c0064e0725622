/*
 * One config entry pairing a quota string with an expire string, both kept as text.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

public class DonationConfigItemBean extends BaseBean {
    /*份数*/
    @SerializedName("quota")
    public String quota;
    /*过期时长*/
    @SerializedName("expire")
    public String expire;
}
