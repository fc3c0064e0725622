/*
 * Household-register variant of the verify screen. It allows two relation photos instead of one
 * and gives slot 2 a family placeholder image. It hides the organization section and points the
 * relation texts and sample link at the household register. An InheritVerifyPresenterImpl,
 * registered through setPresenter, drives it.
 */
package com.melsarix.social.ui.activity.publish.love;

import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.interaction.publish.love.inherit.InheritVerifyPresenter;
import com.melsarix.social.interaction.publish.love.inherit.InheritVerifyPresenterImpl;
import com.melsarix.social.interaction.publish.love.inherit.InheritVerifyView;

/**
 * 爱心救助 户口本证明类型
 */
public class LoveVerifyInheritActivity extends LoveVerifyActivity implements InheritVerifyView {

    InheritVerifyPresenter inheritPresenter;

    @Override
    protected int getPhotoLimit(int position) {
        // Slot 2 allows 2 photos, slots 0 and 1 allow 1, slot 3 allows 9 and any other index gets
        // 0.
        switch (position) {
            case 0:
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 9;
            default:
                return 0;
        }
    }

    @Override
    protected void createPresenter() {
        inheritPresenter = new InheritVerifyPresenterImpl(this, this);
        setPresenter(inheritPresenter);
    }

    @Override
    protected void setupSubclassViews() {
        // photoAdapters already exists here because onCreate builds the photo slots before calling
        // setupSubclassViews.
        photoAdapters[2].setPlaceholderImage(R.mipmap.ic_publish_tiny_love_family);
        llOrganized.setVisibility(View.GONE);
        aidedIdCard.setHint(R.string.activity_publish_label_id_hint2);
        tvRelationNameHeader.setText("与受助人户口本照片");
        tvRelationNameFooter.setText("请提供你与受助人的户口页。");
        tvRelationSample.setOnClickListener(new InheritRelationSampleClickListener((this)));
    }
}
