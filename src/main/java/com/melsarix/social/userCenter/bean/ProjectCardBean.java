/*
 * Holds one project card as Gson reads it from JSON, with every value kept as an unparsed string.
 * Only the property check below turns any of the values into numbers.
 */
package com.melsarix.social.userCenter.bean;

import com.google.gson.annotations.SerializedName;

public class ProjectCardBean {

    @SerializedName("project_title")
    public String projectTitle;

    @SerializedName("ab_version")
    public String abVersion;

    @SerializedName("project_image")
    public String projectImage;

    @SerializedName("patient_name")
    public String patientName;

    @SerializedName("patient_disease")
    public String patientDisease;

    @SerializedName("card_type")
    public String cardType;

    @SerializedName("project_state")
    public String projectState;

    @SerializedName("project_amount")
    public String projectAmount;

    @SerializedName("raised_amount")
    public String raisedAmount;

    @SerializedName("project_uuid")
    public String projectUuid;

    public String status;

    @SerializedName("share_count")
    public String shareCount;

    @SerializedName("property_version")
    public String propertyVersion;

    @SerializedName("property_status")
    public String propertyStatus;

    @SerializedName("project_introduction")
    public String projectIntroduction;

    /**
     * True only when propertyVersion parses above 1 and propertyStatus parses below 2. A parse
     * failure, including on null, keeps whatever was parsed before it. For example, version "3"
     * with status "x" gives 3 and 0, so the result is true, while an unparsable version stays 0
     * and gives false.
     */
    public boolean isPropertyEligible() {
        int version = 0;
        int status = 0;
        try {
            version = Integer.parseInt(propertyVersion);
            status = Integer.parseInt(propertyStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version > 1 && status < 2;
    }
}
