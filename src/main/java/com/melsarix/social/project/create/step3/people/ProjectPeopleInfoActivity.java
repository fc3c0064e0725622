/*
 * Hosts a single ProjectPeopleFragment, found or added under the tag "s3_people" in the content
 * area, and routes activity events to it. The first touch-down hides its card tips, OK results for
 * request codes 1000 and 1001 are passed on to it, and back presses go to it before the default
 * handling. onCreate attaches the fragment and then shows a one-time tip dialog, but only when
 * ProjectDraftLauncher.sLaunchPending is set; showing it clears that flag.
 */
package com.melsarix.social.project.create.step3.people;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;

import com.melsarix.social.R;
import com.melsarix.social.project.flow.ProjectDraftLauncher;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.DialogUtil;

public class ProjectPeopleInfoActivity extends BaseActivity {

    /**
     * Becomes true once hideCardTips has run, so later touches skip the fragment lookup.
     */
    private boolean touchHandled = false;

    private void showCreateTipDialog() {
        // The static flag is reset before the dialog opens, so each pending launch shows the tip
        // once even if the activity is created again.
        if (ProjectDraftLauncher.sLaunchPending) {
            ProjectDraftLauncher.sLaunchPending = false;
            DialogUtil.showStringDialog((Context) this,
                    "温馨提示",
                    getResources().getString(R.string.description_of_create_entry),
                    (ClickCallback) null
            );
        }
    }

    private void initIntent(Intent intent) {
        // The fragment manager may already hold the tagged fragment, for example after recreation;
        // reusing it avoids adding a second copy.
        ProjectPeopleFragment f = (ProjectPeopleFragment) getSupportFragmentManager().findFragmentByTag("s3_people");
        if (f != null) {
            if (!f.isAdded()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(android.R.id.content, f, "s3_people")
                        .commit();
            }
        } else {
            f = new ProjectPeopleFragment();
            // Only a new fragment gets the intent extras as arguments; a fragment that was found
            // keeps the arguments it already has.
            f.setArguments(intent.getExtras());

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, f, "s3_people")
                    .commit();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first ACTION_DOWN after the fragment exists reaches hideCardTips; if the
        // fragment is not found yet, the next down tries again.
        if (!touchHandled && ev.getAction() == MotionEvent.ACTION_DOWN) {
            ProjectPeopleFragment f = (ProjectPeopleFragment) getSupportFragmentManager()
                    .findFragmentByTag("s3_people");
            if (f != null) {
                f.hideCardTips();
                touchHandled = true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results and results without data return here, so the fragment only ever sees
        // OK results that carry an Intent.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return;
        }
        // Only these request codes are forwarded to the fragment
        switch (requestCode) {
            case 1000:
            case 1001:
                ProjectPeopleFragment f = (ProjectPeopleFragment) getSupportFragmentManager()
                        .findFragmentByTag("s3_people");
                if (f != null) {
                    // The fragment's handler is called directly; any other request code, such as
                    // 1002, gets only the activity's default handling.
                    f.onActivityResult(requestCode, resultCode, intent);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //只有step3的点击back键处理
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("s3_people");
        if (fragment != null && fragment instanceof BaseFragment) {
            // A true return means the fragment consumed the back press and the activity stays
            // open; false falls through to the default behaviour.
            if (((BaseFragment) fragment).handleBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation, recreation included, but the dialog appears only while the
        // static launch flag is set.
        initIntent(getIntent());
        showCreateTipDialog();
    }

}
