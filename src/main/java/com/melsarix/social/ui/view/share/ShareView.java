/*
 * Defines the callbacks the share presenter uses to close the sheet and to show or hide its
 * loading indicator.
 */
package com.melsarix.social.ui.view.share;

public interface ShareView {

    void dismiss();

    void showLoading();

    void hideLoading();
}
