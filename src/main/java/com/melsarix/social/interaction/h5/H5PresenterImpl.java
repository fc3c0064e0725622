package com.melsarix.social.interaction.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.interaction.BasePresenter;

/**
 * Presenter of the plain web page. The caller passes the page url under "uuid" and its title under
 * "projectName"; the first refresh loads the url, every later refresh reloads the page.
 */
public class H5PresenterImpl extends BasePresenter {

    private H5View view;
    private String url;
    private boolean loaded;

    public H5PresenterImpl(Context context, H5View view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        Bundle args = intent.getExtras();
        if (args == null) {
            return;
        }
        url = args.getString("uuid");
        String title = args.getString("projectName");
        if (!TextUtils.isEmpty(title)) {
            view.showTitle(title);
        }
    }

    public void refresh() {
        if (loaded) {
            view.reload();
        } else if (!TextUtils.isEmpty(url)) {
            loaded = true;
            view.loadUrl(url);
        }
    }
}
