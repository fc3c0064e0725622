/*
 * Base presenter for verification fragments, keeping uuid, status, type and backType across
 * recreation. It completes the fragment with RESULT_OK when request 116 returns. The view it holds
 * is set to null in onDestroy.
 */
package com.melsarix.social.project.love.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsarix.social.project.love.basic.ProjectEmptyView;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

public abstract class ProjectVerifyFragmentPresenter extends AbstractProjectCardPresenter implements ProjectVerifyPresenterView{
    protected String uuid;

    protected String status;

    /**
     * Defaults to "3349" until restoreState replaces it.
     */
    protected String type=String.valueOf(3349);

    protected String backType;

    private ProjectEmptyView fragmentView;

    public ProjectVerifyFragmentPresenter(Context context, ProjectEmptyView fragmentView) {
        super(context, fragmentView);
        this.fragmentView = fragmentView;
    }

    @Override
    public void restoreState(Bundle savedInstanceState, Bundle args) {
        super.restoreState(savedInstanceState, args);
        if (savedInstanceState != null) {
            uuid = savedInstanceState.getString("uuid");
            status = savedInstanceState.getString("status");
            type = savedInstanceState.getString("type");
            backType = savedInstanceState.getString("index");
        } else if (args != null) {
            uuid = args.getString("uuid");
            status = args.getString("verify_state");
            if(status==null||status.equals("-1")){
                status="0";
            }
            type = args.getString("category_id");
            backType = args.getString("sick_card_info");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragmentView != null) {
            fragmentView = null;
        }
    }

    @Override
    public void saveState(Bundle outState, ProjectCardAdapter adapter) {
        super.saveState(outState, adapter);
        outState.putString("uuid", uuid);
        outState.putString("status", status);
        outState.putString("type", type);
        outState.putString("index", backType);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data, ProjectCardAdapter adapter) {
        super.onActivityResult(requestCode, data, adapter);
        if (requestCode == 116) {
            fragmentView.setResult(Activity.RESULT_OK, null);
            fragmentView.onComplete();
        }
    }

}
