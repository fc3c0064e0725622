/*
 * View click listener that holds a dialog, a ProjectReceiveKeywordBean and a Context fixed at
 * construction; on each click it passes them with the view to DialogHelper.onKeywordPositiveClick,
 * then to SensorsData view-click tracking.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.melsarix.social.bean.project.keywords.ProjectReceiveKeywordBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class KeywordDialogClickListener implements View.OnClickListener {

    private final AlertDialog dialog;
    private final ProjectReceiveKeywordBean keyword;
    private final Context context;

    KeywordDialogClickListener(AlertDialog dialog, ProjectReceiveKeywordBean keyword, Context context) {
        this.dialog = dialog;
        this.keyword = keyword;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The argument order follows the helper's parameters: dialog, keyword, context, then the
        // clicked view.
        DialogHelper.onKeywordPositiveClick(dialog, keyword, context, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
