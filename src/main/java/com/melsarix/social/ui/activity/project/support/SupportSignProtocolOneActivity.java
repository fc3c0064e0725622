/*
 * First step of the support agreement signing flow. The screen inflates its layout, binds the
 * toolbar through ButterKnife, gives it a fixed title with an up button, and makes the commit
 * button open SupportSignProtocolTwoActivity. Binding must happen before initToolbar, which uses
 * the toolbar field.
 */
package com.melsarix.social.ui.activity.project.support;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;

public class SupportSignProtocolOneActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_support_sign_protocol1);
        ButterKnife.bind(this);
        initToolbar();
        bindListeners();
    }

    private void bindListeners() {
        // The commit button is looked up directly rather than bound. Each click is first reported
        // to VdsAgent and then opens the second agreement screen.
        findViewById(R.id.bt_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UriRouter.startActivity(SupportSignProtocolOneActivity.this, SupportSignProtocolTwoActivity.class);
            }
        });
    }

    private void initToolbar() {
        toolbar.setTitle("签署协议");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
