/*
 * Loads one chain's detail from the main service, turns it into an ordered list of display cards
 * and hands them to the LoadCallback view on the main thread. loadDetail fetches the detail by the
 * id it is given. After a successful delivery it starts a second request, loadImages, which uses
 * the id stored by setChainId rather than the loadDetail argument. So setChainId must be called
 * with a non-empty id before the detail response arrives for the image card to load, and the view
 * then receives loadSuccess twice. Both requests are added to the inherited subscription field.
 */
package com.melsarix.social.project.loveradio.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.loveradio.bean.SunChainBean;
import com.melsarix.social.project.loveradio.bean.SunChainImageBean;
import com.melsarix.social.project.loveradio.callback.LoveRadioLoadCallback;
import com.melsarix.social.project.loveradio.card.LoveRadioLineCard;
import com.melsarix.social.project.loveradio.card.SunChainHeadCard;
import com.melsarix.social.project.loveradio.card.SunChainImageCard;
import com.melsarix.social.project.loveradio.card.SunChainProgressCard;
import com.melsarix.social.project.loveradio.card.SunChainTimeLineCard;
import com.melsarix.social.project.loveradio.card.SunChainTimeLineUnitCard;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SunChainDetailPresenterImpl extends BaseService implements SunChainDetailPresenter {
    private LoveRadioLoadCallback view;
    /**
     * Written only through setChainId and read by loadImages. A null or empty value stops
     * loadDetail from chaining to loadImages.
     */
    private String chainId;

    public SunChainDetailPresenterImpl(Context context, LoveRadioLoadCallback view) {
        super(context);
        this.view = view;
    }

    private void loadImages() {
        // Requests image info for the stored chainId and delivers a card list. A failure at any
        // stage ends in onError, which passes the throwable's message to view.loadFail.
        subscription.add(ApiClient.getDefault().getMainService().getDonateImageInfo(chainId)
                .map(new Func1<AppResponse<SunChainImageBean>, SunChainImageBean>() {
                    @Override
                    public SunChainImageBean call(AppResponse<SunChainImageBean> sunChainImageBeanAppResponse) {
                        // A non-empty error field is turned into an ErrorCodeException, so the
                        // response travels down the error path instead of being mapped as data.
                        if (!TextUtils.isEmpty(sunChainImageBeanAppResponse.error)) {
                            //发生错误
                            throw new ErrorCodeException(sunChainImageBeanAppResponse.error);
                        }
                        return sunChainImageBeanAppResponse.data;
                    }
                })
                .map(new Func1<SunChainImageBean, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(SunChainImageBean sunChainImageBean) {
                        List<BaseCard> cards = new ArrayList<>();
                        // When info is null the list stays empty, and that empty list is still
                        // passed to loadSuccess.
                        if (sunChainImageBean.info != null) {
                            SunChainImageCard card = new SunChainImageCard(sunChainImageBean);
                            cards.add(card);
                        }
                        return cards;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
                    @Override
                    public Observable<? extends List<BaseCard>> call(Throwable throwable) {
                        // Errors from the request or from either map step go to
                        // ErrorHandler2.networkError, and the Observable it returns replaces the
                        // failed stream.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.loadFail(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> baseCards) {
                        view.loadSuccess(baseCards);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void loadDetail(String chainId, final String from) {
        // Fetches by the chainId argument, not the stored field. The same error-field check and
        // ErrorHandler2 fallback as in loadImages apply.
        subscription.add(ApiClient.getDefault().getMainService().getBlockchainDetail(chainId)
                .map(new Func1<AppResponse<SunChainBean>, SunChainBean>() {
                    @Override
                    public SunChainBean call(AppResponse<SunChainBean> sunChainBeanAppResponse) {
                        if (!TextUtils.isEmpty(sunChainBeanAppResponse.error)) {
                            //发生错误
                            throw new ErrorCodeException(sunChainBeanAppResponse.error);
                        }
                        return sunChainBeanAppResponse.data;
                    }
                })
                .map(new Func1<SunChainBean, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(SunChainBean sunChainBean) {
                        // Cards are built in a fixed order: head, progress, a line card, then the
                        // timeline when there are detail entries.
                        List<BaseCard> cards = new ArrayList<>();
                        SunChainHeadCard head = new SunChainHeadCard();
                        head.amount = sunChainBean.amount;
                        head.lovePoint = sunChainBean.loveValue;
                        // head.uuid keeps its default from the new card unless from is non-empty.
                        if (!TextUtils.isEmpty(from)) {
                            head.uuid = from;
                        }
                        cards.add(head);

                        SunChainProgressCard progress = new SunChainProgressCard();
                        progress.progress = sunChainBean.stateList;
                        cards.add(progress);

                        LoveRadioLineCard line = new LoveRadioLineCard();
                        cards.add(line);

                        List<SunChainBean.SunChainDetailItem> detailList = sunChainBean.detailList;
                        // A null or empty detailList skips the timeline card entirely, so the
                        // result then holds exactly three cards.
                        if (detailList != null && !detailList.isEmpty()) {
                            SunChainTimeLineCard chainTimeLineCard = new SunChainTimeLineCard();
                            // Each entry becomes a unit card inside one timeline card, in list
                            // order. For three entries, index 0 gets first, index 2 gets last and
                            // index 1 gets neither.
                            for (int i = 0; i < sunChainBean.detailList.size(); i++) {
                                SunChainTimeLineUnitCard unitCard = new SunChainTimeLineUnitCard();
                                unitCard.date = sunChainBean.detailList.get(i).created;
                                unitCard.content = sunChainBean.detailList.get(i).content;
                                // Flags the ends of the timeline. With a single entry, both first
                                // and last are set.
                                if (i == 0) {
                                    unitCard.first = true;
                                }
                                if (i == sunChainBean.detailList.size() - 1) {
                                    unitCard.last = true;
                                }
                                chainTimeLineCard.baseCards.add(unitCard);
                            }
                            cards.add(chainTimeLineCard);
                        }
                        return cards;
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
                    public void onError(Throwable e) {
                        view.loadFail(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> baseCards) {
                        // Detail cards reach the view first. The image request starts only
                        // afterwards, so its cards arrive in a separate, later loadSuccess call.
                        view.loadSuccess(baseCards);
                        // Reads the field set by setChainId, which may differ from the id passed
                        // to loadDetail.
                        if (!TextUtils.isEmpty(SunChainDetailPresenterImpl.this.chainId)) {
                            loadImages();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void setChainId(String chainId) {
        this.chainId = chainId;
    }
}
