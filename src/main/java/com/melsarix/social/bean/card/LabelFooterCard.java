/*
 * Footer row of the label list, with span size 3 against 1 for each label item.
 */
package com.melsarix.social.bean.card;

public class LabelFooterCard extends BaseSpanSizeCard {
    public LabelFooterCard() {
        spanSize = 3;
        cardType = TYPE_LABEL_FOOTER;
    }
}
