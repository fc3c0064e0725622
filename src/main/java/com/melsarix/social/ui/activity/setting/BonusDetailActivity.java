/*
 * Shows the bonus-detail screen in the shared support-detail layout: it sets the toolbar title and
 * back arrow, then routes taps on the project row and trade button to onClick.
 */
package com.melsarix.social.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

/**
 * 分红详情
 */
public class BonusDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // IncomeDetailActivity uses the same layout, so the same view ids are found in both.
        setContentView(R.layout.activity_center_support_detail_stock);
        initToolbar();
    }

    /**
     * Click wiring is also done here, so this must run after setContentView.
     */
    protected void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("分红详情");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The activity itself is passed as the listener, and this class declares no listener
        // interface, so that type comes from BaseActivity.
        findViewById(R.id.rl_project_detail).setOnClickListener(this);
        findViewById(R.id.btn_trade_detail).setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The base class handles the tap first. Only the project-detail row gets extra handling
        // here, a short toast, and the trade button relies on the base handling alone.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_project_detail: {
                Toast toast = Toast.makeText(BonusDetailActivity.this, "项目详情", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                break;
            }
        }
    }
}
