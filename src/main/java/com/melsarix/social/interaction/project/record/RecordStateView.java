/*
 * View callbacks for the records list: append a page, replace everything on refresh, and end a
 * flagged load.
 */
package com.melsarix.social.interaction.project.record;

import com.melsarix.social.bean.project.record.ProjectRecordBean;
import com.melsarix.social.interaction.InteractionView;

public interface RecordStateView extends InteractionView {

    void appendRecord(ProjectRecordBean bean);

    void refreshRecord(ProjectRecordBean bean);

    void onLoadFinished(String flag);

}
