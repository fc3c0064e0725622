/*
 * Builds the card list for the screen shown after a support order. parseIntent must run first. It
 * stores the two identifiers and maps the template to an ad type and a recommendation type, and it
 * closes the screen when either is missing. loadAdCards and loadRecommendCards each fetch, check
 * the error string, map the result to cards and update the shared cards field. That field is the
 * one list handed to showCards: ad results are appended after a clear, and recommendation results
 * replace any earlier header and grid.
 */
package com.melsarix.social.interaction.project.support.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.PayLoveSuccessCard;
import com.melsarix.social.bean.card.PayLoveSuccessHeadCard;
import com.melsarix.social.bean.card.PicCard;
import com.melsarix.social.bean.card.TagGridCard;
import com.melsarix.social.bean.card.TagHeaderCard;
import com.melsarix.social.bean.card.project.TagImageCard;
import com.melsarix.social.bean.project.support.SupportSuccessADBean;
import com.melsarix.social.bean.project.support.SupportSuccessLoveBean;
import com.melsarix.social.bean.project.support.love.ProjectTagLoveRecommend;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SupportSuccessPresenter extends BaseInteraction implements SupportSuccessView {

    private SupportSuccessCardView view;
    /**
     * The single list the view shows; both loaders edit it, then pass all of it to showCards.
     */
    private List<BaseCard> cards;
    /**
     * Holds the intent's "uuid" extra, which getUuid returns; the uuid field below holds
     * "order_no".
     */
    private String orderNo;
    private String uuid;
    private String template;
    /**
     * Both stay null unless the template is love or dream; the loaders need them set.
     */
    private String adType;
    private String recommendType;

    public SupportSuccessPresenter(Context context, SupportSuccessCardView view) {
        super(context);
        this.view = view;
        cards = new ArrayList<>();
    }

    @Override
    public void parseIntent(Intent intent) {
        // The extras are stored crosswise, and both ad endpoints receive (adType, uuid, orderNo)
        // in that order, so changing the pairing changes what is sent.
        orderNo = intent.getStringExtra("uuid");
        uuid = intent.getStringExtra("order_no");
        template = intent.getStringExtra("template");

        // finishView does not return from this method, so the template mapping below still runs.
        if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(uuid)) {
            view.finishView();
        }

        if ("love".equals(template)) {
            adType = "ad_love";
            recommendType = "love_recommend";
        }

        if ("dream".equals(template)) {
            adType = "ad_dream";
            recommendType = "dream_recommend";
        }

        // Any template other than love or dream leaves both types null and closes the screen.
        if (TextUtils.isEmpty(adType) || TextUtils.isEmpty(recommendType)) {
            view.finishView();
        }
    }

    @Override
    public String getUuid() {
        return orderNo;
    }

    /**
     * Clears the shared list at call time, which drops any recommendation header and grid until
     * loadRecommendCards runs again. The love ad type uses the by-order endpoint; dream uses the
     * other one.
     */
    @Override
    public void loadAdCards() {
        if (!cards.isEmpty()) {
            cards.clear();
        }
        view.hideKeyboard();
        AppApiService apiService = ApiManager.getInstance().getApiService();
        Observable<AppResponse<SupportSuccessLoveBean>> observable;
        if (adType.equals("ad_love")) {
            observable = apiService.getOrderSupportSuccessLove(adType, uuid, orderNo);
        } else {
            observable = apiService.getSupportSuccessLove(adType, uuid, orderNo);
        }
        observable
                .map(new Func1<AppResponse<SupportSuccessLoveBean>, SupportSuccessLoveBean>() {
                    @Override
                    public SupportSuccessLoveBean call(AppResponse<SupportSuccessLoveBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .map(new Func1<SupportSuccessLoveBean, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(SupportSuccessLoveBean bean) {
                        // This local list shadows the field and is merged into it only in
                        // handleAdCards.
                        List<BaseCard> cards = new ArrayList<>();
                        // A null ad list yields no cards at all, not even the head card.
                        if (bean.list == null) {
                            return cards;
                        }
                        // A head card goes first. Each hongbao entry replaces slot 0 with a card
                        // carrying its price; other entries append a picture card. Example:
                        // [picture A, hongbao "5"] gives [success card 5, picture A]. With two
                        // hongbao entries the later one wins.
                        if (adType.equals("ad_love")) {
                            cards.add(new PayLoveSuccessHeadCard(bean.loveValue));
                            for (SupportSuccessADBean adBean : bean.list) {
                                if (adBean.type.equals("hongbao")) {
                                    cards.remove(0);
                                    cards.add(0, new PayLoveSuccessCard(bean.loveValue, adBean.price, Router.RouterUris.couponUri.toString()));
                                } else {
                                    cards.add(new PicCard(adBean.backGround,
                                            80, 0, adBean.appIdentify, ImageView.ScaleType.FIT_CENTER, 20));
                                }
                            }
                        } else {
                            /**梦想基金提供默认红包**/
                            cards.add(new PayLoveSuccessCard(bean.loveValue, "", Router.RouterUris.couponUri.toString()));
                            // Dream always starts with a success card with an empty price. An
                            // empty list returns just that card; hongbao entries replace it as in
                            // the love branch.
                            if (bean.list.isEmpty()) {
                                return cards;
                            }
                            for (SupportSuccessADBean adBean : bean.list) {
                                if (adBean.type.equals("hongbao")) {
                                    cards.remove(0);
                                    cards.add(0, new PayLoveSuccessCard(bean.loveValue, adBean.price, Router.RouterUris.couponUri.toString()));
                                } else {
                                    cards.add(new PicCard(adBean.backGround,
                                            80, 0, adBean.appIdentify, ImageView.ScaleType.FIT_CENTER, 20));
                                }
                            }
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

                    // Errors show a status-code message and the raw message; the cards stay as
                    // they are.
                    @Override
                    public void onError(Throwable e) {
                        view.showMessageRes(ErrorHandler2.getErrorCode(e));
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> baseCards) {
                        handleAdCards(baseCards);
                    }

                    // Appends to whatever the field holds now, so if recommendations arrived
                    // first, the ad cards come after the grid.
                    public void handleAdCards(List<BaseCard> adCards) {
                        view.hideLoading();
                        cards.addAll(adCards);
                        view.showCards(cards);
                    }
                });
    }

    /**
     * Each recommendation becomes a TagImageCard linking to the project URI with its uuid added as
     * a path segment. Only the love template sets a base URI, so for dream every item is skipped
     * and the grid is empty.
     */
    @Override
    public void loadRecommendCards() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        apiService.getTagLoveRecommends(recommendType)
                .map(new Func1<AppResponse<List<ProjectTagLoveRecommend>>, List<ProjectTagLoveRecommend>>() {
                    @Override
                    public List<ProjectTagLoveRecommend> call(AppResponse<List<ProjectTagLoveRecommend>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .map(new Func1<List<ProjectTagLoveRecommend>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(List<ProjectTagLoveRecommend> list) {
                        List<BaseCard> cards = new ArrayList<>();
                        for (ProjectTagLoveRecommend recommend : list) {
                            Uri.Builder base = null;
                            if (template.equals("love")) {
                                base = Router.RouterUris.projectLoveUri.buildUpon();
                            }
                            if (base != null) {
                                cards.add(new TagImageCard(base.appendPath(recommend.uuid).build().toString(),
                                        recommend.image, recommend.title, recommend.uuid));
                            }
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

                    }

                    // Here the parameter named cards is the new grid items, not the field.
                    @Override
                    public void onNext(List<BaseCard> cards) {
                        handleRecommendCards(cards);
                    }

                    // Drops any earlier header and grid from the field before adding new ones at
                    // the end, so repeated loads replace them instead of stacking; ad cards keep
                    // their places.
                    public void handleRecommendCards(List<BaseCard> cardList) {
                        Iterator<BaseCard> iterator = cards.iterator();
                        while (iterator.hasNext()) {
                            BaseCard card = iterator.next();
                            if (card instanceof TagGridCard || card instanceof TagHeaderCard) {
                                iterator.remove();
                            }
                        }
                        cards.add(new TagHeaderCard());
                        cards.add(new TagGridCard(cardList, 2, 15, 15));
                        view.showCards(cards);
                    }
                });
    }
}
