/*
 * Describes one insurance catalog entry parsed from JSON. Every field is a string, including the
 * user and funding counts, so any numeric handling is left to callers.
 */
package com.melsarix.social.bean.insurance;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class InsuranceCatLogBean extends BaseBean {

    @SerializedName("thumb_url")
    public String thumbUrl;
    public String title;
    public String url;
    public String uuid;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("users_current")
    public String usersCurrent;
    @SerializedName("funding_current")
    public String fundingCurrent;
}
