/*
 * Polls the server for the outcome of a payment and sends the screen to the result that fits the
 * project template. handleIntent reads the order identifiers from the launching Intent, starts a
 * countdown of 60 and picks one polling chain through checkStatusByTemplate. Each chain requests
 * the status once per emitted Long, turns a non-empty error string into an exception and hands
 * beans to an inline subscriber. The first terminal state calls release and opens a result screen,
 * while an error or the countdown's onFinish closes the view. All chains share uuid, template and
 * orderId, so handleIntent must run first.
 */
package com.melsarix.social.interaction.project.support.payment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.pay.PayAnLianStatusBean;
import com.melsarix.social.bean.pay.PayHFESStatusBean;
import com.melsarix.social.bean.pay.PayLeukemiaStatusBean;
import com.melsarix.social.bean.pay.PayStatusBean;
import com.melsarix.social.bean.project.support.ProjectSupportStateBean;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.service.countdown.CountdownListener;
import com.melsarix.social.service.countdown.CountdownService;
import com.melsarix.social.service.countdown.CountdownServiceImpl;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * 支付状态结果
 */
public class PaymentStatusPresenterImpl extends BaseInteraction implements PaymentStatusPresenter, CountdownListener {
    /**
     * Target of every UI call made by the poll subscribers and by the countdown callbacks.
     */
    private PaymentStatusView view;
    /**
     * Every polling chain is added here through add(...), and release() calls unsubscribe() on it
     * unless isUnsubscribed() returns true; it is created once in the constructor and never
     * reassigned.
     */
    private SubscriptionList subscriptions;
    /**
     * Built with this presenter as its listener, so onTick and onFinish below are its callbacks;
     * the run length is given later through startCountdown.
     */
    private CountdownService countdownTimer;

    /**
     * uuid, template and orderId are required: handleIntent closes the view when any is empty, so
     * the check methods can call template.equals without a null check.
     */
    private String uuid;
    private String template;
    private String orderId;

    /**
     * Optional extras that are only forwarded to showSupportResultWithCoupon; they stay null when
     * the Intent lacks them.
     */
    private String title;
    private String cover;

    public PaymentStatusPresenterImpl(Context context, PaymentStatusView view) {
        super(context);
        this.view = view;
        // The null and 0 arguments are passed as they are, and the 60 used for this screen is
        // supplied by startCountdown(60, false) in handleIntent.
        countdownTimer = new CountdownServiceImpl(context, null, 0, this);
        subscriptions = new SubscriptionList();
    }

    /**
     * Entry point that must run before any poll, because every check method reads the fields
     * filled here; calling it twice would add a second chain to subscriptions.
     */
    @Override
    public void handleIntent(Intent intent) {
        uuid = intent.getStringExtra("uuid");
        template = intent.getStringExtra("template");
        orderId = intent.getStringExtra("orderId");

        title = intent.getStringExtra("title");
        cover = intent.getStringExtra("cover");

        // Example: an Intent carrying uuid and orderId but no template closes the view here, so
        // neither the countdown nor any request starts. title and cover are not checked.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(orderId) || TextUtils.isEmpty(template)) {
            view.finishView();
            return;
        }

        // onPayFinished is signalled before the countdown and the first request, so it always
        // comes before any poll result or tick reaches the view.
        view.onPayFinished();

        // 启动定时器
        countdownTimer.startCountdown(60, false);
        // 请求接口获取支付状态
        checkStatusByTemplate();
    }

    // 按项目模板每5秒轮询对应的支付状态接口
    private void checkStatusByTemplate() {
        // Only one chain is started per call. Example: template "leukemia" goes to
        // checkLeukemiaStatus, and "dream" matches none of the four literals, so it falls to
        // checkSupportStatus and later to showSupportResult.
        if (template.equals("together")) {
            checkTogetherStatus();
            
        } else if (template.equals("leukemia")) {
            checkLeukemiaStatus();
            
        } else if (template.equals("an_lian_zhen_ai")) {
            checkAnLianStatus();
            
        } else if (template.equals("hong_fu_e_sheng")) {
            checkHongFuStatus();

        } else {
            checkSupportStatus();
        }
    }

    /**
     * HongFu chain: it polls getHfesOrderState with orderId only, so uuid and template are not
     * sent.
     */
    private void checkHongFuStatus() {
        final AppApiService service = ApiManager.getInstance().getApiService();
        // The service is looked up once above and reused for every request; the emitted Long only
        // triggers a call and its value is ignored.
        subscriptions.add(Observable.interval(0L, 5 * 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                        .flatMap(new Func1<Long, Observable<AppResponse<PayHFESStatusBean>>>() {
                            @Override
                            public Observable<AppResponse<PayHFESStatusBean>> call(Long aLong) {
                                // orderId is read when each request is built, so every poll uses
                                // the field's current value.
                                return service.getHfesPayStatus(orderId);
                            }
                        })
                        .map(new Func1<AppResponse<PayHFESStatusBean>, PayHFESStatusBean>() {
                            @Override
                            public PayHFESStatusBean call(AppResponse<PayHFESStatusBean> response) {
                                // A non-empty error string becomes an ErrorCodeException, so
                                // failures the server reports reach the subscriber's
                                // onError(Throwable) in the same way as thrown errors; an empty
                                // error passes data through, and data may be null.
                                if (!TextUtils.isEmpty(response.error)) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<PayHFESStatusBean>>() {
                            @Override
                            public Observable<PayHFESStatusBean> call(Throwable throwable) {
                                // ErrorHandler2 converts every failure, with the text 检查支付状态失败
                                // attached; the subscriber later shows getMessage() of what
                                // arrives as a toast.
                                return ErrorHandler2.toErrorObservable(throwable, "检查支付状态失败");
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable sourceThrowable) {
                                // A failure is final for this chain: the message is toasted,
                                // release() runs, the loading state is hidden and the view is
                                // closed.
                                ToastUtil.show(getContext(), sourceThrowable.getMessage());
                                release();
                                view.hideStatusLoading();
                                view.finishView();
                            }

                            @Override
                            public void onNext(Object bean) {
                                // Items arrive as Object and are cast to the bean type produced by
                                // this chain's mapping step.
                                handleResult((PayHFESStatusBean) bean);
                            }

                            private void handleResult(PayHFESStatusBean bean) {
                                // A null data field closes the view without showing any result
                                // screen.
                                if (bean == null) {
                                    view.hideStatusLoading();
                                    view.finishView();

                                } else {
                                    // Only state "1" is terminal; any other value, including an
                                    // empty state, returns without action and the next result is
                                    // awaited. release() comes before the result screen opens.
                                    if (!TextUtils.isEmpty(bean.state) && bean.state.equals("1")) {
                                        release();
                                        view.showHongFuResult(bean, orderId);
                                        view.finishView();
                                        return;
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Same shape as the HongFu chain, but it polls getAnLianMedicalStatus and ends on state "1"
     * with showAnLianResult.
     */
    private void checkAnLianStatus() {
        final AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.add(Observable.interval(0L, 5 * 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                        .flatMap(new Func1<Long, Observable<AppResponse<PayAnLianStatusBean>>>() {
                            @Override
                            public Observable<AppResponse<PayAnLianStatusBean>> call(Long aLong) {
                                return service.getAnLianPayStatus(orderId);
                            }
                        })
                        .map(new Func1<AppResponse<PayAnLianStatusBean>, PayAnLianStatusBean>() {
                            @Override
                            public PayAnLianStatusBean call(AppResponse<PayAnLianStatusBean> response) {
                                if (!TextUtils.isEmpty(response.error)) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<PayAnLianStatusBean>>() {
                            @Override
                            public Observable<PayAnLianStatusBean> call(Throwable throwable) {
                                return ErrorHandler2.toErrorObservable(throwable, "检查支付状态失败");
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable sourceThrowable) {
                                ToastUtil.show(getContext(), sourceThrowable.getMessage());
                                release();
                                view.hideStatusLoading();
                                view.finishView();
                            }

                            @Override
                            public void onNext(Object bean) {
                                handleResult((PayAnLianStatusBean) bean);
                            }

                            private void handleResult(PayAnLianStatusBean bean) {
                                if (bean == null) {
                                    view.hideStatusLoading();
                                    view.finishView();

                                } else {
                                    // Non-terminal states fall through silently, so polling goes
                                    // on until state "1", an error or the countdown's onFinish.
                                    if (!TextUtils.isEmpty(bean.state) && bean.state.equals("1")) {
                                        release();
                                        view.showAnLianResult(bean, orderId);
                                        view.finishView();
                                        return;
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Default chain for every template not matched in checkStatusByTemplate; it is the only one
     * that sends template, uuid and orderId together.
     */
    private void checkSupportStatus() {
        final AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.add(Observable.interval(0L, 5 * 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                        .flatMap(new Func1<Long, Observable<AppResponse<ProjectSupportStateBean>>>() {
                            @Override
                            public Observable<AppResponse<ProjectSupportStateBean>> call(Long aLong) {
                                // template is part of the request here, so one endpoint serves
                                // every template that reaches this chain.
                                return service.getSupportOrderState(template, uuid, orderId);
                            }
                        })
                        .map(new Func1<AppResponse<ProjectSupportStateBean>, ProjectSupportStateBean>() {
                            @Override
                            public ProjectSupportStateBean call(AppResponse<ProjectSupportStateBean> response) {
                                if (!TextUtils.isEmpty(response.error)) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<ProjectSupportStateBean>>() {
                            @Override
                            public Observable<ProjectSupportStateBean> call(Throwable throwable) {
                                return ErrorHandler2.toErrorObservable(throwable, "检查支付状态失败");
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable sourceThrowable) {
                                ToastUtil.show(getContext(), sourceThrowable.getMessage());
                                release();
                                view.hideStatusLoading();
                                view.finishView();
                            }

                            @Override
                            public void onNext(Object bean) {
                                handleResult((ProjectSupportStateBean) bean);
                            }

                            private void handleResult(ProjectSupportStateBean bean) {
                                if (bean == null) {
                                    view.hideStatusLoading();
                                    view.finishView();

                                } else {
                                    // processed false means wait for the next result; the first
                                    // processed bean is handled once, with release() before any
                                    // navigation.
                                    if (!bean.processed) {
                                        return;
                                    }
                                    release();

                                    // Example: template "love" or "dream" shows the plain result
                                    // with uuid, orderId and template; any other value gets the
                                    // coupon screen with couponAmount and insuranceComplement from
                                    // the bean and title and cover from the Intent.
                                    if (template.equals("love")
                                            || template.equals("dream")
                                            ) {
                                        view.showSupportResult(uuid, orderId, template);
                                        view.finishView();
                                    } else {
                                        view.showSupportResultWithCoupon(uuid, template, title, cover, bean.couponAmount, orderId, bean.insuranceComplement);
                                        view.finishView();
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * The leukemia chain differs from the others in two places: a null bean is ignored and polling
     * continues, and errors call showLeukemiaError instead of hideStatusLoading.
     */
    private void checkLeukemiaStatus() {
        final AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.add(Observable.interval(0L, 5 * 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                        .flatMap(new Func1<Long, Observable<AppResponse<PayLeukemiaStatusBean>>>() {
                            @Override
                            public Observable<AppResponse<PayLeukemiaStatusBean>> call(Long aLong) {
                                return service.getLeukemiaPayStatus(orderId);
                            }
                        })
                        .map(new Func1<AppResponse<PayLeukemiaStatusBean>, PayLeukemiaStatusBean>() {
                            @Override
                            public PayLeukemiaStatusBean call(AppResponse<PayLeukemiaStatusBean> response) {
                                if (!TextUtils.isEmpty(response.error)) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<PayLeukemiaStatusBean>>() {
                            @Override
                            public Observable<PayLeukemiaStatusBean> call(Throwable throwable) {
                                return ErrorHandler2.toErrorObservable(throwable, "检查支付状态失败");
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable sourceThrowable) {
                                ToastUtil.show(getContext(), sourceThrowable.getMessage());
                                release();
                                // Unlike the other chains, the error path here reports through
                                // showLeukemiaError rather than hiding the loading state.
                                view.showLeukemiaError();
                                view.finishView();
                            }

                            @Override
                            public void onNext(Object bean) {
                                handleResult((PayLeukemiaStatusBean) bean);
                            }

                            private void handleResult(PayLeukemiaStatusBean bean) {
                                if (bean == null) {
                                    // Null data is skipped without closing the view, so this chain
                                    // keeps waiting for state "1", an error or onFinish.
                                    return;
                                } else {

                                    if (!TextUtils.isEmpty(bean.state) && bean.state.equals("1")) {
                                        release();
                                        view.showLeukemiaResult(bean, orderId);
                                        view.finishView();
                                        return;
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Together chain: it polls getPaymentStatus with orderId and compares an int state rather than
     * a string.
     */
    private void checkTogetherStatus() {
        final AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.add(Observable.interval(0L, 5 * 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                        .flatMap(new Func1<Long, Observable<AppResponse<PayStatusBean>>>() {
                            @Override
                            public Observable<AppResponse<PayStatusBean>> call(Long aLong) {
                                return service.getPayStatus(orderId);
                            }
                        })
                        .map(new Func1<AppResponse<PayStatusBean>, PayStatusBean>() {
                            @Override
                            public PayStatusBean call(AppResponse<PayStatusBean> response) {
                                if (!TextUtils.isEmpty(response.error)) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<PayStatusBean>>() {
                            @Override
                            public Observable<PayStatusBean> call(Throwable throwable) {
                                return ErrorHandler2.toErrorObservable(throwable, "检查支付状态失败");
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable sourceThrowable) {
                                ToastUtil.show(getContext(), sourceThrowable.getMessage());
                                release();
                                view.hideStatusLoading();
                                view.finishView();
                            }

                            @Override
                            public void onNext(Object bean) {
                                handleResult((PayStatusBean) bean);
                            }

                            private void handleResult(PayStatusBean bean) {
                                // Only state 10 ends polling and shows the goods named by
                                // orderGoodsId; any other state waits for the next result.
                                if (bean != null && bean.state == 10) {
                                    release();
                                    view.showOrderGoods(bean.orderGoodsId);
                                    view.finishView();
                                }
                            }
                        })
        );
    }

    /**
     * When the countdown expires, the view is closed without a result screen, whatever state the
     * polls have reached.
     */
    @Override
    public void onFinish() {
        view.hideStatusLoading();
        view.finishView();
    }

    /**
     * Each tick is formatted as a plain decimal and sent through showError; for example, 42
     * becomes "42".
     */
    @Override
    public void onTick(long tick) {
        view.showError(String.format("%d", tick));
    }

    /**
     * Called by every terminal path of the chains and public through the presenter; it releases
     * the countdown every time but touches subscriptions only when it is non-null and
     * isUnsubscribed() is false.
     */
    @Override
    public void release() {
        countdownTimer.onDestroy();

        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
