/*
 * Declares three TextView fields marked for ButterKnife binding on a LinearLayout subclass, whose
 * only constructor is protected and passes a null Context.
 */
package com.melsarix.social.ui.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;

public class SaleSuppotMoneyView extends LinearLayout {

    @BindView(R.id.mSaleSupportMoneyTV)
    TextView mSaleSupportMoneyTV;
    @BindView(R.id.mSaleRealSupportMoneyTV)
    TextView mSaleRealSupportMoneyTV;
    @BindView(R.id.mRedEnvelopeTV)
    TextView mRedEnvelopeTV;

    protected SaleSuppotMoneyView() {
        super(null);
    }

}
