/*
 * First step of the certification flow: shows a toolbar with an up button and two tappable views.
 * Tapping secondLabel opens LawStatementActivity on top of this screen. Tapping condition opens
 * CertifySecondActivity and finishes this one, so the second step replaces this screen on the back
 * stack.
 */
package com.melsarix.social.ui.activity.account.certify;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;

public class CertifyFirstActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certify_first);
        setupViews();
    }

    private void setupViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_auth_first);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        findViewById(R.id.secondLabel).setOnClickListener(this);
        findViewById(R.id.condition).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.secondLabel:
                UriRouter.startActivity(this, LawStatementActivity.class);
                break;
            case R.id.condition:
                UriRouter.startActivity(this, CertifySecondActivity.class);
                // Finishing here leaves only the second step on the stack. CertifySecondActivity
                // starts a fresh copy of this activity when the user goes back.
                finish();
                break;
        }
    }
}
