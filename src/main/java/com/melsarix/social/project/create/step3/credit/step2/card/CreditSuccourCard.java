/*
 * Card model for a three-state government assistance answer plus a free-text description of that
 * assistance, which is kept apart from the yes/no value.
 */
package com.melsarix.social.project.create.step3.credit.step2.card;

import com.melsarix.social.bean.card.BaseCard;

public class CreditSuccourCard extends BaseCard {

    public static final String SELECT_HAS = "has";
    public static final String SELECT_NONE = "none";
    public static final String SELECT_UNKONW = "unknown";

    public Boolean data = null;
    /* 政府机构救助情况 */
    public String desc = null;

    public String getSelect() {
        if (data!=null){
            if(data)
                return SELECT_HAS;
            else
                return SELECT_NONE;

        }

        return SELECT_UNKONW;

    }

    /**
     * Only the data flag is set here; desc is never touched by selection changes, and unmatched
     * input still marks the card edited.
     */
    public void setSelect(String select) {
        if(SELECT_HAS.equals(select)) {
            data = new Boolean(true);
        }else if(SELECT_NONE.equals(select)) {
            data = new Boolean(false);
        }

        this.isEditedStatus =true;
    }
}
