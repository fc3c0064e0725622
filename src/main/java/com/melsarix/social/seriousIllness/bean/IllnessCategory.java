package com.melsarix.social.seriousIllness.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The article an article favourite is added to or taken from, sent as the request body under
 * "fid_1" (as FidBean sends it).
 */
public class IllnessCategory {

    @SerializedName("fid_1")
    public String categoryId;

    public IllnessCategory(String category_id) {
        this.categoryId = category_id;
    }
}
