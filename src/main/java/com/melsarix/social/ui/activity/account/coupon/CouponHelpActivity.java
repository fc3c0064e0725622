/*
 * Shows a static help page for coupons. Its only setup is binding the toolbar, then giving it a
 * title and an up button.
 */
package com.melsarix.social.ui.activity.account.coupon;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

public class CouponHelpActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_help);

        // Binding must come before initToolbar, since mToolbar stays null until then.
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        mToolbar.setTitle("使用红包");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
