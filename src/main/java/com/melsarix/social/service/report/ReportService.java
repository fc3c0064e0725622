package com.melsarix.social.service.report;

import com.melsarix.social.bean.project.report.ProjectReportBean;
import com.melsarix.social.service.DestroyListener;

/**
 * 举报项目界面的服务
 * 具体请看
 *
 * @see ReportPresenter
 */

public interface ReportService extends DestroyListener {

    /**
     * 提交举报信息
     *
     * @param object 项目举报bean
     **/
    void submitReport(ProjectReportBean object);
}
