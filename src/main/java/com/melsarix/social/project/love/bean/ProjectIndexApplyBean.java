/*
 * Holds an index-page application: inpatient details, a hospital proof list, a poor proof and a
 * cover image.
 */
package com.melsarix.social.project.love.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectIndexApplyBean extends BaseBean {
    /**
     * Starts non-null, so its fields can be set directly.
     */
    public InpatientBean inpatient = new InpatientBean();
    @SerializedName("hospital_proof")
    public List<String> hospitalProof;
    @SerializedName("poor_proof")
    public String poorProof;
    @SerializedName("cover_image")
    public String coverImage;
}
