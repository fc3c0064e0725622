/*
 * Holds the list of verify items read from the JSON key verify_item; it starts as an empty list.
 */
package com.melsarix.social.project.detail.dream.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ReligionVerifyBean extends BaseBean {
    @SerializedName("verify_item")
    public List<VerifyItemBean> verifyItem = new ArrayList<>();
}
