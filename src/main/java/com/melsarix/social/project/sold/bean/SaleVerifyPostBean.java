/*
 * Carries the fields of a sale-verification submission, serialized by Gson under the snake_case
 * keys shown. SaleVerifyPresenterImpl passes it unchanged to submitSaleVerify. It covers bank,
 * creator and corporate details, with uploaded images held as CommonCoverBean previews.
 */
package com.melsarix.social.project.sold.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class SaleVerifyPostBean extends BaseBean {

    /**
     * A boxed Long, so it can stay null when unset, unlike the int id in
     * SaleVerifyGetBean.BankBean.
     */
    @SerializedName("bank_id")
    public Long            bankId;
    @SerializedName("bank_number")
    public String          bankNumber;
    @SerializedName("bank_type")
    public String          bankType;
    @SerializedName("corporate_id_img_preview")
    public CommonCoverBean corporateIdImgPreview;
    @SerializedName("corporate_id_number")
    public String          corporateIdNumber;
    @SerializedName("corporate_license_preview")
    public CommonCoverBean corporateLicensePreview;
    @SerializedName("corporate_name")
    public String          corporateName;
    @SerializedName("corporate_phone")
    public String          corporatePhone;
    @SerializedName("creator_id_img_preview")
    public CommonCoverBean creatorIdImgPreview;
    @SerializedName("creator_id_number")
    public String          creatorIdNumber;
    @SerializedName("creator_name")
    public String          creatorName;
    @SerializedName("creator_phone")
    public String          creatorPhone;
    /**
     * A list, so several qualification images can be sent in one request.
     */
    @SerializedName("qualification_preview")
    public List<CommonCoverBean> qualificationPreview;
    @SerializedName("verify_type")
    public String          verifyType;

}
