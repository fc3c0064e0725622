/*
 * Fetches a project's love ranking and turns it into cards for the view. handleIntent stores the
 * project uuid from the intent, so it has to run before loadRanking. loadRanking runs the request
 * on an io thread, turns an error string in the response into an exception and passes failures to
 * ErrorHandler2. It delivers the result on the main thread, where the list is rebuilt: the first
 * three entries go into one header card and each later entry into its own item card.
 */
package com.melsarix.social.project.detail.love.card.notice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveNoticeHeaderCard;
import com.melsarix.social.bean.card.project.ProjectLoveNoticeItemCard;
import com.melsarix.social.bean.project.ProjectLoveRankingListBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

public class ProjectDetailLoveNoticePresenterImpl extends BasePresenter implements
        ProjectDetailLoveNoticePresenter {

    /**
     * Set by handleIntent; it stays null if the intent has no data, and loadRanking passes it on
     * as it is.
     */
    private String projectUuid;

    private ProjectDetailLoveNoticeView view;

    public ProjectDetailLoveNoticePresenterImpl(Context context, ProjectDetailLoveNoticeView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Both a data URI and a non-empty uuid extra are required, and if either is missing the
        // view's onComplete is called.
        if (intent.getData() == null) {
            view.onComplete();
            return;
        }

        projectUuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.onComplete();
        }
    }

    @Override
    public void loadRanking() {
        ApiClient.getDefault().getMainService().getProjectRanking(projectUuid)
                .map(new Func1<AppResponse<ProjectLoveRankingListBean>, AppResponse<ProjectLoveRankingListBean>>() {

                    @Override
                    public AppResponse<ProjectLoveRankingListBean> call(AppResponse<ProjectLoveRankingListBean> nodeAppResponse) {
                        return checkResponse(nodeAppResponse);
                    }

                    private AppResponse<ProjectLoveRankingListBean> checkResponse(AppResponse<ProjectLoveRankingListBean> response) {
                        // A non-empty error field turns a successful transport response into an
                        // ErrorCodeException, so it takes the error path below.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends AppResponse<ProjectLoveRankingListBean>>>() {
                    @Override
                    public Observable<? extends AppResponse<ProjectLoveRankingListBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse<ProjectLoveRankingListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        // A failure only ends the loading indicator; the existing cards stay.
                        view.stopRefresh();
                    }

                    @Override
                    public void onNext(AppResponse<ProjectLoveRankingListBean> response) {
                        // Cards are cleared first, so each successful load replaces the list. With
                        // 5 entries the header holds entries 0 to 2, and item cards for entries 3
                        // and 4 follow. With 2 entries the header holds both and no item card is
                        // added. An empty list still adds an empty header.
                        view.clearCards();
                        view.showLoveNotice(response.data.selfData);
                        int size = response.data.rankingDataList.size();
                        ProjectLoveNoticeHeaderCard headerCard = new ProjectLoveNoticeHeaderCard();
                        for (int i = 0; i < (size > 3 ? 3 : size); i++) {
                            headerCard.rankingList.add(response.data.rankingDataList.get(i));
                        }
                        view.addCard(headerCard);
                        for (int i = 3; i < size; i++) {
                            view.addCard(new ProjectLoveNoticeItemCard(response.data.rankingDataList.get(i)));
                        }
                        view.stopRefresh();
                        // Load-more stays on only when next is non-empty and differs from the
                        // setting_label_zero string.
                        if (context.getString(R.string.setting_label_zero).equals(response.next) ||
                                (response.next == null || TextUtils.isEmpty(response.next))) {
                            view.setLoadMoreEnabled(false);
                        } else {
                            view.setLoadMoreEnabled(true);
                        }
                    }
                });
    }
}
