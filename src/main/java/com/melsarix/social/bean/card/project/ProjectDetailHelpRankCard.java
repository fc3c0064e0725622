/*
 * Turns a ProjectLoveBean into a ranking card, sharing its rankingList and copying the category id
 * and uuid. Both cardId and sort are fixed at 102, whatever the bean holds.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectLoveNewBean;

import java.util.List;

public class ProjectDetailHelpRankCard extends BaseCard {
    public List<ProjectLoveNewBean.RankingUser> rankingList;
    public int categoryId;
    public String projectUuid;

    public ProjectDetailHelpRankCard(ProjectLoveBean bean) {
        this.rankingList = bean.rankingList;
        this.sort = 102;
        this.cardId = 102;
        this.categoryId = bean.categoryId;
        this.projectUuid = bean.uuid;
    }
}
