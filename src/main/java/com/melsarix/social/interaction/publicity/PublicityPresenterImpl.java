/*
 * Submits a project's publicity text and image URLs to the main API and reports progress to a
 * PublicityView. handleIntent stores the project uuid, closing the screen when it is empty, and a
 * template name that defaults to "love". submit then fills one reused ProjectPublicityBean and
 * starts an RxJava request whose subscription is added to a SubscriptionList. onDestroy
 * unsubscribes that list, which stops pending requests from calling back into the view after
 * teardown.
 */
package com.melsarix.social.interaction.publicity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.project.ProjectPublicityBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加公示信息的Presenter
 */
public class PublicityPresenterImpl extends BasePresenter implements PublicityPresenter {

    private PublicityView view;
    //项目UUID
    private String projectUuid;
    //模板名称
    private String templateName;
    //公示信息
    private ProjectPublicityBean publicityBean;

    /**
     * Collects the subscription of every submit request so onDestroy can cancel them all at once.
     */
    private SubscriptionList subscription;

    public PublicityPresenterImpl(Context context, PublicityView view) {
        super(context);
        this.view = view;
        publicityBean = new ProjectPublicityBean();
        this.subscription = new SubscriptionList();
    }

    @Override
    public void onDestroy() {
        // Skips the call when the list has already been unsubscribed.
        if (this.subscription != null && !subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        projectUuid = intent.getExtras().getString("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.onComplete();
            return;
        }
        // The template is read only after the uuid check passes; an empty or missing value falls
        // back to "love".
        templateName = intent.getExtras().getString("template");
        if (TextUtils.isEmpty(templateName)) {
            templateName = "love";
        }
    }

    @Override
    public void submit(String value, ArrayList<ImageBean> images) {
        if (TextUtils.isEmpty(value)) {
            view.showMessage("内容不能为空");
            return;
        }
        // The bean is reused across submits, so its image list is created once and emptied before
        // each fill. For example, a second submit with one image sends one URL, not the earlier
        // URLs plus one.
        if (publicityBean.images == null) {
            //初始化图片列表
            publicityBean.images = new ArrayList<>();
        }
        if (publicityBean.images.size() > 0) {
            //清空上次的记录
            publicityBean.images.clear();
        }
        // Only each image's URL goes into the bean, not the ImageBean itself.
        for (ImageBean image : images) {
            publicityBean.images.add(image.imageUrl);
        }
        publicityBean.content = value;

        // The button is disabled here and re-enabled in both onError and onNext, so a second tap
        // cannot start another request while one is pending.
        view.showLoading();
        view.setSubmitEnabled(false);

        final QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscription.add(apiService.submitPublicityFunds(projectUuid, publicityBean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> stringAppResponse) {
                        // A non-empty error field turns a successful HTTP reply into an
                        // ErrorCodeException, which then reaches onErrorResumeNext the same way a
                        // network failure does.
                        if (!TextUtils.isEmpty(stringAppResponse.error)) {
                            throw new ErrorCodeException(stringAppResponse.error);
                        }
                        return stringAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                    @Override
                    public Observable<String> call(Throwable throwable) {
                        // ErrorHandler2 turns any throwable into the Observable that replaces the
                        // stream, so what onError receives depends on that mapping.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setSubmitEnabled(true);
                        view.hideLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String string) {
                        // On success the view is told the item was published and is then closed.
                        view.setSubmitEnabled(true);
                        view.hideLoading();
                        view.showMessage("发布成功");
                        view.onPublished();
                        view.onComplete();
                    }
                }));
    }

}
