/*
 * Builds an appraisal's project header card, with identifier, title template, title, cover and
 * introduction, from either a list entry or an appeal-init bean. Both constructors first call the
 * no-argument one, so TYPE_APPRAISE_PROJECT is always set. They return early on null, which leaves
 * the text fields null.
 */
package com.melsarix.social.trade.appraise.card;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.trade.appraise.bean.AppraiseListBean;
import com.melsarix.social.trade.appraise.my.append.AppealInitBean;

public class AppraiseProjectCard extends BaseCard {
    /**
     * 唯一标识
     */
    public String uuid;
    /**
     * 项目标题模板
     */
    public String template;
    /**
     * 标题
     */
    public String title;
    /**
     * 封面
     */
    public String cover;
    /**
     * 项目简介
     */
    @SerializedName("project_inroduce")
    public String projectInroduce;

    public AppraiseProjectCard() {
        cardType = TYPE_APPRAISE_PROJECT;
    }

    public AppraiseProjectCard(AppraiseListBean bean) {
        this();
        if (bean == null) {
            return;
        }
        uuid = bean.uuid;
        template = bean.template;
        title = bean.title;
        cover = bean.cover;
        projectInroduce = bean.projectInroduce;
    }

    public AppraiseProjectCard(AppealInitBean bean) {
        this();
        if (bean == null) {
            return;
        }
        uuid = bean.uuid;
        template = bean.template;
        // AppealInitBean names its title and cover projectTitle and projectCover, unlike
        // AppraiseListBean.
        title = bean.projectTitle;
        cover = bean.projectCover;
        projectInroduce = bean.projectInroduce;
    }

}
