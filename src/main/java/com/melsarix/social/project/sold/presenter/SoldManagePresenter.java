/*
 * Loads the sold-project management menu and turns it into cards for a ProjectListView. The
 * network response is first checked for an error string and unwrapped to SoldManageInfoBean. Each
 * menuLinear entry then becomes a ProjectSoldUserItemCard. Errors from any step go through
 * ErrorHandler2.networkError, and results reach the view on the main thread as showCards or
 * showError.
 */
package com.melsarix.social.project.sold.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.c.list.ProjectListView;
import com.melsarix.social.project.sold.bean.SoldManageInfoBean;
import com.melsarix.social.project.sold.card.ProjectSoldUserItemCard;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SoldManagePresenter extends BaseService implements SoldManageView {

    private ProjectListView view;

    public SoldManagePresenter(Context context,ProjectListView view) {
        super(context);
        this.view= view;
    }

    /**
     * Each call starts a new request, and overlapping calls each deliver their own result to the
     * view.
     */
    @Override
    public void loadSoldManage() {

        // The subscription is added to the inherited subscription container so it can be dropped together with the others
        // this service holds.
        Subscription subscription = ApiClient.getDefault().getMainService().getSoldManageInfo()
                .map(new Func1<AppResponse<SoldManageInfoBean>, SoldManageInfoBean>() {
                    @Override
                    public SoldManageInfoBean call(AppResponse<SoldManageInfoBean> jsonSoldUserInfo) {
                        // A non-empty error string aborts the chain with an ErrorCodeException
                        // carrying that text. It reaches the view through onErrorResumeNext and
                        // onError.
                        if(!TextUtils.isEmpty(jsonSoldUserInfo.error)){
                            throw new ErrorCodeException(jsonSoldUserInfo.error);
                        }
                        // If data is null here, reading data.menuLinear in the next step throws,
                        // and that exception takes the same error route.
                        return jsonSoldUserInfo.data;
                    }
                })
                .map(new Func1<SoldManageInfoBean,List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(SoldManageInfoBean data) {
                        List<BaseCard> list = new ArrayList<>();
                        List<SoldManageInfoBean.MenuItemBean2> menuItemBeanList = data.menuLinear;
                        // A null or empty menu yields an empty list, which is still passed to
                        // showCards.
                        if (menuItemBeanList != null && !menuItemBeanList.isEmpty()) {
                            for (SoldManageInfoBean.MenuItemBean2 item : data.menuLinear) {
                                ProjectSoldUserItemCard card = new ProjectSoldUserItemCard();
                                try {
                                    // marginBottom arrives as a string. "12" gives 12, while null
                                    // or "abc" makes parseInt throw, and the margin falls back to
                                    // 1.
                                    card.bottomMargin = Integer.parseInt(item.marginBottom);
                                } catch (Exception e) {
                                    card.bottomMargin = 1;
                                }
                                // Every card gets next set to true, whatever the item data is.
                                card.next = true;
                                card.title = item.title;
                                card.subtitle = item.value;
                                card.icon = item.iconUrl;
                                card.uri = item.redirectApp;
                                list.add(card);
                            }
                        }
                        return list;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
                    @Override
                    public Observable<? extends List<BaseCard>> call(Throwable throwable) {
                        // Errors from both map steps and from the network call are handed to
                        // ErrorHandler2 here.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Runs on the main thread because of observeOn, with the message of the
                        // error ErrorHandler2 produced.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> jsonSoldUserInfo) {
                        // Receives the list built in the second map step, possibly empty.
                        view.showCards(jsonSoldUserInfo);
                    }

                });
        this.subscription.add(subscription);
    }


}
