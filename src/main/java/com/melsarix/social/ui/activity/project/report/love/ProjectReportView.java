/*
 * Screen calls for toggling the submit button and showing the identity fields.
 */
package com.melsarix.social.ui.activity.project.report.love;

import com.melsarix.social.interaction.BaseView;

public interface ProjectReportView extends BaseView {
    void setSubmitEnabled(boolean enable);

    void setCertifyVisible(boolean visible);
}
