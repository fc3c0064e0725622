/*
 * Order states, each with a server code, a buyer label, a seller label and the string sent in API
 * calls.
 */
package com.melsarix.social.trade.common;

/**
 * 订单状态
 */
public enum OrderStatus {
  /**
   * Codes don't follow declaration order (CLOSED is 20 but declared second), so match a state by
   * its code field, never by ordinal().
   */
  WAIT_PAY(0, "待支付", "待支付", "wait-pay"),//待支付
  CLOSED(20, "交易关闭", "交易关闭", "closed"),//已关闭
  WAIT_SHIPPING(2, "待发货", "未发货", "wait-shipping"),//待发货
  WAIT_CONFIRM(3, "待收货", "已发货", "wait-confirm"),//待确认
  WAIT_RATE(4, "待评价", "已收货", "wait-rate"),
  FINISHED(10, "交易完成", "交易完成", "finished");//已完成

  public int code;
  public String label;
  public String sellerLabel;
  public String apiValue;

  OrderStatus(int code, String label, String sellerLabel, String apiValue) {
    this.code = code;
    this.label = label;
    this.sellerLabel = sellerLabel;
    this.apiValue = apiValue;
  }

  /**
   * The buyer-side label of the status with this code, or "" for an unknown code.
   */
  public static String getTitle(int code) {
    for (OrderStatus status : values()) {
      if (status.code == code) {
        return status.label;
      }
    }
    return "";
  }
}
