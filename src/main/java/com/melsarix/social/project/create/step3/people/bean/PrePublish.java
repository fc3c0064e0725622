/*
 * Gson model of a pre-publish record. Each field maps the snake_case JSON key of the same name and
 * covers the status and id, the project title, amount and detail, the patient and publisher
 * details, and four lists of ImageAndThumb entries. Keys missing from the JSON leave their fields
 * null.
 */
package com.melsarix.social.project.create.step3.people.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class PrePublish extends BaseBean {
    @SerializedName("pre_publish_status")
    public String pre_publish_status;
    @SerializedName("pre_publish_id")
    public String pre_publish_id;
    @SerializedName("project_title")
    public String project_title;
    /**
     * The amount arrives as text, so any reader that needs a number must parse it and handle an
     * empty or malformed value.
     */
    @SerializedName("project_amount")
    public String project_amount;
    @SerializedName("patient_disease")
    public String patient_disease;
    @SerializedName("poor")
    public String poor;
    @SerializedName("assist")
    public String assist;
    @SerializedName("publisher_name")
    public String publisher_name;
    @SerializedName("relation")
    public String relation;
    @SerializedName("patient_certificate")
    public String patient_certificate;
    @SerializedName("patient_certificate_type")
    public String patient_certificate_type;
    @SerializedName("publisher_certificate")
    public String publisher_certificate;
    @SerializedName("project_detail")
    public String project_detail;
    @SerializedName("publisher_phone")
    public String publisher_phone;
    @SerializedName("patient_name")
    public String patient_name;
    @SerializedName("fund_description")
    public String fund_description;
    @SerializedName("user_id")
    public String user_id;
    /**
     * Each image list is null when its key is missing and empty when the JSON holds an empty
     * array, so readers must check for both.
     */
    @SerializedName("project_image")
    public List<ImageAndThumb> project_image;
    @SerializedName("medical_cost_image")
    public List<ImageAndThumb> medical_cost_image;
    @SerializedName("medical_certificate_image")
    public List<ImageAndThumb> medical_certificate_image;
    @SerializedName("fund_description_image")
    public List<ImageAndThumb> fund_description_image;
}
