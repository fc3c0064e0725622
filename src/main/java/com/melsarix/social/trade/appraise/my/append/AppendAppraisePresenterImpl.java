package com.melsarix.social.trade.appraise.my.append;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.trade.appraise.card.AppraiseContentCard;
import com.melsarix.social.trade.appraise.card.AppraiseProjectCard;
import com.melsarix.social.trade.appraise.card.AppraiseProjectRateCard;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Shows the appraisal the user appends to (project, rating, content) and sends the appended text
 * and images; on success the page opens the appraisal result.
 */
public class AppendAppraisePresenterImpl extends BasePresenter implements AppendAppraisePresenter {

    private AppendAppraiseView view;
    private String rateId;

    public AppendAppraisePresenterImpl(Context context, AppendAppraiseView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data != null) {
            rateId = data.getQueryParameter("rateId");
        }
        if (TextUtils.isEmpty(rateId)) {
            rateId = intent.getStringExtra("rateId");
        }
    }

    @Override
    public void start() {
        if (TextUtils.isEmpty(rateId)) {
            view.onComplete();
            return;
        }
        view.showLoading();
        subscriptions.add(ApiClient.getDefault().getMainService().getAppendAppraiseInfo(rateId)
                .map(new Func1<AppResponse<AppealInitBean>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(AppResponse<AppealInitBean> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        List<BaseCard> cards = new ArrayList<>();
                        AppealInitBean bean = appResponse.data;
                        if (bean != null) {
                            cards.add(new AppraiseProjectCard(bean));
                            cards.add(new AppraiseProjectRateCard(bean, false));
                            cards.add(new AppraiseContentCard(bean));
                        }
                        return cards;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
                    @Override
                    public Observable<? extends List<BaseCard>> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取评价失败");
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
                        view.hideLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        view.hideLoading();
                        view.showCards(cards);
                    }
                }));
    }

    @Override
    public void submit(AppendAppraiseBean bean) {
        bean.repliedId = rateId;
        view.showLoading();
        subscriptions.add(ApiClient.getDefault().getMainService().appendAppraise(rateId, bean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "追加评价失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideLoading();
                        view.showAppraiseResult(rateId);
                    }
                }));
    }

    @Override
    public void release() {
        onDestroy();
    }
}
