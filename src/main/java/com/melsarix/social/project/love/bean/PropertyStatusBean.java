/*
 * Gson-mapped pair of flags read from the property_finish and property_must JSON keys.
 */
package com.melsarix.social.project.love.bean;

import com.google.gson.annotations.SerializedName;

public class PropertyStatusBean {

    @SerializedName("property_finish")
    public boolean propertyFinish;
    @SerializedName("property_must")
    public boolean propertyMust;
}
