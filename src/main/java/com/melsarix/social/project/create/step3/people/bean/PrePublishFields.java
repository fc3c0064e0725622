/*
 * Holds the project's text and image fields under camelCase names, while SerializedName keeps the
 * same JSON keys that PrePublish uses. Unlike the other beans here, it does not extend BaseBean.
 * It is filled through fillFromPrePublish, which copies these eight fields and none of the other
 * PrePublish data.
 */
package com.melsarix.social.project.create.step3.people.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrePublishFields {

    @SerializedName("project_title")
    public String projectTitle;

    @SerializedName("project_amount")
    public String projectAmount;

    @SerializedName("project_detail")
    public String projectDetail;

    @SerializedName("project_image")
    public List<ImageAndThumb> projectImage;

    @SerializedName("fund_description")
    public String fundDescription;

    @SerializedName("fund_description_image")
    public List<ImageAndThumb> fundDescriptionImage;

    @SerializedName("medical_certificate_image")
    public List<ImageAndThumb> medicalCertificateImage;

    @SerializedName("medical_cost_image")
    public List<ImageAndThumb> medicalCostImage;

    /**
     * A null argument leaves every field unchanged. Otherwise all eight fields are overwritten,
     * even with null values, and the lists are shared by reference with prePublish rather than
     * copied.
     */
    public void fillFromPrePublish(PrePublish prePublish){
        if(prePublish!=null){
            this.projectAmount = prePublish.project_amount;
            this.projectTitle = prePublish.project_title;
            this.projectDetail = prePublish.project_detail;
            this.medicalCertificateImage = prePublish.medical_certificate_image;
            this.fundDescription = prePublish.fund_description;
            this.projectImage = prePublish.project_image;
            this.fundDescriptionImage = prePublish.fund_description_image;
            this.medicalCostImage =prePublish.medical_cost_image;
        }
    }

}
