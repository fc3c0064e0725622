/*
 * Groups verification sub-cards in two lists, list and listDynamic, both created empty so they are
 * never null after construction, plus an owner flag.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情----信息核实
 */
public class ProjectLoveVerifyAllCard extends BaseCard {

    /**
     * 内容
     */
    public List<BaseCard> list = new ArrayList<>();
    /**
     * 是否是主人
     */
    public boolean isOwner;

    public ProjectLoveVerifyAllCard() {
        sort = 52;
    }


    /**
     * The caller sets cardId and sort; isOwner stays false.
     */
    public ProjectLoveVerifyAllCard(int cardId, int sort) {
        this.cardId = cardId;
        this.sort = sort;
    }

    public List<BaseCard> listDynamic = new ArrayList<>();
}
