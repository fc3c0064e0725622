/*
 * Holds one chat-room line for display: the sender's id, name and avatar URI plus the message
 * text. It is filled either from an io.rong Message or from a known user and typed text.
 */
package com.melsarix.social.bean.im.chatroom;

import android.net.Uri;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 描述：消息
 */
public class IMChatBean extends BaseBean {
    public String userName;
    public String message;
    public Uri avatarUri;
    public String userId;

    public IMChatBean() {
    }

    /**
     * Reads the sender fields from the user info attached to the content and gets the text by
     * casting the content to TextMessage, so this constructor expects text messages that carry
     * user info.
     */
    public IMChatBean(Message message) {
        this.userId = message.getContent().getUserInfo().getUserId();
        this.userName = message.getContent().getUserInfo().getName();
        this.avatarUri = message.getContent().getUserInfo().getPortraitUri();
        this.message = ((TextMessage) message.getContent()).getContent();
    }

    public IMChatBean(String message, UserBean userBean) {
        this.message = message;
        this.avatarUri = Uri.parse(userBean.avatar);
        this.userName = userBean.nickname;
        this.userId = userBean.uuid;
    }
}
