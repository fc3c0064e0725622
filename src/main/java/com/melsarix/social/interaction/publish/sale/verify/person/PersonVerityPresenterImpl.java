package com.melsarix.social.interaction.publish.sale.verify.person;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.publish.verification.HouseholdBean;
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
 * Sends the personal verification (name, id number, phone, id photo) of a sale project as a
 * "personal" sale review.
 */
public class PersonVerityPresenterImpl extends BasePresenter implements PersonVerityPresenter {

    private PersonVerityView view;
    private String uuid;

    public PersonVerityPresenterImpl(Context context, PersonVerityView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        uuid = intent == null ? null : intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(uuid)) {
            view.onComplete();
        }
    }

    @Override
    public void commit(HouseholdBean bean) {
        if (bean == null) {
            return;
        }
        SaleVerifyPostBean postBean = new SaleVerifyPostBean();
        postBean.verifyType = "personal";
        postBean.creatorName = bean.name;
        postBean.creatorIdNumber = bean.cardNo;
        postBean.creatorPhone = bean.phone;
        postBean.creatorIdImgPreview = bean.idImgPreview;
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
                        view.setResultOk();
                        view.onComplete();
                    }
                }));
    }

    @Override
    public void destroy() {
        onDestroy();
    }
}
