/*
 * Carries a change request with a new description, a total amount held as text, and a list of
 * images, with totalAmount bound to the JSON key total_amount.
 */
package com.melsarix.social.bean.publish.love;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class ModifyLoveMoneyBean extends BaseBean {

    public String description;
    @SerializedName("total_amount")
    public String totalAmount;
    public List<CommonCoverBean> image;

}
