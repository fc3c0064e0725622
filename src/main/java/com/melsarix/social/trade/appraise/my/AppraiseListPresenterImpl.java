package com.melsarix.social.trade.appraise.my;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.trade.appraise.bean.AppraiseListBean;
import com.melsarix.social.trade.appraise.bean.MyAppraiseBean;
import com.melsarix.social.trade.appraise.card.AppraiseContentCard;
import com.melsarix.social.trade.appraise.card.AppraiseDividerCard;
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
 * Loads the user's appraisals page by page (the cursor is the timestamp the server returns) and
 * turns each into project, rating, content, append and reply cards followed by a divider.
 */
public class AppraiseListPresenterImpl extends BasePresenter implements AppraiseListPresenter {

    private static final String STATE_REFRESH = "refresh";

    private AppraiseListView view;
    private String timestamp = "";

    public AppraiseListPresenterImpl(Context context, AppraiseListView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadAppraises(final String loadType) {
        if (STATE_REFRESH.equals(loadType)) {
            timestamp = "";
        } else if (TextUtils.isEmpty(timestamp)) {
            view.stopRefreshing();
            return;
        }
        subscriptions.add(ApiClient.getDefault().getMainService().getMyAppraises(timestamp)
                .map(new Func1<AppResponse<MyAppraiseBean>, MyAppraiseBean>() {
                    @Override
                    public MyAppraiseBean call(AppResponse<MyAppraiseBean> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MyAppraiseBean>>() {
                    @Override
                    public Observable<? extends MyAppraiseBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取评价失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyAppraiseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.stopRefreshing();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(MyAppraiseBean bean) {
                        if (bean == null) {
                            view.stopRefreshing();
                            return;
                        }
                        timestamp = TextUtils.isEmpty(bean.timestamp) || "null".equals(bean.timestamp) ? "" : bean.timestamp;
                        if (STATE_REFRESH.equals(loadType)) {
                            view.setUserInfo(bean.avatar, bean.name, bean.supportNumber);
                        }
                        view.showAppraises(buildCards(bean.list), loadType);
                    }
                }));
    }

    private List<BaseCard> buildCards(List<AppraiseListBean> list) {
        List<BaseCard> cards = new ArrayList<>();
        if (list == null) {
            return cards;
        }
        for (AppraiseListBean bean : list) {
            cards.add(new AppraiseProjectCard(bean));
            cards.add(new AppraiseProjectRateCard(bean));
            cards.add(new AppraiseContentCard(bean));
            if (bean.append != null) {
                cards.add(bean.append);
            }
            if (bean.reply != null) {
                cards.add(bean.reply);
            }
            cards.add(new AppraiseDividerCard());
        }
        return cards;
    }

    @Override
    public void deleteAppraise(String rateId) {
        if (TextUtils.isEmpty(rateId)) {
            return;
        }
        subscriptions.add(ApiClient.getDefault().getMainService().deleteAppraise(rateId)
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
                        return ErrorHandler2.toErrorObservable(throwable, "删除评价失败");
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
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        view.reload();
                    }
                }));
    }

    @Override
    public void release() {
        onDestroy();
    }
}
