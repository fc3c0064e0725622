/*
 * Organization verification form for dream projects. It plugs OrganizationVerifyPresenter into
 * VerifyBaseFragment and returns the view ids for the form fields. A numeric tag_id argument
 * selects the text that explains the pictures. When verification completes, it opens the verify
 * result page for the project.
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
 * 梦想组织认证
 */
public class DreamOrganizationVerifyFragment extends VerifyBaseFragment<OrganizationVerifyPresenter> {

    /**
     * Stays 0 when tag_id is missing or not numeric.
     */
    int tagId;  //tag id

    @Override
    protected void initAdapter() {
        // The presenter is created here and given this fragment.
        presenter = new OrganizationVerifyPresenter(this);
    }

    @Override
    public void parseArguments(Bundle arguments) {
        super.parseArguments(arguments);
        if (arguments != null) {
            String tag = arguments.getString("tag_id");
            // The isNumeric check keeps parseInt from throwing on text such as "abc".
            if (StringUtils.isNumeric(tag)) {
                tagId = Integer.parseInt(tag);
            }
        }
    }

    @Override
    protected void onVerifyCompleted() {
        // The bundle carries "verify", the project uuid and -1, while the result URI gets
        // projectId appended as its last path segment.
        Bundle bundle = UriRouter.buildBundle("verify", projectUuid, -1);
        UriRouter.openUri(getContext(), ApiUrls.PROJECT_VERIFY_RESULT.buildUpon().appendPath(projectId).build(), -1, bundle);
    }

    protected int getRealNameId() {
        return R.id.realname;
    }

    protected int getTelId() {
        return R.id.tel;
    }

    protected int getOrganizationPictureId() {
        return R.id.organization_identity_picture;
    }

    protected int getBankcardsId() {
        return R.id.bankcards;
    }

    protected int getCertificationId() {
        return R.id.certification;
    }

    protected CharSequence getPicturesExplain() {
        // A tagId of 43 uses the organization explanation from ExplainHelper; any other value uses
        // the generic pictures string.
        return tagId == 43 ? ExplainHelper.organizationPicturesExplain(getContext()) :
                getText(R.string.project_verify_certification_pictures_explain);
    }
}
