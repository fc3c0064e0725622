/*
 * Loads home-page data from the main API, turns each returned area record into card objects and
 * hands them to a HomeIndexView. trackEvent fetches the full index: an error string in the
 * response becomes an exception, and the list is split into main cards (buildCards) and navigation
 * entries, which are delivered on the main thread. onEventClick fetches a partial list, and
 * updateCards changes the existing card objects in place before the adapter redraws. The
 * broadcast, sun-chain and e-insurance cards are single objects created once and reused by every
 * load. setHomeSection must run before any response with a "cards" area arrives, because
 * postSunChainUpdate posts through the view it stores.
 */
package com.melsarix.social.home.index;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.HomeEInsuranceCard;
import com.melsarix.social.bean.card.HomeHuZhuCard;
import com.melsarix.social.bean.card.HomeSunChainChildCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.home.HomeSunChainCardView;
import com.melsarix.social.home.bean.CardGroupBean;
import com.melsarix.social.home.bean.Home3Bean;
import com.melsarix.social.home.card.HomeBroadcastCard;
import com.melsarix.social.home.card.HomeMenuCard;
import com.melsarix.social.home.card.HomeProject3Card;
import com.melsarix.social.home.store.HomeService;
import com.melsarix.social.home.store.HomeServiceImpl;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.ui.adapter.providers.HomeSunChainCardProvider;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

@Deprecated
public class HomeIndexPresenterImpl extends BasePresenter implements LegacyHomeView {
    /**
     * Receives every result. onDestroy does not clear it, so it is the only way results reach the
     * screen.
     */
    private HomeIndexView view;
    /**
     * Used only to be released in onDestroy.
     */
    private HomeService model;
    /**
     * These card objects are reused, so each list that buildCards returns holds the same object,
     * and setData also changes what earlier lists show.
     */
    HomeBroadcastCard broadcastCard;
    HomeHuZhuCard huzhuCard;
    HomeSunChainChildCard sunChainCard;
    HomeEInsuranceCard eInsuranceCard;
    private HomeSunChainCardView sunChainView;

    public HomeIndexPresenterImpl(Context context, HomeIndexView view) {
        super(context);
        this.view = view;
        model = new HomeServiceImpl(context);
        broadcastCard = new HomeBroadcastCard();
        sunChainCard = new HomeSunChainChildCard();
        eInsuranceCard = new HomeEInsuranceCard();
    }

    /**
     * Keeps the input order and maps each record by its area. The weight is passed to setData or
     * copied into the card's sort field. Unknown areas, including "nav", are skipped, and a
     * missing payload skips its record. "broadcast" is the exception: it is added even when
     * sub.broadcast is null. A null area throws a NullPointerException from the string switch.
     */
    private List<BaseCard> buildCards(List<Home3Bean> beans) {
        List<BaseCard> cards = new ArrayList<>();
        for (int j = 0; j < beans.size(); j++) {
            Home3Bean sub = beans.get(j);

            switch (sub.area) {
                case "broadcast":
                    broadcastCard.setData(sub.broadcast, sub.weight);
                    cards.add(broadcastCard);
                    break;
                case "cards":
                    if (sub.cards == null) {
                        break;
                    }
                    sunChainCard.setData(sub.cards, sub.weight);
                    cards.add(sunChainCard);
                    // Also binds the same card to the separate sun-chain view, which
                    // setHomeSection supplied.
                    postSunChainUpdate(sunChainCard);
                    break;
                case "e_insurance":
                    if (sub.eInsurance == null) {
                        break;
                    }
                    eInsuranceCard.setData(sub.eInsurance, sub.weight);
                    cards.add(eInsuranceCard);
                    break;
                case "huzhu":
                    if (sub.huzhu == null) {
                        break;
                    }
                    // Stores the server's card object so that a later updateCards can refresh it
                    // in place.
                    huzhuCard = sub.huzhu;
                    sub.huzhu.sort = sub.weight;
                    cards.add(sub.huzhu);
                    break;
                case "recommend-love-header":
                    if (sub.recommendlLoveHeader == null) {
                        break;
                    }
                    cards.add(sub.recommendlLoveHeader);
                    sub.recommendlLoveHeader.sort = sub.weight;
                    break;
                case "recommend-love-project":
                    // Every project card gets the same sort value. For example, weight 7 gives
                    // sort 7 to all of them. A null or empty list adds nothing.
                    if (sub.projectList != null && !sub.projectList.isEmpty()) {
                        for (HomeProject3Card card : sub.projectList) {
                            card.sort = sub.weight;
                        }
                        cards.addAll(sub.projectList);
                    }
                    break;
                default:
            }
        }
        return cards;
    }

    /**
     * Refreshes the shared card objects instead of building a new list. Only the broadcast, cards,
     * e_insurance and huzhu areas are handled. The huzhu branch needs huzhuCard to have been
     * stored by an earlier buildCards.
     */
    private void updateCards(List<Home3Bean> beans) {
        for (int j = 0; j < beans.size(); j++) {
            Home3Bean sub = beans.get(j);

            switch (sub.area) {
                case "broadcast":
                    if (sub.broadcast != null) {
                        broadcastCard.setData(sub.broadcast, sub.weight);
                    }
                    break;
                case "cards":
                    if (sub.cards != null) {
                        sunChainCard.setData(sub.cards, sub.weight);
                        postSunChainUpdate(sunChainCard);
                    }
                    break;
                case "e_insurance":
                    if (sub.eInsurance != null) {
                        eInsuranceCard.setData(sub.eInsurance, sub.weight);
                    }
                    break;
                case "huzhu":
                    if (sub.huzhu != null) {
                        sub.huzhu.sort = sub.weight;
                        huzhuCard.setRefreshData(sub.huzhu);
                    }
                    break;
                default:
            }
        }
    }

    /**
     * 把首页卡片视图设置到 CardProvider 里，再交给 adapter
     */
    @Override
    public void setHomeSection(HomeSunChainCardView view) {
        // postSunChainUpdate reads this view, so it must be set before any "cards" data is
        // processed.
        this.sunChainView = view;
        // The provider lets the adapter draw the sun-chain card with this view.
        HomeSunChainCardProvider provider =  new HomeSunChainCardProvider(null);
        provider.setSunChainView(sunChainView);
        this.view.getAdapter().setWIthoutProvider(provider);
    }

    private void postSunChainUpdate(final HomeSunChainChildCard card) {
        // Posting defers the bind to the view's message queue. buildCards runs in trackEvent's
        // mapping step, before observeOn switches to the main thread.
        sunChainView.getRootView().post(new Runnable() {
            @Override
            public void run() {
                sunChainView.bindCard(card);
            }
        });
    }

    /**
     * type "loadMore" appends the cards, and any other value replaces them. link and filter go
     * straight to getHomeIndex.
     */
    @Override
    public void trackEvent(String type, String link, String filter) {
        view.showAnimation();
        ApiClient.getDefault().getMainService().getHomeIndex(link, filter).
                map(new Func1<AppResponse<List<Home3Bean>>, List<Home3Bean>>() {
                    @Override
                    public List<Home3Bean> call(AppResponse<List<Home3Bean>> response) {
                        // A null or empty error string means success. Otherwise the code travels
                        // as an ErrorCodeException.
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        }
                        throw new ErrorCodeException(response.error);
                    }
                }).
                onErrorResumeNext(new Func1<Throwable, Observable<? extends List<Home3Bean>>>() {
                    @Override
                    public Observable<? extends List<Home3Bean>> call(Throwable throwable) {
                        // Every failure, including the ErrorCodeException above, passes through
                        // ErrorHandler2.networkError, and the observable it returns decides what
                        // reaches onError.
                        return ErrorHandler2.networkError(throwable);
                    }
                }).
                map(new Func1<List<Home3Bean>, CardGroupBean>() {
                    @Override
                    public CardGroupBean call(List<Home3Bean> home3Beans) {
                        CardGroupBean set = new CardGroupBean();
                        List<BaseCard> cardList = buildCards(home3Beans);
                        List<BaseCard> navigation = new ArrayList<>();
                        // Only the first "nav" record is used, because the loop breaks after it.
                        for (int i = 0; i < home3Beans.size(); i++) {
                            final Home3Bean sub = home3Beans.get(i);

                            if ("nav".equals(sub.area) && sub.nav != null) {
                                for (int j = 0; j < sub.nav.size(); j++) {
                                    navigation.add(sub.nav.get(j));
                                }
                                //在第 4 个位置插入“更多”入口；不足 3 个入口时没有第 4 个位置，不插入
                                if (navigation.size() >= 3) {
                                    navigation.add(3, new HomeMenuCard("更多", "http://cdn.example/home/icon/shouqi.png", "more"));
                                }
                                break;
                            }
                        }
                        set.firstCards = cardList;
                        set.secondCards = navigation;
                        return set;
                    }

                }).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CardGroupBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the error code is passed on. The loading animation is not hidden on
                        // this path.
                        view.netError(ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(CardGroupBean groupBean) {
                        // finishLoading, showNavigation and hideAnimation run after either a
                        // replace or an append.
                        if (!"loadMore".equals(type)) {
                            view.showCards(groupBean.firstCards);
                        } else {
                            view.appendCards(groupBean.firstCards);
                        }
                        view.finishLoading();
                        view.showNavigation(groupBean.secondCards);
                        view.hideAnimation();
                    }
                });
    }

    @Override
    public void onEventClick(String filter, String area) {
        // A refresh limited to one area. Failures reach the empty onError, so the view keeps its
        // current cards.
        ApiClient.getDefault().getMainService().getHomeDynamic(filter, area).
                map(new Func1<AppResponse<List<Home3Bean>>, List<Home3Bean>>() {
                    @Override
                    public List<Home3Bean> call(AppResponse<List<Home3Bean>> response) {
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        }
                        throw new ErrorCodeException(response.error);
                    }
                }).
                onErrorResumeNext(new Func1<Throwable, Observable<? extends List<Home3Bean>>>() {
                    @Override
                    public Observable<? extends List<Home3Bean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Home3Bean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<Home3Bean> home2Beans) {
                updateCards(home2Beans);
                // A full redraw is needed because updateCards changed card objects the adapter
                // already holds rather than giving it a new list.
                view.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the model is released. The subscriptions are not stored here.
        model.onDestroy();
    }
}
