/*
 * Gson-mapped record that pairs an order with its project and a user. The order and project inner
 * types read snake_case JSON keys through SerializedName.
 */
package com.melsarix.social.trade.order.list.love.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.common.CommonCoverBean;

public class OrderListLoveData extends BaseBean {

    public OrderBean order;
    public ProjectBean project;
    public UserBean user;

    /**
     * Here displayState is a plain string, unlike the ValueText used for the order's display
     * states, so the JSON for this key must be a bare value.
     */
    public class ProjectBean extends BaseBean {
        public String title;
        @SerializedName("front_cover")
        public CommonCoverBean frontCover;
        public String uuid;
        public String template;
        @SerializedName("display_state")
        public String displayState;
    }

    /**
     * Both display states, the amount, payAt and createdAt are ValueText objects, so the JSON for
     * those keys must be an object with a value field. state, orderNo, tradeNo and projectUuid
     * stay plain strings.
     */
    public class OrderBean extends BaseBean {
        @SerializedName("display_state")
        public ValueText displayState;
        @SerializedName("refund_display_state")
        public ValueText refundDisplayState;
        @SerializedName("order_no")
        public String orderNo;
        public ValueText amount;
        public String state;
        @SerializedName("pay_at")
        public ValueText payAt;
        @SerializedName("project_uuid")
        public String projectUuid;
        @SerializedName("created_at")
        public ValueText createdAt;
        @SerializedName("trade_no")
        public String tradeNo;
    }
}
