/*
 * Wraps a single share-chain entry as a card with sort 11, holding the passed entry by reference.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.ProjectRelationChainBean;

public class ProjectRelationChainItemCard extends BaseCard {

    public ProjectRelationChainBean.ShareList shareItem;

    public ProjectRelationChainItemCard(ProjectRelationChainBean.ShareList listBeen){
        sort = 11;
        this.shareItem=listBeen;
    }
}
