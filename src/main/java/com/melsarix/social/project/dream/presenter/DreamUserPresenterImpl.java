package com.melsarix.social.project.dream.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.dream.bean.DreamManageInfoBean;
import com.melsarix.social.project.dream.card.ProjectDreamUserFunctionCard;
import com.melsarix.social.project.dream.card.ProjectDreamUserLogoCard;
import com.melsarix.social.project.dream.view.DreamUserView;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Turns the dream management info into the user's logo card followed by one function card per
 * icon; either result ends the page's loading and pull-to-refresh.
 */
public class DreamUserPresenterImpl extends BasePresenter implements DreamUserPresenter {

    private DreamUserView view;

    public DreamUserPresenterImpl(Context context, DreamUserView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadData() {
        subscriptions.add(ApiClient.getDefault().getMainService().getDreamManageInfo()
                .map(new Func1<AppResponse<DreamManageInfoBean>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(AppResponse<DreamManageInfoBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        List<BaseCard> cards = new ArrayList<>();
                        DreamManageInfoBean data = response.data;
                        if (data == null) {
                            return cards;
                        }
                        if (data.user != null) {
                            ProjectDreamUserLogoCard logoCard = new ProjectDreamUserLogoCard();
                            logoCard.nikeName = data.user.nickname;
                            logoCard.uuid = data.user.uuid;
                            logoCard.image = data.user.avatarThumb;
                            cards.add(logoCard);
                        }
                        if (data.icons != null) {
                            for (DreamManageInfoBean.Icon icon : data.icons) {
                                ProjectDreamUserFunctionCard card = new ProjectDreamUserFunctionCard();
                                card.icon = icon.iconUrl;
                                card.title = icon.title;
                                card.uri = icon.redirectApp;
                                cards.add(card);
                            }
                        }
                        return cards;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
                    @Override
                    public Observable<? extends List<BaseCard>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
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
                        if (view != null) {
                            view.hideLoading();
                            view.stopRefresh();
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        if (view != null) {
                            view.hideLoading();
                            view.showCards(cards);
                            view.stopRefresh();
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        onDestroy();
        view = null;
    }
}
