/*
 * Gson target for a page of love broadcast list entries. Each ListItem pairs the user who started
 * the broadcast with the broadcast's own data, and a missing nested object stays null.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * 爱心广播列表bean
 */
public class LoveRadioListGetBean extends BaseBean {

    @SerializedName("list")
    public List<ListItem> list;

    public static class ListItem {
        @SerializedName("user")
        public ListItemUser user;               //广播发起人信息
        @SerializedName("love_broadcast")
        public ListItemLoveBroadcast loveBroadcast;        //广播详情信息

        public static class ListItemUser {
            @SerializedName("nick")
            public String nick;
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("love_point")
            public Long lovePoint;
        }

        /**
         * bcId and likes are boxed Long, so they are null when absent, while totalAmount,
         * donateCnt and liked fall back to 0, 0 and false.
         */
        public static class ListItemLoveBroadcast {
            @SerializedName("bc_id")
            public Long bcId;
            @SerializedName("total_amount")
            public int totalAmount;
            @SerializedName("donate_cnt")
            public int donateCnt;
            @SerializedName("content")
            public String content;
            @SerializedName("likes")
            public Long likes;
            @SerializedName("liked")
            public boolean liked;
        }
    }
}
