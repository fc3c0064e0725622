package com.melsarix.social.interaction.publish.sale.verify.business;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.publish.verification.CompanyBean;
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
 * Sends the company verification (legal person's name, id number, phone and id photo, and the
 * business licence) of a sale project as a "company" sale review.
 */
public class BusinessVerityPresenterImpl extends BasePresenter implements BusinessVerityPresenter {

    private BusinessVerityView view;
    private String uuid;

    public BusinessVerityPresenterImpl(Context context, BusinessVerityView view) {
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
    public void commit(CompanyBean bean) {
        if (bean == null) {
            return;
        }
        SaleVerifyPostBean postBean = new SaleVerifyPostBean();
        postBean.verifyType = "company";
        postBean.corporateName = bean.name;
        postBean.corporateIdNumber = bean.cardNo;
        postBean.corporatePhone = bean.phone;
        postBean.corporateIdImgPreview = bean.idImgPreview;
        postBean.corporateLicensePreview = bean.companyImgPreview;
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
                        view.onSubmitFinished();
                    }
                }));
    }

    @Override
    public void destroy() {
        onDestroy();
    }
}
