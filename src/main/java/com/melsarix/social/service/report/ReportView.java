package com.melsarix.social.service.report;

/**
 * 举报项目界面
 */

public interface ReportView {

    /**
     * 举报成功
     */
    void onReportSuccess();

    /**
     * 举报失败
     */
    void onReportFailed(String error);
}
