/*
 * Loads the home screen's card list from the API and turns it into top cards plus a bottom
 * navigation row for HomeIndexView, through showDialog; showMessage fetches refresh data instead
 * and rewrites the card objects already in the list before asking the adapter to redraw. The
 * broadcast, sun-chain, e-insurance and huzhu card fields are single shared instances that both
 * paths fill, so a refresh changes the same objects the adapter already holds. showHomeItem must
 * have run before any response contains a "cards" area, since posting that card goes through the
 * stored sun-chain view, and the refresh path's "huzhu" branch uses the card that an earlier load
 * assigned.
 */
package com.melsarix.social.home.index;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.HomeEInsuranceCard;
import com.melsarix.social.bean.card.HomeHuZhuCard;
import com.melsarix.social.bean.card.HomeSunChainChildCard;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.home.HomeSunChainCardView;
import com.melsarix.social.home.a.LocationService;
import com.melsarix.social.home.a.LocationServiceImpl;
import com.melsarix.social.home.bean.Home3Bean;
import com.melsarix.social.home.bean.HomeCardsBean;
import com.melsarix.social.home.card.HomeBroadcastCard;
import com.melsarix.social.home.card.HomeMenuCard;
import com.melsarix.social.home.card.HomeProject3Card;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.ui.adapter.providers.HomeSunChainCardProvider;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Deprecated
public class HomeIndexPresenter extends BaseInteraction implements LegacyHomeView {
    private final static String TAG = "h";

    private HomeIndexView view;
    private LocationService repository;
    /**
     * One instance reused across loads: buildCards adds it to the list and applyCardData later
     * overwrites its data in place.
     */
    HomeBroadcastCard broadcastCard;
    HomeSunChainChildCard sunChainCard;
    /**
     * Stays null until buildCards meets a "huzhu" area; it then points at that response's own card
     * object, not at an instance made here.
     */
    HomeHuZhuCard huzhuCard;
    HomeEInsuranceCard eInsuranceCard;
    /**
     * Set by showHomeItem; postSunChainCard posts through its root view, so it must be set before
     * any "cards" area is handled.
     */
    private HomeSunChainCardView sunChainView;
    /**
     * Creates the location service that release() frees and the reused card instances; huzhuCard
     * is left null here.
     */
    public HomeIndexPresenter(Context context, HomeIndexView view) {
        super(context);
        this.view = view;
        repository = new LocationServiceImpl(context);
        broadcastCard = new HomeBroadcastCard();
        sunChainCard = new HomeSunChainChildCard();
        eInsuranceCard = new HomeEInsuranceCard();
    }

    /**
     * Fetches one page of home cards; mode "loadMore" appends the result to the current list,
     * while any other value, null included, replaces it.
     */
    @Override
    public void showDialog(final String mode, String page, String pageSize) {
        view.hideKeyboard();
        // The request and the mappings below, buildCards included, run on an io thread; only the
        // subscriber callbacks run on the main thread, where the view is touched.
        ApiManager.getInstance()
                .getApiService()
                .getHomeIndex(page, pageSize)
                .map(new Func1<AppResponse<List<Home3Bean>>, List<Home3Bean>>() {
                    @Override
                    public List<Home3Bean> call(AppResponse<List<Home3Bean>> response) {
                        // A null or empty error string means success; anything else becomes an
                        // ErrorCodeException, so the failure travels down the stream like a
                        // network error.
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        }
                        throw new ErrorCodeException(response.error);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<Home3Bean>>>() {
                    @Override
                    public Observable<? extends List<Home3Bean>> call(Throwable throwable) {
                        // Any failure, from the request or the check above, is replaced by
                        // ErrorHelper's observable, whose outcome reaches onError below.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .map(new Func1<List<Home3Bean>, HomeCardsBean>() {
                    @Override
                    public HomeCardsBean call(List<Home3Bean> data) {
                        HomeCardsBean bean = new HomeCardsBean();
                        // Top cards come from buildCards; the bottom row is filled from the first
                        // "nav" area with a non-null list only, then the loop stops, and it stays
                        // empty if no such area exists.
                        List<BaseCard> cards = buildCards(data);
                        List<BaseCard> bottomCard = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            Home3Bean item = data.get(i);
                            if ("nav".equals(item.area) && item.nav != null) {
                                for (int j = 0; j < item.nav.size(); j++) {
                                    bottomCard.add(item.nav.get(j));
                                }
                                HomeMenuCard card = new HomeMenuCard("更多", "http://cdn.example/home/icon/shouqi.png", "more");
                                // Inserting at index 3 makes the more-button the fourth entry: nav
                                // [A, B, C, D] becomes [A, B, C, more, D]. With fewer than three
                                // nav items there is no fourth place, so no more-button is added.
                                if (bottomCard.size() >= 3) {
                                    bottomCard.add(3, card);//放到导航的第4个
                                }
                                break;
                            }
                        }
                        bean.topCards = cards;
                        bean.bottomCards = bottomCard;
                        return bean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeCardsBean>() {
                    @Override
                    public void onNext(HomeCardsBean items) {
                        applyCards(items);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Maps the failure to a message resource id for the view.
                        view.showMessageRes(ErrorHandler2.getErrorCode(throwable));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    // Order: fill or extend the top list, end the pull-to-refresh, show the
                    // navigation row, then hide the loading indicator.
                    public void applyCards(HomeCardsBean cards) {
                        if (!"loadMore".equals(mode)) {
                            view.setCards(cards.topCards);
                        } else {
                            view.appendCards(cards.topCards);
                        }
                        view.finishRefresh();
                        view.showNavCards(cards.bottomCards);
                        view.hideLoading();
                    }
                });
    }




/**
 * Keeps the sun-chain view for postSunChainCard and registers on the adapter a provider that
 * renders through it.
 */
@Override
    public void showHomeItem(HomeSunChainCardView cardView) {


        sunChainView = cardView;

        HomeSunChainCardProvider provider = new HomeSunChainCardProvider(null);
        provider.setSunChainView(cardView);
        view.getAdapter().setWIthoutProvider(provider);
    }

    /**
     * Fetches refresh data with the same page arguments and error check as showDialog, but updates
     * the existing cards instead of building a new list.
     */
    @Override
    public void showMessage(String page, String pageSize) {


        ApiManager.getInstance().getApiService().getHomeDynamic(page, pageSize)
                .map(new Func1<AppResponse<List<Home3Bean>>, List<Home3Bean>>() {
                    @Override
                    public List<Home3Bean> call(AppResponse<List<Home3Bean>> response) {
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        }
                        throw new ErrorCodeException(response.error);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<Home3Bean>>>() {
                    @Override
                    public Observable<? extends List<Home3Bean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Home3Bean>>() {
                    @Override
                    public void onNext(List<Home3Bean> data) {
                        applyAndRefresh(data);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    // Refresh failures are dropped: nothing is shown and the current cards stay as
                    // they are.
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    // The card objects the adapter holds were changed in place, so a full
                    // notifyDataSetChanged is what makes the new data visible.
                    public void applyAndRefresh(List<Home3Bean> data) {
                        //应用卡片数据
                        applyCardData(data);
                        //刷新ui
                        view.getAdapter().notifyDataSetChanged();
                    }
                });

    }

    /**
     * Handles only the cards, broadcast, huzhu and e_insurance areas; other areas, the recommend
     * ones included, are skipped, as is any handled area whose data is null.
     */
    private void applyCardData(List<Home3Bean> data) {
        for (int i = 0; i < data.size(); i++) {
            Home3Bean item = data.get(i);
            switch (item.area) {
                case "cards":
                    if(item.cards == null)
                        continue;
                    sunChainCard.setData(item.cards, item.weight);
                    postSunChainCard(sunChainCard);
                    break;
                case "broadcast":
                    if(item.broadcast == null)
                        continue;
                    broadcastCard.setData(item.broadcast, item.weight);
                    break;
                case "huzhu":
                    if(item.huzhu == null)
                        continue;
                    // The area's weight becomes the card's sort value before it is handed to
                    // huzhuCard.setRefreshData.
                    item.huzhu.sort = item.weight;
                    huzhuCard.setRefreshData(item.huzhu);
                    break;
                case "e_insurance":
                    if(item.eInsurance == null)
                        continue;
                    eInsuranceCard.setData(item.eInsurance, item.weight);
                    break;

            }
        }
    }
    /**
     * Builds the top list in response order: each handled area adds its card or cards, with the
     * area's weight passed on as the sort value. Areas with null data are skipped, except
     * broadcast, which is always added.
     */
    private List<BaseCard> buildCards(List<Home3Bean> data) {
        List<BaseCard> cards = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Home3Bean item = data.get(i);
            switch (item.area) {
                case "broadcast":
                    broadcastCard.setData(item.broadcast, item.weight);
                    cards.add(broadcastCard);
                    break;
                case "recommend-love-header":
                    if(item.recommendlLoveHeader == null)
                        continue;
                    item.recommendlLoveHeader.sort = item.weight;
                    cards.add(item.recommendlLoveHeader);
                    break;
                case "recommend-love-project":
                    if(item.projectList == null || item.projectList.isEmpty())
                        continue;
                    // Every project in the area gets the same weight; weight 5 with three projects
                    // yields three cards all sorted as 5.
                    for (HomeProject3Card project : item.projectList) {
                        project.sort = item.weight;
                    }
                    cards.addAll(item.projectList);
                    break;
                case "cards":
                    if(item.cards == null)
                        continue;
                    // This runs on the io thread, so binding to the sun-chain view is posted to
                    // its UI queue rather than done here.
                    sunChainCard.setData(item.cards, item.weight);
                    cards.add(sunChainCard);
                    postSunChainCard(sunChainCard);
                    break;
                case "huzhu":
                    if(item.huzhu == null)
                        continue;
                    // The response's own card is kept, so a later refresh's setRefreshData acts on
                    // the object this list holds.
                    huzhuCard = item.huzhu;
                    huzhuCard.sort = item.weight;
                    cards.add(huzhuCard);
                    break;
                case "e_insurance":
                    if(item.eInsurance == null)
                        continue;
                    eInsuranceCard.setData(item.eInsurance, item.weight);
                    cards.add(eInsuranceCard);
                    break;
            }
        }
        return cards;
    }

    /**
     * View.post queues bindCards on the view's UI thread, because callers run on the io thread
     * inside the stream. The shared card is passed, so binding uses whatever data it holds when
     * the runnable runs.
     */
    private void postSunChainCard(final HomeSunChainChildCard card) {
        sunChainView.getRootView().post(new Runnable() {
            @Override
            public void run() {
                sunChainView.bindCards(card);
            }
        });
    }
    /**
     * Releases only the location service created in the constructor.
     */
    @Override
    public void release() {
        repository.release();
    }


}
