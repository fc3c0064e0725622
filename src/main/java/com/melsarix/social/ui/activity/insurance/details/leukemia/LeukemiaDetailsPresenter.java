package com.melsarix.social.ui.activity.insurance.details.leukemia;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.ui.activity.insurance.bean.InsuranceDetailsBean;
import com.melsarix.social.ui.activity.insurance.details.PolicyPdfDownloader;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.progress.UserLoader;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads one policy's details and downloads its electronic policy (insurance_url) through
 * PolicyPdfDownloader, whose stored download id the screen's completion receiver matches.
 */
public class LeukemiaDetailsPresenter extends BasePresenter implements LeukemiaDetailsContract.Presenter {

    private static final String KEY_ORDER_NO = "order_no";

    private LeukemiaDetailsContract.View2 view;
    private InsuranceDetailsBean details;
    private boolean downloading;

    public LeukemiaDetailsPresenter(Context context, LeukemiaDetailsContract.View2 view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadDetails(String orderNo) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.getInsuranceDetails(orderNo)
                .map(new Func1<AppResponse<InsuranceDetailsBean>, InsuranceDetailsBean>() {
                    @Override
                    public InsuranceDetailsBean call(AppResponse<InsuranceDetailsBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends InsuranceDetailsBean>>() {
                    @Override
                    public Observable<? extends InsuranceDetailsBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取保单详情失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InsuranceDetailsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                        view.netError(ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(InsuranceDetailsBean bean) {
                        details = bean;
                        view.showInsuranceDetails(bean);
                    }
                }));
    }

    @Override
    public void downloadPolicy() {
        if (details == null || TextUtils.isEmpty(details.insuranceUrl)) {
            view.showMessage("暂无电子保单，请稍后再试");
            return;
        }
        if (PolicyPdfDownloader.isDownloadManagerDisabled(context)) {
            view.onDownloadManagerDisabled();
            return;
        }
        view.showDownloadTypeDialog();
    }

    @Override
    public void startDownload() {
        try {
            PolicyPdfDownloader.enqueue(context, details.insuranceUrl);
            downloading = true;
            view.showMessage("开始下载电子保单");
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessage("下载失败，请稍后重试");
        }
    }

    @Override
    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Pending, running and paused downloads keep the page asking before it closes.
     */
    @Override
    public void onDownloadStatusChanged(int status) {
        downloading = PolicyPdfDownloader.isRunning(status);
    }

    @Override
    public void onDownloadComplete(Uri uri) {
        downloading = false;
    }

    /**
     * The real name when there is one, else the nickname; empty without a logged-in user.
     */
    @Override
    public String getCustomerName() {
        UserBean user = UserLoader.getCurrentUser();
        if (user == null) {
            return "";
        }
        return TextUtils.isEmpty(user.realName) ? (user.nickname == null ? "" : user.nickname) : user.realName;
    }

    @Override
    public String getCustomerPhone() {
        UserBean user = UserLoader.getCurrentUser();
        return user == null || user.phone == null ? "" : user.phone;
    }

    @Override
    public void saveOrderNo(Bundle outState, String orderNo) {
        outState.putString(KEY_ORDER_NO, orderNo);
    }

    @Override
    public String restoreOrderNo(Bundle savedInstanceState) {
        return savedInstanceState.getString(KEY_ORDER_NO);
    }

    @Override
    public void detach() {
        onDestroy();
    }
}
