/*
 * Activity that hosts the project creation screen as a single fragment tagged createProject in the
 * content view. On a first start it picks the fragment from the category_id extra; otherwise it
 * reuses the tagged fragment that already exists.
 */
package com.melsarix.social.project.love.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.ui.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ProjectCreateActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initIntent(getIntent());

    }

    private void initIntent(Intent intent) {
        // After recreation the fragment manager already holds the tagged fragment, so one that is
        // already added needs nothing more, and the analytics event below is skipped as well.
        ProjectCardBaseFragment fragment = (ProjectCardBaseFragment) getSupportFragmentManager().findFragmentByTag("createProject");
        if (fragment != null) {
            if (fragment.isAdded()) {
                return;
            }

            // A fragment that is found but not added is added again under the same tag.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "createProject").commit();
        } else {
            //根据 category_id 选择创建页面，未传时默认 3349
            String category_id = intent.getStringExtra("category_id");
            if (category_id == null) {
                category_id = String.valueOf(3349);
            }

            Fragment newFragment;
            // The check is exact string equality, so with no extra LoveCreateHintFragment is
            // chosen, while any other value, such as "12", gets ProjectLoveEditFragment.
            if (String.valueOf(3349).equals(category_id)) {
                newFragment = new LoveCreateHintFragment();

            } else {
                newFragment = new ProjectLoveEditFragment();
            }
            // All intent extras pass through as the fragment's arguments; getExtras may return
            // null, which leaves the fragment with no arguments.
            newFragment.setArguments(intent.getExtras());

            getSupportFragmentManager().beginTransaction().add(android.R.id.content, newFragment, "createProject").commit();
        }

        Map<String, String> params = new HashMap<>();

        params.put("test_event", "aaa");

        String event = "android_test_event";
        // Reports one fixed analytics event each time this method adds a fragment, in debuggable builds only.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            StatisticsManager.getInstance().trackMapEvent(event, params);

            Log.i("android_test_event==>>","test_event-aaa");
        }

    }
}
