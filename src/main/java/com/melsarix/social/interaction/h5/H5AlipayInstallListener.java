/*
 * Click handler for the install button of the missing-client dialog; it forwards the click to the
 * presenter, which opens the download page.
 */
package com.melsarix.social.interaction.h5;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class H5AlipayInstallListener implements DialogInterface.OnClickListener {
    private final H5Presenter presenter;

    H5AlipayInstallListener(H5Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int position) {
        presenter.openAlipayDownload(dialog, position);
        // Reports the dialog click to the SensorsData analytics helper after the presenter has
        // acted.
        SensorsDataAutoTrackHelper.trackDialog(dialog, position);
    }
}
