/*
 * Holds a project record read through Gson, combining the basic fields with currentAmount, an
 * emergency flag and a nested SickProperty for assets and insurance.
 */
package com.melsarix.social.bean.publish.love;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class SickInputBean extends BaseBean {
    public String uuid;
    @SerializedName("category_id")
    public String categoryId;
    public String title;
    public String purpose;
    @SerializedName("total_amount")
    public int totalAmount;
    @SerializedName("current_amount")
    public int currentAmount;
    /**
     * The JSON key contingency_need fills emergencyDrawing, and a missing key leaves it false.
     */
    @SerializedName("contingency_need")
    public boolean emergencyDrawing;
    @SerializedName("raise_days")
    public String raiseDays;
    public boolean privacy;
    /**
     * The text arrives under the key detail, not description.
     */
    @SerializedName("detail")
    public String description;
    @SerializedName("property")
    public SickProperty property;
    @SerializedName("created_at")
    public String createdAt;
    public List<CommonCoverBean> cover;
}
