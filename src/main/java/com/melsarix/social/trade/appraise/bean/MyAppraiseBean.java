/*
 * Wraps a user's appraisal page: name, avatar, support count and timestamp as strings, plus the
 * AppraiseListBean entries; support_number is the only renamed key.
 */
package com.melsarix.social.trade.appraise.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class MyAppraiseBean extends BaseBean {

    @SerializedName("support_number")
    public String supportNumber;

    public String avatar;

    public String name;

    public String timestamp;

    public List<AppraiseListBean> list;

}
