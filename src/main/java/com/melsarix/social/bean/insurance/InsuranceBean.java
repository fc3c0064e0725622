/*
 * Holds one insurance record read from JSON, with snake_case keys mapped to camelCase fields.
 * toString renders every field in one line.
 */
package com.melsarix.social.bean.insurance;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class InsuranceBean extends BaseBean {

    /**
     * The activation state is an int rather than a boolean, so it is read from a numeric JSON
     * value.
     */
    @SerializedName("is_actived")
    public int isActived;
    @SerializedName("actived_at")
    public String activedAt;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("started_at")
    public String startedAt;
    public String countdown;
    @SerializedName("current_funding")
    public String currentFunding;
    @SerializedName("order_no")
    public String orderNo;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the int flag is not, so a null string
        // prints as 'null'.
        return "InsuranceBean{" +
                "isActived=" + isActived +
                ", activedAt='" + activedAt + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", startedAt='" + startedAt + '\'' +
                ", countdown='" + countdown + '\'' +
                ", currentFunding='" + currentFunding + '\'' +
                ", orderNo='" + orderNo + '\'' +
                '}';
    }
}
