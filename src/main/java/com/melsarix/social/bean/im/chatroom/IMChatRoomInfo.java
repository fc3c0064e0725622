/*
 * Gson-mapped chat room record with an id, a name, an attached user and a member count, which is
 * read as a string from the member_count key.
 */
package com.melsarix.social.bean.im.chatroom;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;

public class IMChatRoomInfo extends BaseBean {

    public UserBean user;
    public String id;
    @SerializedName("member_count")
    public String memberCount;
    public String name;

}
