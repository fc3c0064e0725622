/*
 * Carries what an order detail contact row needs: whether to show the customer service and
 * complaint entries, the order and project ids, the template, the customer service value and an
 * orderComplaint flag.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class OrderDetailContactQscCard extends BaseCard {
    public boolean isShowCustomerService;
    public boolean isShowComplain;
    public String orderId;
    public String customerService;
    public String projectId;
    public String template;

    public boolean orderComplaint;
    /**
     * Stores each argument as given; the two show flags and orderComplaint are independent
     * booleans.
     */
    public OrderDetailContactQscCard(boolean isShowCustomerService, boolean isShowComplain, String orderId, String customerService, String projectId, String template, boolean orderComplaint) {
        this.isShowCustomerService = isShowCustomerService;
        this.isShowComplain = isShowComplain;
        this.orderId = orderId;
        this.customerService = customerService;
        this.projectId = projectId;
        this.template = template;
        this.orderComplaint = orderComplaint;
    }
}
