package com.melsarix.social.interaction.presenter.impl;

import android.content.Context;

import com.melsarix.social.interaction.web.WebPresenterImpl;
import com.melsarix.social.interaction.web.WebView2;

/**
 * Main-page presenter that takes all of its behaviour from WebPresenterImpl.
 */
public class MainPresenterImpl extends WebPresenterImpl implements MainPresenter {

    /**
     * Passes the context and web view straight through to the web presenter.
     */
    public MainPresenterImpl(Context context, WebView2 view) {
        super(context, view);
    }

}
