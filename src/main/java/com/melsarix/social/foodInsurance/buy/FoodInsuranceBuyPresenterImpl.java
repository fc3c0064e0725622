package com.melsarix.social.foodInsurance.buy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.foodInsurance.bean.OpenRequestBean;
import com.melsarix.social.foodInsurance.bean.ProjectFoodInsuranceStatusBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Opens the insurance of one project, named by the uuid of the launching link or extras, for the
 * email the user enters. On success the screen closes with RESULT_OK, so the caller reloads.
 */
public class FoodInsuranceBuyPresenterImpl extends BasePresenter implements FoodInsuranceBuyPresenter {

    private FoodInsuranceBuyView view;
    private String uuid;

    public FoodInsuranceBuyPresenterImpl(Context context, FoodInsuranceBuyView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void parseIntent(Intent intent) {
        uuid = intent.getStringExtra("uuid");
        Uri uri = intent.getData();
        if (TextUtils.isEmpty(uuid) && uri != null && !uri.isOpaque()) {
            uuid = uri.getQueryParameter("uuid");
        }
    }

    /**
     * Warns when the project's insurance is already open, naming the email it was opened for.
     */
    @Override
    public void loadData() {
        if (TextUtils.isEmpty(uuid)) {
            view.showWarning("项目信息有误，请返回重试");
            return;
        }
        subscriptions.add(ApiClient.getDefault().getMainService().getProjectFoodInsuranceStatus(uuid)
                .map(new Func1<AppResponse<ProjectFoodInsuranceStatusBean>, ProjectFoodInsuranceStatusBean>() {
                    @Override
                    public ProjectFoodInsuranceStatusBean call(AppResponse<ProjectFoodInsuranceStatusBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectFoodInsuranceStatusBean>>() {
                    @Override
                    public Observable<? extends ProjectFoodInsuranceStatusBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectFoodInsuranceStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectFoodInsuranceStatusBean status) {
                        if (status != null && status.isOpen) {
                            view.showWarning("该项目已开启食责险" + (TextUtils.isEmpty(status.email) ? "" : "，保单将发送至" + status.email));
                        }
                    }
                }));
    }

    @Override
    public void submit(String email) {
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showWarning("请输入正确的邮箱地址");
            return;
        }
        if (needLogin()) {
            view.login();
            return;
        }
        view.showLoading(false);
        subscriptions.add(ApiClient.getDefault().getMainService().openFoodInsurance(new OpenRequestBean(uuid, email))
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showWarning(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideLoading();
                        view.showMessage("食责险开启成功");
                        view.setResult(Activity.RESULT_OK, null);
                        view.onComplete();
                    }
                }));
    }
}
