/*
 * Reads the images to preview from the launching intent and hands them to the view. The intent
 * carries a parcelable list of UploadImageBean under "imageBeans" and a list of integers under
 * "SampleRes". If neither extra is present, the view is finished instead.
 */
package com.melsarix.social.interaction.image;

import android.content.Context;
import android.content.Intent;

import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.interaction.BaseInteraction;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewPresenterImpl extends BaseInteraction implements ImagePreviewPresenter {

    private ImagePreviewView view;
    private List<UploadImageBean> imageBeans;
    private List<Integer> sampleRes;

    public ImagePreviewPresenterImpl(Context context, ImagePreviewView view) {
        super(context);
        this.view = view;
        imageBeans = new ArrayList<>();
        sampleRes = new ArrayList<>();
    }


    @Override
    public void loadImages(Intent intent) {
        if (imageBeans != null) {
            imageBeans.clear();
        }
        if (sampleRes != null) {
            sampleRes.clear();
        }
        // The intent's lists replace the fields, and either may be null. showImages receives null
        // for a missing extra as long as the other extra exists.
        imageBeans = intent.getParcelableArrayListExtra("imageBeans");
        sampleRes = intent.getIntegerArrayListExtra("SampleRes");
        if (imageBeans == null && sampleRes == null) {
            view.finishView();
            return;
        }
        view.showImages(imageBeans, sampleRes);
    }

    /**
     * Nothing is held that needs releasing.
     */
    @Override
    public void release() {

    }
}
