/*
 * Drives the love point ranking screen. It keeps four period tab cards, the selected period and a
 * province/city pair, and asks a LovePointLoaderImpl to fetch rankings whenever any of these
 * change. Results return through onResponse or onNetError, which update the view and end the
 * refresh. A separate signature update runs as an Rx request whose subscription is collected so
 * that onDestroy can cancel it.
 */
package com.melsarix.social.project.loveradio.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.account.editor.SignaturePostBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.loveradio.ReadBasePresenter;
import com.melsarix.social.project.loveradio.bean.LoveRadioResponseBean;
import com.melsarix.social.project.loveradio.callback.LoveRadioResponseCallback;
import com.melsarix.social.project.loveradio.card.LoveRadioAreaCard;
import com.melsarix.social.project.loveradio.presenter2.LovePointLoader;
import com.melsarix.social.project.loveradio.presenter2.LovePointLoaderImpl;
import com.melsarix.social.project.loveradio.view.LoveRadioLovePointView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoveRadioAreaPresenter extends ReadBasePresenter implements LoveRadioAreaView, LoveRadioResponseCallback {

    private LoveRadioLovePointView view;

    /**
     * areaNames and areaTypes are parallel arrays: entry i of each builds tab i, so they must keep
     * the same length and order. For example, index 3 pairs the fourth name with type 0.
     */
    private String[] areaNames = {"今日榜单", "本周榜单", "本月榜单", "爱心总榜"};
    private String[] areaTypes = {"1", "2", "3", "0"};

    private List<BaseCard> cards;
    private LoveRadioAreaCard selectedArea;
    private LovePointLoader areaModel;
    /**
     * Zero for both province and city is what the loader receives until onAreaChanged supplies
     * other values.
     */
    private int provinceId = 0;
    private int cityId = 0;

    private SubscriptionList subscription;

    public LoveRadioAreaPresenter(Context context, LoveRadioLovePointView rankView) {
        super(context, rankView);
        this.view = rankView;
        areaModel = new LovePointLoaderImpl(context, this);

        initAreaCards();

        subscription = new SubscriptionList();
    }

    /**
     * Rebuilds the tab list. The first card starts selected, only the final card has last set, and
     * selectedArea points at the first card, so every rebuild resets the selection to type 1.
     */
    private void initAreaCards() {
        cards = new ArrayList<>();

        for (int i = 0; i < areaNames.length; i++) {
            LoveRadioAreaCard areaCard = new LoveRadioAreaCard();
            areaCard.type = areaTypes[i];
            areaCard.text = areaNames[i];
            if (i == areaNames.length - 1) {
                areaCard.last = true;
            }
            if (i == 0) {
                areaCard.isSelect = true;
            } else {
                areaCard.isSelect = false;
            }
            cards.add(areaCard);
        }

        selectedArea = (LoveRadioAreaCard) cards.get(0);
    }

    @Override
    public void onNetError(int code) {
        view.netError(code);
        view.stopRefresh();
    }

    @Override
    public void onLoadFailed(String loadingType) {
        super.onLoadFailed(loadingType);
        areaModel.loadLovePoints(loadingType, selectedArea.type, cityId, provinceId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (areaModel != null) {
            areaModel.onDestroy();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public List<BaseCard> getCards() {
        if (cards == null) {
            initAreaCards();
        }
        return cards;
    }

    @Override
    public void setSignature(final String signature) {
        SignaturePostBean bean = new SignaturePostBean();
        bean.signature = signature;

        QschouApiService apiService = ApiClient.getDefault().getMainService();

        subscription.add(apiService.updateSignature(bean)
                .map(new Func1<AppResponse<SignaturePostBean>, SignaturePostBean>() {
                    @Override
                    public SignaturePostBean call(AppResponse<SignaturePostBean> signaturePostBeanAppResponse) {
                        if (!TextUtils.isEmpty(signaturePostBeanAppResponse.error)) {
                            throw new ErrorCodeException(signaturePostBeanAppResponse.error);
                        }
                        return signaturePostBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SignaturePostBean>>() {
                    @Override
                    public Observable<? extends SignaturePostBean> call(Throwable throwable) {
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
                        view.showMessage("设置失败");
                    }

                    @Override
                    public void onNext(SignaturePostBean bean) {
                        view.showMessage("设置成功");
                        // The view shows the signature captured from the argument, not a value
                        // from the returned bean.
                        view.showContent(signature);
                    }
                }));
    }

    @Override
    public void onInitData(Bundle savedInstanceState, Bundle bundleExtra) {
        super.onInitData(savedInstanceState, bundleExtra);
    }

    @Override
    public void onResponse(LoveRadioResponseBean responseBean, String title) {
        view.hideAnimation();
        view.hideLoading();
        view.stopRefresh();
        view.onDataLoaded(responseBean.baseCards, title);
        view.showLovePoint(responseBean.ownBean);
    }

    @Override
    public void onAreaSelected(LoveRadioAreaCard areaCard) {
        this.selectedArea = areaCard;
        view.showLoading();

        onLoadFailed("refresh");
    }

    @Override
    public void onAreaChanged(int provinceId, int cityId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        view.showLoading();
        onLoadFailed("refresh");
    }

    @Override
    public void onResultReceived(int requestCode, Intent intent, CardAdapter adapter) {
        super.onResultReceived(requestCode, intent, adapter);
        switch (requestCode) {
            default:
                onLoadFailed("refresh");
                break;
        }
    }

}
