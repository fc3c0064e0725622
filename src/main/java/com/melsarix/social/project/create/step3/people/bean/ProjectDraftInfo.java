/*
 * Gson model of a saved draft. It nests the pre-publish user, review, record, project and
 * medical-cost objects, plus the notfirst and channelFlag strings. The JSON key medical_cost fills
 * medicalCost and last_outline fills outline, so in those two places the Java names differ from
 * the JSON names.
 */
package com.melsarix.social.project.create.step3.people.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectDraftInfo extends BaseBean {
    @SerializedName("notfirst")
    public String notfirst;
    @SerializedName("pre_publish_user")
    public PrePulishUser pre_publish_user;
    @SerializedName("pre_review")
    public PreReview pre_review;
    @SerializedName("pre_publish")
    public PrePublish pre_publish;
    @SerializedName("pre_publish_project")
    public PrePulishProject pre_publish_project;
    @SerializedName("medical_cost")
    public MedicalCostBean medicalCost;
    @SerializedName("channelFlag")
    public String channelFlag;
    @SerializedName("last_outline")
    public ProjectOutline outline;
}
