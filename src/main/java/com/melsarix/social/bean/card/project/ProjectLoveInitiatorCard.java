/*
 * Wraps the project initiator's user info for the detail page, with sort key 40.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.ProjectLoveBean;

/**
 * 项目详情----发起人
 */
public class ProjectLoveInitiatorCard extends BaseCard {
    /**
     * 用户信息
     */
    public UserBean user;

    /**
     * bean must be non-null; its user is stored by reference.
     */
    public ProjectLoveInitiatorCard(ProjectLoveBean bean) {
        user = bean.user;
        sort = 40;
    }
}
