/*
 * Loads one page of a love-point ranking for a uuid and id, turns it into list cards and hands
 * them to a LoveRadioResponseCallback on the main thread. A page token in nextPage links
 * successive calls: "refresh" clears it and starts over, any other action continues from it, and
 * each response stores the server's next token. pageGeneration numbers the refreshes so that a
 * response from before a refresh cannot overwrite the token of the new one. Each request is added
 * to the inherited subscription.
 */
package com.melsarix.social.project.loveradio.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.UserLogoView;
import com.melsarix.social.project.loveradio.bean.LoveRadioLovePointBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioResponseBean;
import com.melsarix.social.project.loveradio.callback.LoveRadioResponseCallback;
import com.melsarix.social.project.loveradio.card.LoveRadioLovePointCard;
import com.melsarix.social.project.loveradio.card.LoveRadioLovePointHeadCard;
import com.melsarix.social.project.loveradio.card.LoveRadioTipCard;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LovePointLoaderImpl extends BaseService implements LovePointLoader {
    private LoveRadioResponseCallback callback;
    /**
     * Empty means the first page is next after a refresh, or that no further page is left after
     * the last response.
     */
    private String nextPage = "";
    /**
     * Counts refreshes; guarded by this, like nextPage.
     */
    private int pageGeneration;

    public LovePointLoaderImpl(Context context, LoveRadioResponseCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void loadLovePoints(final String action, final String uuid, int id, int perPage) {
        // Captured under the lock so the response handler can compare it with the generation
        // current at that time.
        final int generation;
        synchronized (this) {
            if ("refresh".equals(action)) {
                nextPage = "";
                pageGeneration++;
            } else if (TextUtils.isEmpty(nextPage)) {
                callback.onNetError(0);
                return;
            }
            generation = pageGeneration;
        }
        // The stored page token goes with uuid, id and perPage; a refresh sends it empty.
        subscription.add(ApiClient.getDefault().getMainService().getLoveRankByRegion(uuid, id, perPage, nextPage)
                .map(new Func1<AppResponse<LoveRadioLovePointBean>, LoveRadioLovePointBean>() {
                    @Override
                    public LoveRadioLovePointBean call(AppResponse<LoveRadioLovePointBean> bean) {
                        // A non-empty error field turns the response into an ErrorCodeException,
                        // which the onErrorResumeNext step below handles.
                        if (!TextUtils.isEmpty(bean.error)) {
                            throw new ErrorCodeException(bean.error);
                        }
                        synchronized (LovePointLoaderImpl.this) {
                            // Only a response from the current generation updates the token.
                            // Example: a load-more starts at generation 1 and a refresh then
                            // raises it to 2; when the older response arrives, 1 != 2, so the
                            // refresh's token is kept. The older data is still passed on to the
                            // callback.
                            if (generation == pageGeneration) {
                                if (!TextUtils.isEmpty(bean.next)) {
                                    nextPage = bean.next;
                                } else {
                                    nextPage = "";
                                }
                            }
                        }
                        return bean.data;
                    }
                })
                .map(new Func1<LoveRadioLovePointBean, LoveRadioResponseBean>() {
                    @Override
                    public LoveRadioResponseBean call(LoveRadioLovePointBean data) {
                        LoveRadioResponseBean responseBean = new LoveRadioResponseBean();
                        List<BaseCard> cards = new ArrayList<>();
                        // A tip card comes first, and only when the own entry has hint text;
                        // inList sets its isSetting flag.
                        if (data.own != null && !TextUtils.isEmpty(data.own.hintText)) {
                            LoveRadioTipCard tips = new LoveRadioTipCard();
                            tips.isSetting = data.own.inList;
                            tips.content = data.own.hintText;
                            cards.add(tips);
                        }
                        if (data.rankList != null && !data.rankList.isEmpty()) {
                            // Positions come from list order: index 0 gets the head card, index 1
                            // LEVEL_TWO, index 2 LEVEL_THREE and the rest LEVEL_NORMAL. ranking is
                            // i + 1, so index 4 shows rank 5, and every card receives the
                            // requested uuid.
                            for (int i = 0; i < data.rankList.size(); i++) {
                                if (i == 0) {
                                    //排行傍第一
                                    LoveRadioLovePointHeadCard headCard = new LoveRadioLovePointHeadCard();
                                    headCard.setLovePoint(data.rankList.get(i), uuid);
                                    cards.add(headCard);
                                } else {
                                    LoveRadioLovePointCard card = new LoveRadioLovePointCard();
                                    card.setLovePoint(data.rankList.get(i), uuid);
                                    if (i == 1) {
                                        card.level = UserLogoView.Level.LEVEL_TWO;
                                    } else if (i == 2) {
                                        card.level = UserLogoView.Level.LEVEL_THREE;
                                    } else {
                                        card.level = UserLogoView.Level.LEVEL_NORMAL;
                                    }
                                    card.ranking = i + 1;
                                    cards.add(card);
                                }
                            }
                        }
                        // own is passed on next to the built cards, even when it is null.
                        responseBean.ownBean = data.own;
                        responseBean.baseCards = cards;
                        return responseBean;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends LoveRadioResponseBean>>() {
                    @Override
                    public Observable<? extends LoveRadioResponseBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<LoveRadioResponseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LoveRadioResponseBean data) {
                        // action is handed back so the caller can tell a refresh from a load-more.
                        callback.onResponse(data, action);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onNetError(ErrorHandler2.getErrorCode(throwable));
                    }
                }));
    }


}
