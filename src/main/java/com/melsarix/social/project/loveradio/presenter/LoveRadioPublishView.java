/*
 * Presenter contract for the post-publish screen: intent intake, result loading, sharing by
 * platform id, and navigation away.
 */
package com.melsarix.social.project.loveradio.presenter;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface LoveRadioPublishView extends Presenter {

    void openHome();

    void loadResult();

    void share(int platform);

    void handleIntent(Intent intent);

    void onCancel();

    void openLovePoint();

}
