package com.melsarix.social.service.share;

/**
 * 分享回调
 */

public interface ShareCallback {
    /**
     * 分享成功
     */
    void onShareSuccess();

    /**
     * 分享失败
     *
     * @param error 错误信息
     */
    void onShareFailed(String error);

    /**
     * 分享取消
     */
    void onShareCancel();
}
