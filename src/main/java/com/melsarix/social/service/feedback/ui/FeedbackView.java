package com.melsarix.social.service.feedback.ui;

/**
 * 反馈界面的界面
 */
public interface FeedbackView {

    /**
     * 反馈失败
     */
    void onFeedbackFailed(String error);

    /**
     * 反馈信息
     */
    void onFeedbackMessage(String message);
}
