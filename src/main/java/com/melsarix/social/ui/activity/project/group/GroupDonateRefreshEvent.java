package com.melsarix.social.ui.activity.project.group;

/**
 * Asks the group donation detail to reload.
 */
public class GroupDonateRefreshEvent {
    public final String donateProjectId;

    public GroupDonateRefreshEvent(String donateProjectId) {
        this.donateProjectId = donateProjectId;
    }
}
