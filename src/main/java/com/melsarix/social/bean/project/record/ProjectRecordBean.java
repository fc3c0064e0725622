/*
 * Project ledger: a counting block of totals plus the backer rows shown under it.
 */
package com.melsarix.social.bean.project.record;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * 项目流水bean
 */
public class ProjectRecordBean extends BaseBean {

    public RecordInfoData counting;

    public List<ProjectRecordBackerListBean> backers;

    /**
     * Totals for follows, money, supports and views; money is a double so it can hold fractional
     * amounts, while the others are whole counts.
     */
    public static class RecordInfoData extends BaseBean {

        /**
         * follow_count : 0
         * money_count : 0
         * support_count : 0
         * view_count : 0
         */
        @SerializedName("follow_count")
        public int followCount;
        @SerializedName("money_count")
        public double moneyCount;
        @SerializedName("support_count")
        public int supportCount;
        @SerializedName("view_count")
        public int viewCount;

    }

}
