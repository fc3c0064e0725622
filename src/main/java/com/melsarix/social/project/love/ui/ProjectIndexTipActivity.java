/*
 * Shows ProjectIndexTipFragment in the activity's content view under a fixed tag, with no intent
 * extras handed to it. onCreate first asks the fragment manager for that tag. If the fragment is
 * found and attached it does nothing, if found but detached it adds it again, and only otherwise
 * does it create a new one.
 */
package com.melsarix.social.project.love.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.fragment.BaseFragment;

public class ProjectIndexTipActivity extends BaseActivity {
    private void initIntent(Intent intent) {
        Fragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("ProjectIndexTipActivity");
        if (fragment != null) {
            if (fragment.isAdded()) {
                return;
            } else {
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "ProjectIndexTipActivity").commit();
            }
        } else {
            fragment = new ProjectIndexTipFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "ProjectIndexTipActivity").commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent(getIntent());
    }
}
