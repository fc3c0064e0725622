/*
 * Contract for posting a project update with text and either images or a small video. It covers
 * binding the image and video input views, reading the project from an Intent, checking whether
 * video is available, switching between the two inputs and submitting.
 */
package com.melsarix.social.interaction.project.dynamic;

import android.content.Intent;
import android.view.View;

import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.VideoPostBean;
import com.melsarix.social.interaction.Interaction;
import com.melsarix.social.ui.view.UploadImageView;

import java.util.ArrayList;

public interface DynamicView extends Interaction {

    void bindViews(View imageView, UploadImageView uploadView);

    /**
     * 发布项目动态
     */
    void submitDynamic(String moneyEdit, ArrayList<UploadImageBean> coverBeen, VideoPostBean video);

    /**
     * 选择使用图片
     */
    void showImageView();

    void handleIntent(Intent intent);

    void showVideoView();

    /**
     * Starts an asynchronous check; no result is returned to the caller.
     */
    void checkVideo();
}
