/*
 * Changes the target amount of a project. handleIntent must run first to store the uuid, current
 * target, raised amount and category from the intent. modifyAmount then checks the new amount, the
 * reason and the images, fills the shared ModifyLoveMoneyBean and sends it. Requests are collected
 * in a SubscriptionList, so onDestroy cancels every one still running. On success the new amount
 * is posted on the EventBus as a PublishBaseBean.
 */
package com.melsarix.social.interaction.modifymoney;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.publish.PublishBaseBean;
import com.melsarix.social.bean.publish.love.ModifyLoveMoneyBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import de.greenrobot.event.EventBus;

import rx.internal.util.SubscriptionList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ModifyMoneyPresenterImpl extends BasePresenter implements ModifyMoneyPresenter {

    private ModifyMoneyView view;
    /**
     * Created once and reused by every modifyAmount call.
     */
    private ModifyLoveMoneyBean modifyBean;
    private SubscriptionList subscription;
    private String projectUuid;

    /**
     * Target amount from the intent, compared against the new amount. In modifyAmount a parameter
     * of the same name shadows it, hence this.totalAmount there.
     */
    private String totalAmount;
    /**
     * Amount already raised; the new target may not be below it.
     */
    private String currentAmount;
    private String projectType;
    private String categoryId;

    public ModifyMoneyPresenterImpl(Context context, ModifyMoneyView view) {
        super(context);
        this.view = view;
        this.modifyBean = new ModifyLoveMoneyBean();
        subscription = new SubscriptionList();
    }

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // The project type is fixed to love, so the picture rule in modifyAmount applies to every
        // increase.
        projectType = "love";
        // Reads through getExtras(), so the intent needs an extras bundle.
        projectUuid = intent.getExtras().getString("uuid");
        totalAmount = intent.getExtras().getString("total_amount");
        currentAmount = intent.getExtras().getString("current_amount");
        categoryId = intent.getExtras().getString("categoryId");
        if (TextUtils.isEmpty(projectUuid)) {
            view.onComplete();
        }
        view.showTotalAmount(totalAmount);
        // Only this one category id shows the extra hint.
        if (String.valueOf(3349).equals(categoryId)) {
            view.showLoveHint();
        }
    }

    @Override
    public void modifyAmount(String totalAmount, String desc, List<ImageBean> images) {
        if (totalAmount == null || totalAmount.trim().isEmpty()) {
            view.showMessage(getContext().getString(R.string.project_modify_money_empty));
            return;
        }
        // Leading or trailing blanks are refused rather than trimmed: " 100" trims to length 3
        // against 4 and is refused.
        if (totalAmount.trim().length() != totalAmount.length()) {
            view.showMessage(getContext().getString(R.string.project_modify_money_blank));
            return;
        }
        // More than 8 characters is refused before parsing, so "123456789" never reaches the
        // numeric checks.
        if (totalAmount.trim().length() > 8) {
            view.showMessage(getContext().getString(R.string.project_modify_money_max));
            return;
        }
        // Any parse failure, whether of the new amount or of the stored amounts from the intent,
        // lands in the catch and shows the legal-amount message.
        try {
            modifyBean.totalAmount = totalAmount;
            Double doubleTotalAmount = Double.valueOf(this.totalAmount);
            Double modifyAmount = Double.valueOf(totalAmount);
            Double doubleCurrentAmount = Double.valueOf(this.currentAmount);
            if (Double.valueOf(totalAmount) < 1) {
                view.showMessage(getContext().getString(R.string.project_modify_money_less_one));
                return;
            }
            // With 3000 already raised, a new target of 2000 is refused; a target equal to the
            // raised amount is allowed.
            if (doubleCurrentAmount > modifyAmount) {
                view.showMessage(getContext().getString(R.string.project_modify_money_less_current_amount));
                return;
            }
        } catch (Exception e) {
            view.showMessage(getContext().getString(R.string.project_modify_money_legal_money));
            return;
        }

        if (desc == null || desc.trim().isEmpty()) {
            view.showMessage(getContext().getString(R.string.project_modify_money_modify_cause));
            return;
        }
        if (desc.trim().length() < 10) {
            view.showMessage(getContext().getString(R.string.project_modify_money_cause_length_less_ten));
            return;
        }

        // Raising a love project's target needs at least one image. A stored target of 5000 and a
        // new one of 8000 with no images is refused, while lowering the target needs none.
        if ("love".equalsIgnoreCase(projectType) && Double.valueOf(this.totalAmount) < Double
                .valueOf(totalAmount) && (images == null || images.isEmpty())) {
            view.showMessage(getContext().getString(R.string.project_modify_money_pic));
            return;
        }
        modifyBean.description = desc;
        // Each image's url becomes one cover entry in the request body.
        if (images != null && !images.isEmpty()) {
            List<CommonCoverBean> covers = new ArrayList<>();
            for (ImageBean bean : images) {
                covers.add(new CommonCoverBean(bean.imageUrl));
            }
            modifyBean.image = covers;
        }
        // Submit stays disabled until onError or onNext turns it back on, which blocks repeat
        // sends.
        view.setSubmitEnabled(false);
        view.showLoading();
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        // An error field in the response becomes an ErrorCodeException, and every failure goes
        // through ErrorHandler2.networkError; results arrive on the main thread.
        subscription.add(apiService.modifyLoveMoney(modifyBean, projectUuid, projectType)
                .map(new Func1<AppResponse<ProjectTemplateBean>, ProjectTemplateBean>() {
                    @Override
                    public ProjectTemplateBean call(AppResponse<ProjectTemplateBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectTemplateBean>>() {
                    @Override
                    public Observable<ProjectTemplateBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectTemplateBean>() {

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.setSubmitEnabled(true);
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectTemplateBean bean) {
                        view.hideLoading();
                        view.setSubmitEnabled(true);
                        view.showMessage(getContext().getString(R.string.project_modify_money_success));
                        view.refreshProject();
                        view.onComplete();
                        // Posts the amount that was sent, after the view has been told to refresh
                        // and complete.
                        EventBus.getDefault().post(new PublishBaseBean(String.valueOf(modifyBean.totalAmount)));
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
