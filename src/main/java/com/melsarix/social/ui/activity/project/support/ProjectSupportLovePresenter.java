/*
 * Builds and submits a love-support payment order, and loads the first-support state and the
 * payment recommendations. submitOrder checks the typed amount and builds one normal PayInfoBean
 * plus optional insurance and doctor items. It fills a PaySocialPostBeanGo with the payment type
 * and comment and hands it to the base class's helper; the outcome then arrives through the base
 * PayCallback methods. loadStatusAndRecommends starts two independent requests on the io
 * scheduler, delivers their results to the activity on the main thread, and adds both
 * subscriptions so onDestroy cancels them.
 */
package com.melsarix.social.ui.activity.project.support;

import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.pay.PayInfoBean;
import com.melsarix.social.bean.pay.PaySocialPostBeanGo;
import com.melsarix.social.bean.project.support.SupportStateBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class ProjectSupportLovePresenter<H extends ProjectSupportLoveActivity> extends ProjectSupportBasePresenter<H> {
    public ProjectSupportLovePresenter(H view) {
        super(view);
    }

    @Override
    protected void submitOrder() {
        // Validation runs before showLoading, so bad input only shows a toast and never shows the
        // loading state.
        if (!checkAmount()) {
            return;
        }
        ((ProjectSupportLoveActivity) this.value).showLoading(false);
        List<PayInfoBean> infoBeanList = new ArrayList<>();
        // The main donation item always comes first in the list; the optional items follow in a
        // fixed order.
        infoBeanList.add(createPayInfo().build());
        if (((ProjectSupportLoveActivity) this.value).isInsuranceChecked()) {
            PayInfoBean.Builder builder = new PayInfoBean.Builder();
            // The amount is sent in cents, so an insurance amount "10" is sent as 1000 and "10.5"
            // as 1050.
            builder.setMoney((int) Math.round(MoneyUtils.stringToDouble(((ProjectSupportLoveActivity) this.value).getInsuranceMoney()) * 100));
            builder.setType("insurance");
            builder.setQuantity(1);
            infoBeanList.add(builder.build());
        }
        if (((ProjectSupportLoveActivity) this.value).isDoctorChecked()) {
            PayInfoBean.Builder builder2 = new PayInfoBean.Builder();
            builder2.setMoney((int) Math.round(MoneyUtils.stringToDouble(((ProjectSupportLoveActivity) this.value).getDoctorMoney()) * 100));
            builder2.setType("doctor");
            builder2.setQuantity(1);
            infoBeanList.add(builder2.build());
        }
        String comment = ((ProjectSupportLoveActivity) this.value).getComment();
        // An empty comment is replaced by the project_support string, so the order never goes out
        // without a comment.
        if (TextUtils.isEmpty(comment)) {
            comment = ((ProjectSupportLoveActivity) this.value).getString(R.string.project_support);
        }
        PaySocialPostBeanGo post = new PaySocialPostBeanGo();
        post.payment = ((ProjectSupportLoveActivity) this.value).paymentType;
        post.comments = comment;
        // No coupon is ever applied to this order.
        post.coupon = 0L;
        post.info = infoBeanList;
        this.helper.requestPay(post, ((ProjectSupportLoveActivity) this.value).projectId);
    }

    protected PayInfoBean.Builder createPayInfo() {
        PayInfoBean.Builder builder = new PayInfoBean.Builder();
        // The typed amount is scaled the same way: "50" becomes 5000 and "50.5" becomes 5050.
        builder.setMoney((int) Math.round(MoneyUtils.stringToDouble(((ProjectSupportLoveActivity) this.value).inputAmount) * 100));
        builder.setId(0);
        builder.setType("normal");
        builder.setQuantity(1);
        builder.setIdentify(((ProjectSupportLoveActivity) this.value).projectId);
        // The anonymous flag is sent as 1 or 0.
        builder.setAnonymous(((ProjectSupportLoveActivity) this.value).anonymous ? 1 : 0);
        // Only when loveType equals 3349 is the push attribute added, holding receiveNotification
        // as "true" or "false".
        if (3349 == ((ProjectSupportLoveActivity) this.value).loveType) {
            builder.putAttribute("push", String.valueOf(((ProjectSupportLoveActivity) this.value).receiveNotification));
        }
        return builder;
    }

    /**
     * Checks in order: an empty string gives the empty toast; an unparsable value or a value at or
     * below zero gives the wrong-amount toast; a string longer than 7 characters gives the
     * over-max toast. For example, "0" is rejected as wrong, "abc" fails BigDecimal parsing and is
     * rejected as wrong, "1234567" passes, and "12345678" is rejected as over max. The length
     * check counts every character, including a decimal point.
     */
    protected boolean checkAmount() {
        String amount = ((ProjectSupportLoveActivity) this.value).inputAmount;
        if (TextUtils.isEmpty(amount)) {
            ToastUtil2.show(this.value, R.string.project_support_amount_empty);
            return false;
        }
        try {
            if (new BigDecimal(amount).compareTo(BigDecimal.valueOf(0L)) <= 0) {
                ToastUtil2.show(this.value, R.string.project_support_amount_wrong);
                return false;
            }
        } catch (Exception e) {
            ToastUtil2.show(this.value, R.string.project_support_amount_wrong);
            return false;
        }
        if (amount.length() > 7) {
            ToastUtil2.show(this.value, R.string.project_support_over_amount_max);
            return false;
        }
        return true;
    }

    void loadStatusAndRecommends() {
        // A non-empty error field throws ErrorCodeException inside map, which sends it to the
        // empty onError, so setFirstSupport is not called on failure. Otherwise any state other
        // than 0 is passed on as true.
        Subscription subscription = ApiClient.getDefault().getMainService().getSupportState(SupportStateBean.COMMON_TYPE, ((ProjectSupportLoveActivity) this.value).projectId).map(new Func1<AppResponse<SupportStateBean>, Boolean>() {
            @Override // rx.functions.Func1
            public Boolean call(AppResponse<SupportStateBean> response) {
                if (!TextUtils.isEmpty(response.error)) {
                    throw new ErrorCodeException(response.error);
                }
                return Boolean.valueOf(response.data.state != 0);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override // rx.Observer
            public void onNext(Boolean isFirstSupport) {
                ((ProjectSupportLoveActivity) ProjectSupportLovePresenter.this.value).setFirstSupport(isFirstSupport.booleanValue());
            }

            @Override // rx.Observer
            public void onCompleted() {
            }

            @Override // rx.Observer
            public void onError(Throwable e) {
            }
        });
        // Registered so that onDestroy in the base presenter cancels the request.
        this.subscriptions.add(subscription);
        // Second request, independent of the first: a server error also ends in the empty onError,
        // and showPayRecommend is then not called.
        Subscription recommendSubscription = ApiClient.getDefault().getMainService().getBackActivityRecommend().map(new Func1<AppResponse<List<PayRecommendBean>>, List<PayRecommendBean>>() {
            @Override // rx.functions.Func1
            public List<PayRecommendBean> call(AppResponse<List<PayRecommendBean>> response) {
                if (!TextUtils.isEmpty(response.error)) {
                    throw new ErrorCodeException(response.error);
                }
                return response.data;
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<PayRecommendBean>>() {
            @Override // rx.Observer
            public void onNext(List<PayRecommendBean> payRecommends) {
                ((ProjectSupportLoveActivity) ProjectSupportLovePresenter.this.value).showPayRecommend(payRecommends);
            }

            @Override // rx.Observer
            public void onCompleted() {
            }

            @Override // rx.Observer
            public void onError(Throwable e) {
            }
        });
        // Also registered for cancellation in onDestroy.
        this.subscriptions.add(recommendSubscription);
    }
}
