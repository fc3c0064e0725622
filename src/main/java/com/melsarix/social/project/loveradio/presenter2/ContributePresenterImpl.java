/*
 * Loads the contribution ranking for a source and turns each entry into a display card for the
 * list callback. loadRank applies the same cursor gate as the love-point presenter before sending
 * a request. The response is mapped in stages: an error field becomes an exception, the next
 * cursor is stored, and each rank entry becomes a head or list card. Both success and failure
 * return the caller's refreshType, so the view can tell a refresh from a load-more.
 */
package com.melsarix.social.project.loveradio.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.project.loveradio.callback.LoveRadioListCallback;
import com.melsarix.social.project.loveradio.bean.LoveRadioRankBean;
import com.melsarix.social.project.loveradio.card.LoveRadioContributeHeadCard;
import com.melsarix.social.project.loveradio.card.LoveRadioListContributeCard;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContributePresenterImpl extends BaseComponent implements ContributePresenter {
    /**
     * Receives onSuccess with the cards, or onFail with a status code; both carry the refreshType.
     */
    private LoveRadioListCallback view;
    /**
     * Empty means no next page is known. It is reset on refresh and overwritten by each successful
     * response.
     */
    private String nextCursor = "";

    public ContributePresenterImpl(Context context, LoveRadioListCallback view) {
        super(context);
        this.view = view;
    }


    @Override
    public void loadRank(String source_id, final String refreshType) {
        // Any refreshType other than "refresh" is treated as loading more.
        if ("refresh".equals(refreshType)) {
            nextCursor = "";
        } else {
            // 没有下一页时不再请求
            if (TextUtils.isEmpty(nextCursor)) {
                // No request is sent; the callback gets code 0 together with the refreshType.
                view.onLoadError(0, refreshType);
                return;
            }
        }
        subscriptions.add(ApiManager.getInstance().getApiService().getLoveRadioRanking(source_id, nextCursor)
                .map(new Func1<AppResponse<List<LoveRadioRankBean>>, List<LoveRadioRankBean>>() {
                    @Override
                    public List<LoveRadioRankBean> call(AppResponse<List<LoveRadioRankBean>> response) {
                        // A non-empty error field aborts the mapping with an ErrorCodeException,
                        // which ends in onError.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }

                        // The cursor is updated here, so a response without next makes the
                        // following load-more call fail fast.
                        if (!TextUtils.isEmpty(response.next)) {
                            nextCursor = response.next;
                        } else {
                            nextCursor = "";
                        }
                        return response.data;
                    }
                }).map(new Func1<List<LoveRadioRankBean>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(List<LoveRadioRankBean> loveRadioRankBeen) {
                        List<BaseCard> list = new ArrayList<>();
                        // A null or empty data list yields an empty card list, not an error.
                        if (loveRadioRankBeen != null && !loveRadioRankBeen.isEmpty()) {
                            for (LoveRadioRankBean bean : loveRadioRankBeen) {
                                // The head card is chosen by the rank string, not by position.
                                // Example: ranks "1", "2", "3" give one head card and two list
                                // cards. Two entries ranked "1" would give two head cards, and a
                                // list with no "1" gives none.
                                if ("1".equals(bean.rank)) {
                                    LoveRadioContributeHeadCard card = new LoveRadioContributeHeadCard();
                                    card.setCOntribute(bean);
                                    list.add(card);

                                } else {
                                    LoveRadioListContributeCard card = new LoveRadioListContributeCard();
                                    card.setContribute(bean);
                                    list.add(card);
                                }
                            }
                        }
                        return list;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
                    @Override
                    public Observable<? extends List<BaseCard>> call(Throwable throwable) {
                        // Failures from the request or the mappings go through ErrorHandler2, whose
                        // result feeds onError.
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
                                // emits List<BaseCard>.
                                deliver((List<BaseCard>) o);

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The status code comes from ErrorHandler2, and the refreshType is
                                // passed back as well.
                                view.onLoadError(ErrorHandler2.getErrorCode(e), refreshType);
                            }

                            public void deliver(List<BaseCard> list) {

                                view.onLoaded(list, refreshType);
                            }
                        }));
    }
}
