package com.melsarix.social.ui.activity.project.success;

import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.PicCard;
import com.melsarix.social.bean.project.support.SupportSuccessADBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.GenericPresenter;
import com.melsarix.social.service.projectverify.ProjectVerifyCallback;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenter;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * 项目提交成功页
 * Loads the verify status of the fragment's project (template and uuid) and the pictures shown
 * under the actions, and shares the project to the channel the fragment picks.
 */
public class ProjectSuccessPresenter extends GenericPresenter<BaseProjectSuccessFragment>
        implements ProjectVerifyCallback, ShareCallback {

    private final ProjectVerifyPresenter verifyService;
    private final ShareService shareService;
    private final SubscriptionList subscription;

    public ProjectSuccessPresenter(BaseProjectSuccessFragment value) {
        super(value);
        verifyService = new ProjectVerifyPresenter(value.getContext(), this);
        shareService = new SharePresenter(value.getContext(), this);
        subscription = new SubscriptionList();
    }

    public void loadVerifyStatus() {
        value.showLoading();
        verifyService.verifyProject(value.template, value.uuid);
    }

    @Override
    public void showVerifyStatus(ProjectVerifyStatusBean statusBean) {
        value.hideLoading();
        value.verifyStatus = statusBean.status;
        value.isStatusLoaded = true;
        value.refreshViews();
    }

    @Override
    public void showVerifyError(String error) {
        value.hideLoading();
        value.showMessage(error);
    }

    /**
     * The pictures are the success ads the server offers for the project, one PicCard each, the
     * same way the support success page shows them.
     */
    public void loadProjectInfo(String uuid) {
        subscription.add(ApiManager.getInstance().getApiService().getSupportSuccessAds(null, uuid)
                .map(new Func1<AppResponse<List<SupportSuccessADBean>>, List<SupportSuccessADBean>>() {
                    @Override
                    public List<SupportSuccessADBean> call(AppResponse<List<SupportSuccessADBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<List<SupportSuccessADBean>>>() {
                    @Override
                    public Observable<List<SupportSuccessADBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .map(new Func1<List<SupportSuccessADBean>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(List<SupportSuccessADBean> list) {
                        List<BaseCard> pics = new ArrayList<>();
                        if (list != null) {
                            for (SupportSuccessADBean bean : list) {
                                pics.add(new PicCard(bean.backGround, 80, 8, bean.appIdentify));
                            }
                        }
                        return pics;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        value.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        value.setPicCards(cards);
                    }
                }));
    }

    public void shareProject(int shareType, String uuid) {
        value.showLoading();
        shareService.startShare(shareType, uuid);
    }

    @Override
    public void onShareSuccess() {
        value.hideLoading();
        value.showMessage("分享成功");
    }

    @Override
    public void onShareFailed(String error) {
        value.hideLoading();
        value.showMessage("分享失败" + error);
    }

    @Override
    public void onShareCancel() {
        value.hideLoading();
        value.showMessage("分享取消");
    }

    @Override
    public void onDestroy() {
        verifyService.onDestroy();
        shareService.onDestroy();
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
