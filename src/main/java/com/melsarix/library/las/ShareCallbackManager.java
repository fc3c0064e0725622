package com.melsarix.library.las;

import android.content.Context;
import android.graphics.Bitmap;

import com.melsarix.library.las.listener.ShareListener;

/**
 * Share entry for callers that listen with a ShareListener; the shares run in ShareManager, with
 * the same platform indices.
 */
public class ShareCallbackManager {

    private static final ShareCallbackManager INSTANCE = new ShareCallbackManager();

    public static ShareCallbackManager getInstance() {
        return INSTANCE;
    }

    public void share(Context context, int platform, String title, String description, String url, String picture, ShareListener listener) {
        ShareManager.getInstance().share(context, platform, title, description, url, picture, listener);
    }

    public void share(Context context, int platform, String title, String description, String url, Bitmap bitmap, ShareListener listener) {
        ShareManager.getInstance().share(context, platform, title, description, url, bitmap, listener);
    }

    public void share(Context context, int platform, String picture, ShareListener listener) {
        ShareManager.getInstance().share(context, platform, picture, listener);
    }
}
