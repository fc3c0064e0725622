package com.melsarix.social.trade.order.deliver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.DeliverHeaderCard;
import com.melsarix.social.bean.card.DeliverInfoItemCard;
import com.melsarix.social.bean.card.DelivereItemCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the logistics record of one order and turns it into cards: the recipient header, the
 * carrier with its waybill number, then one timeline card per entry (first and last marked).
 */
public class DeliverPresenterImpl extends BasePresenter implements DeliverPresenter {

    private DeliverView view;
    private String orderNo;

    public DeliverPresenterImpl(Context context, DeliverView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        if (intent == null) {
            view.onComplete();
            return;
        }
        Uri data = intent.getData();
        if (data != null) {
            List<String> segments = data.getPathSegments();
            if (segments.size() >= 4 && "order".equals(segments.get(1)) && "logistic".equals(segments.get(3))) {
                orderNo = segments.get(2);
            } else {
                orderNo = data.getQueryParameter("order");
            }
        }
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = intent.getStringExtra("order_no");
        }
        if (TextUtils.isEmpty(orderNo)) {
            view.onComplete();
        }
    }

    @Override
    public void loadData() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        view.showAnimation();
        subscriptions.add(ApiClient.getDefault().getMainService().getOrderLogistic(orderNo)
                .map(new Func1<AppResponse<LogisticResponseBean>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(AppResponse<LogisticResponseBean> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return buildCards(appResponse.data);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
                    @Override
                    public Observable<? extends List<BaseCard>> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取物流信息失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideAnimation();
                        view.showMessage(e.getMessage());
                        view.netError(ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        view.hideAnimation();
                        view.showData(cards);
                    }
                }));
    }

    private List<BaseCard> buildCards(LogisticResponseBean bean) {
        List<BaseCard> cards = new ArrayList<>();
        if (bean == null) {
            return cards;
        }
        if (bean.order != null) {
            cards.add(new DeliverHeaderCard(bean.order));
        }
        LogisticBean logistic = bean.logistic;
        if (logistic != null) {
            cards.add(new DeliverInfoItemCard(logistic.company, logistic.code));
            if (logistic.data != null) {
                int size = logistic.data.size();
                for (int i = 0; i < size; i++) {
                    cards.add(new DelivereItemCard(logistic.data.get(i), i == 0, i == size - 1));
                }
            }
        }
        return cards;
    }
}
