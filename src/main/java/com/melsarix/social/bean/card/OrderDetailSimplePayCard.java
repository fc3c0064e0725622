/*
 * Simple payment row holding the amount text and a ProjectSupportOffsetBean; both are null when
 * the no-argument constructor is used.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.bean.project.support.ProjectSupportOffsetBean;

public class OrderDetailSimplePayCard extends BaseCard {
    public String amount;
    public ProjectSupportOffsetBean offsetBean;

    public OrderDetailSimplePayCard() {
    }

    public OrderDetailSimplePayCard(String amount, ProjectSupportOffsetBean offsetBean) {
        this.amount = amount;
        this.offsetBean = offsetBean;
    }
}
