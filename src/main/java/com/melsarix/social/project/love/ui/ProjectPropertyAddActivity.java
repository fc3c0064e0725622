package com.melsarix.social.project.love.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melsarix.social.ui.activity.BaseActivity;

public class ProjectPropertyAddActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            initIntent(getIntent());
        }
    }

    /**
     * Uses replace rather than add, so calling this again swaps the fragment instead of stacking,
     * but a fresh instance is built each time it is called.
     */
    private void initIntent(Intent intent) {
        // The result of this call is discarded; the extras are read again on the next lines.
        intent.getExtras();
        Fragment fragment=new ProjectPropertyAddFragment();
        fragment.setArguments(intent.getExtras());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, ProjectPropertyAddFragment.class.getSimpleName()).commit();
    }
}
