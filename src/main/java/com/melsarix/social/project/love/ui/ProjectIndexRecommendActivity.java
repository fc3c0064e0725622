/*
 * Hosts ProjectIndexRecommendFragment in the activity's content view and passes it the launching
 * intent's extras as arguments. On each onCreate it looks the fragment up by its tag and creates a
 * new one only when none is found. A fragment the manager restored after recreation is therefore
 * reused rather than added twice.
 */
package com.melsarix.social.project.love.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melsarix.social.ui.activity.BaseActivity;

public class ProjectIndexRecommendActivity extends BaseActivity{

    private void initIntent(Intent intent) {
        Fragment fragment = (ProjectCardBaseFragment) getSupportFragmentManager().findFragmentByTag("ProjectIndexRecommendActivity");
        if (fragment != null) {
            if (fragment.isAdded()) {
                return;
            } else {
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "ProjectIndexRecommendActivity").commit();
            }
        } else {
            fragment = new ProjectIndexRecommendFragment();
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "ProjectIndexRecommendActivity").commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent(getIntent());
    }

}
