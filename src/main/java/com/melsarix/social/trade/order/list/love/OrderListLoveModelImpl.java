/*
 * Loads the love-order list page by page using a timestamp cursor, turns each record into a
 * project card followed by a divider card, and delivers the cards to a LoadCallback on the main
 * thread. loadData resets the cursor on refresh and refuses load-more when no cursor is left; each
 * response updates the cursor before mapping. Failures from the response body or the network go
 * through ErrorHandler2 and are reported to both the view and the callback. Only the latest
 * subscription is held, so onDestroy cancels that one.
 */
package com.melsarix.social.trade.order.list.love;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.DividerCard;
import com.melsarix.social.bean.card.ProjectListCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.trade.order.list.love.bean.OrderListLoveData;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class OrderListLoveModelImpl extends BasePresenter implements OrderListLoveModel {

    OrderListLoveView view;
    /**
     * Paging cursor: empty means start from the first page, or, after a response, that no further
     * page exists.
     */
    private String nextTimestamp = "";

    private Subscription subscription;

    public OrderListLoveModelImpl(Context context, OrderListLoveView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void loadData(LoadCallback<List<BaseCard>> callback, String action) {
        QschouApiService qschouApiService = ApiClient.getDefault().getMainService();
        // Any action other than refresh or loadMore keeps the current cursor.
        if ("refresh".equals(action)) {
            nextTimestamp = "";
        } else if ("loadMore".equals(action)) {
            // With no cursor there is nothing more to fetch, so the callback gets an empty error
            // message and no request is made.
            if (TextUtils.isEmpty(nextTimestamp)) {
                callback.onLoadError("", action);
                return;
            }
        }
        view.showAnimation();
        subscription = qschouApiService.getMyLoveOrders(nextTimestamp)
                .map(new Func1<AppResponse<List<OrderListLoveData>>, List<OrderListLoveData>>() {
                    @Override
                    public List<OrderListLoveData> call(AppResponse<List<OrderListLoveData>> appResponse) {
                        // A non-empty error field in the body becomes an ErrorCodeException, so it
                        // flows into onErrorResumeNext the same way a transport failure does.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        // The literal string "null" counts as no timestamp, so the cursor clears
                        // and the next load-more stops instead of sending "null".
                        if (!TextUtils.isEmpty(appResponse.timestamp) && !appResponse.timestamp.equals("null")) {
                            nextTimestamp = appResponse.timestamp;
                        } else {
                            nextTimestamp = "";
                        }
                        return appResponse.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<OrderListLoveData>>>() {
            @Override
            public Observable<? extends List<OrderListLoveData>> call(Throwable throwable) {
                // Routes every failure through ErrorHandler2, passing a fixed fallback message
                // string.
                return ErrorHandler2.toErrorObservable(throwable, "获取支持项目信息失败");
            }
        })
                .map(new Func1<List<OrderListLoveData>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(List<OrderListLoveData> orderListLoveDatas) {
                        List<BaseCard> simpleCardList = new ArrayList<>();
                        // Each record yields two cards, so 3 records become 6 cards: project,
                        // divider, project, divider, project, divider.
                        for (OrderListLoveData data : orderListLoveDatas) {
                            simpleCardList.add(new ProjectListCard(data));
                            simpleCardList.add(new DividerCard(15, 0, 0, getContext().getResources().getColor(R.color.common_big_divider)));
                        }
                        return simpleCardList;
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Reports to the view first, then to the callback with the same action so
                        // the list's indicator stops.
                        view.showMessage(throwable.getMessage());
                        view.netError(ErrorHandler2.getErrorCode(throwable));
                        throwable.printStackTrace();
                        callback.onLoadError(throwable.getMessage(), action);
                    }

                    @Override
                    public void onNext(List<BaseCard> s) {
                        // Hides the animation shown before the request, then passes the cards on
                        // with the original action.
                        view.hideAnimation();
                        callback.onDataLoaded(s, action);
                    }
                });
    }


    /**
     * Callback that the activity implements; action is echoed back exactly as it was given to
     * loadData.
     */
    public interface LoadCallback<T> {
        void onLoadError(String error, String action);

        void onDataLoaded(T dataList, String action);
    }
}
