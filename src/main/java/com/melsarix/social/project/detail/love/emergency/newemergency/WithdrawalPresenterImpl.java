package com.melsarix.social.project.detail.love.emergency.newemergency;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.detail.love.emergency.bean.ProjectEmergencyWithdrawalsBean;
import com.melsarix.social.project.detail.love.emergency.bean.ProjectEmergencyWithdrawalsPost;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectHospitalInfoAndAccountCard;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationUnitCard;
import com.melsarix.social.project.love.card.ProjectWithdrawalAmountCard;
import com.melsarix.social.project.love.verify.BaseVerifyPresenter;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Withdrawal request: loads the patient's hospital and public account with the amount raised,
 * shows them above an amount field, and posts the amount to be paid to the hospital account.
 */
public class WithdrawalPresenterImpl extends BaseVerifyPresenter implements WithdrawalPresenter {

    private WithdrawalView view;

    public WithdrawalPresenterImpl(Context context, WithdrawalView view) {
        super(context, view);
        this.view = view;
    }

    /**
     * The page needs no bank card list, so the withdrawal data is loaded instead.
     */
    @Override
    public void onReload() {
        view.showAnimation(false);
        loadWithdrawals();
    }

    private void loadWithdrawals() {
        subscriptions.add(ApiClient.getDefault()
                .getMainService()
                .getEmergencyWithdrawals(uuid)
                .map(new Func1<AppResponse<ProjectEmergencyWithdrawalsBean>, ProjectEmergencyWithdrawalsBean>() {
                    @Override
                    public ProjectEmergencyWithdrawalsBean call(AppResponse<ProjectEmergencyWithdrawalsBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectEmergencyWithdrawalsBean>>() {
                    @Override
                    public Observable<? extends ProjectEmergencyWithdrawalsBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectEmergencyWithdrawalsBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        view.hideAnimation();
                        ToastUtils.showCenteredShort(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ProjectEmergencyWithdrawalsBean bean) {
                        if (view == null) {
                            return;
                        }
                        view.hideAnimation();
                        showWithdrawals(bean);
                    }
                }));
    }

    private void showWithdrawals(ProjectEmergencyWithdrawalsBean bean) {
        cards.clear();
        cards.add(new ProjectHospitalInfoAndAccountCard(ProjectBaseCard.newPaddingVertical(30, 30),
                new ProjectBaseCard.Margin(0, 0), bean));
        cards.add(new ProjectWithdrawalAmountCard(bean == null ? null : bean.currentAmount,
                ProjectBaseCard.newPaddingVertical(30, 30)));
        ProjectCommitBtnCard commitButtonCard = new ProjectCommitBtnCard("提交", true, ProjectBaseCard.newPadding(50, 0));
        commitButtonCard.cardId = 3001;
        cards.add(commitButtonCard);
        view.refreshAdapter();
    }

    @Override
    protected void updateView() {
    }

    @Override
    protected void addNavigationCard(ProjectVerifyNavigationUnitCard selectedNavigationUnit) {
    }

    @Override
    protected void loadCards() {
    }

    /**
     * The hospital and its public account go back as they were loaded, with the amount typed in.
     */
    @Override
    protected void onCheckPassed() {
        ProjectEmergencyWithdrawalsPost post = new ProjectEmergencyWithdrawalsPost();
        for (BaseCard card : cards) {
            if (card instanceof ProjectHospitalInfoAndAccountCard) {
                post.hospital = ((ProjectHospitalInfoAndAccountCard) card).hospitalBean;
                post.publicAccount = ((ProjectHospitalInfoAndAccountCard) card).publicAccountBean;
            } else if (card instanceof ProjectWithdrawalAmountCard) {
                post.amount = ((ProjectWithdrawalAmountCard) card).withdrawAmount;
            }
        }
        submitWithdrawals(post);
    }

    private void submitWithdrawals(ProjectEmergencyWithdrawalsPost post) {
        view.showLoading();
        subscriptions.add(ApiClient.getDefault()
                .getMainService()
                .submitEmergencyWithdrawals(uuid, post)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        ToastUtils.showCenteredShort(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String result) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        ToastUtils.showCenteredShort("提交成功");
                        // The manage page opened this screen for a result, so it reloads on return.
                        finishVerify();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
