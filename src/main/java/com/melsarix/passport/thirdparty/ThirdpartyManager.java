/*
 * Starts third-party login for a platform number and keeps one adapter per platform. The first
 * request for a platform fetches its app id, scope and state from the passport service, builds and
 * initialises the adapter, caches it and logs in; later requests reuse the cached adapter. The
 * host activity must forward its results through onActivityResultForThirdparty and call onDestory
 * when done.
 */
package com.melsarix.passport.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import com.melsarix.passport.Passport;
import com.melsarix.passport.R;
import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.ThirdpartyConfigModel;
import com.melsarix.passport.service.PassportServiceException;

import retrofit2.Call;
import retrofit2.Response;

public class ThirdpartyManager {
    /**
     * Keyed by platform number 1 to 3; holds only adapters that were created successfully.
     */
    private final SparseArray<Thirdparty> thirdparts = new SparseArray<>(3);
    protected Activity host;
    protected Passport.Config config;
    protected ThirdpartyListener listener;

    public ThirdpartyManager(Activity activity, Passport.Config c, ThirdpartyListener l) {
        this.host = activity;
        this.config = c;
        this.listener = l;
    }

    /**
     * The parameter config is the server result and shadows the field, so the auth type is read
     * through this.config.
     */
    private Thirdparty createThirdparty(final int platform, final ThirdpartyConfigModel.Result config) {
        Thirdparty third;
        // 1: Weixin, 2: QQ, 3: Weibo
        switch (platform) {
            case Passport.Config.PLATFORM_WEIXIN:
                third = new Weixin();
                break;
            case Passport.Config.PLATFORM_QQ:
                third = new QQ();
                break;
            case Passport.Config.PLATFORM_WEIBO:
                third = new Weibo();
                break;
            // An unknown platform yields null, and the caller then does not cache it, log in or
            // report anything.
            default:
                third = null;
        }
        if (third != null) {
            third.init(host, config.appId, config.scope, config.state, this.config.getAuthType(platform));
            third.setThirdpartyListener(listener);
        }
        return third;
    }

    private <T> boolean isResponseSuccessful(Response<BaseResponse<T>> response) {
        // True only when isSuccessful() holds, body() is non-null and that body reports success; the
        // caller reads body() again for its data.
        return response.isSuccessful() && response.body() != null && response.body().isSuccessful();
    }

    private void login(Thirdparty third) {
        // An adapter whose app is missing reports onUninstallError instead of starting login.
        if (third.isInstalled(host)) {
            third.login(host);
        } else {
            listener.onUninstallError(third);
        }
    }

    public void loginForThirdpart(final int platform) {
        final Thirdparty third = thirdparts.get(platform);
        if (third == null) {
            Passport.instance.getService().getThridpartConfig(this.config.getAuthType(platform), this.config.platform,
                    new ThirdpartyConfigModel.Callback() {
                        @Override
                        public void onFailure(Call<BaseResponse<ThirdpartyConfigModel.Result>> call, Throwable t) {
                            super.onFailure(call, t);
                            // Service failures are reported with a null Thirdparty because no
                            // adapter exists yet.
                            if (ThirdpartyManager.this.listener != null) {
                                ThirdpartyManager.this.listener.onError(null, t);
                            }
                        }

                        @Override
                        public void onResponse(Call<BaseResponse<ThirdpartyConfigModel.Result>> call, Response<BaseResponse<ThirdpartyConfigModel.Result>> response) {
                            super.onResponse(call, response);
                            if (ThirdpartyManager.this.host == null || ThirdpartyManager.this.listener == null) {
                                return;
                            }
                            if (ThirdpartyManager.this.isResponseSuccessful(response)) {
                                ThirdpartyConfigModel.Result data = response.body().data;
                                Thirdparty t = ThirdpartyManager.this.thirdparts.get(platform);
                                if (t == null) {
                                    t = ThirdpartyManager.this.createThirdparty(platform, data);
                                    if (t != null) {
                                        ThirdpartyManager.this.thirdparts.put(platform, t);
                                    }
                                }
                                if (t != null) {
                                    ThirdpartyManager.this.login(t);
                                }
                            } else {
                                // Once onDestory has cleared host, an unsuccessful response is
                                // dropped without a callback.
                                if (ThirdpartyManager.this.host != null) {
                                    ThirdpartyManager.this.listener.onError(null, new PassportServiceException(ThirdpartyManager.this.host.getString(R.string.thirdparty_login_exception), response.body()));
                                }
                            }
                        }
                    });
        } else {
            login(third);
        }
    }

    public void onActivityResultForThirdparty(int requestCode, int resultCode, Intent data) {
        // Every cached adapter receives every result; the request code is passed along unfiltered.
        for (int i = 0, a = thirdparts.size(); i < a; i++) {
            thirdparts.valueAt(i).onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDestory() {
        // The references are dropped before the adapters are torn down, but the cache itself is
        // not cleared.
        host = null;
        listener = null;
        for (int i = 0, a = thirdparts.size(); i < a; i++) {
            thirdparts.valueAt(i).onDestory();
        }
    }
}
