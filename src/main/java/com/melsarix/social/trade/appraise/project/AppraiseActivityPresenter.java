package com.melsarix.social.trade.appraise.project;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.home.card.HomeDivider1PxCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseContentCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailGetBean;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailItemCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailScoreCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailTag;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailTagCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseReplyCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppriseAppendCard;
import com.melsarix.social.trade.appraise.card.project.ReplyPostBean;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads a project's appraisal score with its tags, then the appraisals page by page (optionally
 * for one tag). Each appraisal becomes an item card, a content card, its append and its seller
 * reply when present, and a divider; the seller can reply to an appraisal that has no reply yet.
 */
public class AppraiseActivityPresenter extends BasePresenter implements AppraisePresenter {

    private static final String ACTION_LOAD_MORE = "loadMore";

    private AppraiseView view;
    private String projectUuid;
    private String tag;
    private String timestamp = "";
    private String replyUuid;
    private final List<BaseCard> headerCards = new ArrayList<>();
    private final List<BaseCard> itemCards = new ArrayList<>();

    public AppraiseActivityPresenter(Context context, AppraiseView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void parseIntent(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data != null) {
            projectUuid = data.getQueryParameter("u");
        }
        if (TextUtils.isEmpty(projectUuid)) {
            view.onComplete();
        }
    }

    @Override
    public void refresh() {
        if (TextUtils.isEmpty(projectUuid)) {
            view.onLoadFinished();
            return;
        }
        subscriptions.add(ApiClient.getDefault().getMainService().getProjectAppraiseScore(projectUuid)
                .map(new Func1<AppResponse<ProjectAppraiseDetailScoreCard>, ProjectAppraiseDetailScoreCard>() {
                    @Override
                    public ProjectAppraiseDetailScoreCard call(AppResponse<ProjectAppraiseDetailScoreCard> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectAppraiseDetailScoreCard>>() {
                    @Override
                    public Observable<? extends ProjectAppraiseDetailScoreCard> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取评价失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectAppraiseDetailScoreCard>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadFinished();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectAppraiseDetailScoreCard scoreCard) {
                        headerCards.clear();
                        if (scoreCard != null) {
                            scoreCard.cardType = BaseCard.TYPE_PROJECT_APPRAISE_DETAIL_SCORE;
                            headerCards.add(scoreCard);
                            if (scoreCard.tags != null && !scoreCard.tags.isEmpty()) {
                                markSelectedTag(scoreCard.tags);
                                headerCards.add(new ProjectAppraiseDetailTagCard(scoreCard.tags));
                            }
                        }
                        loadData("refresh");
                    }
                }));
    }

    private void markSelectedTag(List<ProjectAppraiseDetailTag> tags) {
        for (ProjectAppraiseDetailTag detailTag : tags) {
            detailTag.selected = !TextUtils.isEmpty(tag) && tag.equals(detailTag.id);
        }
    }

    @Override
    public void loadData(final String action) {
        if (TextUtils.isEmpty(projectUuid)) {
            view.onLoadFinished();
            return;
        }
        if (ACTION_LOAD_MORE.equals(action)) {
            if (TextUtils.isEmpty(timestamp)) {
                view.onLoadFinished();
                return;
            }
        } else {
            timestamp = "";
        }
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.getProjectAppraises(projectUuid, tag, timestamp)
                .map(new Func1<AppResponse<ProjectAppraiseDetailGetBean>, ProjectAppraiseDetailGetBean>() {
                    @Override
                    public ProjectAppraiseDetailGetBean call(AppResponse<ProjectAppraiseDetailGetBean> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectAppraiseDetailGetBean>>() {
                    @Override
                    public Observable<? extends ProjectAppraiseDetailGetBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取评价失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectAppraiseDetailGetBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadFinished();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectAppraiseDetailGetBean bean) {
                        if (!ACTION_LOAD_MORE.equals(action)) {
                            itemCards.clear();
                        }
                        if (bean != null) {
                            timestamp = TextUtils.isEmpty(bean.timestamp) || "null".equals(bean.timestamp) ? "" : bean.timestamp;
                            addItems(bean);
                        } else {
                            timestamp = "";
                        }
                        List<BaseCard> cards = new ArrayList<>(headerCards);
                        cards.addAll(itemCards);
                        view.showCards(cards);
                        view.onLoadFinished();
                    }
                }));
    }

    private void addItems(ProjectAppraiseDetailGetBean bean) {
        if (bean.list == null) {
            return;
        }
        for (ProjectAppraiseDetailItemCard item : bean.list) {
            item.cardType = BaseCard.TYPE_PROJECT_APPRAISE_DETAIL_ITEM;
            item.isSeller = bean.isSeller == 1;
            itemCards.add(item);
            itemCards.add(new ProjectAppraiseContentCard(item));
            if (item.append != null) {
                itemCards.add(new ProjectAppriseAppendCard(item.append));
            }
            if (item.reply != null) {
                itemCards.add(new ProjectAppraiseReplyCard(item.reply));
            }
            itemCards.add(new HomeDivider1PxCard());
        }
    }

    @Override
    public void selectTag(String tag) {
        this.tag = tag;
        for (BaseCard card : headerCards) {
            if (card instanceof ProjectAppraiseDetailTagCard && ((ProjectAppraiseDetailTagCard) card).tags != null) {
                markSelectedTag(((ProjectAppraiseDetailTagCard) card).tags);
            }
        }
        loadData("refresh");
    }

    @Override
    public void setReplyUuid(String uuid) {
        this.replyUuid = uuid;
    }

    @Override
    public void submitReply(final String content) {
        ReplyPostBean postBean = new ReplyPostBean();
        postBean.repliedId = replyUuid;
        postBean.content = content;
        subscriptions.add(ApiClient.getDefault().getMainService().replyAppraise(postBean)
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
                        return ErrorHandler2.toErrorObservable(throwable, "回复失败");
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
                        view.onReplySent(content);
                    }
                }));
    }

    @Override
    public void addReply(int position, ProjectAppraiseReplyCard replyCard) {
        int itemPosition = position - headerCards.size();
        if (itemPosition >= 0 && itemPosition <= itemCards.size()) {
            itemCards.add(itemPosition, replyCard);
        }
    }

    @Override
    public void destroy() {
        onDestroy();
    }
}
