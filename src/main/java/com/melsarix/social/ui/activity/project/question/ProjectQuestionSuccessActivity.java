package com.melsarix.social.ui.activity.project.question;

import com.melsarix.social.ui.activity.project.report.ProjectReportSuccessActivity;

/**
 * 提问成功: the same page as after a report, with its button back to the project.
 */
public class ProjectQuestionSuccessActivity extends ProjectReportSuccessActivity {
}
