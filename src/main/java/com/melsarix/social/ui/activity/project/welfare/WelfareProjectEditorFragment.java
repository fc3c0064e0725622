/*
 * Extends the project editor with an integer loveType that survives instance-state saves. It also
 * swaps in the welfare-specific explain text, installs a WelfarePresenter, and can open the
 * welfare detail screen. loveType is written in onSaveInstanceState and read back in both
 * onViewCreated and restoreState2, so either restore path gets it.
 */
package com.melsarix.social.ui.activity.project.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;
import com.melsarix.social.ui.activity.project.editor.ProjectEditorInfoFragment;

public class WelfareProjectEditorFragment extends ProjectEditorInfoFragment {

    protected final String loveTypeKey = "loveType";
    protected int loveType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The value is restored before super.onViewCreated, so it is already set when the base
        // class runs its view setup.
        if (savedInstanceState != null) {
            loveType = savedInstanceState.getInt(loveTypeKey);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(loveTypeKey, loveType);
    }

    @Override
    protected void onExplainLoaded(PublishExplainBean bean) {
        publishExplainDialogFragment.setExplainText(bean.loveExplain);
    }

    public void openWelfareDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", projectUuid);
        bundle.putString("status", projectStatus);
        bundle.putInt("loveType", loveType);
        // The welfare path is appended to the PROJECT route, and the bundle passes uuid, status
        // and loveType to whatever handles that URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, ApiUrls.Routes.PROJECT.buildUpon().appendPath("welfare").build());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void restoreState2(Bundle savedInstanceState) {
        super.restoreState2(savedInstanceState);
        if (savedInstanceState != null) {
            loveType = savedInstanceState.getInt(loveTypeKey);
        }
    }

    @Override
    protected void initPresenter() {
        // This fills the base class's presenter field, so base editor logic drives a
        // WelfarePresenter.
        presenter = new WelfarePresenter(this);
    }
}
