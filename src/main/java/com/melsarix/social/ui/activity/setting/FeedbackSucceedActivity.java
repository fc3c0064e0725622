/*
 * Shows the feedback-submitted layout with an up-enabled toolbar and one button that sends the
 * user to MainActivity and closes this screen.
 */
package com.melsarix.social.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FeedbackSucceedActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_feedback_succeed);
        initToolbar();
    }

    protected void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("反馈提交成功");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The activity itself is the listener; its onClick override first passes the click to the
        // base class.
        findViewById(R.id.btn_back_main).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_back_main) {
            UriRouter.startActivity(this, MainActivity.class);
            // Finishing after starting MainActivity removes this screen from the back stack, so
            // Back does not return to it.
            finish();
        }
        // Every click is tracked, not only the back-to-main button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
