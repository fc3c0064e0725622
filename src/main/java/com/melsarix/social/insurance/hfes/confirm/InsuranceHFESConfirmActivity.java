package com.melsarix.social.insurance.hfes.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

/**
 * The confirmation before a HFES order. The order page opens it with no extras (request 200) and
 * submits the insured person when the result's "isOk" is true: confirming answers true, declining
 * false. Back answers nothing, which leaves the order page as it was.
 */
public class InsuranceHFESConfirmActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_hfes_confirm);
        setToolbarText(R.string.hfes_confirm_title);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(false);
            }
        });
    }

    private void answer(boolean isOk) {
        setResult(RESULT_OK, new Intent().putExtra("isOk", isOk));
        finish();
    }
}
