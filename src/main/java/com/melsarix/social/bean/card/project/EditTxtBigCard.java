/*
 * Describes a multi-line text input card: its card id, current content, hint and input limits. The
 * three-argument constructor sets only id, content and hint, leaving contentMaxLength and
 * contentInputType at 0 and contentDigits null. The data constructor copies all six values at
 * once.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class EditTxtBigCard extends BaseCard {

    public String content;
    public String hint;

    public int contentMaxLength; //最多输入字数
    public int contentInputType; //输入文字类型
    public String contentDigits; //可输入字符

    public EditTxtBigCard(int cardId, String content, String hint) {
        this.cardId = cardId;
        this.content = content;
        this.hint = hint;
    }

    public EditTxtBigCard(EditTxtBigCardData data) {
        this.cardId = data.cardId;
        this.content = data.content;
        this.hint = data.hint;

        this.contentMaxLength = data.contentMaxLength;
        this.contentInputType = data.contentInputType;
        this.contentDigits = data.contentDigits;
    }

    /**
     * Gathers the six values so a caller can set only the ones it needs before building the card;
     * unset fields arrive as 0 or null.
     */
    public static class EditTxtBigCardData {
        public int cardId;
        public String content;
        public String hint;
        public int contentMaxLength; //最多输入字数
        public int contentInputType; //输入文字类型
        public String contentDigits; //可输入字符
    }
}
