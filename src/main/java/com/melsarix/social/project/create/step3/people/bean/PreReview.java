/*
 * Gson model with the pre-review status and result, both read as strings from their snake_case
 * JSON keys.
 */
package com.melsarix.social.project.create.step3.people.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PreReview extends BaseBean {
    @SerializedName("pre_review_result")
    public String pre_review_result;
    @SerializedName("pre_review_status")
    public String pre_review_status;
}
