/*
 * Drives the project support screen. handleIntent reads uuid, template and title from the
 * launching URI, and loadSupportDetail and loadSupportState fetch data over RxJava on an io
 * thread, handing results to the ProjectSupportDetailView on the main thread. Changes to the
 * amount and to the insurance list rebuild the bottom bar rows and total. submitPayment checks the
 * amount, builds a PaySocialPostBeanGo of cent-valued items and hands it to PayManager, whose
 * PayCallback methods report back here. handleIntent must run before the loaders and
 * submitPayment, which read the fields it sets; onDestroy releases PayManager and cancels the
 * requests in the shared SubscriptionList.
 */
package com.melsarix.social.interaction.projectsupport.view;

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
import com.melsarix.social.bean.project.support.love.ProjectSupportLoveBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.pay.PayManager;
import com.melsarix.social.service.pay.PayCallback;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectSupportPresenter extends BasePresenter implements ProjectSupportView, PayCallback {

    /**
     * Created with this presenter as its PayCallback, so payment outcomes arrive in the showPay
     * and onPay methods below; released in onDestroy.
     */
    private PayManager paymentHelper;
    private ProjectSupportDetailView detailView;

    /**
     * Holds every request this presenter starts, so that one unsubscribe in onDestroy cancels all
     * of the requests still running.
     */
    private SubscriptionList subscription;

    /**
     * These three come from the launching URI in handleIntent and stay null until it runs.
     */
    private String projectTitle;
    private String projectUuid;
    private String template;
    /**
     * Project amount in yuan for the bottom bar until setDefaultAmount replaces it; submitPayment
     * is given its own amount instead.
     */
    private String defaultAmount = "50";

    /**
     * Loaded once here and handed out by the getters, so every caller shares the same Animation
     * instances.
     */
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    /**
     * Starts empty rather than null, so updateBottomBar can iterate it before setInsuranceList is
     * ever called.
     */
    private List<ProjectSupportInsuranceBean> insuranceList;
    /**
     * Set by setCheckStatus and sent by submitPayment as the anonymous flag, 1 when true and 0
     * otherwise.
     */
    private boolean insuranceChecked;

    public ProjectSupportPresenter(Context context, ProjectSupportDetailView detailView) {
        super(context);
        paymentHelper = new PayManager(context, this);
        subscription = new SubscriptionList();
        this.detailView = detailView;
        rotateUpAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
        insuranceList = new ArrayList<>();
    }

    @Override
    public void loadSupportDetail() {
        // template must already be set by handleIntent; "together" loads the shared activity
        // support data, and any other value loads this project's own support data.
        detailView.showAnimation();
        if (template.equals("together")) {
            loadTogetherSupport();
        } else {
            loadLoveSupport();
        }
    }

    @Override
    public void loadSupportState() {
        // This request is added to subscription, so onDestroy cancels it. Its errors
        // are ignored.
        subscription.add(ApiClient.getDefault().getMainService().getSupportState(SupportStateBean.COMMON_TYPE, projectUuid)
                .map(new Func1<AppResponse<SupportStateBean>, Integer>() {
                    @Override
                    public Integer call(AppResponse<SupportStateBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        // Only the state number is kept, and it is passed to showSupportState on
                        // the main thread.
                        return response.data.state;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        detailView.showSupportState(integer);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    private void loadLoveSupport() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        // The request, the map and the error handling run on an io thread; onNext and onError run
        // on the main thread.
        subscription.add(service.getProjectSupport(template, projectUuid)
                .map(new Func1<AppResponse<ProjectSupportLoveBean>, ProjectSupportLoveBean>() {
                    @Override
                    public ProjectSupportLoveBean call(AppResponse<ProjectSupportLoveBean> rsp) {
                        // A response with a non-empty error becomes an ErrorCodeException, so it
                        // takes the same error path as a network failure.
                        if (!TextUtils.isEmpty(rsp.error)) {
                            throw new ErrorCodeException(rsp.error);
                        }
                        return rsp.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<ProjectSupportLoveBean>>() {
                    @Override
                    public Observable<ProjectSupportLoveBean> call(Throwable throwable) {
                        // Failures pass through ErrorHandler2.networkError before reaching
                        // onError, where ErrorHandler2.getErrorCode reads their code.
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectSupportLoveBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // hideAnimation is only called on success; on failure the view gets the
                        // error code through netError, after a toast of the message.
                        ToastUtils.showCenteredShort(throwable.getMessage());
                        detailView.netError(ErrorHandler2.getErrorCode(throwable));
                        Logger.log("load love project Support failed: " + throwable.getMessage());
                    }

                    @Override
                    public void onNext(ProjectSupportLoveBean bean) {
                        // The insurance options come from the same response as the love data and
                        // are shown right after it.
                        detailView.hideAnimation();
                        detailView.showLoveSupport(bean);
                        detailView.showInsurance(bean.insurance);
                    }
                }));
    }

    private void loadTogetherSupport() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        // This request is sent without the project uuid or the template.
        subscription.add(service.getActivityAppSupport()
                .map(new Func1<AppResponse<ProjectSupportTogetherBean>, ProjectSupportTogetherBean>() {
                    @Override
                    public ProjectSupportTogetherBean call(AppResponse<ProjectSupportTogetherBean> rsp) {
                        if (!TextUtils.isEmpty(rsp.error)) {
                            throw new ErrorCodeException(rsp.error);
                        }
                        return rsp.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<ProjectSupportTogetherBean>>() {
                    @Override
                    public Observable<ProjectSupportTogetherBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectSupportTogetherBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showCenteredShort(throwable.getMessage());
                        detailView.netError(ErrorHandler2.getErrorCode(throwable));
                        Logger.log("load love project Support failed: " + throwable.getMessage());
                    }

                    @Override
                    public void onNext(ProjectSupportTogetherBean bean) {
                        detailView.hideAnimation();
                        // A null bean only hides the animation; otherwise just its insurance list
                        // is shown.
                        if (bean != null) {
                            detailView.showInsurance(bean.insurance);
                        }
                    }
                }));
    }

    @Override
    public void handleIntent(Intent intent) {
        // Without a data URI there is nothing to load, so the screen is completed and the fields
        // stay null.
        Uri uri = intent.getData();
        if (uri == null) {
            detailView.onComplete();
            return;
        }
        projectUuid = uri.getQueryParameter("uuid");
        template = uri.getQueryParameter("template");
        projectTitle = uri.getQueryParameter("project_title");

        // All three query parameters are required, and a missing or empty one ends the screen in
        // the same way.
        if (TextUtils.isEmpty(projectUuid) || TextUtils.isEmpty(template) || TextUtils.isEmpty(projectTitle)) {
            detailView.onComplete();
            return;
        }
        // A title sent as the literal text "null" is replaced with a fixed default title.
        if (projectTitle.equals("null")) {
            projectTitle = "微爱通道项目";
        }
    }

    @Override
    public void setCheckStatus(boolean checked) {
        // Only stores the flag; unlike the other two setters, it does not redraw the bottom bar.
        this.insuranceChecked = checked;
    }

    @Override
    public void setDefaultAmount(String amount) {
        // Redraws at once, so the project row and the total follow the new amount.
        this.defaultAmount = amount;
        updateBottomBar();
    }

    @Override
    public void setInsuranceList(List<ProjectSupportInsuranceBean> list) {
        // A null list keeps the previous selection, but the bar is still recomputed.
        if (list != null) {
            insuranceList = list;
        }
        updateBottomBar();
    }

    @Override
    public void submitPayment(int channel, String comment, String amount, List<ProjectSupportInsuranceBean> insurance) {
        // Checks run in order and stop at the first failure with a toast: empty, then not a number
        // or not above zero, then more than 7 characters.
        if (TextUtils.isEmpty(amount)) {
            ToastUtil2.showToast(getContext(), R.string.project_support_amount_empty);
            return;
        }
        try {
            BigDecimal bigDecimal = new BigDecimal(amount);
            // For example, "0" and "-5" fail here, while "abc" makes BigDecimal throw
            // NumberFormatException, which the catch below handles.
            if (bigDecimal.compareTo(BigDecimal.valueOf(0)) <= 0) {
                ToastUtil2.showToast(getContext(), R.string.project_support_amount_wrong);
                return;
            }
        } catch (Exception e) {
            ToastUtil2.showToast(getContext(), R.string.project_support_amount_wrong);
            return;
        }
        // This counts characters, not digits, so "1234.56" (7 characters) passes while "12345.67"
        // (8) is rejected.
        if (amount.length() > 7) {
            ToastUtils.showCenteredShort("金额不能超过7位");
            return;
        }
        // No order is created when isWxAppInstalled returns false; the view shows showNoNetwork
        // instead.
        if (!paymentHelper.isWxAppInstalled()) {
            detailView.showNoNetwork();
            return;
        }
        // An empty comment is replaced by the project_support string resource.
        if (TextUtils.isEmpty(comment)) {
            comment = getContext().getString(R.string.project_support);
        }
        // Loading is hidden again by onPayStart, onPayFinish or onPayFailure.
        detailView.showLoading(false);
        // The first item is always the project itself, with id 0; each switched-on insurance item
        // follows it, and all of them are tied to projectUuid.
        List<PayInfoBean> info = new ArrayList<>();
        PayInfoBean.Builder builder = new PayInfoBean.Builder();
        builder.setId(0);
        // Only "together" keeps its own name; every other template, "cross" included, is sent as
        // "normal".
        builder.setType("together".equals(template) ? "together" : "normal");
        // the amount is given in yuan and converted to cents
        builder.setMoney(yuanToCents(amount));
        builder.setQuantity(1);
        builder.setIdentify(projectUuid);
        builder.setAnonymous(insuranceChecked ? 1 : 0);
        info.add(builder.build());
        MoneyUtils.stringToDouble(amount);
        if (insurance != null && !insurance.isEmpty()) {
            for (ProjectSupportInsuranceBean bean : insurance) {
                // Entries with switchX 0 are skipped, as in updateBottomBar, so the order holds
                // the same items that the bar totals.
                if (bean.switchX == 0) {
                    continue;
                }
                MoneyUtils.stringToDouble(bean.price);
                builder = new PayInfoBean.Builder();
                builder.setId(bean.id);
                builder.setType("insurance");
                // Each insurance price is converted to cents the same way as the main amount.
                builder.setMoney(yuanToCents(bean.price));
                builder.setQuantity(1);
                builder.setIdentify(projectUuid);
                info.add(builder.build());
            }
        }
        PaySocialPostBeanGo bean = new PaySocialPostBeanGo();
        // template "cross" always sends payment 20, whatever channel the caller picked.
        if (template.equals("cross")) {
            bean.payment = 20;
        } else {
            bean.payment = channel;
        }

        bean.comments = comment;
        // No coupon is applied; from here on, paymentHelper holds the request and the order number
        // until one of the callbacks fires.
        bean.coupon = 0;
        bean.info = info;
        paymentHelper.requestPay(bean, projectUuid);
    }

    /**
     * Moves the decimal point two places and rounds half up, so "50" gives 5000 and "12.345" gives
     * 1234.5, rounded to 1235. A value that is not a number, or whose cents do not fit in an int,
     * throws and lands in the catch, which appends "00" and parses the result with
     * MoneyUtils.stringToInt.
     */
    private static int yuanToCents(String yuan) {
        try {
            return new BigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValueExact();
        } catch (RuntimeException e) {
            return MoneyUtils.stringToInt(yuan + "00");
        }
    }

    private void updateBottomBar() {
        // Rows are the project (its title with defaultAmount), then each insurance entry with a
        // non-zero switchX, then the total row.
        List<ProjectSupportBottomBean> list = new ArrayList<>();
        float total = 0;
        if (projectTitle != null) {
            // Titles longer than 7 characters are cut to 7 characters plus "...", so "ABCDEFGHIJ"
            // shows as "ABCDEFG...".
            ProjectSupportBottomBean bottomBean = projectTitle.length() > 7
                    ? new ProjectSupportBottomBean(projectTitle.substring(0, 7) + "...", MoneyUtils.parseFloatSafe(defaultAmount), 0xff666666)
                    : new ProjectSupportBottomBean(projectTitle, MoneyUtils.parseFloatSafe(defaultAmount), 0xff666666);
            total += MoneyUtils.parseFloatSafe(defaultAmount);
            list.add(bottomBean);
        }
        if (!insuranceList.isEmpty()) {
            for (ProjectSupportInsuranceBean bean : insuranceList) {
                if (bean.switchX == 0) {
                    continue;
                }
                ProjectSupportBottomBean bottomBean = new ProjectSupportBottomBean(bean.title, MoneyUtils.parseFloatSafe(bean.price), 0xff666666);
                total += MoneyUtils.parseFloatSafe(bean.price);
                list.add(bottomBean);
            }
        }
        // The total row goes last, and the same total is also passed on its own. For example,
        // defaultAmount "50" and one selected insurance priced "3" give rows 50 and 3 and a total
        // of 53, summed as float.
        list.add(new ProjectSupportBottomBean("共计", total, 0xFFF25B4B));
        detailView.showBottomBar(list, total);
    }

    @Override
    public void onDestroy() {
        // A SubscriptionList cannot be reused once it is unsubscribed: anything added later is
        // unsubscribed at once, so loads started after onDestroy deliver nothing.
        paymentHelper.destroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void showPayMessage(String message) {
        // A payment message from PayManager is handled as a cancel: the view shows it, then
        // completes.
        detailView.showPayCancel();
        detailView.onComplete();
    }

    @Override
    public void showPayError(String errorMessage) {
    }

    @Override
    public void onPayStart() {
        detailView.hideLoading();
        // Opens the result page with the order number held by paymentHelper, then completes this
        // screen.
        detailView.toSuccessPage(projectUuid, template, paymentHelper.getOrderNo());
        detailView.onComplete();
    }

    @Override
    public void onPayFinish() {
        detailView.hideLoading();
    }

    @Override
    public void onPayFailure(Throwable ex) {
        detailView.hideLoading();
        // The message of an ErrorCodeException is shown as it is; any other failure shows the
        // generic create-order-failed text.
        if (ex instanceof ErrorCodeException) {
            detailView.showMessage(ex.getMessage());
        } else {
            detailView.showMessage(context.getString(R.string.project_support_create_order_failed));
        }
        ex.printStackTrace();
    }

    @Override
    public void onPayCancel() {
    }

    @Override
    public void onSocialPaySuccess(PaySocialResponseBeanGo response) {

    }

    @Override
    public Animation getRotateUpAnimation() {
        return rotateUpAnimation;
    }

    @Override
    public Animation getRotateDownAnimation() {
        return rotateDownAnimation;
    }

}
