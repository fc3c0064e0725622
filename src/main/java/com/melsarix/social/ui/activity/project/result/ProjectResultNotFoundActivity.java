/*
 * Shows a fixed not-found screen for a project: it inflates the layout and sets up a toolbar
 * titled 404, with no data loading.
 */
package com.melsarix.social.ui.activity.project.result;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

/**
 * 项目404页面
 */
public class ProjectResultNotFoundActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_result_project_not_found);
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(String.valueOf(404));
        // setSupportActionBar must come before the two getSupportActionBar() calls below; without
        // it there is no action bar to configure.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
