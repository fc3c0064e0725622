package com.melsarix.passport;

public interface PassportEventListener {
    /**
     * 设置用户信息
     */
    void setUserInfo(String data);

    /**
     * 处理登录后的回调
     */
    void onLogin(String userId);

    /**
     * 处理登出后的回调
     */
    void onLogout();

    /**
     * 处理绑定后的回调事件
     * @param thirdparty 第三方登录唯一标识
     * @param userInfo 需要登录的用户信息
     */
    void onBind(String thirdparty, String userInfo);
}
