/*
 * Declares the image preview presenter, which loads images described by an Intent.
 */
package com.melsarix.social.interaction.image;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface ImagePreviewPresenter extends Interaction {

    /**
     * 加载图片
     */
    void loadImages(Intent intent);

}
