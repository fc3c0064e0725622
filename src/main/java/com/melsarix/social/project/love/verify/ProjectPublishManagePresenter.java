/*
 * Loads publish-management info from the main API service when a submit is confirmed and turns it
 * into a card list for a ProjectCardsView. The request runs on an io thread. A response carrying
 * an error string becomes an ErrorCodeException, and failures pass through
 * ErrorHandler2.networkError before they reach the subscriber. A successful response becomes a
 * head card, one numbered item card per love feature and a bottom card, shown on the main thread;
 * a failure reports an error code to the view.
 */
package com.melsarix.social.project.love.verify;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.love.basic.ProjectCardsView;
import com.melsarix.social.project.love.bean.ProjectPublishManageInfoBean;
import com.melsarix.social.project.love.card.ProjectPublishManageOneBottomCard;
import com.melsarix.social.project.love.card.ProjectPublishManageOneHeadCard;
import com.melsarix.social.project.love.card.ProjectPublishManageOneItemCard;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectPublishManagePresenter extends BasePresenter implements ProjectSubmitView {

    private ProjectCardsView view;

    public ProjectPublishManagePresenter(Context context, ProjectCardsView view) {
        super(context);
        this.view = view;

    }

    /**
     * Each call starts a new request and adds its subscription to subscriptions.
     */
    @Override
    public void onSubmitConfirmed() {
        QschouApiService qschouApiService = ApiClient.getDefault().getMainService();
        subscriptions.add(qschouApiService.getPublishProjectsInfo()
                .map(new Func1<AppResponse<ProjectPublishManageInfoBean>, ProjectPublishManageInfoBean>() {
                    @Override
                    public ProjectPublishManageInfoBean call(AppResponse<ProjectPublishManageInfoBean> response) {
                        // The API-level error is thrown inside map so that it follows the same
                        // error path as network failures.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }

                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectPublishManageInfoBean>>() {
                    @Override
                    public Observable<ProjectPublishManageInfoBean> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .map(new Func1<ProjectPublishManageInfoBean, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(ProjectPublishManageInfoBean bean) {
                        List<BaseCard> list = new ArrayList<>();
                        // Without info or loveInfo no cards are built, and the subscriber receives
                        // an empty list, not an error.
                        if (bean == null || bean.loveInfo == null) {
                            return list;
                        }
                        ProjectPublishManageOneHeadCard headCard = new ProjectPublishManageOneHeadCard(bean);
                        list.add(headCard);
                        for (int i = 0; i < bean.loveInfo.loveFeature.size(); i++) {
                            // The code gives each item's place in the group: 0 for a lone item, 1
                            // for the first, 2 for a middle one and 3 for the last. With three
                            // features the codes are 1, 2, 3 and the labels "1", "2", "3".
                            int postion = 1;
                            if (bean.loveInfo.loveFeature.size() == 1) postion = 0;
                            else if (i != 0) {
                                if (i == bean.loveInfo.loveFeature.size() - 1)
                                    postion = 3;
                                else postion = 2;
                            }
                            ProjectPublishManageOneItemCard itemCard = new ProjectPublishManageOneItemCard(bean.loveInfo.loveFeature.get(i), String.valueOf(i + 1), postion);
                            list.add(itemCard);
                        }
                        ProjectPublishManageOneBottomCard bottomCard = new ProjectPublishManageOneBottomCard();
                        list.add(bottomCard);
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives only the error code derived from the throwable.
                        view.netError(ErrorHandler2.getErrorCode(e));
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        view.hideAnimation();
                        view.showCards(cards);
                    }
                }));
    }
}
