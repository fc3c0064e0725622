/*
 * Header row of the label list, with span size 3 against 1 for each label item.
 */
package com.melsarix.social.bean.card;

public class LabelHeaderCard extends BaseSpanSizeCard {
    public LabelHeaderCard() {
        spanSize = 3;
        cardType = TYPE_LABEL_HEADER;
    }
}
