/*
 * Models a project's relation-chain response: a project block that carries only the
 * contingency_need flag, property data, a list of shares and the donation ways. Both lists start
 * empty so they stay non-null when their keys are absent. Each ShareList row holds a user, a
 * creation time and an amount.
 */
package com.melsarix.social.bean.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.project.ProjectLoveSupportWayCard;
import com.melsarix.social.project.love.bean.PropertyBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectRelationChainBean extends BaseBean {

    public ContingencyBean project;
    public PropertyBean property;

    @SerializedName("share_list")
    public List<ShareList> shareList = new ArrayList<>();

    public List<ProjectLoveSupportWayCard> donation = new ArrayList<>();

    public class ShareList extends BaseCard {
        public UserBean user;
        public String created;
        public String amount;
    }

    public class ContingencyBean {
        @SerializedName("contingency_need")
        public boolean contingencyNeed;
    }
}
