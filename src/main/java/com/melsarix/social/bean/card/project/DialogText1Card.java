package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Dialog row that shows three texts side by side.
 */
public class DialogText1Card extends BaseCard {
    public String text1;
    public String text2;
    public String text3;

    public DialogText1Card(String text1, String text2, String text3) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }
}
