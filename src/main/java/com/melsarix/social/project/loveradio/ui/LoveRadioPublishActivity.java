package com.melsarix.social.project.loveradio.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melsarix.social.ui.activity.BaseActivity;

/**
 * Hosts the love radio publish form (route loveBroadcastPublishPath).
 */
public class LoveRadioPublishActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager brings the form back by itself.
        if (savedInstanceState == null) {
            Fragment fragment = new LoveRadioPublishFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, LoveRadioPublishFragment.class.getSimpleName()).commit();
        }
    }
}
