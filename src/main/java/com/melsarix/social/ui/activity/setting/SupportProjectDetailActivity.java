/*
 * Shows the support-detail screen: the toolbar gets its title and back arrow, and the
 * project-detail row is routed to onClick, which shows a message for it.
 */
package com.melsarix.social.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

/**
 * 支持明细
 */
public class SupportProjectDetailActivity extends BaseActivity {
    /**
     * Kept only so its click listener can be set in initViews.
     */
    private View projectDetailView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_support_project_detail);
        initToolbar();
        initViews();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The base class sees every tap first, and then the project-detail row adds a message
        // through showMessage.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.rl_project_detail:
                showMessage("项目详情");
                break;
        }
    }

    private void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("支持详情");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Must run after setContentView, or the lookup finds no row and setting the listener fails.
     */
    private void initViews() {
        projectDetailView = findViewById(R.id.rl_project_detail);
        projectDetailView.setOnClickListener(this);
    }
}
