/*
 * Group title row with span size 3. Its text comes from a property tag's propertyName or from a
 * project tag's templateName, depending on the constructor used.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.PropertyTagBean;

public class LabelTitleCard extends BaseSpanSizeCard {
    public String group;

    public LabelTitleCard(PropertyTagBean bean) {
        spanSize = 3;
        this.group = bean.propertyName;
        cardType = TYPE_LABEL_TITLE;
    }

    public LabelTitleCard(ProjectTagBean bean) {
        spanSize = 3;
        this.group = bean.templateName;
        cardType = TYPE_LABEL_TITLE;
    }
}
