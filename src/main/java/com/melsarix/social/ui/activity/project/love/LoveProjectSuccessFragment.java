/*
 * Success screen after publishing, updating or submitting a love project for verification.
 * restoreState fixes the template to "love" and reads loveType, and status then picks the toolbar
 * title and step image. A loveType of 3349 takes different branches: a plain publish title with no
 * image, and reopening the editor through a URI rather than the category route.
 */
package com.melsarix.social.ui.activity.project.love;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.project.success.BaseProjectSuccessFragment;
import com.melsarix.social.util.UriRouter;

public class LoveProjectSuccessFragment extends BaseProjectSuccessFragment {

    protected int loveType;


    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        template = "love";
        // getInt returns 0 when "loveType" is absent, which then follows the non-3349 branches.
        loveType = bundle.getInt("loveType");
    }

    @Override
    protected void updateToolbar() {
        // Only "publish", "update" and "verify" change the toolbar; any other status leaves it as
        // it is.
        if ("publish".equals(status)) {
            if (3349 == loveType) {
                barTool.setTitle(R.string.project_publish_success);
                // Resource id 0 clears the toolbar image.
                imgToolBar.setImageResource(0);
            } else {
                barTool.setTitle(null);
                imgToolBar.setImageResource(R.mipmap.ic_publish_step_three);
            }
        } else if ("update".equals(status)) {
            // Only the title changes here, so the toolbar image stays as it was.
            barTool.setTitle(R.string.project_modify_success);
        } else if ("verify".equals(status)) {
            barTool.setTitle(R.string.publish_wait_verity_info);
            imgToolBar.setImageResource(0);
        }
    }

    @Override
    protected void openUpdateProject(Context context) {
        // For 3349 the editor opens by URI with the uuid as a query parameter and
        // FLAG_ACTIVITY_CLEAR_TOP; otherwise the category route gets "update" mode, the template
        // and loveType.
        if (3349 == loveType) {
            final Uri uri = ApiUrls.LOVE_PROJECT_URI.buildUpon()
                    .appendQueryParameter("uuid", uuid)
                    .build();
            UriRouter.openUri(getActivity(), uri, Intent.FLAG_ACTIVITY_CLEAR_TOP, 0);
        } else {
            UriRouter.openProjectCategory(context, uuid, "update", template, loveType);
        }
    }
}
