/*
 * Gson model carrying the content fields of a pre-publish record, from patient and publisher
 * details through title, amount, detail and fund description to the four ImageAndThumb lists.
 * Compared with PrePublish it has no pre_publish_status, pre_publish_id, assist or user_id. Each
 * field maps the snake_case key of the same name, so serializing it writes those keys.
 */
package com.melsarix.social.project.create.step3.people.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectInfoWhenRejectPost extends BaseBean {
    @SerializedName("patient_certificate")
    public String patient_certificate;
    /**
     * With Gson's default settings a null list is left out of the output, while an empty list is
     * written as an empty array.
     */
    @SerializedName("medical_certificate_image")
    public List<ImageAndThumb> medical_certificate_image;
    @SerializedName("poor")
    public String poor;
    @SerializedName("project_title")
    public String project_title;
    @SerializedName("medical_cost_image")
    public List<ImageAndThumb> medical_cost_image;
    @SerializedName("publisher_certificate")
    public String publisher_certificate;
    /**
     * The amount is sent as a string, so its format is whatever the caller stores here.
     */
    @SerializedName("project_amount")
    public String project_amount;
    @SerializedName("fund_description")
    public String fund_description;
    @SerializedName("project_image")
    public List<ImageAndThumb> project_image;
    @SerializedName("patient_certificate_type")
    public String patient_certificate_type;
    @SerializedName("patient_disease")
    public String patient_disease;
    @SerializedName("project_detail")
    public String project_detail;
    @SerializedName("publisher_name")
    public String publisher_name;
    @SerializedName("fund_description_image")
    public List<ImageAndThumb> fund_description_image;
    @SerializedName("relation")
    public String relation;
    @SerializedName("publisher_phone")
    public String publisher_phone;
    @SerializedName("patient_name")
    public String patient_name;
}
