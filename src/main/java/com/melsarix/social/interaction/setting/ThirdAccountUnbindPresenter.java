/*
 * Unbinds one third-party account for BindThirdAccountActivity through the app API and reports the
 * outcome back to that activity. unbindThirdAccount calls showEmptyState, builds a request chain
 * from api.unbindOauth with the account's mOauthId, and adds that chain to the subscriptions
 * holder. The chain turns each response into true or an ErrorCodeException and passes failures to
 * ErrorHelper. The success and failure handlers both call showNetworkError first and then hand the
 * same account object back, so the activity learns which account the result belongs to. release
 * works on the same subscriptions object that every request is added to.
 */
package com.melsarix.social.interaction.setting;

import android.text.TextUtils;

import com.melsarix.social.bean.setting.ThirdAccountListBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.LoginInteraction;
import com.melsarix.social.ui.activity.setting.BindThirdAccountActivity;
import com.melsarix.social.util.ErrorHelper;

import rx.android.b.a_2;
import rx.b.e_2;
import rx.c.e.j;
import rx.f_2;
import rx.l;
import rx.schedulers.Schedulers;

public class ThirdAccountUnbindPresenter extends LoginInteraction<BindThirdAccountActivity> {

    /**
     * Created once in the constructor and shared by every unbind request and by release; being
     * final, it is always the same object across calls.
     */
    private final j subscriptions;

    public ThirdAccountUnbindPresenter(BindThirdAccountActivity target) {
        super(target);
        subscriptions = new j();
    }

    public void unbindThirdAccount(final ThirdAccountListBean.ThirdAccountBean account) {
        target.showEmptyState();
        AppApiService api = ApiManager.getInstance().getApiService();
        subscriptions.a(
                api.unbindOauth(account.mOauthId)
                        .c(new e_2<AppResponse, Boolean>() {
                            @Override
                            public Boolean a(AppResponse appResponse) {
                                // A response with a non-empty error field becomes an
                                // ErrorCodeException carrying that error, so only responses whose
                                // error is null or empty produce the true result.
                                if (!TextUtils.isEmpty(appResponse.error)) {
                                    throw new ErrorCodeException(appResponse.error);
                                }
                                return true;
                            }
                        })
                        .d(new e_2<Throwable, f_2<Boolean>>() {
                            @Override
                            public f_2<Boolean> a(Throwable throwable) {
                                // Every throwable from the steps above, including the
                                // ErrorCodeException, goes to ErrorHelper together with the fixed
                                // delete-failed message.
                                return ErrorHelper.toErrorObservable(throwable, "删除失败，请重试");
                            }
                        })
                        .b(Schedulers.io())
                        .c(Schedulers.io())
                        .a(a_2.a())
                        .b(new l() {
                            @Override
                            public void W_() {

                            }

                            @Override
                            public void a(Throwable e) {
                                // Failure path: showNetworkError comes first, then onUnbindFailed
                                // receives the account captured from the method argument, which is
                                // why that parameter is final.
                                target.showNetworkError();
                                target.onUnbindFailed(account);
                            }

                            @Override
                            public void a_(Object aBoolean) {
                                // The value arrives as Object and is cast back to Boolean; the
                                // mapping step above only ever yields true.
                                onUnbindResult((Boolean) aBoolean);
                            }

                            // The Boolean is not inspected: reaching this method always reports
                            // onUnbindSuccess for the captured account.
                            public void onUnbindResult(Boolean b) {
                                target.showNetworkError();
                                target.onUnbindSuccess(account);
                            }
                        }));
    }

    @Override
    public void release() {
        if (!subscriptions.b()) {
            subscriptions.f_();
        }
    }

}
