/*
 * Parsed home payload that groups navigation entries, two lists of project summaries and one
 * summary card. Gson's SerializedName maps snake_case keys such as cover_image and total_amount
 * onto the camelCase fields.
 */
package com.melsarix.social.home.bean.dream;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;

import java.util.List;

public class Home39Bean extends BaseBean {

    public List<NavBean> nav;
    public List<RecommendAndProjectBean> project;
    public List<RecommendAndProjectBean> recommend;
    public CardBean card;


    public class NavBean extends BaseBean {

        public String name;
        public String image;
        public String url;
    }

    /**
     * The project and recommend lists share this one type, so both carry the same fields. Amounts
     * and progress stay strings exactly as received.
     */
    public class RecommendAndProjectBean extends BaseBean {

        public String detail;
        @SerializedName("cover_image")
        public String frontCover;

        public String tag;
        public String template;
        @SerializedName("current_amount")
        public String currentAmount;
        public UserBean user;
        public String title;
        @SerializedName("total_amount")
        public String totalAmount;
        public String progress;
        public String uuid;

    }

    /**
     * Holds the day's raised amount, read from today_raise_amount, alongside a timestamp string.
     */
    public class CardBean extends BaseBean {
        @SerializedName("today_raise_amount")
        public String todayRaiseAmount ;
        public String timestamp;
    }
}
