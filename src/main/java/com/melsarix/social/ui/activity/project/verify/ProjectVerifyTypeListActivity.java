/*
 * Hosts the verify-type step. For the "dream" template it shows a DreamVerifyTypeFragment fed with
 * the intent; for any other template it closes. When the screen closes through back or
 * finishWithResult, the fragment's uuid is returned with RESULT_OK only if the fragment's action
 * is "publish".
 */
package com.melsarix.social.ui.activity.project.verify;

import android.content.Intent;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.interaction.event.CloseEvent;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.dream.DreamVerifyTypeFragment;

public class ProjectVerifyTypeListActivity extends BaseActivity {

    /**
     * Holds the current fragment, which is replaced on each new intent and read when finishing.
     */
    VerifyTypeFragment verifyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the fragment manager brings the fragment back, so adding it again would
        // duplicate it; verifyFragment is looked up from the fragment manager in that case.
        if (savedInstanceState == null) {
            showVerifyType();
        } else {
            verifyFragment = (VerifyTypeFragment) getSupportFragmentManager()
                    .findFragmentByTag(DreamVerifyTypeFragment.class.getSimpleName());
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent lets showVerifyType read the new intent's extras, and a new fragment then
        // replaces the old one.
        setIntent(intent);
        showVerifyType();
    }

    private void showVerifyType() {
        Intent intent = getIntent();
        String template = intent.getStringExtra("template");

        if ("dream".equals(template)) {
            verifyFragment = new DreamVerifyTypeFragment();
            if (verifyFragment != null) {
                // The fragment receives the intent before the transaction commits, so its data is
                // in place before it is attached.
                verifyFragment.handleIntent(intent);
                getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, verifyFragment, verifyFragment.getClass().getSimpleName())
                        .commit();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back skips the default handling so that the result can be set first.
        finishWithResult();
    }

    @Override
    public void finishWithResult() {
        if (verifyFragment != null && "publish".equals(verifyFragment.getAction())) {
            Intent intent = new Intent();
            intent.putExtra("uuid", verifyFragment.getUuid());
            // With any other action, or with no fragment, no result is set and the caller gets
            // RESULT_CANCELED.
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Closes the screen without a result when a CloseEvent is delivered.
     */
    public void onEvent(CloseEvent event) {
        finish();
    }
}
