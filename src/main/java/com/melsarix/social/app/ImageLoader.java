package com.melsarix.social.app;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Entry point for image loads: hands out the app's Glide request manager for a context, so a
 * load reads ImageLoader.with(context).load(url).placeholder(...).into(view).
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static GlideRequests with(Context context) {
        return GlideApp.with(context);
    }

    /**
     * Loads follow the fragment's lifecycle.
     */
    public static GlideRequests with(Fragment fragment) {
        return GlideApp.with(fragment);
    }
}
