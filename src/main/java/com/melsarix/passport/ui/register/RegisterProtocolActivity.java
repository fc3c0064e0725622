/*
 * Displays registration agreement text that arrives in an Intent extra, under a toolbar whose
 * background colour is looked up through a QSCResProxy. onCreate inflates the layout and binds the
 * text view, then reads the intent, then builds the proxy and toolbar, and that order matters
 * because the proxy is built from resourceType, which only initIntent sets. If the agreement extra
 * is missing, the activity shows a short toast and finishes. A later intent delivered to the
 * running activity through onNewIntent replaces the shown text.
 */
package com.melsarix.passport.ui.register;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melsarix.passport.res.QSCResProxy;

public class RegisterProtocolActivity extends AppCompatActivity {
    private Resources res;
    private String resourceType;

    private TextView tvRegisterProtocol;
    private QSCResProxy resProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melsarix.passport.R.layout.activity_register_protocol);
        tvRegisterProtocol = findViewById(com.melsarix.passport.R.id.tv_register_protocol);
        initIntent(getIntent());
        // resourceType is still null here when the extra was missing: finish() has been requested,
        // but onCreate carries on and builds the proxy and toolbar anyway.
        resProxy = new QSCResProxy(resourceType, this.getPackageName());
        res = this.getResources();
        // Runs last because it needs both res and resProxy to resolve the toolbar colours.
        initToolbar();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntent(intent);
    }

    private void initIntent(Intent intent) {
        if (intent.hasExtra("register_protocol")) {
            String protocol = intent.getStringExtra("register_protocol");
            // The resource type is read from the activity's current intent through getIntent(),
            // not from the intent passed in.
            resourceType = getIntent().getStringExtra("resource_type");
            showProtocol(protocol);
        } else {
            Toast.makeText(this, "获取协议异常，请稍后再试。", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    private void showProtocol(String protocol) {
        tvRegisterProtocol.setText(protocol);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(com.melsarix.passport.R.id.toolbar);
        toolbar.setTitle(com.melsarix.passport.R.string.regist_protocol);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(res, com.melsarix.passport.R.color.white, getTheme()));
        // The proxy resolves the "_colorPrimary" key into a colour resource id for the current
        // resource type, so the toolbar colour follows that type.
        toolbar.setBackgroundColor(ResourcesCompat.getColor(res, resProxy.getColorRes("_colorPrimary"), getTheme()));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow closes this screen instead of navigating to a parent activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
