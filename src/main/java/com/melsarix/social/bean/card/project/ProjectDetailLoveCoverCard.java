/*
 * Keeps two parallel lists built from a ProjectLoveBean's covers, so index i in both refers to the
 * same cover. Field initializers create the lists before any constructor body runs, so they start
 * empty rather than null.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectLoveBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailLoveCoverCard extends BaseCard {
    public List<String> covers = new ArrayList<>();
    public List<CommonCoverCard> coverBeans = new ArrayList<>();

    public ProjectDetailLoveCoverCard() {
    }

    /**
     * Empties both lists in place; hasCover looks only at coverBeans.
     */
    public void clear(){
        if (covers != null && !covers.isEmpty())
            covers.clear();
        if(coverBeans != null && !coverBeans.isEmpty())
            coverBeans.clear();
    }

    public boolean hasCover() {
        if(coverBeans == null || coverBeans.isEmpty()){
            return false;
        }
        return true;
    }

    /**
     * A bean with three covers gives three thumbs and three cards, and hasCover returns true; a
     * null or empty cover list leaves both lists empty.
     */
    public ProjectDetailLoveCoverCard(ProjectLoveBean bean) {
        if (bean.cover != null && !bean.cover.isEmpty()){
            for (CommonCoverBean cover : bean.cover) {
                covers.add(cover.thumb);
                coverBeans.add(new CommonCoverCard(cover));
            }
        }
    }
}
