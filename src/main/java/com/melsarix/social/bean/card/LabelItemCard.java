/*
 * One label cell with span size 1. It holds its TagBean and, when built with the two-argument
 * constructor, the property version.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.bean.tag.TagBean;

public class LabelItemCard extends BaseSpanSizeCard {

    public LabelItemCard(TagBean tagBean) {
        spanSize = 1;
        this.tagBean = tagBean;
        cardType = TYPE_LABEL_ITEM;
    }

    /**
     * Runs the one-argument constructor first, so span size, tag and card type are set before
     * property.
     */
    public LabelItemCard(TagBean tagBean, String propertyVersion) {
        this(tagBean);
        this.property = propertyVersion;
    }

    public String        property;  //属性的版本
    public TagBean tagBean;// 标签
}
