package com.melsarix.social.interaction.publish.sale.verify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.project.sold.bean.SaleVerifyPostBean;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sends a sale project's verification as a sale review: reads the project uuid, posts the filled
 * SaleVerifyPostBean, and keeps the commit button off while the request runs. Subclasses fill the
 * bean from their form and say what the page does once the review is sent.
 */
public abstract class BaseSaleVerityPresenter extends BasePresenter {

    private SaleVerityView view;
    private String uuid;

    public BaseSaleVerityPresenter(Context context, SaleVerityView view) {
        super(context);
        this.view = view;
    }

    /**
     * Called once the server took the review.
     */
    protected abstract void onSubmitted();

    public void init(Intent intent) {
        uuid = intent == null ? null : intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(uuid)) {
            view.onComplete();
        }
    }

    protected void submit(SaleVerifyPostBean postBean) {
        view.setCommitEnabled(false);
        view.showLoading();
        subscriptions.add(ApiClient.getDefault().getMainService().submitSaleVerify(postBean, uuid)
                .map(new Func1<JsonBase, JsonBase>() {
                    @Override
                    public JsonBase call(JsonBase jsonBase) {
                        if (!TextUtils.isEmpty(jsonBase.error)) {
                            throw new ErrorCodeException(jsonBase.error);
                        }
                        return jsonBase;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends JsonBase>>() {
                    @Override
                    public Observable<? extends JsonBase> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "提交验证失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonBase>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.setCommitEnabled(true);
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(JsonBase jsonBase) {
                        view.hideLoading();
                        view.setCommitEnabled(true);
                        onSubmitted();
                    }
                }));
    }

    public void destroy() {
        onDestroy();
    }
}
