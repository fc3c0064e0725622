/*
 * Represents a project comment parsed from JSON: its id, its text, the sending and receiving
 * users, and a refer flag. The receiver is read from the key "reciver".
 */
package com.melsarix.social.bean.project.comment;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;

public class ProjectCommentBean extends BaseBean {

    @SerializedName("comment_id")
    public int commentId;
    public String content;
    public UserBean sender;
    @SerializedName("reciver")
    public UserBean receive;
    public boolean refer;
}
