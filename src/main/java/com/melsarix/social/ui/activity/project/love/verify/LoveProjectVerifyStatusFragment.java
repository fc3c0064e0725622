/*
 * Handles the review-status page for love projects. When the page URI is set, it reads an optional
 * numeric loveType query parameter. When the modify action is triggered, that value is forwarded
 * to the project's payee verification page.
 */
package com.melsarix.social.ui.activity.project.love.verify;

import android.net.Uri;

import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.project.verify.BaseProjectVerifyStatusFragment;
import com.melsarix.social.util.IntentUtils;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.StringUtils;

/**
 * 爱心审核进度页面
 */
public class LoveProjectVerifyStatusFragment extends BaseProjectVerifyStatusFragment {
    protected int loveType;

    @Override
    public void setUri(Uri uri) {
        super.setUri(uri);
        String typeString = uri.getQueryParameter("loveType");
        // A missing or non-numeric loveType leaves the field unchanged, which is 0 unless an
        // earlier setUri call stored a value.
        if (StringUtils.isNumeric(typeString)) {
            loveType = Integer.parseInt(typeString);
        }
    }

    @Override
    protected void onModifyClick() {
        // Without an attached context nothing is opened, so a click after detach does nothing.
        if (getContext() != null) {
            // Builds PROJECT/{uuid}/verify/payee with category_id=loveType and
            // verify_state=1, e.g. category_id=3349 for a loveType of 3349.
            Uri uri = ApiUrls.Pages.PROJECT.buildUpon()
                    .appendPath(uuid)
                    .appendPath("verify")
                    .appendPath("payee")
                    .appendQueryParameter("category_id", String.valueOf(loveType))
                    .appendQueryParameter("verify_state", "1")
                    .build();
            UriRouter.openUri(getContext(), uri);
        }
    }
}
