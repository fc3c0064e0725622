/*
 * Loads a contributor ranking for a uuid page by page and turns each page into list cards for a
 * LoveRadioListCallback. nextPage carries the server's token between calls: "refresh" clears it,
 * while any other action needs a stored token or fails at once with code 0. Each response stores
 * the new token and server errors become an ErrorCodeException. Both results and errors go back on
 * the main thread together with the action, so the caller can replace or append.
 */
package com.melsarix.social.project.loveradio.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.loveradio.bean.LoveRadioRankBean;
import com.melsarix.social.project.loveradio.callback.LoveRadioListCallback;
import com.melsarix.social.project.loveradio.card.LoveRadioContributeHeadCard;
import com.melsarix.social.project.loveradio.card.LoveRadioListContributeCard;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankLoaderImpl extends BaseService implements RankLoader {
    private LoveRadioListCallback callback;
    /**
     * Empty means the first page is next after a refresh, or that no page is left after a load.
     */
    private String nextPage = "";

    public RankLoaderImpl(Context context, LoveRadioListCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void loadRank(String uuid, final String action) {
        if ("refresh".equals(action)) {
            nextPage = "";
        } else {
            // Any action other than refresh that finds no token reports code 0 and sends nothing.
            if (TextUtils.isEmpty(nextPage)) {
                callback.onLoadError(0, action);
                return;
            }
        }
        // A refresh sends the empty token, which asks for the first page.
        subscription.add(ApiClient.getDefault().getMainService().getLoveRadioRanking(uuid, nextPage)
                .map(new Func1<AppResponse<List<LoveRadioRankBean>>, List<LoveRadioRankBean>>() {
                    @Override
                    public List<LoveRadioRankBean> call(AppResponse<List<LoveRadioRankBean>> bean) {
                        if (!TextUtils.isEmpty(bean.error)) {
                            throw new ErrorCodeException(bean.error);
                        }
                        // A missing next token clears nextPage, so the following load-more stops
                        // at the check above.
                        if (!TextUtils.isEmpty(bean.next)) {
                            nextPage = bean.next;
                        } else {
                            nextPage = "";
                        }
                        return bean.data;
                    }
                })
                .map(new Func1<List<LoveRadioRankBean>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(List<LoveRadioRankBean> rankBeans) {
                        List<BaseCard> baseCards = new ArrayList<>();
                        // Null or empty data yields an empty list, which still reaches onLoaded.
                        if (rankBeans != null && !rankBeans.isEmpty()) {
                            for (LoveRadioRankBean rankBean : rankBeans) {
                                // Only an item whose rank string is exactly "1" becomes the head
                                // card. For example, ranks "1", "2", "3" give one head card and
                                // two contribute cards, and a later page without rank "1" gives
                                // only contribute cards.
                                if ("1".equals(rankBean.rank)) {
                                    LoveRadioContributeHeadCard headCard = new LoveRadioContributeHeadCard();
                                    headCard.setCOntribute(rankBean);
                                    baseCards.add(headCard);
                                } else {
                                    LoveRadioListContributeCard card = new LoveRadioListContributeCard();
                                    card.setContribute(rankBean);
                                    baseCards.add(card);
                                }

                            }
                        }
                        return baseCards;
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
                .subscribe(new rx.Subscriber<List<BaseCard>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // The action goes back with the code so the caller knows which kind of
                        // load failed.
                        callback.onLoadError(ErrorHandler2.getErrorCode(throwable), action);
                    }

                    @Override
                    public void onNext(List<BaseCard> baseCards) {
                        callback.onLoaded(baseCards, action);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
