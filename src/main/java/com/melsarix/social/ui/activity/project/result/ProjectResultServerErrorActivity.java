/*
 * A static error screen: it sets the error layout and a toolbar with an up arrow whose title is
 * the text "500".
 */
package com.melsarix.social.ui.activity.project.result;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

public class ProjectResultServerErrorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_result_project_server_error);
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // String.valueOf turns the int into the title text "500".
        toolbar.setTitle(String.valueOf(500));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

}
