/*
 * Operations on top of Interaction for a publish-result screen: loading, sharing by position,
 * reading an Intent, and two navigation targets.
 */
package com.melsarix.social.project.loveradio.presenter;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface PayResultView extends Interaction {
    void showLoading();

    void showShare(int position);

    void handleIntent3(Intent data);

    void onShareDone();

    void openHome();

    void openLovePoint();
}
