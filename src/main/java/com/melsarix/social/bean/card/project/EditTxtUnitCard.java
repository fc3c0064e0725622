/*
 * Describes a labelled text input card with a unit shown beside it. Its one constructor takes all
 * eight values, so every limit, along with the label, hint and unit, is set explicitly when the
 * card is built.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class EditTxtUnitCard extends BaseCard {
    public String label;
    public String content;
    public String hint;
    public String unit;

    public int contentMaxLength; //最多输入字数
    public int contentInputType; //输入文字类型
    public String contentDigits; //可输入字符

    public EditTxtUnitCard(int cardId, String label, String content, String hint
            , String unit, int contentMaxLength, int contentInputType, String contentDigits) {
        this.cardId = cardId;
        this.label = label;
        this.content = content;
        this.hint = hint;
        this.unit = unit;
        this.contentMaxLength = contentMaxLength;
        this.contentInputType = contentInputType;
        this.contentDigits = contentDigits;
    }
}
