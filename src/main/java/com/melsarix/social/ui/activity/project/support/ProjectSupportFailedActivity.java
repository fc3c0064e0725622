/*
 * Shows the support-failed screen: a toolbar with an up arrow, a pay-again menu action, and a
 * phone entry that opens the dialer. Its binder wires the toolbar field and the callTel click
 * during onCreate, so ButterKnife.bind must run before initToolbar touches the toolbar.
 */
package com.melsarix.social.ui.activity.project.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProjectSupportFailedActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @OnClick(R.id.call_phone)
    void callTel() {
        // ACTION_DIAL only fills in the dialer, and the user still places the call.
        UriRouter.openUri(this, Uri.parse("tel:5550100"), Intent.ACTION_DIAL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_support_failed);
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        toolbar.setTitle(R.string.app_support_project);
        // setSupportActionBar has to come first, since getSupportActionBar returns null until a
        // toolbar is installed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//可返回主界面，设置此行代码即可
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pay_again, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pay again calls finishView and still falls through to super, so this item is tracked
        // like any other menu item.
        if (item.getItemId() == R.id.pay_again) {
            finishView();
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @Override
    public void onClick(View v) {

    }
}
