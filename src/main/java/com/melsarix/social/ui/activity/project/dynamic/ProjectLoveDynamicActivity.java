/*
 * Screen that shows a project's update feed in a fragment and offers a menu action to publish a
 * new update. The project uuid comes from the launching intent; it is handed to the fragment and
 * reused to build the publish URI. Publishing runs as a request with code 115. A successful return
 * refreshes the fragment and sets this screen's result to OK, so its own caller can react.
 */
package com.melsarix.social.ui.activity.project.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleTrendFragment2;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProjectLoveDynamicActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fragment_container)
    LinearLayout fragmentContainer;

    private String projectUuid;

    /**
     * Kept so onActivityResult can ask this same fragment instance to reload after a publish.
     */
    ProjectDetailSaleTrendFragment2 dynamicFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_love_dynamic);
        ButterKnife.bind(this);
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setTitle("动态");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // A missing extra leaves this null, and that null is what the fragment and the publish
        // path receive.
        projectUuid = getIntent().getStringExtra("uuid");

        dynamicFragment = ProjectDetailSaleTrendFragment2.newInstance(projectUuid);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, dynamicFragment);
        transaction.commit();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_dynamic, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.publish_dynamic) {
            // Appends the uuid as the last path segment of the publish URI and opens it expecting
            // a result under code 115, which onActivityResult checks.
            UriRouter.openUri(ProjectLoveDynamicActivity.this,
                    Router.RouterUris.publishProjectDynamicLoveUri.
                            buildUpon()
                            .appendPath(projectUuid)
                            .build(),
                    115);
            // The menu click is tracked on both branches, after the action has been handled.
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 115 && resultCode == RESULT_OK) {
            // setResult is reached only while the fragment exists, so a cancelled publish leaves
            // the result untouched.
            if (dynamicFragment != null) {
                setResult(RESULT_OK);
                dynamicFragment.refreshTrends();
            }

        }
    }
}
