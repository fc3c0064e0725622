package com.melsarix.social.interaction.setting;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.setting.ThirdAccountListBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;

import j.l;
import j.o.n;
import j.p.e.j_2;

import rx.schedulers.Schedulers;

/**
 * 第三方账号绑定
 */
public class ThirdAccountListPresenter extends BasePresenter {

    private ThirdAccountListView view;
    /**
     * Holds every load request so onDestroy can cancel them together.
     */
    private j_2 subscriptions;

    public ThirdAccountListPresenter(Context context, ThirdAccountListView view) {
        super(context);
        this.view = view;
        this.subscriptions = new j_2();
    }

    @Override
    public void onDestroy() {
        // The null check guards onDestroy; the field is set only in the constructor.
        if (subscriptions != null && !subscriptions.b()) {
            subscriptions.c();
        }
    }

    public void loadThirdAccounts() {
        view.showLoading();
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscriptions.a(
                api.getThirdAccounts()
                        .c(new n<AppResponse<ThirdAccountListBean>, ThirdAccountListBean>() {
                            @Override
                            public ThirdAccountListBean b(AppResponse<ThirdAccountListBean> response) {
                                // A non-empty error string in a normal response is made into an
                                // exception, so onError handles it.
                                if (!TextUtils.isEmpty(response.error))
                                    throw new ErrorCodeException(response.error);
                                return response.data;
                            }
                        })
                        .b(Schedulers.io())
                        .c(Schedulers.io())
                        .a(rx.android.b.a_2.b())
                        .a(new l<ThirdAccountListBean>() {
                            @Override
                            public void a() {

                            }

                            @Override
                            public void onError(Throwable error) {
                                // On failure only the loading is hidden. No message is shown and
                                // the list is left unchanged.
                                view.hideLoading();
                            }

                            @Override
                            public void a(ThirdAccountListBean data) {
                                view.hideLoading();
                                view.showThirdAccounts(data);
                            }
                        })
        );

    }
}
