/*
 * Holds a household member's name, phone, certificate number (sent as cert_no) and ID image
 * preview, and Gson takes the JSON keys from @SerializedName.
 */
package com.melsarix.social.bean.publish.verification;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

public class HouseholdBean extends BaseBean {

    public String name;
    @SerializedName("phone")
    public String phone;
    @SerializedName("cert_no")
    public String cardNo;
    @SerializedName("id_img_preview")
    public CommonCoverBean idImgPreview;
}
