/*
 * Item-click listener that also receives per-position image events for tap, start, setting an
 * ImageBean and successful update with its ImageBean.
 */
package com.melsarix.social.project.love.dialog2;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.ui.adapter.CardAdapter.OnItemClickListener;

public interface ImageUploadView extends OnItemClickListener {
    void onImageTapped(int position);

    void onImageStarted(int position);

    void onImageSet(int position, ImageBean imageBean);

    void updateSuccess(int position, ImageBean imageBean);
}
