/*
 * Loads the sold-management screen: calls getSoldManageInfo, unwraps the response, turns each menu
 * entry into a ProjectSoldUserItemCard and hands the list to SoldManageView. Failures from any
 * step go to ErrorHelper.handleError and, if they reach the subscriber, to view.showError. Network
 * and conversion work is scheduled with Schedulers.io(). The subscriber calls the view passed to
 * the constructor, so that view must be usable whenever a result arrives.
 */
package com.melsarix.social.project.sold.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.sold.bean.SoldManageInfoBean;
import com.melsarix.social.project.sold.card.ProjectSoldUserItemCard;
import com.melsarix.social.project.sold.view.SoldManageView;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SoldManagePresenterImpl extends BaseComponent implements SoldManagePresenter {
    /**
     * Receives the items or the error message. It is set once in the constructor and never
     * replaced.
     */
    private SoldManageView view;

    public SoldManagePresenterImpl(Context context, SoldManageView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadManageInfo() {
        // Each call builds a new chain and passes it to the inherited subscriptions.
        subscriptions.add(ApiManager.getInstance().getApiService().getSoldManageInfo()
                .map(new Func1<AppResponse<SoldManageInfoBean>, SoldManageInfoBean>() {
                    @Override
                    public SoldManageInfoBean call(AppResponse<SoldManageInfoBean> response) {
                        // A non-empty error string means the server reported a failure despite
                        // sending a response. Throwing ErrorCodeException skips card building and
                        // routes the failure to the error function below.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                }).map(new Func1<SoldManageInfoBean, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(SoldManageInfoBean soldManageInfoBean) {
                        // A null or empty menuLinear yields an empty list, which still goes to
                        // showItems rather than showError.
                        List<BaseCard> linear = new ArrayList<>();
                        if (soldManageInfoBean.menuLinear != null && !soldManageInfoBean.menuLinear.isEmpty()) {
                            for (SoldManageInfoBean.MenuItemBean2 menuItemBean2 : soldManageInfoBean.menuLinear) {
                                ProjectSoldUserItemCard itemCard = new ProjectSoldUserItemCard();
                                try {
                                    // For example, marginBottom "12" gives 12, while null or
                                    // "12px" makes parseInt throw and lands in the catch.
                                    itemCard.bottomMargin = Integer.parseInt(menuItemBean2.marginBottom);
                                } catch (Exception e) {
                                    // missing or non-numeric margin falls back to 1
                                    itemCard.bottomMargin = 1;
                                }
                                // Every item gets next set to true; nothing in the response
                                // controls it.
                                itemCard.next = true;
                                itemCard.title = menuItemBean2.title;
                                itemCard.subtitle = menuItemBean2.value;
                                itemCard.icon = menuItemBean2.iconUrl;
                                // The redirect value is copied into uri as is, without validation.
                                itemCard.uri = menuItemBean2.redirectApp;
                                linear.add(itemCard);
                            }
                        }
                        return linear;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
                    @Override
                    public Observable<? extends List<BaseCard>> call(Throwable throwable) {
                        // Any exception from the steps above, including the ErrorCodeException
                        // thrown for a server error, is passed here. The stream that
                        // ErrorHelper.handleError returns is used in place of the failed one.
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    // Completion needs no action because the items already went out through the
                    // item callback.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows only the throwable's message, which is null for exceptions created
                        // without one.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> baseCards) {
                        // Receives the card list built above, which may be empty.
                        view.showItems(baseCards);
                    }
                }));
    }
}
