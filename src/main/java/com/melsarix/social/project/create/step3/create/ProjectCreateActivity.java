/*
 * Hosts ProjectCreateFragment under the tag "s3_create" in the content view. onCreate first makes
 * sure exactly one such fragment is attached, then shows the one-time entry tip. Back presses go
 * to the fragment first when it implements BackPressHandler.
 */
package com.melsarix.social.project.create.step3.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.project.flow.ProjectDraftLauncher;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.fragment.BackPressHandler;
import com.melsarix.social.util.DialogUtil;

/**
 * 项目创建界面
 */

public class ProjectCreateActivity extends BaseActivity {

    /**显示进入创建项目的Step3提示
     *
     */
    private void showEntryTipOnce() {
        // ProjectDraftLauncher.sLaunchPending is a static flag set elsewhere. Clearing it before
        // showing the dialog means a later onCreate of this activity, for example after a
        // configuration change, does not show the tip again.
        boolean pendingLaunch=ProjectDraftLauncher.sLaunchPending;

        if(pendingLaunch){
            ProjectDraftLauncher.sLaunchPending=false;
            DialogUtil.showStringDialog((Context) this,"温馨提示",this.getResources().getString(R.string.description_of_create_entry),(ClickCallback)null);
        }
    }

    private void initIntent(Intent intent) {

        Bundle arguments = intent.getExtras();

        // After the activity is recreated, the fragment manager may already hold the tagged
        // fragment. Reusing it avoids stacking a second copy in the content view.
        ProjectCreateFragment fragment = (ProjectCreateFragment) getSupportFragmentManager()
                .findFragmentByTag("s3_create");
        if (fragment != null) {
            if (!fragment.isAdded())
                getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                        fragment, "s3_create").commit();

        } else {
            // Only a new fragment gets the intent extras as arguments. A reused fragment keeps the
            // arguments it already had.
            fragment = new ProjectCreateFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    fragment, "s3_create").commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("s3_create");
        // If the fragment consumes the back press, the activity neither logs the event nor
        // finishes.
        if (fragment != null && fragment instanceof BackPressHandler) {
            if (((BackPressHandler) fragment).handleBackPressed()) {
                return;
            }
        }
        // Logged only when the fragment did not handle back, just before the default back behavior
        // runs.
        StatisticsManager.getInstance().onEvent("WA_AA_pnp1_e1c_back");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached before the tip dialog is shown.
        initIntent(getIntent());
        showEntryTipOnce();
    }
}
