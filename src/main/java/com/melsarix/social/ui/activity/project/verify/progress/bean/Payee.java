/*
 * Carries the payee side of a verification timeline with exactly the same keys and fields as
 * Patient: aided name and id with its type, category, cover, creation time, reject reason, status,
 * template, title and uuid. Gson fills the public fields and the accessor pairs act on those same
 * fields. Unlike Patient, it defines no type constants.
 */
package com.melsarix.social.ui.activity.project.verify.progress.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class Payee extends BaseBean {

    @SerializedName("aided_id")
    public String aidedId;
    @SerializedName("aided_id_type")
    public String aidedIdType;
    @SerializedName("aided_name")
    public String aidedName;
    @SerializedName("category_id")
    public int categoryId;
    public String cover;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("reject_reason")
    public String rejectReason;
    /**
     * A primitive int that defaults to 0 when the key is absent, the same as categoryId.
     */
    public int status;
    public String template;
    public String title;
    public String uuid;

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
