// Stand-in for the RongCloud IM SDK: the body of a message, with the sender details it carries.
package io.rong.imlib.model;

public abstract class MessageContent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
