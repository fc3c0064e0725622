/*
 * Page operations the H5 presenter calls: title and transition setup, url and script loading,
 * token sending, share dialog and target steps, loading text, and back-press blocking.
 */
package com.melsarix.social.interaction.h5;

import com.melsarix.social.interaction.InteractionView;

public interface H5ContainerView extends InteractionView {

    void setTransitionMode(boolean enabled);

    void setTitle(String title);

    void shareToWeChat();

    void shareToMoments();

    void restoreShareFlow();

    void loadUrl(String url);

    void sendToken();

    void evaluateJs(String oldAgent);

    void showShareDialog();

    void showLoading(String message);

    void disableBackPress();
}
