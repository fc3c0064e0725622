/*
 * Gson model of a detail response whose "together", "project" and "user" parts toGroupDonate
 * merges into one GroupDonateBean.
 */
package com.melsarix.social.ui.activity.project.group.service;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.ui.activity.project.group.GroupDonateBean;

public class GroupDonateDetailOutput extends BaseBean {

    @SerializedName("together")
    GroupDonateProjectOutput donateProject;

    @SerializedName("project")
    GroupDonateRelativeProjectOutput relativeProject;

    @SerializedName("user")
    GroupDonateUserOutput user;

    public GroupDonateBean toGroupDonate() {
        // Returns null when "together" is absent, even if the other parts are present. Otherwise
        // user and relativeProject are filled only when their parts exist. A top-level "project"
        // overwrites any relativeProject that toGroupDonateBean already built from the nested
        // project.
        GroupDonateBean groupDonate = null;
        if (donateProject != null) {
            groupDonate = donateProject.toGroupDonateBean();
            if (user != null) {
                groupDonate.user = user.toGroupDonateUserBean();
            }
            if (relativeProject != null) {
                groupDonate.relativeProject = relativeProject.toGroupDonateRelativeProjectBean();
            }
        }
        return groupDonate;
    }
}
