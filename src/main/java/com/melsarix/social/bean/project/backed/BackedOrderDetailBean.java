/*
 * Detail of one backed order, split into order, project and logistics parts, the logistics part
 * holding a list of Express tracking entries. The three parts and the list start as empty
 * instances, so callers get non-null objects until values are replaced.
 */
package com.melsarix.social.bean.project.backed;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.ArrayList;
import java.util.List;

public class BackedOrderDetailBean extends BaseBean {

    public Order order = new Order();
    public Project project = new Project();
    public Logistic logistic = new Logistic();

    /**
     * Every nested class here is inner rather than static, so creating one in code needs an
     * enclosing instance, as in detail.new Express(...).
     */
    public class Project extends BaseBean {
        @SerializedName("order_id")
        public String orderId;
        public String uuid;
        public String state;
        public String title;
        /**
         * Maps the JSON key createdAt, not created_at, to this field; Logistic does the same for
         * createdAt and updatedAt.
         */
        @SerializedName("createdAt")
        public String created_at;
        public CommonCoverBean cover;
        public String template;
    }

    public class Logistic extends BaseBean {
        public String code;
        public String company;
        public String lastest;
        @SerializedName("createdAt")
        public String created_at;
        @SerializedName("updatedAt")
        public String updated_at;
        public List<Express> data = new ArrayList<>();
    }


    public class Express extends BaseBean {
        public String time;
        public String ftime;
        public String context;

        /**
         * Parameters arrive as time, context, ftime, not in field order, so callers must pass the
         * context text second.
         */
        public Express(String time, String context, String ftime) {
            this.time = time;
            this.ftime = ftime;
            this.context = context;
        }

    }

    public class Order extends BaseBean {
        @SerializedName("order_id")
        public String orderId;
        public String amount;
        @SerializedName("trade_no")
        public String tradeNo;
        public String created;
        public String quantity;
        public String comment;
        public String address;
        @SerializedName("payment_type")
        public String paymentType;

    }


}
