/*
 * Fetches publish-project info from the API and turns it into a card list for a ProjectCardsView.
 * The list is a head card, then one numbered item card per loveFeature entry, then a bottom card.
 * Fetching and mapping run on the io scheduler, and results are delivered on the main thread. On
 * success, loading is hidden and the cards are shown; on failure, a status code is passed to
 * netError. The subscription is kept in the inherited subscriptions.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.love.basic.ProjectCardsView;
import com.melsarix.social.project.love.bean.ProjectPublishManageInfoBean;
import com.melsarix.social.project.love.card.ProjectPublishManageOneBottomCard;
import com.melsarix.social.project.love.card.ProjectPublishManageOneHeadCard;
import com.melsarix.social.project.love.card.ProjectPublishManageOneItemCard;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProjectManagePresenter extends BaseInteraction implements ProjectManageView {

    private ProjectCardsView view;

    public ProjectManagePresenter(Context context, ProjectCardsView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadData() {
        AppApiService service = ApiManager.getInstance().getApiService();
        Subscription subscription = service.getPublishManageInfo()
                .map(new Func1<AppResponse<ProjectPublishManageInfoBean>, ProjectPublishManageInfoBean>() {
                    @Override
                    public ProjectPublishManageInfoBean call(AppResponse<ProjectPublishManageInfoBean> result) {
                        // A non-empty error string becomes an ErrorCodeException, which
                        // onErrorResumeNext converts through ErrorHandler2.networkError before
                        // it reaches onError.
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        return result.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectPublishManageInfoBean>>() {
                    @Override
                    public Observable<ProjectPublishManageInfoBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .map(new Func1<ProjectPublishManageInfoBean, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(ProjectPublishManageInfoBean data) {
                        List<BaseCard> cards = new ArrayList<>();
                        // When data or loveInfo is null, an empty list is returned and shown, not
                        // an error.
                        if (data != null && data.loveInfo != null) {
                            cards.add(new ProjectPublishManageOneHeadCard(data));
                            for (int index = 0; index < data.loveInfo.loveFeature.size(); index++) {
                                // type encodes the item's position for its layout: 0 for a sole
                                // item, 1 for the first, 2 for a middle one, 3 for the last. For
                                // example, three features give types 1, 2, 3, and two features
                                // give 1, 3.
                                int type;
                                if (data.loveInfo.loveFeature.size() == 1) {
                                    type = 0;
                                } else {
                                    if (index == 0) type = 1;
                                    else if (index == data.loveInfo.loveFeature.size() - 1) type = 3;
                                    else type = 2;
                                }
                                // The label is the 1-based position as a string, so the first
                                // feature is labelled "1".
                                cards.add(new ProjectPublishManageOneItemCard(data.loveInfo.loveFeature.get(index), String.valueOf(index + 1), type));
                            }
                            cards.add(new ProjectPublishManageOneBottomCard());
                        }
                        return cards;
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
                        // Passes the status code from ErrorHandler2.getErrorCode rather than the
                        // message, and also prints the stack trace.
                        view.netError(ErrorHandler2.getErrorCode(e));
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<BaseCard> baseCards) {
                        onResult(baseCards);
                    }

                    // Hides loading before showing the cards; this also happens when the list is
                    // empty.
                    public void onResult(List<BaseCard> cards) {
                        view.hideLoading();
                        view.showCards(cards);
                    }
                });
        // The subscription goes into the inherited subscriptions, released with this presenter.
        subscriptions.add(subscription);
    }
}
