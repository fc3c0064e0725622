/*
 * Loads the publish text data, turns it into the ordered card list for the publish-management
 * screen and hands it to a CardListView. The chain unwraps the response in one map step and builds
 * the cards in a second, both on the IO scheduler, so card construction stays off the main thread.
 * onErrorResumeNext sends any failure to ErrorHandler2, including one thrown while building cards.
 * The subscriber delivers either loadSuccess or loadFail on the Android main thread, and the
 * subscription is kept in the inherited container.
 */
package com.melsarix.social.project.love.model;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.love.bean.ProjectPublishManageBean;
import com.melsarix.social.project.love.card.EmptyLineCard;
import com.melsarix.social.project.love.card.ProjectPublishFuncCard;
import com.melsarix.social.project.love.card.ProjectPublishFuncUnitCard;
import com.melsarix.social.project.love.card.ProjectPublishHeadCard;
import com.melsarix.social.project.love.card.ProjectPublishItemCard;
import com.melsarix.social.project.love.model.callback.CardListView;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishManagePresenterImpl extends BaseService implements PublishManagePresenter {

    /**
     * Used without a null check in both callbacks, so it must stay non-null while a load is in
     * flight.
     */
    private CardListView view;

    public PublishManagePresenterImpl(Context context, CardListView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadManageCards() {
        subscription.add(ApiClient.getDefault().getMainService().getPublishTextProjects()
                .map(new Func1<AppResponse<ProjectPublishManageBean>, ProjectPublishManageBean>() {
                    @Override
                    public ProjectPublishManageBean call(AppResponse<ProjectPublishManageBean> listJsonBase) {
                        // A non-empty error string aborts the chain as an ErrorCodeException
                        // before any cards are built.
                        if (!TextUtils.isEmpty(listJsonBase.error)) {
                            throw new ErrorCodeException(listJsonBase.error);
                        }
                        return listJsonBase.data;
                    }
                })
                .map(new Func1<ProjectPublishManageBean, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(ProjectPublishManageBean manageBean) {
                        // Card order is fixed: a head card, then four item cards separated by
                        // three empty-line cards, then an optional function card. With no feature
                        // items the list holds 8 cards; with features it holds 9, because all
                        // features share one function card.
                        List<BaseCard> cards = new ArrayList<>();
                        ProjectPublishHeadCard headCard = new ProjectPublishHeadCard();
                        // manageBean.loveText is dereferenced without a check; if it is null, the
                        // exception goes down the error path and the view gets loadFail.
                        headCard.title = manageBean.loveText.title;
                        headCard.subtitle = manageBean.loveText.helpUserAmount;
                        cards.add(headCard);

                        ProjectPublishItemCard sickItem = new ProjectPublishItemCard();
                        sickItem.background = 0xffee837b;
                        sickItem.title = "大病救助";
                        sickItem.subTitle = "点滴温暖，救治大病患者";
                        sickItem.icon = R.mipmap.ic_project_publish_sick;
                        // loveType is a fixed value carried on the card, and each of the four
                        // items uses a different one.
                        sickItem.loveType = 3349;
                        cards.add(sickItem);
                        addEmptyLine(cards);

                        ProjectPublishItemCard disasterItem = new ProjectPublishItemCard();
                        disasterItem.background = 0xfff0b444;
                        disasterItem.title = "灾难救助";
                        disasterItem.subTitle = "八方支援，抵抗天灾人祸";
                        disasterItem.icon = R.mipmap.ic_project_publish_disaster;
                        disasterItem.loveType = 3350;
                        cards.add(disasterItem);
                        addEmptyLine(cards);

                        ProjectPublishItemCard povertyItem = new ProjectPublishItemCard();
                        povertyItem.background = 0xff89c1ff;
                        povertyItem.title = "扶贫助学";
                        povertyItem.subTitle = "伸出双手，支援偏远贫穷";
                        povertyItem.icon = R.mipmap.ic_project_publish_proverty;
                        povertyItem.loveType = 3352;
                        cards.add(povertyItem);
                        addEmptyLine(cards);

                        ProjectPublishItemCard otherItem = new ProjectPublishItemCard();
                        otherItem.background = 0xff5dc55d;
                        otherItem.title = "其他";
                        otherItem.subTitle = "其他特殊爱心救助";
                        otherItem.icon = R.mipmap.ic_project_publish_other;
                        otherItem.loveType = 3359;
                        // No empty line follows the last item card, so separators only sit between
                        // items.
                        cards.add(otherItem);

                        List<ProjectPublishManageBean.LoveText.LoveFeatureItem> featureItems = manageBean.loveText.loveFeature;
                        // A null or empty feature list returns early, so the function card is left
                        // out entirely rather than added empty.
                        if (featureItems == null || featureItems.isEmpty()) return cards;
                        ProjectPublishFuncCard funcCard = new ProjectPublishFuncCard();
                        // Each feature becomes a unit card holding its icon URL and text, in
                        // server order; three features give one function card with three units.
                        for (ProjectPublishManageBean.LoveText.LoveFeatureItem featureItem : manageBean.loveText.loveFeature) {
                            ProjectPublishFuncUnitCard unitCard = new ProjectPublishFuncUnitCard();
                            unitCard.imgUrl = featureItem.icon;
                            unitCard.content = featureItem.text;
                            funcCard.baseCards.add(unitCard);
                        }
                        cards.add(funcCard);
                        return cards;
                    }

                    // Every separator uses EmptyLineCard(10), so changing the argument here
                    // changes every gap at once.
                    private void addEmptyLine(List<BaseCard> cards) {
                        cards.add(new EmptyLineCard(10));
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
                    public void onError(Throwable throwable) {
                        // Server errors and network failures both arrive here as the throwable's
                        // message.
                        view.loadFail(throwable.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> baseCards) {
                        view.loadSuccess(baseCards);
                    }
                }));
    }
}
