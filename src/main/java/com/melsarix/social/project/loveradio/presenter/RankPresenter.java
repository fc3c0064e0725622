/*
 * Drives the love-point ranking screen. It builds four period cards and keeps the selected period
 * and the province/city filter. It asks the LovePointPresenter model for rankings, which come back
 * through onResponse or onFail and go to the LoveRadioLovePointView. Every reload goes through
 * onError, which sends the request tag with the current period type and region, so setArea,
 * setFilter and the activity result all reuse it with "refresh". Signature updates run as a
 * separate RxJava request whose subscription is kept in a list and cancelled in release.
 */
package com.melsarix.social.project.loveradio.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.account.editor.SignaturePostBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.loveradio.ReadBasePresenter;
import com.melsarix.social.project.loveradio.callback.LoveRadioResponseCallback;
import com.melsarix.social.project.loveradio.bean.LoveRadioResponseBean;
import com.melsarix.social.project.loveradio.card.LoveRadioAreaCard;
import com.melsarix.social.project.loveradio.view.LoveRadioLovePointView;
import com.melsarix.social.project.loveradio.presenter2.LovePointPresenter;
import com.melsarix.social.project.loveradio.presenter2.LovePointPresenterImpl;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankPresenter extends ReadBasePresenter implements LoveRadioResponseCallback, RankView {
    /**
     * Loads rankings and reports back to this presenter through the LoveRadioResponseCallback
     * methods.
     */
    private LovePointPresenter model;
    private LoveRadioLovePointView view;
    /**
     * Period cards built by initCards: the one at index 0 starts selected and the final one is
     * flagged last.
     */
    private List<BaseCard> cards;

    /**
     * Period whose type is sent with every load; initCards sets it to the first card, so it is not
     * null after construction.
     */
    private LoveRadioAreaCard selectedArea;
    /**
     * Index-parallel with types: titles[i] is the label for types[i], so the fourth title carries
     * type "0". Both arrays must keep the same length.
     */
    private String[] titles = new String[]{"今日榜单", "本周榜单", "本月榜单", "爱心总榜"};
    private String[] types = new String[]{"1", "2", "3", "0"};

    /**
     * Both ids start at zero and are sent as-is until setFilter replaces them.
     */
    private int provinceId = 0;
    private int cityId = 0;
    /**
     * Holds the signature request so release can cancel it.
     */
    private SubscriptionList subscriptions;

    public RankPresenter(Context context, LoveRadioLovePointView view) {
        super(context, view);
        this.view = view;
        // The model gets this presenter as its callback, so results arrive in onResponse or
        // onFail.
        model = new LovePointPresenterImpl(context, this);
        // initCards must run before any load, because onError reads selectedArea.type.
        initCards();
        subscriptions = new SubscriptionList();
    }

    @Override
    public void init(Bundle savedInstanceState, Bundle parameters) {
        super.init(savedInstanceState, parameters);
    }

    @Override
    public void onError(String s) {
        super.onError(s);
        // Reload entry point. s is a tag passed to the model; it comes back as the s argument of
        // onResponse and is handed on to loadCards.
        model.loadLovePoints(s, selectedArea.type, provinceId, cityId);
    }

    @Override
    public void onFail(int res) {
        // Shows the message resource and stops the refresh spinner; the cards already shown are
        // left as they are.
        view.showMessageRes(res);
        view.stopRefresh();
    }

    @Override
    public void onResponse(LoveRadioResponseBean response, String s) {
        view.hideLoading();
        view.stopRefresh();
        view.loadCards(response.baseCards, s);
        // response.ownBean is passed to showLovePoint after the card list is loaded.
        view.showLovePoint(response.ownBean);
    }

    private void initCards() {
        cards = new ArrayList<>();
        // With four titles, i = 3 gets last = true and only i = 0 gets isSelect = true, so exactly
        // one card starts highlighted.
        for (int i = 0; i < titles.length; i++) {
            LoveRadioAreaCard card = new LoveRadioAreaCard();
            card.type = types[i];
            card.text = titles[i];
            if (i == titles.length - 1) {
                card.last = true;
            }
            if (i == 0) {
                card.isSelect = true;
            } else {
                card.isSelect = false;
            }
            cards.add(card);
        }
        // The list holds only LoveRadioAreaCard instances, so the cast holds; the first card
        // becomes the default period.
        selectedArea = (LoveRadioAreaCard) cards.get(0);
    }

    @Override
    public List<BaseCard> getCards() {
        // Rebuilding here also resets selectedArea to the first card.
        if (cards == null) {
            initCards();
        }
        return cards;
    }

    @Override
    public void setArea(LoveRadioAreaCard areaCard) {
        // Only the reference is stored; the isSelect flags on the cards are not changed here.
        selectedArea = areaCard;
        // Clears the list first, then reloads with the new period and the current region.
        view.showEmptyState();
        onError("refresh");
    }

    @Override
    public void setFilter(int provinceId, int cityId) {
        // Both ids replace the previous filter together; the selected period stays.
        this.provinceId = provinceId;
        this.cityId = cityId;
        view.showEmptyState();
        onError("refresh");
    }

    @Override
    public void onActivityResult(int requestCode, Intent data, CardAdapter adapter) {
        super.onActivityResult(requestCode, data, adapter);
        switch (requestCode) {
            default: {
                onError("refresh");
                break;
            }
        }
    }

    @Override
    public void setSignature(String signature) {
        // The map step turns a non-empty response.error into an ErrorCodeException, so a
        // server-side error reaches the subscriber's onError just like a network failure.
        SignaturePostBean signaturePostBean = new SignaturePostBean();
        signaturePostBean.signature = signature;
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.updateSignature(signaturePostBean)
                .map(new Func1<AppResponse<SignaturePostBean>, SignaturePostBean>() {
                    @Override
                    public SignaturePostBean call(AppResponse<SignaturePostBean> response) {

                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SignaturePostBean>>() {
                    @Override
                    public Observable<? extends SignaturePostBean> call(Throwable throwable) {
                        // ErrorHelper turns any throwable into an error observable, so every
                        // failure ends in the subscriber's onError.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SignaturePostBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, including one from an error field, shows the same generic
                        // failure message.
                        view.showMessage("设置失败");
                    }

                    @Override
                    public void onNext(SignaturePostBean bean) {
                        onSuccess(bean);
                    }

                    public void onSuccess(SignaturePostBean bean) {
                        view.showMessage("设置成功");
                        // Shows the signature argument captured from setSignature, not a value
                        // read from the returned bean.
                        view.showSignature(signature);
                    }
                }));
    }

    @Override
    public void release() {
        super.release();
        if (model != null) {
            model.release();
        }
        // Unsubscribing drops a pending signature request so its callbacks stop reaching the view.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
