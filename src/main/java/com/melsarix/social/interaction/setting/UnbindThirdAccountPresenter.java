package com.melsarix.social.interaction.setting;

import android.text.TextUtils;

import com.melsarix.social.bean.setting.ThirdAccountListBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.GenericPresenter;
import com.melsarix.social.ui.activity.setting.BindThirdAccountActivity;
import com.melsarix.social.util.ErrorHandler2;

import j.f_2;
import j.l;
import j.o.n;
import j.p.e.j_2;

import rx.schedulers.Schedulers;

/**
 * 解绑第三方账户
 */

public class UnbindThirdAccountPresenter extends GenericPresenter<BindThirdAccountActivity> {

    /**
     * Every request started here is added to this holder so onDestroy can cancel them all in one
     * call.
     */
    private final j_2 subscriptions;

    public UnbindThirdAccountPresenter(BindThirdAccountActivity value) {
        super(value);
        this.subscriptions = new j_2();
    }

    @Override
    public void onDestroy() {
        // Only unsubscribe while still subscribed; after this, late results no longer reach the
        // destroyed activity.
        if (!subscriptions.b()) {
            subscriptions.c();
        }
    }

    /**
     * Sends the unbind request for one account. The same account object is handed back to the view
     * on both success and failure.
     */
    public void unbindAccount(final ThirdAccountListBean.ThirdAccountBean account) {
        value.showLoading();
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscriptions.a(
                api.unbindOauth(account.mOauthId)
                        .c(new n<AppResponse, Boolean>() {
                            @Override
                            public Boolean b(AppResponse unbindResult) {
                                // A response can arrive normally and still carry an error string,
                                // so it is turned into an exception to reach onError.
                                if (!TextUtils.isEmpty(unbindResult.error)) {
                                    throw new ErrorCodeException(unbindResult.error);
                                }
                                return true;
                            }
                        })
                        .d(new n<Throwable, f_2<Boolean>>() {
                            @Override
                            public f_2<Boolean> b(Throwable throwable) {
                                // Any failure, including the thrown ErrorCodeException, is
                                // replaced by the error observable from ErrorHandler2, with the
                                // default message "删除失败，请重试".
                                return ErrorHandler2.toErrorObservable(throwable, "删除失败，请重试");
                            }
                        })
                        .b(Schedulers.io())
                        .c(Schedulers.io())
                        .a(rx.android.b.a_2.b())
                        .a(new l<Boolean>() {
                            // Completion needs no handling, because loading is already hidden in
                            // the value callback.
                            @Override
                            public void a() {

                            }

                            @Override
                            public void onError(Throwable error) {
                                value.hideLoading();
                                value.showUnbindFailure(account);
                            }

                            @Override
                            public void a(Boolean unbindResult) {
                                value.hideLoading();
                                value.onAccountPicked(account);
                            }
                        })
        );
    }
}
