/*
 * Reads image beans and sample resource ids out of an Intent and hands both to an ImagePickView,
 * or tells the view it is complete when the Intent carries neither.
 */
package com.melsarix.social.interaction.image;

import android.content.Context;
import android.content.Intent;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.interaction.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ImagePickPresenterImpl extends BasePresenter implements ImagePickPresenter {

    private ImagePickView view;

    private List<ImageBean> imageBeans;

    private List<Integer> sampleResIds;

    public ImagePickPresenterImpl(Context context, ImagePickView view) {
        super(context);
        this.view = view;
        imageBeans = new ArrayList<>();
        sampleResIds = new ArrayList<>();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadFromIntent(Intent intent) {
        // The old lists are cleared before the fields are replaced. The extras read next may be
        // absent, so either field can be null after this call.
        if (imageBeans != null) imageBeans.clear();
        if (sampleResIds != null) sampleResIds.clear();

        imageBeans = intent.getParcelableArrayListExtra("imageBeans");
        sampleResIds = intent.getIntegerArrayListExtra("SampleRes");

        // The screen finishes only when both extras are missing. If either one is present, both
        // are passed on, so showImages can receive one null list.
        if (imageBeans == null && sampleResIds == null) {
            view.onComplete();
        } else {
            view.showImages(imageBeans, sampleResIds);
        }
    }
}
