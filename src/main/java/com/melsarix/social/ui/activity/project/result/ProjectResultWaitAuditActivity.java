/*
 * Shows the waiting-for-audit result page with no other logic. onCreate sets its layout, then
 * initToolbar finds the toolbar in that layout, sets its title, installs it as the action bar and
 * enables the up button.
 */
package com.melsarix.social.ui.activity.project.result;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

public class ProjectResultWaitAuditActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_project_wait_audit);
        initToolbar();
    }

    private void initToolbar() {
        // Must run after setContentView, or the toolbar would not be found.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("项目支持成功");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
