/*
 * Holds the three string fields of a show or click event, read from the JSON keys extra_info1,
 * file_name and file_value.
 */
package com.melsarix.social.userCenter.bean;

import com.google.gson.annotations.SerializedName;

public class UserCenterEvent {

    @SerializedName("extra_info1")
    public String extraInfo;

    @SerializedName("file_name")
    public String fileName;

    @SerializedName("file_value")
    public String fileValue;
}
