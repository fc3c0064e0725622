/*
 * Extends the default token manager so that every token save also pushes the token into web
 * localStorage. After the parent stores the token, save posts a task to the main thread. That task
 * runs InitLocalStorage.initWebView, which rebuilds the WebViews that write the token.
 */
package com.melsarix.passport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melsarix.passport.bean.QSCToken;

/**
 * 重写TokeManager,在save时设置localstorage
 */
public class LocalStorageTokeManager extends DefaultTokenManager {

    private Handler handler;
    private Context context;

    public LocalStorageTokeManager(Context mContext) {
        super(mContext);
        this.context = mContext;
        // Tied to the main looper because WebViews must be created on the UI thread, and save may
        // be called from any thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void save(final QSCToken token) {
        // The parent stores the token first, so that Passport.instance.get() returns it by the
        // time the pages finish loading and loadUserInfo reads it.
        super.save(token);
        handler.post(new Runnable() {
            @Override
            public void run() {
                InitLocalStorage.newInstance(context).initWebView();
            }
        });
    }
}
