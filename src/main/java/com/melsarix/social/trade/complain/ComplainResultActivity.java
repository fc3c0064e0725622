/*
 * Confirmation screen shown after a complaint. It reads the order, uuid and template query
 * parameters from the launching intent's data URI. Its button records RESULT_OK and then calls
 * onComplete.
 */
package com.melsarix.social.trade.complain;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

/**
 * 投诉申诉成功
 */
public class ComplainResultActivity extends BaseActivity {

    private String orderNo;
    private String uuid;
    private String template;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complain_success);
        ButterKnife.bind(this);
        parseIntent(getIntent());

    }

    private void parseIntent(Intent intent) {

        // With no intent or no data URI, the screen calls onComplete at once and the three fields
        // stay null.
        if (intent == null || intent.getData() == null) {
            onComplete();
            return;
        }

        orderNo = intent.getData().getQueryParameter("order");
        uuid = intent.getData().getQueryParameter("uuid");
        template = intent.getData().getQueryParameter("template");

    }


    @OnClick(R.id.btn_goto_project_detail)
    public void gotoProjectDetail() {
        // RESULT_OK is recorded before onComplete runs.
        setResult(RESULT_OK);
        onComplete();
    }

}
