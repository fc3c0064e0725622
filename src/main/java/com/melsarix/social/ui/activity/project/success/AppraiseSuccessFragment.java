/*
 * Shows the success screen after an appraisal, reusing the project success layout. It sets the
 * appraisal title and icon, shows no toolbar image, removes two action cards and clears the
 * explanation and hint. Saved fields are read back before the views are refreshed, and the
 * complete menu action closes the screen with RESULT_OK.
 */
package com.melsarix.social.ui.activity.project.success;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;

public class AppraiseSuccessFragment extends BaseProjectSuccessFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // State is restored here rather than in a separate restore hook, so the fields are set
        // before refreshViews reads them.
        if (null != savedInstanceState) {
            uuid = savedInstanceState.getString("uuid");
            template = savedInstanceState.getString("template");
            status = savedInstanceState.getString("status");
            verifyStatus = savedInstanceState.getInt("verifyStatus");
            isStatusLoaded = savedInstanceState.getBoolean("isStatusLoaded");
        }
        refreshViews();
    }

    @Override
    protected void updateToolbar() {
        barTool.setTitle(R.string.project_appraise_success_title);
        // Resource ID 0 clears the toolbar image.
        imgToolBar.setImageResource(0);
    }

    @Override
    protected void updateTitle() {
        txtTitle.setText(R.string.project_appraise_success);
        titleIcon.setImageResource(R.mipmap.ic_publish_success);
    }

    @Override
    protected void updateActions() {
        // Removes the first action card with ID 1, then the first card with ID 2.
        actionAdapter.removeFirstItemViewByCardId(1);
        actionAdapter.removeFirstItemViewByCardId(2);
        txtExplain.setText(null);
        txtHint.setText(null);
        // INVISIBLE keeps the hint area's space in the layout, unlike GONE.
        llHint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.common_menu_complete, menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The complete item closes the screen and other items go to the base class. Either way,
        // the analytics agent is told whether the click was handled.
        if (item.getItemId() == R.id.complete) {
            finishWithResult();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    /**
     * Closes the host activity with RESULT_OK, so the screen that opened it sees the appraisal done.
     */
    protected void finishWithResult() {
        setResult(Activity.RESULT_OK, null);
        onComplete();
    }
}
