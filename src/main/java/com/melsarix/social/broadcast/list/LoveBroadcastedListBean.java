/*
 * Holds one love broadcast entry parsed by Gson. SerializedName maps the snake_case JSON keys to
 * camelCase fields, while like, count and amount are matched by their own names. Every field,
 * including the numeric-looking amount and count, is kept as a string.
 */
package com.melsarix.social.broadcast.list;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class LoveBroadcastedListBean extends BaseBean {

    @SerializedName("love_broadcast_id")
    public String loveBroadcastId;
    public String like;
    @SerializedName("redirect_app")
    public String redirectApp;
    @SerializedName("icon_url")
    public String iconUrl;
    public String count;
    @SerializedName("province_id")
    public String provinceId;
    public String amount;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("province_name")
    public String provinceName;
    @SerializedName("city_name")
    public String cityName;
}
