package com.melsarix.social.interaction.report;

import com.melsarix.social.interaction.BaseView;

/**
 * 举报 View 接口
 */
public interface ReportView extends BaseView {

    /**
     * 设置认证信息输入启用状态
     *
     * @param isEnable 启用状态
     */
    void setCertifyInputEnabled(boolean isEnable);

    /**
     * 设置提交按钮状态
     *
     * @param isEnable 是否可用
     */
    void setSubmitEnabled(boolean isEnable);
}
