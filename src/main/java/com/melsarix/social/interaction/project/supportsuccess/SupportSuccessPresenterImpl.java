/*
 * Drives the support-success screen. handleIntent3 reads uuid, template and order_no from the
 * launching intent and closes the screen if any of them is missing. Those three fields then feed
 * every request and navigation call. loadSupportAds and loadDoingList each fetch from
 * AppApiService on an io thread, turn an error field in the AppResponse into an
 * ErrorCodeException, map the payload to view models and deliver them to SupportSuccessView on the
 * main thread. The open methods go to project detail, order detail or a web page through
 * UriRouter.
 */
package com.melsarix.social.interaction.project.supportsuccess;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.PicCard;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceButton;
import com.melsarix.social.bean.project.support.SupportSuccessADBean;
import com.melsarix.social.bean.project.support.SupportSuccessDoingBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.prompt.DoingBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SupportSuccessPresenterImpl extends BaseInteraction implements SupportSuccessPresenter {

    private SupportSuccessView view;
    /**
     * Set only by handleIntent3 and null until then; used by loadSupportAds, getUuid and
     * openProjectDetail.
     */
    private String uuid;
    private String template;
    /**
     * Comes from the order_no extra; it is sent with the ad request, appended to the doing-list
     * link and used as a path segment for order detail.
     */
    private String orderNo;

    public SupportSuccessPresenterImpl(Context context, SupportSuccessView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleIntent3(Intent intentDTO) {
        uuid = intentDTO.getStringExtra("uuid");
        template = intentDTO.getStringExtra("template");
        orderNo = intentDTO.getStringExtra("order_no");
        // All three are required; an empty or absent one finishes the view and skips the button
        // step, so showAdButton is never called for such an intent.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(template) || TextUtils.isEmpty(orderNo)) {
            view.finishView();
            return;
        }
        // 处理传过来的按钮文案
        ProjectSupportInsuranceButton button = intentDTO.getParcelableExtra("btn");
        // A button without a url is ignored even if it has a name; btnName is passed through
        // unchecked.
        if (button != null && !TextUtils.isEmpty(button.url)) {
            view.showAdButton(button.url, button.btnName);
        }
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public void loadSupportAds() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.getSupportSuccessAds(orderNo, uuid)
                .map(new Func1<AppResponse<List<SupportSuccessADBean>>, List<SupportSuccessADBean>>() {
                    @Override
                    public List<SupportSuccessADBean> call(AppResponse<List<SupportSuccessADBean>> listAppResponse) {
                        // A non-empty error string counts as failure even when data is present.
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        return listAppResponse.data;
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
                    public List<BaseCard> call(List<SupportSuccessADBean> list) {
                        // One card per bean, in server order; a null list, a null type, or a null
                        // price on a hongbao bean throws here and reaches onError after the
                        // error-conversion step.
                        List<BaseCard> pics = new ArrayList<>();
                        for (SupportSuccessADBean bean : list) {
                            // Example: type 'hongbao' with price '5' gets the card that carries
                            // the price, while price '0' or any other type gets the card without
                            // it; the match is on the exact string, so '0.00' still carries a
                            // price.
                            if (bean.type.equals("hongbao") && !bean.price.equals("0")) {
                                pics.add(new PicCard(bean.backGround, 80, 8, bean.appIdentify, bean.price));
                            } else {
                                pics.add(new PicCard(bean.backGround, 80, 8, bean.appIdentify));
                            }
                        }
                        return pics;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        view.showAdCards(cards);
                    }
                }));
    }

    @Override
    public void loadDoingList() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.getCouponPoolStatus()
                .map(new Func1<AppResponse<SupportSuccessDoingBean>, SupportSuccessDoingBean>() {
                    @Override
                    public SupportSuccessDoingBean call(AppResponse<SupportSuccessDoingBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<SupportSuccessDoingBean>>() {
                    @Override
                    public Observable<SupportSuccessDoingBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .filter(new Func1<SupportSuccessDoingBean, Boolean>() {

                    @Override
                    public Boolean call(SupportSuccessDoingBean supportSuccessDoingBean) {
                        return supportSuccessDoingBean.isOpen;
                    }
                })
                .map(new Func1<SupportSuccessDoingBean, List<DoingBean>>() {

                    @Override
                    public List<DoingBean> call(SupportSuccessDoingBean supportSuccessDoingBean) {
                        List<DoingBean> doingList = new ArrayList<>();
                        DoingBean doingBean = new DoingBean();
                        // The order number is appended as a query after '?', e.g. src 'a/b' with
                        // orderNo 'N1' gives 'a/b?order_no=N1'.
                        doingBean.src = supportSuccessDoingBean.src + "?order_no=" + orderNo;
                        doingBean.image = supportSuccessDoingBean.image;
                        doingList.add(doingBean);
                        return doingList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<DoingBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<DoingBean> doingBeans) {
                        view.showDoingList(doingBeans);
                    }
                }));
    }

    @Override
    public void openProjectDetail() {
        // Closes this screen first, then opens project detail from the uuid and template read in
        // handleIntent3.
        view.finishView();
        UriRouter.openProjectDetail(context, uuid, template);
    }

    @Override
    public void openOrderDetail() {
        // orderNo is added as the last path segment of orderByBuilderUri, and
        // FLAG_ACTIVITY_CLEAR_TOP is passed through to UriRouter.openUri.
        UriRouter.openUri(getContext(), Router.RouterUris.orderByBuilderUri.buildUpon().appendPath(orderNo).build(), Intent.FLAG_ACTIVITY_CLEAR_TOP, -1);
    }

    @Override
    public void openLink(String links) {
        // Null or empty links are ignored.
        if (!TextUtils.isEmpty(links))
            UriRouter.openWebPage(context, links);
    }
}
