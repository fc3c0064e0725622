/*
 * Fetches the publish text and builds from it an ordered card list, which it hands to the
 * CardView2 given at construction. The response is unwrapped first, with a non-empty error
 * becoming an ErrorCodeException. The bean then becomes a head card, four fixed item cards
 * separated by spacer cards, and an optional feature card. Throwables pass through
 * ErrorHandler2.networkError, the final callbacks deliver either the cards or the error
 * message, and the chain is passed to the inherited subscriptions.
 */
package com.melsarix.social.project.love.api;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.project.love.bean.ProjectPublishManageBean;
import com.melsarix.social.project.love.card.EmptyLineCard;
import com.melsarix.social.project.love.card.ProjectPublishFuncCard;
import com.melsarix.social.project.love.card.ProjectPublishFuncUnitCard;
import com.melsarix.social.project.love.card.ProjectPublishHeadCard;
import com.melsarix.social.project.love.card.ProjectPublishItemCard;
import com.melsarix.social.project.love.payee.view.CardView2;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProjectPublishModelImpl extends BaseComponent implements ProjectPublishModel {
    /**
     * Receives the built cards or the error message; set only by the constructor.
     */
    private CardView2 view;

    public ProjectPublishModelImpl(Context context, CardView2 view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadPublishCards() {
        subscriptions.add(ApiManager.getInstance().getApiService().getPublishManageText()
                .map(new Func1<AppResponse<ProjectPublishManageBean>, ProjectPublishManageBean>() {
                    @Override
                    public ProjectPublishManageBean call(AppResponse<ProjectPublishManageBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .map(new Func1<ProjectPublishManageBean, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(ProjectPublishManageBean bean) {
                        // The list order is the order passed to showCards: head, item 1, spacer,
                        // item 2, spacer, item 3, spacer, item 4, then the feature card if any.
                        // With two features that is nine entries; with none, eight.
                        List<BaseCard> list = new ArrayList<>();
                        ProjectPublishHeadCard headCard = new ProjectPublishHeadCard();
                        // Only the head card and the feature card use response text: the head
                        // takes its title from loveText.title and its subtitle from
                        // loveText.helpUserAmount.
                        headCard.title = bean.loveText.title;
                        headCard.subtitle = bean.loveText.helpUserAmount;
                        list.add(headCard);

                        // The four item cards are fixed in code. Each sets a background, title,
                        // subtitle, mipmap icon and loveType, so they never change with the
                        // response.
                        ProjectPublishItemCard itemCard1 = new ProjectPublishItemCard();
                        itemCard1.background = 0xffee837b;
                        itemCard1.title = "\u5927\u75c5\u6551\u52a9";
                        itemCard1.subTitle = "\u70b9\u6ef4\u6e29\u6696\uff0c\u6551\u6cbb\u5927\u75c5\u60a3\u8005";
                        itemCard1.icon = R.mipmap.ic_project_publish_sick;
                        itemCard1.loveType = 3349;
                        list.add(itemCard1);
                        addSpacer(list);

                        ProjectPublishItemCard itemCard2 = new ProjectPublishItemCard();
                        itemCard2.background = 0xfff0b444;
                        itemCard2.title = "\u707e\u96be\u6551\u52a9";
                        itemCard2.subTitle = "\u516b\u65b9\u652f\u63f4\uff0c\u62b5\u6297\u5929\u707e\u4eba\u7978";
                        itemCard2.icon = R.mipmap.ic_project_publish_disaster;
                        itemCard2.loveType = 3350;
                        list.add(itemCard2);
                        addSpacer(list);

                        ProjectPublishItemCard itemCard3 = new ProjectPublishItemCard();
                        itemCard3.background = 0xff89c1ff;
                        itemCard3.title = "\u6276\u8d2b\u52a9\u5b66";
                        itemCard3.subTitle = "\u4f38\u51fa\u53cc\u624b\uff0c\u652f\u63f4\u504f\u8fdc\u8d2b\u7a77";
                        itemCard3.icon = R.mipmap.ic_project_publish_proverty;
                        itemCard3.loveType = 3352;
                        list.add(itemCard3);
                        addSpacer(list);

                        ProjectPublishItemCard itemCard4 = new ProjectPublishItemCard();
                        itemCard4.background = 0xff5dc55d;
                        itemCard4.title = "\u5176\u4ed6";
                        itemCard4.subTitle = "\u5176\u4ed6\u7279\u6b8a\u7231\u5fc3\u6551\u52a9";
                        itemCard4.icon = R.mipmap.ic_project_publish_other;
                        itemCard4.loveType = 3359;
                        // No spacer follows this last item, so the feature card comes straight
                        // after it.
                        list.add(itemCard4);

                        // The feature card is added only when loveFeature is non-null and
                        // non-empty; an empty list adds no card rather than an empty feature card.
                        if (bean.loveText.loveFeature != null && !bean.loveText.loveFeature.isEmpty()) {
                            ProjectPublishFuncCard funcCard = new ProjectPublishFuncCard();
                            // Each feature becomes one unit card in the feature card's baseCards,
                            // in list order, with icon as imgUrl and text as content.
                            for (ProjectPublishManageBean.LoveText.LoveFeatureItem feature : bean.loveText.loveFeature) {
                                ProjectPublishFuncUnitCard unitCard = new ProjectPublishFuncUnitCard();
                                unitCard.imgUrl = feature.icon;
                                unitCard.content = feature.text;
                                funcCard.baseCards.add(unitCard);
                            }
                            list.add(funcCard);
                        }
                        return list;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
                    @Override
                    public Observable<? extends List<BaseCard>> call(Throwable throwable) {

                        // Throwables from unwrapping or from card building are handed to
                        // ErrorHandler2.networkError.
                        return ErrorHandler2.networkError(throwable);
                    }

                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onNext(List<BaseCard> baseCards) {
                        // The whole list goes to the view in a single call.
                        view.showCards(baseCards);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showError(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Adds a new EmptyLineCard(10) on each call, so spacers never share an instance.
     */
    private void addSpacer(List<BaseCard> list) {
        list.add(new EmptyLineCard(10));
    }
}
