package com.melsarix.passport.thirdparty;

/**
 * 第三方授权回调
 */
public interface ThirdpartyListener {
    /**
     * 用户取消授权
     */
    void onCancel(Thirdparty thirdparty);

    /**
     * 授权完成
     */
    void onComplete(Thirdparty thirdparty);

    /**
     * 授权失败
     *
     * @param error {@link com.tencent.tauth.UiError}
     *              or {@link com.sina.weibo.sdk.exception.WeiboException}
     */
    void onError(Thirdparty thirdparty, Object error);

    /**
     * 第三方未安装
     */
    void onUninstallError(Thirdparty thirdparty);
}
