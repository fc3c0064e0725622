package com.melsarix.social.ui.activity.project.report;

import android.os.Bundle;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

/**
 * 举报成功
 */
public class ProjectReportSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_success);
        // The button leads back to the project the report or question was about.
        findViewById(R.id.btn_goto_project_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComplete();
            }
        });
    }
}
