package com.melsarix.social.interaction.question;

import com.melsarix.social.interaction.BaseView;

/**
 * 项目提问 View 接口
 */
public interface QuestionView extends BaseView {
    /**
     * 设置提交按钮状态
     *
     * @param isEnable 是否可用
     */
    void setSubmitEnabled(boolean isEnable);
}
