package com.melsarix.social.ui.activity.helpcode.bean;

import com.melsarix.social.bean.card.BaseCard;

/**
 * A volunteer rescue code; status true while the code is still unused.
 */
public class RescueCodeCard extends BaseCard {

    private String code;
    private boolean status;

    public String getCode() {
        return code;
    }

    public boolean getStatus() {
        return status;
    }
}
