/*
 * Implemented by a host screen to show or hide loading and to receive the content, count, title
 * and hint views.
 */
package com.melsarix.social.project.love;

import android.widget.TextView;

import com.melsarix.social.ui.view.CatContentView;

public interface EditViewCallback {
    void showLoading();

    void hideLoading();

    void bindContentView(CatContentView v);

    void bindCountView(TextView v);

    void bindTitleView(TextView v);

    void bindHintView(TextView v);
}
