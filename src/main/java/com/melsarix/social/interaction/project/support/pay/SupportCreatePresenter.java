/*
 * Drives the support-order screen. handleIntent3 reads the project uuid, template and title from
 * the launch URI. It must run first, because the detail loads, the state check, the bottom bar and
 * submitOrder all read those fields. loadSupportDetail fetches the together or the love detail and
 * pushes the insurance options to the view. setAmount and setInsuranceList store the user's
 * choices and rebuild the priced bottom bar. submitOrder validates the amount, builds the order
 * lines and hands them to PayManager, whose callbacks come back into this class.
 */
package com.melsarix.social.interaction.project.support.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.pay.PayInfoBean;
import com.melsarix.social.bean.pay.PaySocialPostBeanGo;
import com.melsarix.social.bean.pay.PaySocialResponseBeanGo;
import com.melsarix.social.bean.project.support.ProjectSupportBottomBean;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceBean;
import com.melsarix.social.bean.project.support.ProjectSupportTogetherBean;
import com.melsarix.social.bean.project.support.SupportStateBean;
import com.melsarix.social.bean.project.support.love.LoveSupportBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.pay.PayManager;
import com.melsarix.social.service.pay.PaySocialCallback;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SupportCreatePresenter extends BaseInteraction implements SupportCreateView, PaySocialCallback {

    /**
     * Built with this presenter as its PaySocialCallback, so payment outcomes come back to the
     * onPay methods here. It also supplies the WeChat check and the current order number.
     */
    private PayManager paymentModel;
    private SupportDetailView view;
    private Animation rotateUpAnimation, rotateDownAnimation;
    /**
     * Each detail request's subscription and the state check's subscription are passed to its
     * a(...).
     */
    private SubscriptionList subscriptions;
    private String productId;
    private String template;
    /**
     * The default amount the bottom bar shows until setAmount replaces it.
     */
    private String amount = "50";
    private String productTitle;
    /**
     * Starts empty and is never set to null, because setInsuranceList ignores null;
     * refreshBottomBar iterates it without a check.
     */
    private List<ProjectSupportInsuranceBean> insuranceList;
    private boolean anonymous;

    public SupportCreatePresenter(Context context, SupportDetailView view) {
        super(context);
        this.paymentModel = new PayManager(context, this);
        this.subscriptions = new SubscriptionList();
        this.view = view;
        rotateUpAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
        insuranceList = new ArrayList<>();
    }

    @Override
    public void handleIntent3(Intent intent) {
        // A launch without a data URI closes the screen, since every later step needs its query
        // values.
        Uri data = intent.getData();
        if (data == null) {
            view.finishView();
            return;
        }
        productId = data.getQueryParameter("uuid");
        template = data.getQueryParameter("template");
        productTitle = data.getQueryParameter("project_title");

        // All three parameters are required; if any is missing or empty, the screen closes.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(template) || TextUtils.isEmpty(productTitle)) {
            view.finishView();
            return;
        }
        // A literal "null" title is replaced by a fixed fallback title, so the bottom bar never
        // shows that word.
        if (productTitle.equals("null")) {
            productTitle = "微爱通道项目";
        }
    }

    /**
     * Shows the network-error state, then opens the order detail with PayManager's order number as
     * it stands at this call, then closes the screen.
     */
    @Override
    public void showLoading() {
        view.showNetworkError();
        view.showOrderDetail(productId, template, paymentModel.getOrderNo());
        view.finishView();
    }

    /**
     * The message text is not displayed; the detail area is hidden and the screen closed.
     */
    @Override
    public void showMessage(String message) {
        view.hideDetail();
        view.finishView();
    }

    @Override
    public void hideLoading() {
        view.showNetworkError();
    }

    /**
     * Left empty, as are showErrorMessage and onPayCancel below, so success and cancel change
     * nothing on this screen.
     */
    @Override
    public void onPaySuccess(PaySocialResponseBeanGo data) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void onPayCancel() {

    }

    /**
     * A payment failure shows the network-error state, then a message: the server's text for an
     * ErrorCodeException, otherwise the generic order-failed string.
     */
    @Override
    public void onPayError(Throwable e) {
        view.showNetworkError();
        if (e instanceof ErrorCodeException) {
            view.showMessage(e.getMessage());
        } else {
            view.showMessage(context.getString(R.string.project_support_create_order_failed));
        }
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
    }

    /**
     * The checks run in order and stop at the first failure: empty amount, amount not above zero
     * or not parseable, more than seven characters, WeChat missing. For example, "0" and "abc"
     * both get the wrong-amount toast, while "12345678" passes the value check but fails on
     * length. The coupons argument becomes the order comments and defaults to the project_support
     * string.
     */
    @Override
    public void submitOrder(int payment, String coupons, String supportAmount, List<ProjectSupportInsuranceBean> insuranceList) {
        if(TextUtils.isEmpty(supportAmount)) {
            com.melsarix.social.widget.lvmaomao.toast.ResToast.showShortResIdInContext(getContext(), R.string.project_support_amount_empty);
            return;
        }
        try {
            if(new BigDecimal(supportAmount).compareTo(BigDecimal.valueOf(0)) <= 0) {
                com.melsarix.social.widget.lvmaomao.toast.ResToast.showShortResIdInContext(getContext(), R.string.project_support_amount_wrong);
                return;
            }
        }catch (Exception e){
            com.melsarix.social.widget.lvmaomao.toast.ResToast.showShortResIdInContext(getContext(), R.string.project_support_amount_wrong);
            return;
        }
        // This counts characters, not value, so "1000.50" (seven characters) passes and "10000000"
        // (eight) is refused.
        if(supportAmount.length() > 7) {
            ToastUtil.showShort("金额不能超过7位");
            return;
        }
        if (!paymentModel.isWxInstalled()) {
            view.showWxNotInstalled();
            return;
        }

        if (TextUtils.isEmpty(coupons)) {
            coupons = getContext().getString(R.string.project_support);
        }
        view.setLoading(false);
        List<PayInfoBean> orderList = new ArrayList<>();
        // The project line. Its type is "together" only for that template and "normal" otherwise.
        // Its money is the amount in cents, so "50" becomes 5000 and "50.5" becomes 5050.
        orderList.add(new PayInfoBean.PayInfoBuilder()
                .setId(0)
                .setType("together".equals(template) ? "together" : "normal")
                .setMoney(new BigDecimal(supportAmount).movePointRight(2).intValue())
                .setQuantity(1)
                .setIdentify(productId)
                .setAnonymous(anonymous ? 1 : 0)
                .build());

        double totalPrice = MoneyUtils.stringToDouble(supportAmount);
        // This reads the insuranceList argument, not the field, so the caller must pass the
        // selection the bottom bar shows. Each insurance that is switched on (switchX not 0) adds
        // an "insurance" line, with its price scaled the same way.
        if (insuranceList != null && !insuranceList.isEmpty()) {
            for (ProjectSupportInsuranceBean bean : insuranceList) {
                if (bean.switchX == 0) {
                    continue;
                }
                totalPrice += MoneyUtils.stringToDouble(bean.price);
                orderList.add(new PayInfoBean.PayInfoBuilder()
                        .setId(bean.id)
                        .setType("insurance")
                        .setMoney((int) Math.round(MoneyUtils.stringToDouble(bean.price) * 100))
                        .setQuantity(1)
                        .setIdentify(productId)
                        .build());
            }
        }

        PaySocialPostBeanGo paySocialPostBeanGo = new PaySocialPostBeanGo();
        /***支付方式***/
        if (template.equals("cross")) {
            // The cross template always sends payment code 20, whatever the payment argument;
            // other templates send the caller's value.
            paySocialPostBeanGo.payment = 20;
        } else {
            paySocialPostBeanGo.payment = payment;
        }
        paySocialPostBeanGo.comments = coupons;
        /***无红包**/
        paySocialPostBeanGo.coupon = 0L;
        paySocialPostBeanGo.info = orderList;
        // Submits the order with the project uuid; the outcome arrives through the callback
        // methods above.
        paymentModel.pay(paySocialPostBeanGo, productId);
    }

    /**
     * The "together" template loads only insurance options; any other template loads the project's
     * support info plus its insurance.
     */
    @Override
    public void loadSupportDetail() {
        view.hideKeyboard();
        if (template.equals("together")) {
            loadTogetherDetail();
        } else {
            loadLoveDetail();
        }
    }

    @Override
    public void checkSupportState() {
        // Asks for the state of this project under SupportStateBean.COMMON_TYPE. A non-empty error
        // string becomes an ErrorCodeException; otherwise the state integer goes to
        // view.showSupportState.
        subscriptions.add(ApiManager.getInstance().getApiService().getSupportState(SupportStateBean.COMMON_TYPE, productId)
                .map(new Func1<AppResponse<SupportStateBean>, Integer>() {
                    @Override
                    public Integer call(AppResponse<SupportStateBean> supportStateBeanAppResponse) {
                        if (!TextUtils.isEmpty(supportStateBeanAppResponse.error)) {
                            throw new ErrorCodeException(supportStateBeanAppResponse.error);
                        }
                        return supportStateBeanAppResponse.data.state;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Empty, so a failed state request leaves the view as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        handleState(integer);
                    }

                    public void handleState(Integer state) {
                        view.showSupportState(state);
                    }
                }));
    }

    /**
     * Fetches the together activities without productId. A response carrying an error string is
     * rethrown as an ErrorCodeException before it reaches the subscriber.
     */
    private void loadTogetherDetail() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.getSupportTogether()
                .map(new Func1<AppResponse<ProjectSupportTogetherBean>, ProjectSupportTogetherBean>() {
                    @Override
                    public ProjectSupportTogetherBean call(AppResponse<ProjectSupportTogetherBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectSupportTogetherBean>>() {
                    @Override
                    public Observable<ProjectSupportTogetherBean> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectSupportTogetherBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure the raw message is toasted, the view shows a message for the
                    // derived status code, and a debug line is logged.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(e.getMessage());
                        view.showMessageRes(ErrorHandler2.getErrorCode(e));
                        DebugLog.logDebug("load love project Support failed: " + e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectSupportTogetherBean bean) {
                        handleTogetherBean(bean);
                    }

                    // Hides loading first; a null bean leaves the insurance list unchanged.
                    public void handleTogetherBean(ProjectSupportTogetherBean bean) {
                        view.hideLoading();
                        if (bean != null) {
                            view.showInsuranceList(bean.insurance);
                        }
                    }
                }));
    }


    /**
     * Same pipeline as the together load, but keyed by template and productId, and it returns the
     * project's love support data.
     */
    private void loadLoveDetail() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.getSupportLoveInfo(template, productId)
                .map(new Func1<AppResponse<LoveSupportBean>, LoveSupportBean>() {
                    @Override
                    public LoveSupportBean call(AppResponse<LoveSupportBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<LoveSupportBean>>() {
                    @Override
                    public Observable<LoveSupportBean> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoveSupportBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(e.getMessage());
                        view.showMessageRes(ErrorHandler2.getErrorCode(e));
                        DebugLog.logDebug("load love project Support failed: " + e.getMessage());
                    }

                    @Override
                    public void onNext(LoveSupportBean loveBean) {
                        handleLoveBean(loveBean);
                    }

                    public void handleLoveBean(LoveSupportBean loveBean) {
                        view.hideLoading();
                        view.showSupportInfo(loveBean);
                        view.showInsuranceList(loveBean.insurance);
                    }
                }));
    }

    @Override
    public Animation getRotateUpAnimation() {
        return rotateUpAnimation;
    }

    @Override
    public Animation getRotateDownAnimation() {
        return rotateDownAnimation;
    }

    /**
     * Stores the amount exactly as typed; it is validated only in submitOrder.
     */
    @Override
    public void setAmount(String amount) {
        this.amount = amount;
        refreshBottomBar();
    }

    /**
     * A null list keeps the previous selection, but the bar is rebuilt either way.
     */
    @Override
    public void setInsuranceList(List<ProjectSupportInsuranceBean> list) {
        if (list != null)
            this.insuranceList = list;
        refreshBottomBar();
    }

    @Override
    public void setAnonymous(boolean isAnonymous) {
        this.anonymous = isAnonymous;
    }

    /**
     * Rows are: the project row, one row per insurance that is switched on, and a final total row.
     * Example: the title "ABCDEFGHIJ", the amount "50" and one insurance at "2.5" give
     * "ABCDEFG..." 50.0, that insurance 2.5, and a total of 52.5. Titles over seven characters are
     * cut to seven plus "...".
     */
    private void refreshBottomBar() {
        List<ProjectSupportBottomBean> list = new ArrayList<>();
        float totalPrice = 0;
        // The title is null before handleIntent3 runs; the bar then holds only insurance rows and
        // the total.
        if (productTitle != null) {
            ProjectSupportBottomBean projectBean = null;
            if (this.productTitle.length() > 7) {
                projectBean = new ProjectSupportBottomBean(this.productTitle.substring(0, 7) + "...",
                        MoneyUtils.parseFloatSafe(this.amount),
                        0xFF666666);
            } else {
                projectBean = new ProjectSupportBottomBean(this.productTitle,
                        MoneyUtils.parseFloatSafe(this.amount), 0xFF666666);
            }
            totalPrice += MoneyUtils.parseFloatSafe(this.amount);
            list.add(projectBean);
        }
        // Insurances that are switched off (switchX 0) are left out of both the rows and the
        // total, matching the lines submitOrder builds.
        if (!insuranceList.isEmpty()) {
            for (ProjectSupportInsuranceBean bean : insuranceList) {
                if (bean.switchX == 0) {
                    continue;
                }
                ProjectSupportBottomBean supportBean = new ProjectSupportBottomBean(bean.title, MoneyUtils.parseFloatSafe(bean.price), 0xFF666666);
                totalPrice += MoneyUtils.parseFloatSafe(bean.price);
                list.add(supportBean);
            }
        }
        // The total row always comes last; the same total is also passed separately to
        // showBottomBar.
        list.add(new ProjectSupportBottomBean("共计", totalPrice, 0xFFF25B4B));
        view.showBottomBar(list, totalPrice);
    }


    /**
     * Releases PayManager, then calls f_() on the subscriptions container only when it exists and
     * its b() check is false.
     */
    @Override
    public void release() {
        paymentModel.release();

        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

}
