/*
 * Routes a verify-status request by the intent's "template" extra and closes if the intent has no
 * data uri. For love it starts ProjectLoveVerifyTimelineActivity and finishes. For sale it adds a
 * SaleVerifyFragment built from all extras. Dream and any other template get a verify-status
 * fragment filled with uuid, template and uri. showFragment runs on creation and again for each
 * new intent.
 */
package com.melsarix.social.ui.activity.project.verify;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.love.ui.ProjectBaseVerifyFragment;
import com.melsarix.social.project.sold.ui.SaleVerifyFragment;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.dream.DreamProjectVerifyStatusFragment;
import com.melsarix.social.ui.activity.project.love.verify.LoveProjectVerifyStatusFragment;
import com.melsarix.social.ui.activity.project.verify.love.ProjectLoveVerifyTimelineActivity;
import com.melsarix.social.util.UriRouter;

public class ProjectVerifyStatusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes getIntent inside showFragment return the new intent rather than the one
        // the activity started with.
        setIntent(intent);
        showFragment();
    }

    protected void showFragment() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri == null) {
            finish();
            return;
        }

        uri.getPathSegments();
        String uuid = intent.getStringExtra("uuid");
        String template = intent.getStringExtra("template");
        BaseProjectVerifyStatusFragment fragment = null;
        if ("love".equals(template)) {
            String loveType = intent.getStringExtra("loveType");
            Bundle arguments = new Bundle();
            arguments.putString("uuid", uuid);
            // Only the uuid is forwarded to the timeline activity, and the current activity then
            // finishes.
            UriRouter.startActivity(this, ProjectLoveVerifyTimelineActivity.class, arguments);
            finish();

            // When loveType is the string "3349", AD_INFO_URI with the uuid as a query parameter
            // is opened with FLAG_ACTIVITY_CLEAR_TOP.
            if (String.valueOf(3349).equals(loveType)) {
                uri = ApiUrls.AD_INFO_URI.buildUpon().appendQueryParameter("uuid", uuid).build();
                UriRouter.openUri(this, uri, Intent.FLAG_ACTIVITY_CLEAR_TOP, 0);
                finish();
            } else {
                fragment = new LoveProjectVerifyStatusFragment();
            }

        } else if ("dream".equals(template)) {
            fragment = new DreamProjectVerifyStatusFragment();
        } else if ("sale".equals(template)) {
            ProjectBaseVerifyFragment s = new SaleVerifyFragment();
            s.setArguments(intent.getExtras());
            // A sale fragment left from an earlier intent is removed before the new one is added,
            // so only one fragment carries the "sale" tag.
            Fragment shown = getSupportFragmentManager().findFragmentByTag("sale");
            if (shown != null) {
                getSupportFragmentManager().beginTransaction().remove(shown).commit();
            }
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, s, "sale").commit();
            // Returning here skips the setters below, because the sale fragment gets its data
            // through the copied extras as arguments.
            return;
        } else {
            fragment = new BaseProjectVerifyStatusFragment();
        }
        if (fragment != null) {
            fragment.setTemplate(template);
            fragment.setUuid(uuid);
            fragment.setUri(uri);
            // Replace swaps out any fragment in the content area and tags the new one with its
            // class's simple name.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, fragment.getClass().getSimpleName
                    ()).commit();
        } else {
            finish();
        }
    }
}
