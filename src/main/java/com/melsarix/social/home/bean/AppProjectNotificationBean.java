/*
 * Holds a page of project notification cards together with the paging parameters: the last support
 * id and the last withdrawal id. ParamBean starts both ids at "0", and reset sets them back to
 * "0". Its equals compares both ids and reads a null id as "0" on either side.
 */
package com.melsarix.social.home.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.home.card.AppProjectNotificationCard;

import java.util.List;

/**
 * 项目支持信息通知列表
 */


public class AppProjectNotificationBean extends BaseBean {

    public List<AppProjectNotificationCard> list;

    public ParamBean param;

    public static class ParamBean extends BaseBean {

        /**
         * 最后的支持id
         */
        public String last_support_id;

        /**
         * 最后的提现id
         */
        @SerializedName("last_withdrawal_review_id")
        public String last_withdrawal_id;

        /**
         * Starting from the "0" ids makes a new param compare equal to a reset one.
         */
        public ParamBean() {
            reset();
        }

        @Override
        public boolean equals(Object o) {
            // Before comparing, null ids on this object are overwritten with "0", so calling
            // equals can change this object's fields.
            if(ParamBean.class.isInstance(o)) {

                if(last_support_id == null)
                    last_support_id = "0";

                if(last_withdrawal_id== null)
                    last_withdrawal_id = "0";

                // A null id on the other object is read as "0" as well, without changing it.
                String otherSupportId = ((ParamBean)o).last_support_id == null ? "0" : ((ParamBean)o).last_support_id;
                String otherWithdrawalId = ((ParamBean)o).last_withdrawal_id == null ? "0" : ((ParamBean)o).last_withdrawal_id;
                return last_support_id.equals(otherSupportId) && last_withdrawal_id.equals(otherWithdrawalId);
            } else {
                // Objects of any other type fall back to the superclass equals.
                return super.equals(o);
            }
        }

        public void reset() {
            last_support_id = "0";
            last_withdrawal_id = "0";
        }
    }

}
