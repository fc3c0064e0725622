/*
 * Gson model of a related project that toGroupDonateRelativeProjectBean copies into a new
 * GroupDonateBean.RelativeProjectBean.
 */
package com.melsarix.social.ui.activity.project.group.service;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.ui.activity.project.group.GroupDonateBean;

public class GroupDonateRelativeProjectOutput extends BaseBean {

    @SerializedName("uuid")
    String relativeProjectId;

    String title;

    @SerializedName("front_cover")
    CommonCoverBean cover;

    @SerializedName("display_state")
    int state;

    public GroupDonateBean.RelativeProjectBean toGroupDonateRelativeProjectBean() {
        GroupDonateBean.RelativeProjectBean relativeProjectBean = new GroupDonateBean.RelativeProjectBean();
        relativeProjectBean.relativeProjectId = relativeProjectId;
        // A missing "front_cover" gives a null coverUrl instead of throwing.
        relativeProjectBean.coverUrl = cover != null ? cover.thumb : null;
        relativeProjectBean.title = title;
        // display_state is copied as it arrives. Unlike the nested project in
        // GroupDonateProjectOutput, no total amount is set here.
        relativeProjectBean.state = state;
        return relativeProjectBean;
    }
}
