/*
 * Card model for a three-state poverty answer, held as a nullable Boolean behind select-string
 * accessors.
 */
package com.melsarix.social.project.create.step3.credit.step2.card;

import com.melsarix.social.bean.card.BaseCard;

public class CreditPoorCard extends BaseCard{

    public static final String SELECT_HAS = "has";
    public static final String SELECT_NONE = "none";
    public static final String SELECT_UNKONW = "unknown";

    public Boolean data = null;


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
     * Unmatched input, such as null, keeps the current data but sets the card's edited flag
     * regardless.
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
