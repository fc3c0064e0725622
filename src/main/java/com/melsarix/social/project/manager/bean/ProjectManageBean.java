/*
 * Gson model of the manage header response. It maps icon_list to navigation cards and manage_state
 * to a state bean; project uses its field name as the key.
 */
package com.melsarix.social.project.manager.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.project.manager.card.ManageNavigationItemCard;

import java.util.List;

public class ProjectManageBean extends BaseBean {
    public ProjectManageProjectBean project;
    @SerializedName("icon_list")
    public List<ManageNavigationItemCard> navigation;
    @SerializedName(value = "manage_state")
    public ProjectManageStateBean manageState;
}
