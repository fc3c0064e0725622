/*
 * Shows the fund application screen. onCreate sets the layout, binds the amount and content
 * fields, then installs a toolbar with up navigation. Its menu adds an apply-history entry that
 * opens ProjectFundHistoryActivity. Every menu selection is still passed to the base class and
 * then reported to the analytics helper.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProjectFundApplicationActivity extends BaseActivity {

    @Bind(R.id.et_application_amount)
    TextView etApplicationAmount;
    @Bind(R.id.et_application_content)
    TextView etApplicationContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_fund_application);
        ButterKnife.bind(this);
        // Must follow setContentView, because initToolbar looks the toolbar up in the inflated
        // layout.
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("资金申请");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, so it is non-null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.common_apply_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_apply_history) {
            UriRouter.startActivity(this, ProjectFundHistoryActivity.class);
        }

        // The history item also reaches the base handler. Its result is captured before tracking
        // and returned afterwards, so tracking never changes what the method returns.
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }
}
