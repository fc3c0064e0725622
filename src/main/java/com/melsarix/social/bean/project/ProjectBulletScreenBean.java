/*
 * One bullet screen message: love id, amount, message text, liked flag and the sender's UserBean
 * read from the JSON key user_info.
 */
package com.melsarix.social.bean.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;

public class ProjectBulletScreenBean extends BaseBean {
    @SerializedName("love_id")
    public String loveId;
    @SerializedName("amount")
    public String amount;
    public String message;
    public String liked;
    @SerializedName("user_info")
    public UserBean userInfo;
}
