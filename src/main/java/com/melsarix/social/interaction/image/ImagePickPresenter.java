/*
 * Presenter contract for an image screen that takes its images from a launching Intent.
 */
package com.melsarix.social.interaction.image;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface ImagePickPresenter extends Presenter {

    void loadFromIntent(Intent intent);

}
