/*
 * Loads a paged list of chain trades together with a summary head, groups the trades by calendar
 * month and hands display cards to the PageCallback view. A refresh zips the trade-list and head
 * requests, clears the accumulated trades and rebuilds. A load-more requests the next page using
 * the cursor returned by the previous response and reuses the stored head. Each emission rebuilds
 * cards from every trade gathered so far, so the view receives the full list each time rather than
 * only the new page. loadDetail separately fetches a single trade's detail into ungrouped item
 * cards.
 */
package com.melsarix.social.project.loveradio.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.loveradio.bean.SUnChainListBean;
import com.melsarix.social.project.loveradio.bean.SunChainItemBean;
import com.melsarix.social.project.loveradio.bean.SunChainListHeadBean;
import com.melsarix.social.project.loveradio.bean.TradesBean;
import com.melsarix.social.project.loveradio.callback.LoveRadioPageCallback;
import com.melsarix.social.project.loveradio.card.SunChainListDateCard;
import com.melsarix.social.project.loveradio.card.SunChainListHeadCard;
import com.melsarix.social.project.loveradio.card.SuncChainListItemCard;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.RegionHelper;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 善的连锁 数据加载
 */

public class SunChainListPresenter extends BaseService implements SunChainListLoader {
    private LoveRadioPageCallback view;
    /**
     * Accumulates trades across pages. It is cleared only on the refresh path inside
     * loadFirstPage, appended to by buildCards and sorted in place by addGroupedCards.
     */
    private List<TradesBean> trades;
    /**
     * Resolves province and city ids to names for item-card addresses. It is released in
     * onDestroy.
     */
    private RegionHelper regionLoader;

    /**
     * Paging cursor sent with each trade-list request. It is set to "0" on refresh, then replaced
     * by the response's next value; an empty or "0" cursor makes load-more stop with an error
     * instead of requesting.
     */
    private String nextPage = "";
    /**
     * Head summary from the last refresh. Every later load-more reuses it, so each result still
     * starts with a head card.
     */
    private SunChainListHeadBean headBean;

    /**
     * Saved by loadList and read by addGroupedCards. The value "own" marks every grouped item card
     * as own.
     */
    private String listType;

    /**
     * Saved by loadList and passed to the head card in buildCards.
     */
    private String chainId;

    public SunChainListPresenter(Context context, LoveRadioPageCallback view) {
        super(context);
        this.view = view;
        trades = new ArrayList<>();
        regionLoader = new RegionHelper(context);
    }

    private Observable<List<BaseCard>> loadFirstPage(String chainId) {
        // zip waits for one emission from each request, both subscribed on the IO scheduler, then
        // calls the combiner once. An error from either request ends the zipped stream.
        return Observable.zip(requestTrades(chainId), requestHead(chainId), new Func2<SUnChainListBean, SunChainListHeadBean, List<BaseCard>>() {
            @Override
            public List<BaseCard> call(SUnChainListBean suNChainListBeen, SunChainListHeadBean sunChainListHeadBean) {
                // headBean must be set before buildCards so the refreshed head card is included.
                // trades is cleared first so earlier pages are not merged into the new first page.
                headBean = sunChainListHeadBean;
                trades.clear();
                return buildCards(suNChainListBeen);
            }
        });
    }

    private Observable<SUnChainListBean> requestTrades(String chainId) {
        // nextPage is read when this method is called, so loadList must update it before building
        // the Observable.
        return ApiClient.getDefault().getMainService().getTradeList(chainId, nextPage)
                .map(new Func1<AppResponse<SUnChainListBean>, SUnChainListBean>() {
                    @Override
                    public SUnChainListBean call(AppResponse<SUnChainListBean> sUnChainListBeanAppResponse) {
                        // A non-empty error field becomes an ErrorCodeException holding the
                        // response code, which loadList's onError then reports to the view.
                        if (!TextUtils.isEmpty(sUnChainListBeanAppResponse.error)) {
                            //发生错误
                            throw new ErrorCodeException(sUnChainListBeanAppResponse.error, sUnChainListBeanAppResponse.code);
                        }
                        return sUnChainListBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SUnChainListBean>>() {
                    @Override
                    public Observable<? extends SUnChainListBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())//执行在IO线程
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<SunChainListHeadBean> requestHead(String chainId) {
        // Fetches the head summary with the same error-to-exception mapping and ErrorHandler2
        // fallback as requestTrades.
        return ApiClient.getDefault().getMainService().getDonateInfo(chainId)
                .map(new Func1<AppResponse<SunChainListHeadBean>, SunChainListHeadBean>() {
                    @Override
                    public SunChainListHeadBean call(AppResponse<SunChainListHeadBean> sunChainListHeadBeanAppResponse) {
                        if (!TextUtils.isEmpty(sunChainListHeadBeanAppResponse.error)) {
                            //发生错误
                            throw new ErrorCodeException(sunChainListHeadBeanAppResponse.error, sunChainListHeadBeanAppResponse.code);
                        }
                        return sunChainListHeadBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SunChainListHeadBean>>() {
                    @Override
                    public Observable<? extends SunChainListHeadBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())//执行在IO线程
                .unsubscribeOn(Schedulers.io());
    }

    @Override
    public void loadList(String chainId, final String action, String listType) {
        // Stored before any request, so buildCards and addGroupedCards use this call's id and list
        // type.
        this.chainId = chainId;
        this.listType = listType;
        Observable<List<BaseCard>> observable = null;
        // A refresh resets the cursor to "0" before loadFirstPage builds its request, so the first
        // page is always requested with that value.
        if ("refresh".equals(action)) {
            nextPage = "0";
            observable = loadFirstPage(chainId);
        } else if ("loadMore".equals(action)) {
            // Load-more is refused without a request when the cursor is empty, null or still "0".
            // The view gets onError with code 0 and one of two fixed messages: the first for a "0"
            // cursor, the second otherwise.
            if (TextUtils.isEmpty(nextPage) || "0".equals(nextPage)) {
                view.onError(0, "0".equals(nextPage) ? "没有更多数据" : "读取失败");
                return;
            }
            // Load-more path: only the trade list is requested, using the current cursor, and
            // cards are rebuilt with the headBean stored by the last refresh.
            observable = loadNextPage(chainId);
        }
        // Only delivery moves to the main thread here; requestTrades and requestHead already
        // placed the requests on the IO scheduler.
        subscription.add(observable.observeOn(AndroidSchedulers.mainThread())//执行在UI线程
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onError(Throwable e) {
                        // An ErrorCodeException keeps the server's code. Any other throwable gets
                        // its code from ErrorHandler2.getErrorCode.
                        if (e instanceof ErrorCodeException) {
                            view.onError(((ErrorCodeException) e).getCode(), e.getMessage());
                        } else {
                            view.onError(ErrorHandler2.getErrorCode(e), e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<BaseCard> baseCards) {
                        // The action string is passed back with the cards, which lets the view
                        // tell a refresh result from a load-more result.
                        view.onSuccess(baseCards, action);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void loadDetail(String chainId, String type) {
        // Fetches one trade detail. onErrorResumeNext sits before the card-building map, so errors
        // thrown while building cards skip ErrorHandler2.networkError and go straight to onError.
        subscription.add(ApiClient.getDefault().getMainService().getTradeDetail(chainId)
                .map(new Func1<AppResponse<SunChainItemBean>, SunChainItemBean>() {
                    @Override
                    public SunChainItemBean call(AppResponse<SunChainItemBean> sunChainItemBeanAppResponse) {
                        if (!TextUtils.isEmpty(sunChainItemBeanAppResponse.error)) {
                            //发生错误
                            throw new ErrorCodeException(sunChainItemBeanAppResponse.error, sunChainItemBeanAppResponse.code);
                        }
                        return sunChainItemBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SunChainItemBean>>() {
                    @Override
                    public Observable<? extends SunChainItemBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .map(new Func1<SunChainItemBean, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(SunChainItemBean sunChainItemBean) {
                        List<BaseCard> cards = new ArrayList<>();
                        // A null bean or an empty trade list yields an empty card list, which is
                        // still delivered through onSuccess.
                        if (sunChainItemBean != null) {
                            List<TradesBean> trades = sunChainItemBean.trade;
                            if (trades != null && !trades.isEmpty()) {
                                addTradeCards(sunChainItemBean.trade, cards, type);
                            }
                        }
                        return cards;
                    }
                })
                .subscribeOn(Schedulers.io())//执行在IO线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//执行在UI线程
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(ErrorHandler2.getErrorCode(e), e.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> baseCards) {
                        // Passes null as the action, unlike loadList.
                        view.onSuccess(baseCards, null);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Runs the inherited teardown, then releases the region helper used for address lookups.
        super.onDestroy();
        if (regionLoader != null) {
            regionLoader.release();
        }
    }

    /**
     * Builds ungrouped item cards in the given order, passing true to setItem. The type "own"
     * marks each card as own, and each card's address comes from region lookups.
     */
    private void addTradeCards(List<TradesBean> trades, List<BaseCard> cards, String type) {
        for (TradesBean trade : trades) {
            SuncChainListItemCard itemCard = new SuncChainListItemCard();
            itemCard.setItem(trade, true);
            if ("own".equals(type)) {
                itemCard.isOwn = true;
            }
            String address;
            try {
                // Both ids must be non-empty. A parse failure or any exception from the lookups
                // falls back to the fixed default region label.
                if (!TextUtils.isEmpty(trade.proviceId) && !TextUtils.isEmpty(trade.cityId)) {
                    RegionItemBean provicer = regionLoader.getRegionById(Integer.parseInt(trade.proviceId));
                    RegionItemBean city = regionLoader.getRegionById(Integer.parseInt(trade.cityId));
                    // A region id of 0 counts as no region. The address joins the province name
                    // and then the city name, dropping either one whose id is 0, and uses the
                    // default label only when both are 0. For example, province id 0 and city id 5
                    // gives just the city's name.
                    if (provicer.id != 0 || city.id != 0) {
                        address = provicer.id != 0 ? provicer.name : "";
                        address = city.id != 0 ? address + city.name : address;
                    } else {
                        address = "全国";
                    }
                } else {
                    address = "全国";
                }
            } catch (Exception e) {
                address = "全国";
            }
            itemCard.address = address;
            cards.add(itemCard);
        }
    }

    private Observable<List<BaseCard>> loadNextPage(String chainId) {
        return requestTrades(chainId)
                .map(new Func1<SUnChainListBean, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(SUnChainListBean suNChainListBeen) {
                        return buildCards(suNChainListBeen);
                    }
                });
    }

    /**
     * Returns a head card (when headBean exists) followed by month groups built from all
     * accumulated trades, not only this page's.
     */
    private List<BaseCard> buildCards(SUnChainListBean bean) {
        List<BaseCard> cards = new ArrayList<>();
        if (headBean != null) {
            SunChainListHeadCard headCard = new SunChainListHeadCard();
            headCard.setHead(headBean, chainId);
            cards.add(headCard);
        }
        if (bean != null) {
            // Appending the trades and saving bean.next advances the cursor. A null bean leaves
            // both trades and nextPage unchanged.
            trades.addAll(bean.trades);
            nextPage = bean.next;
            if (trades != null && !trades.isEmpty()) {
                addGroupedCards(trades, cards, false);
            }
        }
        return cards;
    }

    /**
     * Sorts the trades, groups them by month, and appends a date card followed by the item cards
     * for each month group.
     */
    private void addGroupedCards(List<TradesBean> trades, List<BaseCard> cards, boolean isGeneratedCard) {
        if (trades == null && trades.isEmpty()) {
            return;
        }
        // Sorts the shared trades list in place, newest paidAt first: when o1 is earlier the
        // comparator returns 1, so o1 moves after o2. Pairs whose dates fail to parse compare as
        // equal.
        Collections.sort(trades, new Comparator<TradesBean>() {
            @Override
            public int compare(TradesBean o1, TradesBean o2) {
                try {
                    Date date1 = DateUtils.parseSeconds(o1.paidAt);
                    Date date2 = DateUtils.parseSeconds(o2.paidAt);
                    if (date1.before(date2)) {
                        return 1;
                    } else if (date1.after(date2)) {
                        return -1;
                    }
                } catch (Exception e) {
                }
                return 0;
            }
        });
        // 级，按月分组
        List<List<TradesBean>> gradeTradeList = new ArrayList<>();
        // 组，原始的数据中上个月份
        int previousMonth = -1;
        // 当前月份的组
        List<TradesBean> realGradeTrade = null;
        // 遍历所有数据，按照月份进行分组，以便构造card
        for (int i = 0; i < trades.size(); i++) {
            try {
                // Grouping relies on the preceding sort: only adjacent trades in the same month
                // share a group.
                Date currentDate = DateUtils.parseSeconds(trades.get(i).paidAt);
                // 判断时间是否需要分组
                int currentMonth = -1;
                if (previousMonth == -1) {
                    // Date.getYear counts from 1900 and getMonth from 0. A trade in March 2021
                    // gives 121 * 12 + 2 + 1 = 1455 and one in April 2021 gives 1456, so each
                    // year-month pair gets its own key.
                    previousMonth = currentDate.getYear() * 12 + currentDate.getMonth() + 1;
                    realGradeTrade = new ArrayList<>();
                    gradeTradeList.add(realGradeTrade);
                } else {
                    currentMonth = currentDate.getYear() * 12 + currentDate.getMonth() + 1;
                    // Groups by year and month together, so equal months from different years
                    // always fall into separate groups.
                    if (previousMonth != currentMonth) {
                        previousMonth = currentMonth;
                        realGradeTrade = new ArrayList<>();
                        gradeTradeList.add(realGradeTrade);
                    }
                }
                // A trade whose paidAt fails to parse is skipped with a printed stack trace and
                // appears in no group.
                realGradeTrade.add(trades.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 遍历所有级数据，构造cards
        for (List<TradesBean> tradeList : gradeTradeList) {
            // 获取这个月的第一条数据，构造日期和（x个)
            TradesBean firstTrade = tradeList.get(0);
            SunChainListDateCard dateCard = new SunChainListDateCard();
            // The label comes from the group's first trade and the count from the group size. A
            // group of five trades gives the count text "(5个)".
            dateCard.date = DateUtils.formatYearMonth(firstTrade.paidAt);
            dateCard.num = "(" + String.valueOf(tradeList.size()) + "个)";
            cards.add(dateCard);
            // 遍历所有级数据，构造善的连锁明细
            for (TradesBean currentTrade : tradeList) {
                // 加入连锁的用户，需要多处一个地区信息
                SuncChainListItemCard itemCard = new SuncChainListItemCard();
                // Grouped cards pass false (the isGeneratedCard argument from buildCards), while
                // addTradeCards passes true.
                itemCard.setItem(currentTrade, isGeneratedCard);
                if ("own".equals(listType)) {
                    itemCard.isOwn = true;
                }
                String address;
                try {
                    // The address uses the same id-0 rules as in addTradeCards. If both ids are 0,
                    // or any parse or lookup exception occurs, the card gets the default region
                    // label.
                    if (!TextUtils.isEmpty(currentTrade.projectId) || !TextUtils.isEmpty(currentTrade.cityId)) {
                        RegionItemBean provicer = regionLoader.getRegionById(Integer.parseInt(currentTrade.proviceId));
                        RegionItemBean city = regionLoader.getRegionById(Integer.parseInt(currentTrade.cityId));
                        if (provicer.id != 0 || city.id != 0) {
                            address = provicer.id != 0 ? provicer.name : "";
                            address = city.id != 0 ? address + city.name : address;
                        } else {
                            address = "全国";
                        }
                    } else {
                        address = "全国";
                    }
                } catch (Exception e) {
                    address = "全国";
                }
                itemCard.address = address;
                cards.add(itemCard);
            }
        }
    }
}
