package com.melsarix.social.interaction.account.certify;

/**
 * 投资人认证
 */
public interface AuthPresenter {

    /**
     * @param type 认证类型 "0"、"1"、"2"
     */
    void setCertifyType(String type);

    /**
     * 提交认证
     */
    void certify(String name, String idNumber);

    void destroy();
}
