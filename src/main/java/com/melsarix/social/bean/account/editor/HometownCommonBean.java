/*
 * Hometown location held as area, city and province ids, each stored as a String.
 */
package com.melsarix.social.bean.account.editor;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class HometownCommonBean extends BaseBean {

    /**
     * area_id : 0
     * city_id : 50
     * province_id : 1
     */

    @SerializedName("area_id")
    public String areaId;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("province_id")
    public String provinceId;
}
