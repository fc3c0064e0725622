package com.melsarix.social.ui.activity.insurance.details.alza;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.CommonRightTCard;
import com.melsarix.social.bean.card.InsurancePersonCard;
import com.melsarix.social.bean.card.MyInsuranceDetailRoleCard;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.insurance.hfes.order.bean.PaymanInfo;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.ui.activity.insurance.details.PolicyPdfDownloader;
import com.melsarix.social.ui.activity.insurance.details.alza.bean.ALZADetailBean;
import com.melsarix.social.ui.activity.insurance.details.alza.bean.BenefitmanInfo;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.progress.UserLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads one 安联真爱 order and shows its applicant and insured person with the fee as cards; the
 * policy button downloads the electronic policy.
 */
public class MyInsuranceALZAPresenter extends BasePresenter implements MyInsuranceALZAContract.InsurancePresenter {

    private static final String KEY_ORDER_NO = "order_no";

    private MyInsuranceALZAContract.InsuranceView view;
    private ALZADetailBean order;
    private boolean downloading;

    public MyInsuranceALZAPresenter(Context context, MyInsuranceALZAContract.InsuranceView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadDetails(String orderNo) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.getAlzaOrder(orderNo)
                .map(new Func1<AppResponse<ALZADetailBean>, ALZADetailBean>() {
                    @Override
                    public ALZADetailBean call(AppResponse<ALZADetailBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ALZADetailBean>>() {
                    @Override
                    public Observable<? extends ALZADetailBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取保单详情失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ALZADetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(ErrorHandler2.getErrorMessage(e));
                        view.showErrorPage();
                    }

                    @Override
                    public void onNext(ALZADetailBean bean) {
                        order = bean;
                        view.showCards(bean.state, createCards(bean));
                    }
                }));
    }

    private List<BaseCard> createCards(ALZADetailBean bean) {
        List<BaseCard> cards = new ArrayList<>();
        PaymanInfo payman = bean.paymanInfo;
        if (payman != null) {
            cards.add(new MyInsuranceDetailRoleCard(payman.role));
            cards.add(new InsurancePersonCard(payman.role, payman.name, null, payman.phone, payman.idcard,
                    payman.email, null, null, null, null, null));
        }
        BenefitmanInfo benefitman = bean.benefitmanInfo;
        if (benefitman != null) {
            cards.add(new MyInsuranceDetailRoleCard(benefitman.role));
            cards.add(new InsurancePersonCard(benefitman.role, benefitman.name, benefitman.ageScope, benefitman.phone, benefitman.idcard,
                    null, null, benefitman.profession, benefitman.fee, bean.isSocialSecurity, bean.isSocialSecurity));
            cards.add(new CommonRightTCard(benefitman.fee));
        }
        return cards;
    }

    @Override
    public void onInsuranceClick() {
        if (TextUtils.isEmpty(getDetailUrl())) {
            view.showMessage("暂无电子保单，请稍后再试");
            return;
        }
        if (PolicyPdfDownloader.isDownloadManagerDisabled(context)) {
            view.showDownloadManagerDisabledDialog(context);
            return;
        }
        view.showDownloadTipDialog();
    }

    @Override
    public void onInsuranceAction() {
        try {
            PolicyPdfDownloader.enqueue(context, getDetailUrl());
            downloading = true;
            view.showMessage("开始下载电子保单");
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessage("下载失败，请稍后重试");
        }
    }

    @Override
    public String getShareText() {
        return TextUtils.isEmpty(getDetailUrl()) ? null : PolicyPdfDownloader.getFileName(getDetailUrl());
    }

    @Override
    public String getDetailUrl() {
        return order == null ? null : order.electronicPolicyUrl;
    }

    @Override
    public boolean shouldConfirmExit() {
        return downloading;
    }

    @Override
    public void onPageSelected(int status) {
        downloading = PolicyPdfDownloader.isRunning(status);
    }

    @Override
    public void handleUri(Uri uri) {
        downloading = false;
    }

    /**
     * The real name when there is one, else the nickname; empty without a logged-in user.
     */
    @Override
    public String getUserName() {
        UserBean user = UserLoader.getCurrentUser();
        if (user == null) {
            return "";
        }
        return TextUtils.isEmpty(user.realName) ? (user.nickname == null ? "" : user.nickname) : user.realName;
    }

    @Override
    public String getPhoneNumber() {
        UserBean user = UserLoader.getCurrentUser();
        return user == null || user.phone == null ? "" : user.phone;
    }

    @Override
    public void saveState(Bundle outState, String orderNo) {
        outState.putString(KEY_ORDER_NO, orderNo);
    }

    @Override
    public String restoreState(Bundle savedInstanceState) {
        return savedInstanceState.getString(KEY_ORDER_NO);
    }
}
