/*
 * Presenter behind ClueView that calls the app API and reports results to a ProjectLoveView. Each
 * call builds an RxJava chain that turns a failed AppResponse into an ErrorCodeException. It runs
 * the request on the io scheduler, delivers results on the main thread and keeps the subscription
 * in the inherited subscriptions. Before sending, submitClue fills the post with cached intention
 * data, the JPush registration id and a push-source tag.
 */
package com.melsarix.social.project.detail.love.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.bean.ReportCluesBean;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.guide.GuideActivity;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClueSubmitPresenter extends BaseInteraction implements ClueView {

    private ProjectLoveView view;

    public ClueSubmitPresenter(Context context, ProjectLoveView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadProjectLove(String projectId) {
        // The keyboard is hidden before the request starts; loading is hidden again on both
        // success and error.
        view.hideKeyboard();
        AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.add(service.getLoveTextNew(projectId)
                .map(new Func1<AppResponse<ProjectLoveNewBean>, ProjectLoveNewBean>() {
                    @Override
                    public ProjectLoveNewBean call(AppResponse<ProjectLoveNewBean> response) {
                        // A response that is not a success is turned into an error, so onNext only
                        // ever receives data from successful responses.
                        if (!response.isSuccess()) throw new ErrorCodeException(response.error);
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectLoveNewBean>>() {
                    @Override
                    public Observable<ProjectLoveNewBean> call(Throwable throwable) {
                        // Every error, including the ErrorCodeException above, is handed to
                        // ErrorHandler2.networkError, and what that returns takes the place of
                        // the failed stream.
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
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(ProjectLoveNewBean res) {
                        view.showProjectLove(res);
                        view.hideLoading();
                    }
                })
        );
    }


    @Override
    public void submitClue(CuePoolPost bean) {
        // showEmptyState is called here at the start and again on success and on error, whatever
        // the outcome.
        view.showEmptyState();
        // The cached intention overrides clue_purpose only when it is a String; any other value,
        // or none, leaves the field as the caller set it.
        Object obj = SharedPrefsUtil.getShared("intention", null);
        if (obj instanceof String) {
            bean.clue_purpose = (String) obj;
        }
        // Falls back to GuideActivity.variant when no A/B version is cached.
        bean.abversion = (String) SharedPrefsUtil.getShared("intention_ab_version", GuideActivity.variant);
        bean.registration_id = JPushInterface.getRegistrationID(context);

        // purpose_push_source is set only when the secondary text exists. The primary text is
        // appended after an underscore, so secondary a and primary b give a_b; a primary text on
        // its own is ignored.
        if (!TextUtils.isEmpty(ProjectHelpers.secondaryText)) {
            bean.purpose_push_source = ProjectHelpers.secondaryText;
            if (!TextUtils.isEmpty(ProjectHelpers.primaryText)) {
                bean.purpose_push_source = bean.purpose_push_source + "_" + ProjectHelpers.primaryText;
            }
        }

        subscriptions.add(ApiManager.getInstance().getApiService().registerActivity(bean, "app")
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        // Here a non-empty error string also counts as failure, even when the
                        // response reports success.
                        if (!response.isSuccess() || !TextUtils.isEmpty(response.error))
                            throw new ErrorCodeException(response.error);
                        return response.data;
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
                        view.showEmptyState();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String entity) {
                        onSubmitted(entity);
                    }

                    void onSubmitted(String entity) {
                        // The submit time is stored in milliseconds only after the server has
                        // accepted the clue.
                        SharedPrefsUtil.putShared("last_submit_clue_time", System.currentTimeMillis());
                        view.showEmptyState();
                    }
                })
        );
    }

    @Override
    public void reportClues(ReportCluesBean bean) {
        // Reporting never touches the view: errors are only printed and success is only logged.
        subscriptions.add(ApiManager.getInstance().getApiService().reportAdvertisingClue(bean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        if (!response.isSuccess() || !TextUtils.isEmpty(response.error))
                            throw new ErrorCodeException(response.error);
                        return response.data;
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
                    public void onNext(String entity) {
                        onReported(entity);
                    }

                    void onReported(String entity) {
                        // The success line is logged only when the returned data is empty;
                        // non-empty data is accepted without any output.
                        if (TextUtils.isEmpty(entity)) {
                            Log.i("ReportCluesInfo==>>", "success");
                        }
                    }
                })
        );
    }

}
