/*
 * Loads the love-point ranking for a source and turns it into display cards for the callback.
 * loadLovePoints first uses refreshType and the stored cursor to decide whether to send a request.
 * The response is then mapped: an error field becomes an exception, the next cursor is stored, and
 * the data becomes a tip card, a head card and ranked cards. Failures pass through ErrorHandler2
 * and end in onFail with a status code. Results end in onResponse together with the original
 * refreshType.
 */
package com.melsarix.social.project.loveradio.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.project.UserLogoView;
import com.melsarix.social.project.loveradio.callback.LoveRadioResponseCallback;
import com.melsarix.social.project.loveradio.bean.LoveRadioLovePointBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioResponseBean;
import com.melsarix.social.project.loveradio.card.LoveRadioLovePointCard;
import com.melsarix.social.project.loveradio.card.LoveRadioLovePointHeadCard;
import com.melsarix.social.project.loveradio.card.LoveRadioTipCard;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LovePointPresenterImpl extends BaseComponent implements LovePointPresenter {

    /**
     * Receives every outcome: onResponse on success, onFail with a status code otherwise.
     */
    private LoveRadioResponseCallback view;
    /**
     * Empty means no further page is known. A refresh clears it and each successful response
     * requested since the last refresh overwrites it, so a later non-refresh call is only sent
     * when the last response carried a next value.
     */
    private String nextCursor = "";
    /**
     * Counts refreshes; guarded by this, like nextCursor.
     */
    private int cursorGeneration;


    public LovePointPresenterImpl(Context context, LoveRadioResponseCallback view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadLovePoints(final String refreshType, final String source_id, int type_id, int flag_source_type) {
        // Any refreshType other than "refresh" is treated as loading more.
        final int generation;
        synchronized (this) {
            if ("refresh".equals(refreshType)) {
                nextCursor = "";
                cursorGeneration++;
            } else {
                // 没有下一页时不再请求
                if (TextUtils.isEmpty(nextCursor)) {
                    // Code 0 is reported and no network call is made.
                    view.onNetError(0);
                    return;
                }
            }
            generation = cursorGeneration;
        }
        subscriptions.add(ApiManager.getInstance().getApiService().getHomeRankLove(source_id, type_id, flag_source_type, nextCursor)
                .map(new Func1<AppResponse<LoveRadioLovePointBean>, LoveRadioLovePointBean>() {
                    @Override
                    public LoveRadioLovePointBean call(AppResponse<LoveRadioLovePointBean> response) {
                        // A non-empty error field becomes an ErrorCodeException, which skips the
                        // card mapping and reaches onError through the handler below.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }

                        // The cursor is stored before the cards are built. A missing next resets
                        // it, so the following load-more call stops early.
                        synchronized (LovePointPresenterImpl.this) {
                            if (generation == cursorGeneration) {
                                if (!TextUtils.isEmpty(response.next)) {
                                    nextCursor = response.next;
                                } else {
                                    nextCursor = "";
                                }
                            }
                        }
                        return response.data;
                    }
                }).map(new Func1<LoveRadioLovePointBean, LoveRadioResponseBean>() {
                    @Override
                    public LoveRadioResponseBean call(LoveRadioLovePointBean bean) {
                        LoveRadioResponseBean b = new LoveRadioResponseBean();
                        List<BaseCard> list = new ArrayList<>();
                        // The tip card is added only when own exists and has tip text, and it
                        // always comes first in the list.
                        if (bean.own != null && !TextUtils.isEmpty(bean.own.hintText)) {
                            LoveRadioTipCard card1 = new LoveRadioTipCard();
                            card1.isSetting = bean.own.inList;
                            card1.content = bean.own.hintText;
                            list.add(card1);
                        }
                        // Example with four entries: index 0 becomes the head card; index 1 gets
                        // LEVEL_TWO and ranking 2, index 2 LEVEL_THREE and ranking 3, and index 3
                        // LEVEL_NORMAL and ranking 4. The ranking comes from the position in the
                        // list and is set after setLovePoint.
                        if (bean.rankList != null && !bean.rankList.isEmpty()) {
                            for (int i = 0; i < bean.rankList.size(); i++) {
                                if (i == 0) {
                                    LoveRadioLovePointHeadCard card = new LoveRadioLovePointHeadCard();
                                    card.setLovePoint(bean.rankList.get(i), source_id);
                                    list.add(card);
                                } else {
                                    LoveRadioLovePointCard card = new LoveRadioLovePointCard();
                                    card.setLovePoint(bean.rankList.get(i), source_id);
                                    if (i == 1) {
                                        card.level = UserLogoView.Level.LEVEL_TWO;
                                    } else if (i == 2) {
                                        card.level = UserLogoView.Level.LEVEL_THREE;
                                    } else {
                                        card.level = UserLogoView.Level.LEVEL_NORMAL;
                                    }
                                    card.ranking = i + 1;
                                    list.add(card);
                                }
                            }
                        }
                        // ownBean is copied even when null. An empty or null rank list still
                        // yields a bean whose cards are just the optional tip card, or none at
                        // all.
                        b.ownBean = bean.own;
                        b.baseCards = list;
                        return b;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends LoveRadioResponseBean>>() {
                    @Override
                    public Observable<? extends LoveRadioResponseBean> call(Throwable throwable) {
                        // Every upstream failure, including the ErrorCodeException above, goes
                        // through ErrorHandler2, whose result feeds onError.
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(Object o) {
                                // The subscriber is raw, so a cast is needed; the stream only
                                // emits LoveRadioResponseBean.
                                deliver((LoveRadioResponseBean) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // ErrorHandler2 derives the status code from the throwable. Unlike
                                // onFail in ContributePresenterImpl, this callback receives no
                                // refreshType.
                                view.onNetError(ErrorHandler2.getErrorCode(e));

                            }

                            public void deliver(LoveRadioResponseBean list) {
                                view.onResponse(list, refreshType);
                            }
                        }));
    }
}
