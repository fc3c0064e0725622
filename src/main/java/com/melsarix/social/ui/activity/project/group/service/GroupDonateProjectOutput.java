/*
 * Gson model of a group donation project with an optional nested related project.
 * toGroupDonateBean flattens both into a GroupDonateBean, converting the amounts and the progress
 * string along the way.
 */
package com.melsarix.social.ui.activity.project.group.service;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.ui.activity.project.group.GroupDonateBean;

public class GroupDonateProjectOutput extends BaseBean {

    @SerializedName("uuid")
    String donateProjectId;

    String title;

    String detail;

    @SerializedName("created_at")
    long updateAt;

    @SerializedName("share_url")
    String shareUrl;

    @SerializedName("target_amount")
    float target;

    @SerializedName("raised_amount")
    float current;

    @SerializedName("support_number")
    int presonCount;

    @SerializedName("process")
    String progress;

    @SerializedName("project")
    RelativeProject relativeProject;

    /**
     * Holds the nested "project" object, which only toGroupDonateBean reads.
     */
    class RelativeProject {

        @SerializedName("uuid")
        String projectUuid;

        @SerializedName("name")
        String projectName;

        @SerializedName("cover")
        CommonCoverBean[] covers;

        @SerializedName("total_amount")
        int totalAmount;

    }

    public GroupDonateBean toGroupDonateBean() {
        GroupDonateBean donateBean = new GroupDonateBean();
        donateBean.id = donateProjectId;
        donateBean.title = title;
        donateBean.detail = detail;
        donateBean.shareUrl = shareUrl;
        // The float amounts are truncated toward zero by the cast, so 99.9 becomes 99 and 0.5
        // becomes 0.
        donateBean.current = (int) current;
        donateBean.target = (int) target;
        donateBean.presonCount = presonCount;
        // The raw "process" string goes through GroupDonateBean's helper instead of being copied.
        donateBean.progress = GroupDonateBean.covertProgressToPrecentage(progress);
        donateBean.updateAt = updateAt;
        // The related bean is built only when the nested object is present; otherwise
        // donateBean.relativeProject keeps its default.
        if (relativeProject != null) {
            GroupDonateBean.RelativeProjectBean relativeProjectBean = new GroupDonateBean.RelativeProjectBean();
            relativeProjectBean.relativeProjectId = relativeProject.projectUuid;
            relativeProjectBean.title = relativeProject.projectName;
            relativeProjectBean.total = relativeProject.totalAmount;
            // Only the first cover's thumb is used, and a null or empty cover array gives a null
            // coverUrl.
            relativeProjectBean.coverUrl = (relativeProject.covers != null &&
                    relativeProject.covers.length > 0) ? relativeProject.covers[0].thumb : null;
            donateBean.relativeProject = relativeProjectBean;
        }
        return donateBean;
    }
}
