/*
 * Success screen for welfare projects. restoreState sets the template to "welfare" and reads
 * loveType, and refreshViews then picks the title text, icon and toolbar title from status.
 */
package com.melsarix.social.ui.activity.project.welfare;

import android.os.Bundle;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.success.BaseProjectSuccessFragment;

public class WelfareProjectSuccessFragment extends BaseProjectSuccessFragment {

    protected int loveType;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        template = "welfare";
        // getInt yields 0 when the bundle has no "loveType" key.
        loveType = bundle.getInt("loveType");
    }

    @Override
    protected void refreshViews() {
        // Only "publish" and "update" change the header; any other status leaves it as it is but
        // still refreshes the explain text and actions.
        if ("publish".equals(status)) {
            txtTitle.setText(R.string.welfare_project_publish_success_claim);
            titleIcon.setImageResource(R.mipmap.ic_publish_success);
            barTool.setTitle(R.string.welfare_project_publish_success_title);
            // Resource id 0 clears the toolbar image.
            imgToolBar.setImageResource(0);
        } else if ("update".equals(status)) {
            txtTitle.setText(R.string.project_modify_success);
            titleIcon.setImageResource(R.mipmap.ic_publish_success);
            barTool.setTitle(R.string.welfare_project_publish_success_title);
            imgToolBar.setImageResource(0);
        }
        updateExplain();
        updateActions();
    }
}
