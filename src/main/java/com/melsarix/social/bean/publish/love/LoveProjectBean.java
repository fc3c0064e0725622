/*
 * Holds a project record that Gson fills from JSON, binding the annotated fields to snake_case
 * keys such as category_id and raise_days; the bean has no logic of its own.
 */
package com.melsarix.social.bean.publish.love;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class LoveProjectBean extends BaseBean {
    public String uuid;

    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("total_amount")
    public int totalAmount;
    public String purpose;
    @SerializedName("raise_days")
    public int raiseDays;
    public String title;
    public String description;

    public boolean privacy;
    @SerializedName("created_at")
    public String createdAt;
    /**
     * Gson leaves cover null when the JSON has no cover key.
     */
    public List<CommonCoverBean> cover;


}
