/*
 * Polls the server for the result of a payment or support order and races that polling against a
 * countdown. handleIntent reads the order data from the Intent, starts the countdown and picks one
 * of five polling routines by the template value. Each routine queries its own endpoint every 5
 * seconds on the io scheduler and delivers results on the main thread. A final outcome (a success
 * state, an error or a null payload where that counts as final) calls onDestroy to stop both the
 * countdown and every poll in the shared SubscriptionList, then tells the view and calls
 * onComplete. If the countdown runs out first, onFinish reports the status as unknown.
 */
package com.melsarix.social.interaction.pay.status;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.pay.PayAnLianStatusBean;
import com.melsarix.social.bean.pay.PayHFESStatusBean;
import com.melsarix.social.bean.pay.PayLeukemiaStatusBean;
import com.melsarix.social.bean.pay.PayStatusBean;
import com.melsarix.social.bean.project.support.ProjectSupportStateBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.countdown.CountdownListener;
import com.melsarix.social.service.countdown.CountdownService;
import com.melsarix.social.service.countdown.CountdownServiceImpl;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * 支付状态检查逻辑
 */
public class PayStatusChecker extends BasePresenter implements PayStatusPresenter, CountdownListener {
    // 支付结果View
    private PayStatusView view;
    /**
     * Runs the timeout. This checker is its listener, so its ticks arrive in onTick and its end
     * arrives in onFinish.
     */
    private CountdownService service;
    /**
     * Holds every polling subscription so that onDestroy can cancel them together. In RxJava 1 a
     * SubscriptionList that has been unsubscribed also unsubscribes anything added to it later, so
     * after onDestroy this instance cannot start another poll.
     */
    private SubscriptionList subscription;
    /**
     * Order data copied from the Intent in handleIntent. The poll routines read these fields on
     * every tick, so handleIntent must run before any poll starts.
     */
    private String uuid;
    private String template;
    private String orderId;
    /**
     * title and cover are never checked and may be null; they are only passed on to
     * showSupportSuccess.
     */
    private String title;
    private String cover;



    /**
     * Registers this checker as the countdown listener and creates the list that will hold the
     * polls.
     */
    public PayStatusChecker(Context context, PayStatusView view) {
        super(context);
        this.view = view;
        service = new CountdownServiceImpl(context, null, 0, this);
        subscription = new SubscriptionList();
    }

    /**
     * Reached when the countdown started in handleIntent runs out. A poll that reaches a final
     * state calls onDestroy first, which stops the countdown, so this path only reports unknown
     * when no final state came in time.
     */
    @Override
    public void onFinish() {
        view.showStatusUnknown();
        view.onComplete();
    }

    /**
     * Called by the host and also from inside each poll's subscriber once a final state is seen.
     * It stops the countdown and then cancels all polls. The isUnsubscribed check makes a repeated
     * call skip the unsubscribe.
     */
    @Override
    public void onDestroy() {
        service.onDestroy();
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Polling only starts when uuid, orderId and template are all non-empty; title and cover are
     * optional. If any of the three is missing, the view is told to complete at once and neither a
     * countdown nor a poll starts.
     */
    @Override
    public void handleIntent(Intent intent) {
        uuid = intent.getStringExtra("uuid");
        template = intent.getStringExtra("template");
        orderId = intent.getStringExtra("orderId");
        title = intent.getStringExtra("title");
        cover =  intent.getStringExtra("cover");
        if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(template)) {
            view.close();
            // 启动倒计时
            service.startCountdown(60, false);
            // The countdown is started before the first request is issued, so the timeout is
            // already in place even if the first request never returns.
            pollPayStatus();
        } else {
            view.onComplete();
        }
    }

    /**
     * template is non-null here because handleIntent checked it. The four named templates each
     * have their own endpoint and bean. Any other value, including love and dream, falls through
     * to the generic support-state poll, which sends template to the server.
     */
    private void pollPayStatus() {
        if (template.equals("together")) {
            pollTogetherStatus();
        } else if (template.equals("leukemia")) {
            pollLeukemiaStatus();
        } else if (template.equals("an_lian_zhen_ai")) {
            pollAnLianStatus();
        } else if (template.equals("hong_fu_e_sheng")) {
            pollHfesStatus();
        } else {
            pollSupportState();
        }
    }

    /**
     * Shows each countdown value as a plain decimal string; for example, 42 is shown as "42".
     */
    @Override
    public void onTick(final long time) {
        view.showMessage(String.format("%d", time));
    }

    /*
     * 开始轮询together项目的支付结果
     */
    private void pollTogetherStatus() {
        // interval with an initial delay of 0 fires at once and then every 5000 ms. flatMap
        // subscribes to each request as soon as it is issued. If a request takes longer than 5
        // seconds, the next one starts without waiting, and responses can arrive out of order.
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscription.add(Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMap(new Func1<Long, Observable<AppResponse<PayStatusBean>>>() {
                    @Override
                    public Observable<AppResponse<PayStatusBean>> call(Long aLong) {
                        return api.getPaymentStatus(orderId);
                    }
                }).map(new Func1<AppResponse<PayStatusBean>, PayStatusBean>() {
                    @Override
                    public PayStatusBean call(AppResponse<PayStatusBean> payStatusBeanAppResponse) {
                        // A non-empty error field is turned into an ErrorCodeException, so a
                        // server-side error code takes the same path as a network failure.
                        if (!TextUtils.isEmpty(payStatusBeanAppResponse.error)) {
                            throw new ErrorCodeException(payStatusBeanAppResponse.error);
                        }
                        // data may be null here. Each subscriber's onNext decides whether null
                        // means "keep polling" or "unknown".
                        return payStatusBeanAppResponse.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<PayStatusBean>>() {
                    @Override
                    public Observable<PayStatusBean> call(Throwable throwable) {
                        // Failures are passed to ErrorHandler2 together with this message text
                        // before they reach the subscriber.
                        return ErrorHandler2.toErrorObservable(throwable, "检查支付状态失败");
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayStatusBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Under the Rx contract an error ends this stream. One failed request or
                        // one error code therefore ends polling for good instead of being retried.
                        // The countdown is stopped as well, and the status is reported unknown.
                        ToastUtil2.show(getContext(), e.getMessage());
                        onDestroy();
                        // 状态未知
                        view.showStatusUnknown();
                        view.onComplete();
                    }

                    @Override
                    public void onNext(PayStatusBean payStatusBean) {
                        // Only state 10 is final. Any other state, or no data, keeps polling
                        // until the countdown runs out.
                        if (payStatusBean != null && payStatusBean.state == 10) {
                            // onDestroy runs before the view is told anything, so no later tick
                            // can report a second result.
                            onDestroy();
                            // 支付成功
                            view.onOrderGoodsReady(payStatusBean.orderGoodsId);
                            view.onComplete();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /*
     * 开始轮询白血病项目的支付结果
     */
    private void pollLeukemiaStatus() {
        // Uses the same 5-second pipeline as the together poll, against the leukemia endpoint.
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscription.add(Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMap(new Func1<Long, Observable<AppResponse<PayLeukemiaStatusBean>>>() {
                    @Override
                    public Observable<AppResponse<PayLeukemiaStatusBean>> call(Long aLong) {
                        return api.getBxbPayStatus(orderId);
                    }
                }).map(new Func1<AppResponse<PayLeukemiaStatusBean>, PayLeukemiaStatusBean>() {
                    @Override
                    public PayLeukemiaStatusBean call(AppResponse<PayLeukemiaStatusBean> payStatusBeanAppResponse) {
                        if (!TextUtils.isEmpty(payStatusBeanAppResponse.error)) {
                            throw new ErrorCodeException(payStatusBeanAppResponse.error);
                        }
                        return payStatusBeanAppResponse.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<PayLeukemiaStatusBean>>() {
                    @Override
                    public Observable<PayLeukemiaStatusBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "检查支付状态失败");
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayLeukemiaStatusBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other routines, an error here is shown as a failed payment,
                        // not as an unknown status.
                        ToastUtil2.show(getContext(), e.getMessage());
                        onDestroy();
                        // 支付失败
                        view.showPayFailed();
                        view.onComplete();
                    }

                    @Override
                    public void onNext(PayLeukemiaStatusBean payStatusBean) {
                        // state is a string here, and only "1" counts as paid. A null bean, an
                        // empty state or any other value keeps polling until the countdown ends.
                        if (payStatusBean != null && !TextUtils.isEmpty(payStatusBean.state) && payStatusBean.state.equals("1")) {
                            onDestroy();
                            // 支付成功
                            view.showPaySuccess(payStatusBean, orderId);
                            view.onComplete();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /*
     * 开始轮询支持状态
     */
    private void pollSupportState() {
        // Unlike the other polls, this one sends template and uuid along with orderId. That lets
        // one endpoint serve every template that has no routine of its own.
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscription.add(Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMap(new Func1<Long, Observable<AppResponse<ProjectSupportStateBean>>>() {
                    @Override
                    public Observable<AppResponse<ProjectSupportStateBean>> call(Long aLong) {
                        return api.getProjectOrderState(template, uuid, orderId);
                    }
                }).map(new Func1<AppResponse<ProjectSupportStateBean>, ProjectSupportStateBean>() {
                    @Override
                    public ProjectSupportStateBean call(AppResponse<ProjectSupportStateBean> projectSupportStateBeanAppResponse) {
                        if (!TextUtils.isEmpty(projectSupportStateBeanAppResponse.error)) {
                            throw new ErrorCodeException(projectSupportStateBeanAppResponse.error);
                        }
                        return projectSupportStateBeanAppResponse.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<ProjectSupportStateBean>>() {
                    @Override
                    public Observable<ProjectSupportStateBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "检查支付状态失败");
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectSupportStateBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil2.show(getContext(), e.getMessage());
                        // An error ends polling and the countdown together, the same as in the
                        // together path.
                        onDestroy();
                        // 状态未知
                        view.showStatusUnknown();
                        view.onComplete();
                    }

                    @Override
                    public void onNext(ProjectSupportStateBean projectSupportStateBean) {
                        // For this endpoint, a null payload ends the flow as unknown and stops
                        // polling and the countdown.
                        if (projectSupportStateBean == null) {
                            onDestroy();
                            // 状态未知
                            view.showStatusUnknown();
                            view.onComplete();
                        } else if (!projectSupportStateBean.processed) {
                            // 支持未完成，循环中
                        } else {
                            onDestroy();
                            // 支持已处理
                            if(template.equals("love") || template.equals("dream")) {
                                view.showSupportDetail(uuid, orderId, template);
                            } else {
                                view.showSupportSuccess(uuid, template, title, cover, projectSupportStateBean.couponAmount, orderId, projectSupportStateBean.insuranceComplement);
                            }
                            view.onComplete();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 开始轮询an_lian_zhen_ai项目的支付结果
     */
    private void pollAnLianStatus() {
        // Uses the same 5-second pipeline as the other polls, against the an_lian_zhen_ai payment
        // endpoint.
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscription.add(Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMap(new Func1<Long, Observable<AppResponse<PayAnLianStatusBean>>>() {
                    @Override
                    public Observable<AppResponse<PayAnLianStatusBean>> call(Long aLong) {
                        return api.getAnLianPayStatus(orderId);
                    }
                }).map(new Func1<AppResponse<PayAnLianStatusBean>, PayAnLianStatusBean>() {
                    @Override
                    public PayAnLianStatusBean call(AppResponse<PayAnLianStatusBean> payAnLianStatusBeanAppResponse) {
                        if (!TextUtils.isEmpty(payAnLianStatusBeanAppResponse.error)) {
                            throw new ErrorCodeException(payAnLianStatusBeanAppResponse.error);
                        }
                        return payAnLianStatusBeanAppResponse.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<PayAnLianStatusBean>>() {
                    @Override
                    public Observable<PayAnLianStatusBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "检查支付状态失败");
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayAnLianStatusBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil2.show(getContext(), e.getMessage());
                        // Any error stops the countdown and polling, and the status is reported
                        // unknown rather than failed.
                        onDestroy();
                        // 状态未知
                        view.showStatusUnknown();
                        view.onComplete();
                    }

                    @Override
                    public void onNext(PayAnLianStatusBean payStatusBean) {
                        // A null payload stops polling and reports unknown, as in the
                        // support-state path. A state other than "1" keeps polling silently.
                        if (payStatusBean == null) {
                            onDestroy();
                            // 状态未知
                            view.showStatusUnknown();
                            view.onComplete();
                        } else if (!TextUtils.isEmpty(payStatusBean.state) && payStatusBean.state.equals("1")) {
                            onDestroy();
                            // 支付成功
                            view.showPaySuccess(payStatusBean, orderId);
                            view.onComplete();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Polls the hong_fu_e_sheng order state on the same 5-second schedule. A null payload or state
     * "1" ends it; any other state waits for the next tick or for the countdown.
     */
    private void pollHfesStatus() {
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscription.add(Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMap(new Func1<Long, Observable<AppResponse<PayHFESStatusBean>>>() {
                    @Override
                    public Observable<AppResponse<PayHFESStatusBean>> call(Long aLong) {
                        return api.getHongfuOrderState(orderId);
                    }
                }).map(new Func1<AppResponse<PayHFESStatusBean>, PayHFESStatusBean>() {
                    @Override
                    public PayHFESStatusBean call(AppResponse<PayHFESStatusBean> payStatusBeanAppResponse) {
                        if (!TextUtils.isEmpty(payStatusBeanAppResponse.error)) {
                            throw new ErrorCodeException(payStatusBeanAppResponse.error);
                        }
                        return payStatusBeanAppResponse.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<PayHFESStatusBean>>() {
                    @Override
                    public Observable<PayHFESStatusBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "检查支付状态失败");
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayHFESStatusBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil2.show(getContext(), e.getMessage());
                        // As in the other non-leukemia paths, an error is reported as an unknown
                        // status, not as a failed payment.
                        onDestroy();
                        // 状态未知
                        view.showStatusUnknown();
                        view.onComplete();
                    }

                    @Override
                    public void onNext(PayHFESStatusBean payStatusBean) {
                        // A null payload reports unknown and stops polling and the countdown.
                        if (payStatusBean == null) {
                            onDestroy();
                            // 状态未知
                            view.showStatusUnknown();
                            view.onComplete();
                        } else if (!TextUtils.isEmpty(payStatusBean.state) && payStatusBean.state.equals("1")) {
                            onDestroy();
                            // 支付成功
                            view.showPaySuccess(payStatusBean, orderId);
                            view.onComplete();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
