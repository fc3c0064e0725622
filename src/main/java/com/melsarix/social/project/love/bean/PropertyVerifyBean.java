/*
 * Gson-mapped flags telling whether property details are required and whether they have been
 * completed.
 */
package com.melsarix.social.project.love.bean;

import com.google.gson.annotations.SerializedName;

public class PropertyVerifyBean {
    @SerializedName("property_must")
    public boolean propertyMust;//是否必填房产
    @SerializedName("property_finish")
    public boolean propertyFinish;//是否填完房产
}
