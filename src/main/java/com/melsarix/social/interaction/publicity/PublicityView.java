package com.melsarix.social.interaction.publicity;

import com.melsarix.social.interaction.BaseView;

/**
 * 添加公示信息的View
 */
public interface PublicityView extends BaseView {

    /**
     * 设置提交按钮状态
     *
     * @param enabled 提交按钮的状态
     */
    void setSubmitEnabled(boolean enabled);

    /**
     * 发布成功
     */
    void onPublished();

}
