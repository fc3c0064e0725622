/*
 * Fetches and submits project clue data through the main API service and reports to a
 * ProjectLoveNewView. Each of the three operations builds an RxJava 1 chain that unwraps the
 * AppResponse in map, throwing ErrorCodeException on failure. The chain runs the request on the io
 * scheduler, delivers results on the Android main thread and registers the subscription with
 * SubscribeHelper. Only loadProjectLove and submitCuePool touch the view; reportClues only logs.
 */
package com.melsarix.social.project.detail.love.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.bean.ReportCluesBean;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.SubscribeHelper;
import com.melsarix.social.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProjectLoveCluePresenter extends BasePresenter implements ProjectLoveClueView {

    /**
     * The view every callback goes to; observeOn makes those calls arrive on the main thread.
     */
    private ProjectLoveNewView view;

    /**
     * Presenter constructor
     *
     * @param context the context
     * @param view    subclasses of BaseView
     */
    public ProjectLoveCluePresenter(Context context, ProjectLoveNewView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadProjectLove(String pId) {
        // The animation started here is hidden again in both onNext and onError.
        view.showAnimation();
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        SubscribeHelper.add(apiService
                .getLoveProjectNew(pId)
                .map(new Func1<AppResponse<ProjectLoveNewBean>, ProjectLoveNewBean>() {
                    @Override
                    public ProjectLoveNewBean call(AppResponse<ProjectLoveNewBean> appResponse) {
                        // A response that is not successful becomes an ErrorCodeException built
                        // from its error field, which ends the stream with an error.
                        if (appResponse.isSuccess()) {
                            return appResponse.data;
                        } else {
                            throw new ErrorCodeException(appResponse.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectLoveNewBean>>() {
                    @Override
                    public Observable<ProjectLoveNewBean> call(Throwable throwable) {
                        // Every error, including the ErrorCodeException from map, is replaced by
                        // the observable that ErrorHandler2.networkError returns, so the
                        // subscriber sees only what that observable emits.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectLoveNewBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideAnimation();
                    }

                    @Override
                    public void onNext(ProjectLoveNewBean bean) {
                        view.showProjectLove(bean);
                        view.hideAnimation();
                    }
                }));
    }

    @Override
    public void submitCuePool(CuePoolPost post) {
        // Shown here; onError hides it.
        view.showLoading();
        // Only a stored String is copied into clue_purpose. A missing key, read as the null
        // default, or a value of another type leaves the field as the caller set it.
        Object intention = SharedPrefsUtil.getShared("intention", null);
        if (intention instanceof String ) {
            post.clue_purpose = (String) intention;
        }
        // Records the A/B group of the submission: 'module_b_cluePage' for group B, otherwise
        // 'module_a'.
        post.abversion = AbTestUtil.isGroupB() ? "module_b_cluePage" : "module_a";
        // The push source is set only when a user id exists, and the channel is appended only in
        // that case. So userId 'u1' with channel 'c2' gives 'u1_c2', an empty channel gives 'u1',
        // and with no user id the caller's value stays.
        if (!TextUtils.isEmpty(ProjectHelper.userId)) {
            post.purpose_push_source = ProjectHelper.userId;
            if (!TextUtils.isEmpty(ProjectHelper.channel)) {
                post.purpose_push_source += "_" + ProjectHelper.channel;
            }
        }
        // Unlike loadProjectLove, this chain has no onErrorResumeNext, so failures from the
        // request and from map reach onError directly.
        SubscribeHelper.add(ApiClient.getDefault().getMainService()
                .registerActivity(post, "app")
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        // Success needs both isSuccess() and an empty error string; otherwise the
                        // response code travels with the exception, so onError can tell cases
                        // apart.
                        if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                            return appResponse.data;
                        } else {
                            throw new ErrorCodeException(appResponse.error, appResponse.code);
                        }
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
                        view.hideLoading();
                        if (e instanceof ErrorCodeException) {
                            ErrorCodeException errorCode = (ErrorCodeException) e;
                            Logger.log("FundraisingCasePresenterImpl =" + errorCode.toString());
                            // Only code 7 shows the server message as a centered toast; every
                            // other failure is only logged and printed.
                            if (7 == errorCode.getCode()) {
                                ToastUtils.showCenteredShort(errorCode.getMessage());
                            }
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String info) {
                        // The submit time is stored in milliseconds under 'last_submit_clue_time'
                        // before the view is told. The same post object, already filled in above,
                        // is passed back.
                        SharedPrefsUtil.putShared("last_submit_clue_time", System.currentTimeMillis());
                        view.showLoading();
                        view.onCueSubmitted(post);
                    }
                }));
    }

    @Override
    public void reportClues(ReportCluesBean bean) {
        // No loading state is shown and the view is never called; failures are only printed.
        SubscribeHelper.add(ApiClient.getDefault().getMainService()
                .reportAdClue(bean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                            return appResponse.data;
                        } else {
                            // This exception carries no response code, unlike the one thrown in
                            // submitCuePool.
                            throw new ErrorCodeException(appResponse.error);
                        }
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
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String info) {
                        // The success line is logged only when the returned data is empty or null.
                        if (TextUtils.isEmpty(info)) {
                            Log.i("ReportCluesInfo==>>", "success");
                        }
                    }
                }));
    }
}
