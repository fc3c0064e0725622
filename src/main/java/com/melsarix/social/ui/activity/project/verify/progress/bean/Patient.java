/*
 * Carries the patient ("aided") side of a verification timeline: title, template, cover, creation
 * time, the aided person's name and id with its type, a status code, a reject reason, a uuid and a
 * category id. Gson maps the snake_case JSON keys onto the camelCase fields. The getters and
 * setters read and write the same public fields, so a value set one way is seen the other way.
 */
package com.melsarix.social.ui.activity.project.verify.progress.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class Patient extends BaseBean {
    /**
     * These two type codes are not read by anything in this class, and no field here stores a
     * patient type.
     */
    public static final int PATIENT_TYPE_PERSON = 1;
    public static final int PATIENT_TYPE_BORN = 2;

    public String title;
    public String template;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("aided_name")
    public String aidedName;
    /**
     * A primitive int, so it stays 0 when the JSON has no status key, which cannot be told apart
     * from a real 0.
     */
    public int status;

    public String cover;

    /**
     * Stays null on a record that was never rejected.
     */
    @SerializedName("reject_reason")
    public String rejectReason;

    @SerializedName("aided_id")
    public String aidedId;

    @SerializedName("aided_id_type")
    public String aidedIdType;

    public String uuid;

    /**
     * Also a primitive, so it reads as 0 when the JSON has no category_id key.
     */
    @SerializedName("category_id")
    public int categoryId;


    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getTemplate() {
        return template;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }


    public void setAidedName(String aidedName) {
        this.aidedName = aidedName;
    }

    public String getAidedName() {
        return aidedName;
    }

    public void setAidedId(String aidedId) {
        this.aidedId = aidedId;
    }

    public String getAidedId() {
        return aidedId;
    }

    public void setAidedIdType(String aidedIdType) {
        this.aidedIdType = aidedIdType;
    }

    public String getAidedIdType() {
        return aidedIdType;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
