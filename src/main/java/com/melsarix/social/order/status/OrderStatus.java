/*
 * Order states, each given a number, two texts and a code string. Only the code is kept in a
 * field, so WAIT_PAY.code is "wait-pay".
 */
package com.melsarix.social.order.status;

public enum OrderStatus {
    WAIT_PAY(0, "待支付", "待支付", "wait-pay"),
    CLOSED(20, "交易关闭", "交易关闭", "closed"),
    WAIT_SHIPPING(2, "待发货", "未发货", "wait-shipping"),
    WAIT_CONFIRM(3, "待收货", "已发货", "wait-confirm"),
    WAIT_RATE(4, "待评价", "已收货", "wait-rate"),
    FINISHED(10, "交易完成", "交易完成", "finished");

    public String code;

    OrderStatus(int status, String orderText, String tracingText, String code) {
        this.code = code;
    }
}
