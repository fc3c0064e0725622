/*
 * Shows the income-detail screen with the same layout as BonusDetailActivity. onCreate sets up the
 * toolbar, then looks up the project row and trade button, keeps them in fields and routes their
 * taps to onClick.
 */
package com.melsarix.social.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

/**
 * 收益详情
 */
public class IncomeDetailActivity extends BaseActivity {

    /**
     * Set in initViews and kept only so listeners can be attached.
     */
    View projectDetailView;
    Button tradeDetailButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_support_detail_stock);
        initToolbar();
        // Runs after setContentView so that findViewById can find both views in the layout.
        initViews();
    }

    private void initViews() {
        projectDetailView = findViewById(R.id.rl_project_detail);
        // The cast assumes btn_trade_detail is a Button in this layout; any other view type fails
        // here with ClassCastException.
        tradeDetailButton = (Button) findViewById(R.id.btn_trade_detail);

        projectDetailView.setOnClickListener(this);
        tradeDetailButton.setOnClickListener(this);
    }

    private void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("收益详情");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The base class handles the tap first. Only the project-detail row shows an extra toast
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_project_detail: {
                Toast toast = Toast.makeText(IncomeDetailActivity.this, "项目详情", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                break;
            }
        }
    }
}
