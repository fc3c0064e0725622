/*
 * Holds a single text string for a dialog row; the one-argument constructor stores it unchanged.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class DialogText2Card extends BaseCard {
    public String text;

    public DialogText2Card() {
    }

    public DialogText2Card(String text) {
        this.text = text;
    }
}
