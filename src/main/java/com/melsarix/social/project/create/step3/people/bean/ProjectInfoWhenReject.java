/*
 * Gson model with the same nested user, review, pre-publish, project and medical-cost parts as
 * ProjectDraftInfo, but without notfirst, channelFlag or outline. A missing key leaves its part
 * null.
 */
package com.melsarix.social.project.create.step3.people.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectInfoWhenReject extends BaseBean {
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
}
