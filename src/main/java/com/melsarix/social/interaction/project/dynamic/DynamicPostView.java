/*
 * Presenter contract for the dynamic post screen, implemented by DynamicPostPresenter.
 */
package com.melsarix.social.interaction.project.dynamic;

import android.content.Intent;
import android.view.View;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.VideoPostBean;
import com.melsarix.social.interaction.Presenter;
import com.melsarix.social.ui.view.UploadImageView;

import java.util.ArrayList;

public interface DynamicPostView extends Presenter {

    /**
     * Must be called before publish and checkVideo, which send the uuid and template it stores.
     */
    void handleIntent(Intent intent);

    /**
     * Must be called before showPreview and showUploadImage, which change the visibility of these
     * views.
     */
    void bindViews(View video, UploadImageView image);

    void publish(String s, ArrayList<ImageBean> imageBeanArrayList, VideoPostBean videoPostBean);

    void showPreview();

    void showUploadImage();

    void checkVideo();
}
