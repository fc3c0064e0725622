/*
 * Lets the user choose between two kinds of card. Both layout rows forward their clicks to this
 * activity's onClick, which uses UriRouter to open BankCardListActivity for the consume row or
 * BankCardActivity for the invest row.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;

public class BankCardTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_select_bankcard_type);
        initToolbar();
        bindClickListeners();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The superclass onClick runs first for every click, and then the view id picks the target
        // screen. Any other id falls through without opening a screen.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.ll_consume_bankcard:
                UriRouter.startActivity(this, BankCardListActivity.class);
                break;

            case R.id.ll_invest_bankcard:
                UriRouter.startActivity(this, BankCardActivity.class);
                break;

            default:
                break;
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbar.setTitle("银行卡");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Passing this as the listener requires BaseActivity to be a View.OnClickListener. onClick
     * then routes each click by view id.
     */
    private void bindClickListeners() {
        findViewById(R.id.ll_consume_bankcard).setOnClickListener(this);
        findViewById(R.id.ll_invest_bankcard).setOnClickListener(this);
    }
}
