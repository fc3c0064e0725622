/*
 * Click handler for a credit-proof card. It keeps the card and a context, and on each click passes
 * them with the tapped view to CreditProveVH.onFileClick, then reports the click to Sensors Data
 * auto-tracking.
 */
package com.melsarix.social.project.manage.provider;

import android.content.Context;
import android.view.View;

import com.melsarix.social.project.manage.card.ProjectManageAddCreditCard;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class AddCreditClickListener implements View.OnClickListener {

    private final ProjectManageAddCreditCard card;
    private final Context context;

    AddCreditClickListener(ProjectManageAddCreditCard card, Context context) {
        this.card = card;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        ProjectManageAddCreditProvider.CreditProveVH.onFileClick(card, context, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
