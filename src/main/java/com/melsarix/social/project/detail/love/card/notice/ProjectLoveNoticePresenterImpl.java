/*
 * Presenter for the love ranking screen. handleIntent3 reads the project uuid from the launch
 * intent and closes the view when the intent is unusable. loadRanking fetches the ranking list for
 * that uuid through the API service and treats a response carrying an error text as a failure. On
 * success it rebuilds the view's cards: one header card with the top three entries, then one item
 * card for each remaining entry. Success and failure both end by stopping the view's refresh
 * indicator.
 */
package com.melsarix.social.project.detail.love.card.notice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveNoticeHeaderCard;
import com.melsarix.social.bean.card.project.ProjectLoveNoticeItemCard;
import com.melsarix.social.bean.project.ProjectLoveRankingListBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 爱心榜详情
 */
public class ProjectLoveNoticePresenterImpl extends BaseInteraction implements ProjectLoveNoticePresenter {

    private ProjectLoveNoticeView view;
    /**
     * Set by handleIntent3 and sent with every loadRanking request; it stays null when there was
     * no intent.
     */
    private String projectUuid;

    public ProjectLoveNoticePresenterImpl(Context context, ProjectLoveNoticeView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleIntent3(Intent intent) {
        // A missing intent closes the view before the uuid is read.
        if (intent == null) {
            view.finishView();
            return;
        }
        projectUuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.finishView();
        }
    }

    @Override
    public void loadRanking() {
        ApiManager.getInstance().getApiService().getLoveRanking(projectUuid)
                .map(new Func1<AppResponse<ProjectLoveRankingListBean>, AppResponse<ProjectLoveRankingListBean>>() {
                    @Override
                    public AppResponse<ProjectLoveRankingListBean> call(AppResponse<ProjectLoveRankingListBean> response) {
                        // A non-empty error text turns an otherwise delivered response into an
                        // ErrorCodeException.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends AppResponse<ProjectLoveRankingListBean>>>() {
                    @Override
                    public Observable<? extends AppResponse<ProjectLoveRankingListBean>> call(Throwable throwable) {
                        // Any failure, including the exception thrown above, is handed to
                        // ErrorHandler2.networkError.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list keeps its current cards; only the indicator stops.
                        view.stopRefreshing();
                    }

                    @Override
                    public void onNext(Object appResponse) {
                        handleResponse(((AppResponse<ProjectLoveRankingListBean>) appResponse));
                    }

                    public void handleResponse(AppResponse<ProjectLoveRankingListBean> response) {
                        // Clearing first makes each load replace the list instead of appending to
                        // it.
                        view.clear();
                        view.showNotice(response.data.selfData);

                        // The first three entries go into the header card, the rest become item cards
                        ProjectLoveNoticeHeaderCard headerCard = new ProjectLoveNoticeHeaderCard();
                        int size = response.data.rankingDataList.size();
                        // With 5 entries the header gets indices 0 to 2 and item cards are built
                        // for 3 and 4. With 2 entries the header gets both and no item cards
                        // follow. An empty list still adds an empty header card.
                        for (int i = 0; i < (size > 3 ? 3 : size); ++i) {
                            headerCard.rankingList.add(response.data.rankingDataList.get(i));
                        }
                        view.addCard(headerCard);
                        for (int i = 3; i < size; ++i) {
                            view.addCard(new ProjectLoveNoticeItemCard(response.data.rankingDataList.get(i)));
                        }
                        view.stopRefreshing();
                        // Load-more is turned off when next is null, empty or equal to the zero
                        // string resource, and turned on for any other value.
                        if (context.getString(R.string.setting_label_zero).equals(response.next)
                                || response.next == null || TextUtils.isEmpty(response.next)) {
                            view.enableLoadMore(false);
                        } else {
                            view.enableLoadMore(true);
                        }
                    }
                });
    }
}
