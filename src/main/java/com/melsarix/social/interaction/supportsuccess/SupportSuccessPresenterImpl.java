/*
 * Runs the screen shown after a support order succeeds. handleIntent reads uuid, template and
 * order number from the launching Intent, and the other calls depend on those values.
 * loadDoingList and loadAdCards each build an RxJava chain that calls the API on an io thread,
 * maps an AppResponse error into an ErrorCodeException, converts the data into view models and
 * delivers them to SupportSuccessView on the main thread; both subscriptions go into the inherited
 * subscriptions list. Navigation goes through PageRouter, and finishSupport completes this screen
 * before opening the page named by uuid and template.
 */
package com.melsarix.social.interaction.supportsuccess;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.PicCard;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceButton;
import com.melsarix.social.bean.project.support.SupportSuccessADBean;
import com.melsarix.social.bean.project.support.SupportSuccessDoingBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.prompt.DoingBean;

import rx.Subscriber;
import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupportSuccessPresenterImpl extends BasePresenter implements SupportSuccessPresenter {

    private SupportSuccessView view;
    /**
     * Order number from the intent; appended to the doing-list link, sent with the ad request and
     * used as the order-detail path segment.
     */
    private String orderNo;
    /**
     * Id from the intent; sent with the ad request, returned by getUuid and passed to the page
     * finishSupport opens.
     */
    private String uuid;
    /**
     * Template from the intent, passed with uuid when finishSupport opens a page.
     */
    private String template;


    public SupportSuccessPresenterImpl(Context context, SupportSuccessView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadDoingList() {
        // Fetches the coupon pool status and shows a single-entry doing list only when the pool
        // reports open.
        subscriptions.add(ApiClient.getDefault()
                .getMainService()
                .getCouponPoolStatus()
                .map(new Func1<AppResponse<SupportSuccessDoingBean>, SupportSuccessDoingBean>() {
                    @Override
                    public SupportSuccessDoingBean call(AppResponse<SupportSuccessDoingBean> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<SupportSuccessDoingBean>>() {
                    @Override
                    public Observable<SupportSuccessDoingBean> call(Throwable throwable) {
                        // A failure from the request or from the error check is handed to
                        // ErrorHandler2.networkError, and the observable it returns takes over the
                        // stream.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .filter(new Func1<SupportSuccessDoingBean, Boolean>() {
                    @Override
                    public Boolean call(SupportSuccessDoingBean supportSuccessDoingBean) {
                        // A closed pool is filtered out, so onNext never runs and the view
                        // receives no list.
                        return supportSuccessDoingBean.isOpen;
                    }
                })
                .map(new Func1<SupportSuccessDoingBean, List<DoingBean>>() {
                    @Override
                    public List<DoingBean> call(SupportSuccessDoingBean supportSuccessDoingBean) {
                        List<DoingBean> doingBeans = new ArrayList<>();
                        DoingBean doingBean = new DoingBean();
                        // The order number is added as a query parameter: with src "coupon" and
                        // orderNo "A1" the link becomes "coupon?order_no=A1".
                        doingBean.src = supportSuccessDoingBean.src + "?order_no=" + orderNo;
                        doingBean.image = supportSuccessDoingBean.image;
                        doingBeans.add(doingBean);
                        return doingBeans;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<DoingBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors that get past networkError are only printed; the view is not
                        // notified.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<DoingBean> doingBeans) {
                        view.showDoingList(doingBeans);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void openOrderDetail() {
        // Builds the detail URI by appending orderNo as its last path segment and routes to it
        // with FLAG_ACTIVITY_CLEAR_TOP.
        PageRouter.openUriForResultWithAction(getContext(), ApiUrls.Order.DETAIL.buildUpon()
                        .appendPath(orderNo)
                        .build(),
                Intent.FLAG_ACTIVITY_CLEAR_TOP, -1);
    }

    @Override
    public void openUrl(String url) {
        // A null or empty url is ignored rather than routed.
        if (!TextUtils.isEmpty(url)) {
            PageRouter.openUriString(context, url);
        }
    }

    @Override
    public void loadAdCards() {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        // Added to subscriptions, like loadDoingList, so onDestroy cancels it.
        subscriptions.add(
                apiService.getSupportAds(orderNo, uuid)
                        .map(new Func1<AppResponse<List<SupportSuccessADBean>>, List<SupportSuccessADBean>>() {
                            @Override
                            public List<SupportSuccessADBean> call(AppResponse<List<SupportSuccessADBean>> response) {
                                if (!TextUtils.isEmpty(response.error)) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<List<SupportSuccessADBean>>>() {
                            @Override
                            public Observable<List<SupportSuccessADBean>> call(Throwable throwable) {
                                return ErrorHandler2.networkError(throwable);
                            }
                        })
                        .map(new Func1<List<SupportSuccessADBean>, List<BaseCard>>() {
                            @Override
                            public List<BaseCard> call(List<SupportSuccessADBean> supportSuccessADBeen) {
                                List<BaseCard> baseCards = new ArrayList<>();
                                for (SupportSuccessADBean card : supportSuccessADBeen) {
                                    // A "hongbao" card whose price is not "0" gets the
                                    // five-argument PicCard carrying the price. For example, type
                                    // "hongbao" with price "5" keeps the price, while price "0" or
                                    // any other type uses the four-argument form.
                                    if (card.type.equals("hongbao") && !card.price.equals("0")) {
                                        baseCards.add(new PicCard(card.backGround, 80, 8, card.appIdentify, card.price));
                                    } else {
                                        baseCards.add(new PicCard(card.backGround, 80, 8, card.appIdentify));
                                    }
                                }
                                return baseCards;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<BaseCard>>() {
                            @Override
                            public void onError(Throwable e) {
                                // Unlike loadDoingList, errors here reach the view as a message
                                // built from the exception's text.
                                view.showMessage(e.getMessage());
                            }

                            @Override
                            public void onNext(List<BaseCard> cards) {
                                view.showAdCards(cards);
                            }

                            @Override
                            public void onCompleted() {
                            }
                        }));
    }

    @Override
    public String getUuid() {
        // Null until handleIntent has run.
        return uuid;
    }

    @Override
    public void finishSupport() {
        // The current screen is completed first, then the page for uuid and template opens in a
        // new task.
        view.onComplete();
        PageRouter.openPageInNewTask(context, uuid, template);
    }

    @Override
    public void handleIntent(Intent intent) {
        // All three extras are stored before validation, so the fields are overwritten even when
        // the intent is rejected.
        uuid = intent.getStringExtra("uuid");
        template = intent.getStringExtra("template");
        orderNo = intent.getStringExtra("order_no");

        // Any missing or empty value closes the screen at once, so the insurance button is never
        // shown for an incomplete intent.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(template) || TextUtils.isEmpty(orderNo)) {
            view.onComplete();
            return;
        }

        ProjectSupportInsuranceButton btn = intent.getParcelableExtra("btn");
        // The button appears only when a parcelable "btn" extra exists and has a non-empty url;
        // its name is shown as given.
        if (btn != null && !TextUtils.isEmpty(btn.url)) {
            this.view.showInsuranceButton(btn.url, btn.btnName);
        }
    }
}
