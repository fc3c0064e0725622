/*
 * Presenter for the web view screen that takes all its behaviour from H5Presenter and only passes
 * the context and container view on to it.
 */
package com.melsarix.social.interaction.h5.webview;

import android.content.Context;

import com.melsarix.social.interaction.h5.H5ContainerView;
import com.melsarix.social.interaction.h5.H5Presenter;

public class WebViewPresenter extends H5Presenter implements WebViewContract {

    public WebViewPresenter(Context context, H5ContainerView view) {
        super(context, view);
    }
}
