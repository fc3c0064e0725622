/*
 * Describes a labelled single-line text input card: card id, label, current content, hint, and
 * limits on length, input type and allowed characters.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class EditTxtCard extends BaseCard {

    public String label;
    public String content;
    public String hint;

    public int contentMaxLength; //最多输入字数
    public int contentInputType; //输入文字类型
    public String contentDigits; //可输入字符

    /**
     * Leaves the three limit fields at 0 and null. Use the data constructor when a maximum length,
     * input type or allowed characters are needed.
     */
    public EditTxtCard(int cardId, String label, String content, String hint) {
        this.cardId = cardId;
        this.label = label;
        this.content = content;
        this.hint = hint;
    }

    public EditTxtCard(EditTxtCardData data) {
        this.cardId = data.cardId;
        this.label = data.label;
        this.content = data.content;
        this.hint = data.hint;

        this.contentMaxLength = data.contentMaxLength;
        this.contentInputType = data.contentInputType;
        this.contentDigits = data.contentDigits;
    }

    /**
     * Fields default to 0 and null, so any left unset reach the card with those values.
     */
    public static class EditTxtCardData {
        public int cardId;
        public String label;
        public String content;
        public String hint;
        public int contentMaxLength; //最多输入字数
        public int contentInputType; //输入文字类型
        public String contentDigits; //可输入字符
    }
}
