/*
 * Error detail carrying the request, the error text and an int code read from error_code.
 */
package com.melsarix.social.bean.share;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 描述：返回的错误
 */

public class ShareErrorSubBean extends BaseBean {
    public String request;
    public String error;
    @SerializedName("error_code")
    public int errorCode;
}
