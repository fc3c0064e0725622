/*
 * Hosts a fragment that FragmentRegistry creates from a template key, inside a toolbar screen, and
 * passes it the launch intent's extras as arguments. A page-view event is recorded on open. The
 * toolbar's navigation icon closes the screen, and back presses are ignored while the current
 * fragment reports that lazy loading is enabled.
 */
package com.melsarix.social.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.template.router.TemplateRouter;
import com.melsarix.social.R;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.DebugLog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IllnessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_laza_layout);
        initToolbar();
        // Any failure while building or adding the fragment is logged and swallowed, leaving only
        // the toolbar on screen; the page-view event is still sent.
        try {
            addFragment(getIntent());
        } catch (Exception e) {
            DebugLog.logDebug(e.getMessage());
        }

        EventTracker.trackEvent("AppPageView", "APP_WA_illservice", null, true);
    }

    private void addFragment(Intent intent) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // If the registry returns null, setArguments throws, and the try block in onCreate catches
        // it.
        Fragment fragment = TemplateRouter.createFragment(false, "template_list@2_2");
        // getExtras is null when the intent has no extras, and then the fragment gets no
        // arguments.
        fragment.setArguments(intent.getExtras());
        transaction.add(R.id.fl_content, fragment, "IllnessPage").commit();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("健康广场");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // The navigation click calls finish directly, so the lazy-load check in onBackPressed does
        // not apply to it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Fragment currFragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Back is swallowed only when the found fragment is a BaseFragment with lazy loading
        // enabled; a null result or any other fragment falls through to the default back behavior.
        if (currFragment != null && currFragment instanceof BaseFragment) {
            if (((BaseFragment) currFragment).handleBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

}
