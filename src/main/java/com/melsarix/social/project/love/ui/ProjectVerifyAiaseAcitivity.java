/*
 * Hosts the patient-detail verification step under the tag "verifyAided", choosing a detail page
 * or a picture page from the intent's type extra. It relays two things to the detail fragment it
 * finds by that tag. The first touch on the screen hides that fragment's camera tips. Successful
 * results for request code 1000, which come from the photo picker the fragment starts with
 * getActivity() as caller, are passed to the fragment's onActivityResult. onDestroy unsubscribes
 * the subscription field if it is still active.
 */
package com.melsarix.social.project.love.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;

import com.melsarix.social.ui.activity.BaseActivity;

public class ProjectVerifyAiaseAcitivity extends BaseActivity {
    protected rx.subscriptions.CompositeSubscription subscription;
    /**
     * Flips to true on the first touch of any kind and stays true. The camera tips are therefore
     * hidden at most once per activity instance, and the flag is spent even when the tagged
     * fragment is not the detail page.
     */
    private boolean tipShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent(getIntent());
    }

    private void initIntent(Intent intent) {
        Fragment fragment = (ProjectCardBaseFragment) getSupportFragmentManager().findFragmentByTag("verifyAided");
        if (fragment != null) {
            if (fragment.isAdded()) {
                return;
            } else {
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "verifyAided").commit();
            }
        } else {
            // Any type value, even an empty string, selects the picture page; only a missing extra
            // gives the detail page.
            String info = intent.getStringExtra("type");
            if (info == null) {
                fragment = new ProjectVerifySickDetailFragment();
            } else
                fragment = new ProjectVerifySickPictureFragment();
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "verifyAided").commit();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (tipShown == false) {
            ProjectCardBaseFragment fragment = (ProjectCardBaseFragment) getSupportFragmentManager().findFragmentByTag("verifyAided");
            if (fragment != null && fragment instanceof ProjectVerifySickDetailFragment) {
                ProjectVerifySickDetailFragment detailfragment = (ProjectVerifySickDetailFragment) fragment;
                detailfragment.hideSickCameraTips();
            }
            tipShown = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Applicat", "onActivityResult requestCode =" + requestCode);
        Log.e("Applicat", "onActivityResult resultCode =" + resultCode);
        // Cancelled results and results without data are dropped here. Request code 1000 is handed
        // on to the detail fragment by hand, and other codes only reach super.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1000: {
                    ProjectCardBaseFragment fragment = (ProjectCardBaseFragment) getSupportFragmentManager().findFragmentByTag("verifyAided");
                    if (fragment != null && fragment instanceof ProjectVerifySickDetailFragment) {
                        ProjectVerifySickDetailFragment detailfragment = (ProjectVerifySickDetailFragment) fragment;
                        detailfragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before super.onDestroy so pending Rx callbacks are not delivered once the
        // activity is gone. A null or already-unsubscribed subscription is skipped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
