/*
 * Ends a project early. parseIntent takes the project uuid and a template from the launch intent
 * and closes the screen if either is missing. confirmTermination checks the trimmed reason and
 * asks the user to confirm in a dialog, and terminate then sends the request. On success the view
 * shows a message, reports success and finishes, in that order; on failure it only shows the error
 * message. The running request is kept in a field so release can cancel it.
 */
package com.melsarix.social.interaction.project.termination;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.EarlyTerminationBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.ErrorHandler2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TerminationPresenter extends BaseInteraction implements TerminationView {
    private String uuid;
    private String template;
    private TerminationDataView view;
    /**
     * Holds the latest terminate request; each call replaces it, and release cancels only this
     * one.
     */
    private Subscription subscription;

    public TerminationPresenter(Context context, TerminationDataView terminationDataView) {
        super(context);
        view = terminationDataView;
    }

    @Override
    public void parseIntent(Intent intent) {
        uuid = intent.getStringExtra("uuid");
        // A missing uuid finishes the view at once, and the template is never read.
        if (TextUtils.isEmpty(uuid)) {
            view.finishView();
            return;
        }
        template = intent.getStringExtra("template");
        if (TextUtils.isEmpty(template)) {
            view.finishView();
        }
    }

    @Override
    public void confirmTermination(final String reason) {
        // reason must be non-null, because trim is called on it directly. The checks run on the
        // trimmed text with the empty check first, so a reason of only spaces gets the empty
        // message rather than the too-short one.
        if (TextUtils.isEmpty(reason.trim())) {
            view.showMessage(context.getResources().getString(R.string.project_end_des_too_short));
        } else if (reason.trim().length() < 10) {
            view.showMessage(context.getResources().getString(R.string.project_end_des_too_short_10));
        } else if (reason.trim().length() > 500) {
            view.showMessage(context.getResources().getString(R.string.project_end_des_too_long));
        } else {
            CommonDialog.Builder builder = new CommonDialog.Builder(context);
            builder.setMessage("提前结束后，项目不可以再获得支持，确定提前结束吗？");
            // Nothing is sent until the positive button is pressed; the negative button only
            // dismisses the dialog.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // The reason is sent untrimmed, exactly as it was passed to
                    // confirmTermination.
                    terminate(reason);
                    // The click is reported to the Sensors Data tracker after the dialog has been
                    // handled.
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            });
            builder.setNegativeButton((CharSequence) "取消", (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            });
            builder.create().show();
        }
    }

    public void terminate(String reason) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        // The view is switched to its empty state before the request starts, and both outcomes
        // call showNetworkError on it afterwards.
        view.showEmptyState();
        subscription = apiService.endProjectEarly(uuid, new EarlyTerminationBean(reason)).map(new Func1<AppResponse, Boolean>() {
            @Override
            public Boolean call(AppResponse appResponse) {
                // An error field in the response is thrown as ErrorCodeException so it reaches
                // onError; otherwise the body is ignored and true is emitted.
                if (!TextUtils.isEmpty(appResponse.error)) {
                    throw new ErrorCodeException(appResponse.error);
                }
                return true;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Throwable th) {
                // ErrorHandler2 turns the failure into an error observable; the subscriber's
                // onError shows its message and leaves the screen open.
                return ErrorHandler2.networkError(th);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onNext(Boolean bool) {
                view.showNetworkError();
                view.showMessage("结束成功");
                // onTerminateSuccess is called before finishView, while the view is still open.
                view.onTerminateSuccess();
                view.finishView();
            }

            @Override
            public void onError(Throwable th) {
                view.showNetworkError();
                view.showMessage(th.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void release() {
        // Unsubscribing stops delivery to the subscriber, so no view call follows release; if
        // terminate never ran the field is null and nothing is done.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
