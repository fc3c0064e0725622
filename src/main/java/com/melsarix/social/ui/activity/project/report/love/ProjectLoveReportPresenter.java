/*
 * Contract the report screen uses to drive its presenter: pass in the launch intent, forward
 * resume, and submit the form. The release call the activity makes comes from Interaction.
 */
package com.melsarix.social.ui.activity.project.report.love;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

import java.util.List;

public interface ProjectLoveReportPresenter extends Interaction {

    /**
     * 处理Intent参数
     *
     * @param intent Intent
     */
    void handleIntent(Intent intent);

    /**
     * Called from the activity's onResume.
     */
    void resume();

    /**
     * 提交举报
     *
     * @param content       举报内容
     * @param attachmentUrl 附件地址列表
     */
    void submitReport(String name, String card, String content, List<String> attachmentUrl);

}
