/*
 * Shows the fund application detail screen. onCreate sets the layout before the toolbar, because
 * findViewById can only find the toolbar once the layout is in place.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

public class ProjectFundDetailActivity extends BaseActivity {

    private void initToolbar () {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is fixed, and the toolbar becomes the action bar with an up arrow.
        toolbar.setTitle("资金申请明细");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_fund_detail);
        initToolbar();
    }
}
