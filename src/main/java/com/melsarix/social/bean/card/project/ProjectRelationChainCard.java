/*
 * Wraps a list of share-chain entries as one card with sort 101, removing null entries from the
 * passed list itself and counting the rest into size.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.ProjectRelationChainBean;

import java.util.Iterator;
import java.util.List;

public class ProjectRelationChainCard extends BaseCard {

    public List<ProjectRelationChainBean.ShareList> shareList;
    public int size;

    public ProjectRelationChainCard(List<ProjectRelationChainBean.ShareList> listBeen) {
        sort = 101;
        // Example: [a, null, b] becomes [a, b] with size 2; a null list throws
        // NullPointerException.
        Iterator<ProjectRelationChainBean.ShareList> iterator = listBeen.iterator();
        while (iterator.hasNext()) {
            ProjectRelationChainBean.ShareList shareList = iterator.next();
            if (shareList == null) {
                iterator.remove();
            } else {
                size++;
            }
        }
        this.shareList = listBeen;
    }
}
