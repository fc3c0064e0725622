package com.melsarix.social.service.question;

/**
 * 提问界面的View视图
 */

public interface QuestionView {

    /**
     * 提交成功
     */
    void onSubmitSuccess();

    /**
     * 提交失败
     */
    void onSubmitFailed(String error);
}
