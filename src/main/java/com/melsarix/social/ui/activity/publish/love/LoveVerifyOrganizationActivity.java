/*
 * Organization variant of the verify screen. It hides the aided-person section and the creator
 * phone row with its separator. The relation section becomes an organization-proof photo with no
 * sample link, and an OrganizationVerifyPresenterImpl drives the screen.
 */
package com.melsarix.social.ui.activity.publish.love;

import android.view.View;

import com.melsarix.social.interaction.publish.love.organization.OrganizationVerifyPresenter;
import com.melsarix.social.interaction.publish.love.organization.OrganizationVerifyPresenterImpl;
import com.melsarix.social.interaction.publish.love.organization.OrganizationVerifyView;

/**
 * 爱心救助 组织类型
 */
public class LoveVerifyOrganizationActivity extends LoveVerifyActivity
        implements OrganizationVerifyView {

    OrganizationVerifyPresenter organizationPresenter;

    @Override
    protected int getPhotoLimit(int position) {
        // Slot 1 has no case and falls to the default of 0, matching the hidden aided section;
        // slots 0 and 2 allow 1 and slot 3 allows 9.
        switch (position) {
            case 0:
            case 2:
                return 1;
            case 3:
                return 9;
            default:
                return 0;
        }
    }

    @Override
    protected void createPresenter() {
        organizationPresenter = new OrganizationVerifyPresenterImpl(this, this);
        setPresenter(organizationPresenter);
    }

    @Override
    protected void setupSubclassViews() {
        // Hidden views stay bound and submitVerify still reads their EditTexts, so the aided and
        // phone fields go out as whatever text they hold, normally empty.
        llAided.setVisibility(View.GONE);
        llCreatorPhone.setVisibility(View.GONE);
        vCreatorPhone.setVisibility(View.GONE);
        tvRelationNameHeader.setText("组织证明照片");
        tvRelationNameFooter.setText("请提供组织证明的照片。");
        tvRelationSample.setVisibility(View.GONE);
    }

}
