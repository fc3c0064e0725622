/*
 * Card presenter for a form that keeps uuid, status, type and index across recreation, and closes
 * its screen with RESULT_OK when request code 116 comes back.
 */
package com.melsarix.social.project.love.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsarix.social.project.love.alert.ProjectBaseView;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

public abstract class ProjectSickCardPresenter extends ProjectCardPresenter2 implements ProjectCardView {

    private ProjectBaseView view5;

    protected String status;
    protected String uuid;
    /**
     * Starts as the string "3349" but is replaced from whichever bundle saveCards reads, and
     * becomes null if that bundle lacks the key.
     */
    protected String type = String.valueOf(3349);
    protected String index;

    public ProjectSickCardPresenter(Context context, ProjectBaseView view) {
        super(context, view);
        this.view5 = view;
    }

    @Override
    public void saveCards(Bundle inState, Bundle args) {
        super.saveCards(inState, args);
        // Saved instance state takes priority over arguments; the arguments use different keys,
        // such as verify_state for status and category_id for type.
        if (inState != null) {
            uuid = inState.getString("uuid");
            status = inState.getString("status");
            type = inState.getString("type");
            index = inState.getString("index");
        } else if (args != null) {
            uuid = args.getString("uuid");
            status = args.getString("verify_state");
            // A missing status or "-1" in the arguments is stored as "0"; the instance-state
            // branch keeps the value exactly as it was saved.
            if (status == null || status.equals("-1")) {
                status = "0";
            }
            type = args.getString("category_id");
            index = args.getString("sick_card_info");
        }
    }

    @Override
    public void restoreCards(Bundle outState, ProjectCardAdapter adapter) {
        super.restoreCards(outState, adapter);
        // Writes under the same keys that the instance-state branch of saveCards reads back.
        outState.putString("uuid", uuid);
        outState.putString("status", status);
        outState.putString("type", type);
        outState.putString("index", index);
    }

    @Override
    public void handleCardResult(int requestCode, Intent data, ProjectCardAdapter adapter) {
        // The parent applies card results first; code 116 then also closes the view with RESULT_OK
        // and no data.
        super.handleCardResult(requestCode, data, adapter);
        if (requestCode == 116) {
            view5.setResult(Activity.RESULT_OK, null);
            view5.finishView();
        }
    }

    @Override
    public void release() {
        super.release();
        if (view5 != null) {
            view5 = null;
        }
    }
}
