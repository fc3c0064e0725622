/*
 * Contract for the records presenter: read the intent, confirm receipt by order number, and open
 * the order page for a backer entry.
 */
package com.melsarix.social.interaction.project.record;

import android.content.Intent;

import com.melsarix.social.bean.project.record.ProjectRecordBackerListBean;
import com.melsarix.social.interaction.Interaction;

public interface RecordView extends Interaction {
    void handleIntent(Intent intent);

    void confirmReceipt(String orderNo);

    void openBackerList(ProjectRecordBackerListBean bean);

}
