/*
 * Advertisement entry after a successful support, filled by Gson from keys such as app_identify
 * and back_ground; HONGBAO and NORMAL are two fixed strings kept with the class.
 */
package com.melsarix.social.bean.project.support;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class SupportSuccessADBean extends BaseBean {

    public static final String HONGBAO = "hongbao";

    public static final String NORMAL = "normal";

    public String price;
    @SerializedName("app_identify")
    public String appIdentify;
    public String type;
    @SerializedName("back_ground")
    public String backGround;
    public String identify;
}
