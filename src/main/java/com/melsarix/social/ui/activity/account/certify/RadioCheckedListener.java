package com.melsarix.social.ui.activity.account.certify;

import android.widget.RadioGroup;

/**
 * Passes each change of the certification type radio group on to CertifySecondActivity.
 */
class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final CertifySecondActivity activity;

    RadioCheckedListener(CertifySecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.selectAccountType(checkedId);
    }
}
