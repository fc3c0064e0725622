/*
 * Chooses and shows the result fragment for a submitted project, based on the template named in
 * the intent's data uri. showSuccessFragment runs on first creation and again for each new intent
 * delivered to the running activity. It hands the intent extras to the fragment through
 * restoreState before placing the fragment in the content view.
 */
package com.melsarix.social.ui.activity.project.success;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.dream.DreamProjectSuccessFragment;
import com.melsarix.social.ui.activity.project.love.LoveProjectSuccessFragment;
import com.melsarix.social.ui.activity.project.sale.SaleProjectSuccessFragment;
import com.melsarix.social.ui.activity.project.welfare.WelfareProjectSuccessFragment;

public class CommonProjectSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSuccessFragment();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent must come before showSuccessFragment, which reads getIntent; without it the
        // old intent's template and extras would be used again.
        setIntent(intent);
        showSuccessFragment();
    }

    protected void showSuccessFragment() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            // Only the last path segment counts, so a uri whose path ends in "sale" selects
            // SaleProjectSuccessFragment.
            String projectTemplate = data.getLastPathSegment();
            BaseProjectSuccessFragment fragment = null;
            if ("love".equals(projectTemplate)) {
                fragment = new LoveProjectSuccessFragment();
            } else if ("sale".equals(projectTemplate)) {
                fragment = new SaleProjectSuccessFragment();
            } else if ("dream".equals(projectTemplate)) {
                fragment = new DreamProjectSuccessFragment();
            } else if ("welfare".equals(projectTemplate)) {
                fragment = new WelfareProjectSuccessFragment();
            } else if ("appraise".equals(projectTemplate)) {
                fragment = new AppraiseSuccessFragment();
            }

            // An unknown template shows nothing and leaves the activity open. replace swaps out
            // any fragment already in the content view, and the new one is tagged with its class's
            // simple name.
            if (fragment != null) {
                fragment.restoreState(intent.getExtras());
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, fragment.getClass().getSimpleName()).commit();
            }
        } else {
            // Without data there is no template to choose from, so the activity closes.
            finish();
        }
    }
}
