/*
 * Personal verification form for dream projects. It plugs PersonVerifyPresenter into
 * VerifyBaseFragment and returns view ids for identity, contact, bank card, organization and
 * certification fields. A numeric tag_id argument chooses the explanation text for the pictures.
 * When verification completes, it opens the project's verify result page.
 */
package com.melsarix.social.ui.activity.project.dream;

import android.os.Bundle;

import com.melsarix.social.R;
import com.melsarix.social.common.helper.ExplainHelper;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.project.verify.VerifyBaseFragment;
import com.melsarix.social.util.StringUtils;
import com.melsarix.social.util.UriRouter;

/**
 * 梦想个人认证
 */
public class DreamPersonVerifyFragment extends VerifyBaseFragment<PersonVerifyPresenter> {
    /**
     * Left at 0 when tag_id is absent or not numeric.
     */
    int tagId;  //tag id
    @Override
    protected void initAdapter() {
        // The presenter is created here and given this fragment.
        presenter = new PersonVerifyPresenter(this);
    }

    @Override
    public void parseArguments(Bundle arguments) {
        super.parseArguments(arguments);
        if (arguments != null) {
            String tag = arguments.getString("tag_id");
            // Only digit strings reach parseInt, so text such as "abc" leaves tagId unchanged.
            if (StringUtils.isNumeric(tag)) {
                tagId = Integer.parseInt(tag);
            }
        }
    }

    @Override
    protected void onVerifyCompleted() {
        // Opens the same result page as the organization form, with "verify", the project uuid and
        // -1 in the bundle and projectId as the last path segment.
        Bundle bundle = UriRouter.buildBundle("verify", projectUuid, -1);
        UriRouter.openUri(getContext(), ApiUrls.PROJECT_VERIFY_RESULT.buildUpon().appendPath(projectId).build(), -1, bundle);
    }

    protected int getRealNameId() {
        return R.id.realname;
    }

    protected int getIdentityId() {
        return R.id.identity;
    }

    protected int getTelId() {
        return R.id.tel;
    }

    protected int getIdentityPictureId() {
        return R.id.identity_picture;
    }

    protected int getBankcardsId() {
        return R.id.bankcards;
    }

    protected int getOrganizationNameId() {
        return R.id.organization_name;
    }

    protected int getOrganizationPictureId() {
        return R.id.organization_identity_picture;
    }

    protected int getCertificationId() {
        return R.id.certification;
    }

    protected CharSequence getPicturesExplain() {
        // A tagId of 43 uses the personal explanation from ExplainHelper; otherwise the generic
        // certification pictures string is shown.
        return tagId == 43 ? ExplainHelper.personPicturesExplain(getContext()) :
                getText(R.string.project_verify_certification_pictures_explain);
    }
}
