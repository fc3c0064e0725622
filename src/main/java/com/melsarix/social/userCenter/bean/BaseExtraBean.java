/*
 * Extra event data bound from extra_info1, file_value and file_name; unlike its sibling beans it
 * does not extend BaseBean.
 */
package com.melsarix.social.userCenter.bean;

import com.google.gson.annotations.SerializedName;

public class BaseExtraBean {

    @SerializedName("extra_info1")
    public String extraInfo1;

    @SerializedName("file_value")
    public String fileValue;

    @SerializedName("file_name")
    public String fileName;

}
