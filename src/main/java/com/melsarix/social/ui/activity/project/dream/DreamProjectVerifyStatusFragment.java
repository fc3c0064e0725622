/*
 * Verify-status screen for dream projects. setUri also reads a numeric tag_id query parameter, and
 * a modify click reopens the project category screen in "update" mode with the uuid, the template
 * and that tag.
 */
package com.melsarix.social.ui.activity.project.dream;

import android.content.Context;
import android.net.Uri;

import com.melsarix.social.ui.activity.project.verify.BaseProjectVerifyStatusFragment;
import com.melsarix.social.util.StringUtils;
import com.melsarix.social.util.UriRouter;

/**
 * 认证状态查看
 */
public class DreamProjectVerifyStatusFragment extends BaseProjectVerifyStatusFragment {

    protected int tagId;

    @Override
    public void setUri(Uri parseArguments) {
        super.setUri(parseArguments);
        // A missing or non-numeric tag_id leaves tagId at its previous value, 0 by default.
        String tag = parseArguments.getQueryParameter("tag_id");
        if (StringUtils.isNumeric(tag)) {
            tagId = Integer.parseInt(tag);
        }
    }

    @Override
    protected void onModifyClick() {
        Context context = getContext();
        // With no context, such as when the fragment is detached, the click is ignored.
        if (context != null) {
            UriRouter.openProjectCategory(context, uuid, "update", template, tagId);
        }
    }

}
