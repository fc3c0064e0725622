/*
 * Card wrapping a single DraftInfoBean passed in at construction.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.bean.project.template.DraftInfoBean;

public class DraftInfoProjectCard extends BaseCard {

    public DraftInfoBean draftInfoBean;

    public DraftInfoProjectCard(DraftInfoBean draftInfoBean) {
        this.draftInfoBean = draftInfoBean;
    }
}
