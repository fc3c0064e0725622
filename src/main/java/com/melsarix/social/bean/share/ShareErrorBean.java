/*
 * Error payload with a message string and an integer status, bound to the error and status JSON
 * keys.
 */
package com.melsarix.social.bean.share;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ShareErrorBean extends BaseBean {

    /**
     * "error": ""
     * "status": 0
     */

    @SerializedName("error")
    public String error;

    @SerializedName("status")
    public int status;
}
