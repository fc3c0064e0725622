/*
 * Logistics record: code and company strings, a timeline of tracking entries in data, and creation
 * and update times. The times are mapped from the snake_case keys created_at and updated_at.
 */
package com.melsarix.social.trade.order.deliver;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class LogisticBean extends BaseBean {

    public String code;
    public String company;
    public List<LogisticTimelineItemBean> data;
    @SerializedName(value = "created_at") public String createdAt;
    @SerializedName(value = "updated_at")
    public String updatedAt;

    /**
     * 物流时间轴单条数据
     */
    public class LogisticTimelineItemBean extends BaseBean{
        public String context;
        public String ftime;
        public String time;
    }

}
