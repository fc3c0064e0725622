/*
 * Couple variant of the verify screen. It allows one photo each in the creator, aided and relation
 * slots and nine hospital photos, and runs on a CoupleVerifyPresenterImpl. It hides the
 * organization section and relabels the relation section for a marriage certificate.
 */
package com.melsarix.social.ui.activity.publish.love;

import android.view.View;

import com.melsarix.social.interaction.publish.love.couple.CoupleVerifyPresenter;
import com.melsarix.social.interaction.publish.love.couple.CoupleVerifyPresenterImpl;
import com.melsarix.social.interaction.publish.love.couple.CoupleVerifyView;

/**
 * 爱心救助 夫妻类型
 */
public class LoveVerifyCoupleActivity extends LoveVerifyActivity implements CoupleVerifyView {

    CoupleVerifyPresenter couplePresenter;

    @Override
    protected int getPhotoLimit(int position) {
        // Slots 0 to 2 allow 1 photo and slot 3 allows 9; any other index gets 0.
        switch (position) {
            case 0:
            case 1:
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
        // Keeps its own typed reference and also registers it through setPresenter, which must
        // happen before startPresenter runs.
        couplePresenter = new CoupleVerifyPresenterImpl(this,this);
        setPresenter(couplePresenter);
    }

    @Override
    protected void setupSubclassViews() {
        llOrganized.setVisibility(View.GONE);
        tvRelationNameHeader.setText("与受助人结婚证照片");
        tvRelationNameFooter.setText("请提供你与受助人的结婚照片。");
        tvRelationSample.setOnClickListener(new CoupleRelationSampleClickListener((this)));
    }
}
