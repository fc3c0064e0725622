/*
 * Submits a sale-verification form by sending the bean and position through submitSaleVerify. A
 * non-empty error field in the JsonBase reply counts as a failure, and the outcome is reported to
 * SaleVerifyView. Errors pass through ErrorHelper.handleError before reaching the subscriber. The
 * call is scheduled with Schedulers.io(), and the reply body itself is never passed on.
 */
package com.melsarix.social.project.sold.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.project.sold.bean.SaleVerifyPostBean;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHelper;

import rx.b.e_2;
import rx.f_2;
import rx.l;
import rx.schedulers.Schedulers;

public class SaleVerifyPresenterImpl extends BaseComponent implements SaleVerifyPresenter {

    private SaleVerifyView view;

    public SaleVerifyPresenterImpl(Context context, SaleVerifyView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void submitVerify(SaleVerifyPostBean bean, String position) {
        // Each call builds a new chain with the given bean and position and passes it to the
        // inherited subscriptions.
        subscriptions.a(ApiManager.getInstance().getApiService().submitSaleVerify(bean,position)
                .c(new e_2<JsonBase, JsonBase>() {
                    @Override
                    public JsonBase a(JsonBase userBean) {
                        // A reply with a non-empty error string becomes an ErrorCodeException, so
                        // it ends in onError instead of onSuccess.
                        if (!TextUtils.isEmpty(userBean.error)) {
                            throw new ErrorCodeException(userBean.error);
                        }
                        return userBean;
                    }
                }).d(new e_2<Throwable, f_2<? extends JsonBase>>() {
                    @Override
                    public f_2<? extends JsonBase> a(Throwable throwable) {
                        return ErrorHelper.handleError(throwable);
                    }
                }).b(Schedulers.io())
                .c(Schedulers.io())
                .a(rx.android.b.a_2.a())
                .b(new l<JsonBase>() {
                    // Nothing is done on completion; success is signalled by the item callback.
                    @Override
                    public void W_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        // Forwards only the message, which is null for exceptions created without
                        // one.
                        view.onError(e.getMessage());
                    }

                    @Override
                    public void a_(JsonBase baseCards) {
                        // onSuccess always receives null, so views must not read its argument; the
                        // reply serves only as a success signal.
                        view.onSuccess(null);
                    }
                }));
    }
}
