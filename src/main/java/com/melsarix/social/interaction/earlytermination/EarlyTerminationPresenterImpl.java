/*
 * Ends a project early. handleIntent must run first to store the project uuid from the intent.
 * endProject then checks the trimmed description and asks for confirmation in a dialog, and only
 * the positive button calls terminateProject, which sends the request and reports back to the
 * view. The request runs on the io scheduler and its result is delivered on the main thread, and
 * onDestroy cancels it if it is still running.
 */
package com.melsarix.social.interaction.earlytermination;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.EarlyTerminationBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EarlyTerminationPresenterImpl extends BasePresenter implements EarlyTerminationPresenter {

    private EarlyTerminationView view;
    /**
     * Set by handleIntent and sent with the end request; null until then.
     */
    private String projectUuid;
    private String templateId;
    /**
     * Holds only the most recent request, so onDestroy cancels that one.
     */
    private Subscription subscription;

    public EarlyTerminationPresenterImpl(Context context, EarlyTerminationView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void endProject(final String desc) {
        // Checks use the trimmed text, so ten spaces count as empty. A description of 9 trimmed
        // characters gets the 10-character message, and one of 501 gets the too-long message.
        if (TextUtils.isEmpty(desc.trim())) {
            view.showMessage(context.getResources().getString(R.string.project_end_des_too_short));
            return;
        }
        if (desc.trim().length() < 10) {
            view.showMessage(context.getResources().getString(R.string.project_end_des_too_short_10));
            return;
        }
        if (desc.trim().length() > 500) {
            view.showMessage(context.getResources().getString(R.string.project_end_des_too_long));
            return;
        }
        // Nothing is sent until the user confirms; the negative button only closes the dialog.
        CommonDialog.Builder dialog = new CommonDialog.Builder(context);
        dialog.setMessage("提前结束后，项目不可以再获得支持，确定提前结束吗？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                terminateProject(desc);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    public void terminateProject(String desc) {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        view.showLoading();
        // A response with a non-empty error field is turned into an ErrorCodeException. Server
        // refusals and network failures therefore both go through ErrorHandler2.networkError,
        // whose observable replaces the stream and ends in onError.
        subscription = apiService.endProjectEarly(projectUuid, new EarlyTerminationBean(desc))
                .map(new Func1<AppResponse, Boolean>() {
                    @Override
                    public Boolean call(AppResponse response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return true;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // The message shown is whatever the error from ErrorHandler2 carries.
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.hideLoading();
                        view.showMessage("结束成功");
                        view.onEarlyTerminated();
                        // On success, onEarlyTerminated is called before onComplete.
                        view.onComplete();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The guard keeps an onDestroy before any request, or a repeated one, from touching a null
        // or finished subscription.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing uuid or template ends the screen through onComplete; the template is read only
        // when a uuid exists.
        projectUuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.onComplete();
            return;
        }
        templateId = intent.getStringExtra("template");
        if (TextUtils.isEmpty(templateId)) {
            view.onComplete();
        }
    }
}
