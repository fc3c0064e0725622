/*
 * Builds a project card from a Home39Bean recommend-or-project entry, copying user, ids, amounts,
 * progress and detail as given and renaming frontCover to coverImage. It carries no tag field, and
 * the empty constructor leaves everything null.
 */
package com.melsarix.social.bean.card.home;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.bean.dream.Home39Bean;

public class ProjectCard extends BaseCard {

    public UserBean user;
    public String uuid;
    public String template;
    public String title;
    public String totalAmount;
    public String currentAmount;
    public String progress;
    public String coverImage;
    public String detail;


    public ProjectCard(){
    }

    /**
     * A null bean throws NullPointerException; no value is checked or converted, so amounts and
     * progress keep the string form they arrived in.
     */
    public ProjectCard(Home39Bean.RecommendAndProjectBean bean) {
        this.user = bean.user;
        this.uuid = bean.uuid;
        this.template = bean.template;
        this.title = bean.title;
        this.totalAmount = bean.totalAmount;
        this.currentAmount = bean.currentAmount;
        this.progress = bean.progress;
        this.coverImage = bean.frontCover;
        this.detail = bean.detail;
    }
}
