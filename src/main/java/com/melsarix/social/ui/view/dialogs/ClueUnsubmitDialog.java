/*
 * Non-cancellable scaled dialog shown when a report was not submitted. Its close button only
 * dismisses it. Its submit button records an analytics event, sets the app's common config to the
 * online service clue type, and opens a web page through the router with a user agent and channel
 * tag attached.
 */
package com.melsarix.social.ui.view.dialogs;

import android.content.Context;
import android.view.View;

import com.solnedex.base.dialog.ScaleDialog;
import com.melsarix.social.R;
import com.melsarix.social.common.ClueType;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.router.Router;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 举报未提交成功的弹出
 */

public class ClueUnsubmitDialog extends ScaleDialog implements View.OnClickListener {
    public ClueUnsubmitDialog(Context context) {
        super(context);
        disableOutsideCancel();
        setRatio(0.8122503329634642f, 0);
    }

    /**
     * Besides blocking back and outside-touch cancel, this sets the content view and attaches the
     * click listeners, so it must run before any view lookup.
     */
    private void disableOutsideCancel() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_clues_unsubmit_layout);
        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            StatisticsManager.getInstance().trackFileEvent("Button_gethelp", "APP_WA_comeback", "FileClick");
            // The mp parameter joins the client user agent and the app channel with an underscore.
            String mp = ProjectHelpers.ClientInfo.getUserAgent() + "_" + AppConfig.getInstance().getChannel();
            Application.commonConfig = ClueType.ONLINE_SERVICE_CLUE;
            UriRouter.openUri(context, Router.RouterUris.jumpUri.buildUpon()
                    .appendQueryParameter("url", "https://m2.crowdfund.example/v8/sem/index_4_2/index.html?mp=" + mp)
                    .build());
        }
        // Every click, on submit or close, dismisses the dialog, since back and outside taps
        // cannot.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
