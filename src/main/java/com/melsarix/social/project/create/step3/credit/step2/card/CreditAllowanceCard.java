/*
 * Card model for a three-state yes/no question, where getSelect and setSelect translate between
 * the nullable data flag and the string constants used by the view.
 */
package com.melsarix.social.project.create.step3.credit.step2.card;

import com.melsarix.social.bean.card.BaseCard;

public class CreditAllowanceCard extends BaseCard{

    /**
     * 是：has
     * 否：none
     * 未确定：unknown
     * */
    public static final String SELECT_HAS = "has";
    public static final String SELECT_NONE = "none";
    public static final String SELECT_UNKONW = "unknown";

    /**
     * Boxed so that null can stand for unanswered, which getSelect reports as SELECT_UNKONW.
     */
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
     * Only "has" and "none" change data; any other string, null included, keeps the old answer but
     * still marks the card edited.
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
