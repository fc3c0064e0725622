/*
 * Shows a static success page after equity support: it inflates the layout, sets a toolbar titled
 * "支持项目成功" and adds the view-transaction menu; no data is loaded.
 */
package com.melsarix.social.ui.activity.project.support;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

/**
 * 支持股权成功页面
 */
public class ProjectSupportInvestSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_support_invest_success);
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("支持项目成功");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.common_menu_view_transaction, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.view_transaction) {
        }

        // Every item, including the view-transaction item, is handed on to the base class for
        // handling.
        return super.onOptionsItemSelected(item);
    }
}
