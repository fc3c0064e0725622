/*
 * Extra callbacks the presenter uses on the report screen, beyond the shared InteractionView ones:
 * enabling commit and showing or hiding the identity section.
 */
package com.melsarix.social.ui.activity.project.report.love;

import com.melsarix.social.interaction.InteractionView;

public interface ProjectLoveReportView extends InteractionView {

    /**
     * 设置提交是否可用
     *
     * @param enabled 是否可用
     */
    void setCommitEnabled(boolean enabled);

    /**
     * 设置认证布局是否可见
     *
     * @param visible 是否可见
     */
    void setCertifyVisible(boolean visible);
}
