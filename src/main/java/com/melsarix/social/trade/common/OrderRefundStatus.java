package com.melsarix.social.trade.common;

/**
 * Refund states of an order (TradeBean.refundState); 0 means no refund was asked for, and gives
 * no title.
 */
public enum OrderRefundStatus {
  REFUNDING(1, "退款中"),
  REFUNDED(2, "退款完成"),
  REJECTED(3, "退款被拒绝"),
  APPEALING(4, "申诉中"),
  CLOSED(5, "退款关闭");

  public int code;
  public String title;

  OrderRefundStatus(int code, String title) {
    this.code = code;
    this.title = title;
  }

  /**
   * The title of the refund state with this code, or "" when there is none.
   */
  public static String getTitle(int code) {
    for (OrderRefundStatus status : values()) {
      if (status.code == code) {
        return status.title;
      }
    }
    return "";
  }
}
