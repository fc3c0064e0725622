/*
 * Routing interceptor that blocks navigation to a URI carrying checklogin=true while the user is
 * not logged in, and opens the login flow with that URI as the target instead. The decision comes
 * from ThreadUtils.getValueOnMainThread with false passed as the default. When it is true, the
 * login screen is requested through ThreadUtils.runOnMainThread and the chain is interrupted. Any
 * other result, including an exception, continues the chain.
 */
package com.business.router.interceptors;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.melsarix.passport.Passport;
import com.melsarix.social.util.threading.ThreadUtils;

/**
 * 用来拦截登陆处理拦截器的
 */
public class LoginInterceptor implements IInterceptor {

    private static final String TAG = "LoginInterceptor";

    /**
     * Stored by init and passed to Passport.instance.toLogin when login is needed.
     */
    private Context context;

    @Override
    public void process(final Postcard postcard, com.alibaba.android.arouter.facade.callback.InterceptorCallback callback) {

        try {
            Boolean needChain = ThreadUtils.getValueOnMainThread(new ThreadUtils.ValueProvider<Boolean>() {
                @Override
                public Boolean getValue() {
                    //只有需要走登录才走登录，否则直接发下一个拦截器
                    return needsLogin(postcard) && !Passport.instance.isLogined();
                }
            }, false);

            // A null result is treated like false, so the route continues.
            if (needChain != null && needChain) {

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        String targetPath = postcard.getUri() != null ? postcard.getUri().toString() : null;
                        Passport.instance.toLogin(context, targetPath);
                    }
                });

                // The chain is interrupted right after the login request is posted, without
                // waiting for that request to run.
                callback.onInterrupt(new RuntimeException("LoginInterceptor"));
            } else {
                callback.onContinue(postcard);
            }
        } catch (Throwable e) {
            e.printStackTrace();//发生异常时直接放行
            callback.onContinue(postcard);
        }

        Log.e(TAG, TAG + " has process.");
    }

    /***
     * 判断URL带着属性 checklogin=true的，表示打开之前会先检测是否登录
     */
    private boolean needsLogin(Postcard postcard) {
        if (postcard == null) {
            return false;
        }

        Uri uri = postcard.getUri();
        if (uri == null) {
            return false;
        }

        // Exact, case-sensitive match: ?checklogin=true requires login, while checklogin=TRUE,
        // checklogin=1 or a missing parameter does not.
        if (TextUtils.equals(uri.getQueryParameter("checklogin"), "true")) {
            return true;
        }

        return false;
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
