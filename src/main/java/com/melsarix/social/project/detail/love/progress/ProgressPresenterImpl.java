package com.melsarix.social.project.detail.love.progress;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.detail.love.progress.bean.ProjectEmergencyProgressListBean;
import com.melsarix.social.project.detail.love.progress.card.CommonTimelineHeadCard;
import com.melsarix.social.project.detail.love.progress.card.ProjectLoveEmergencyPayProgressCard;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the emergency-payment progress for one project uuid and turns each application into a
 * state header followed by its timeline steps.
 */
public class ProgressPresenterImpl extends BasePresenter implements ProgressPresenter {

    private String uuid;
    private ProgressView view;

    public ProgressPresenterImpl(Context context, ProgressView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        uuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(uuid)) {
            view.onComplete();
        }
    }

    @Override
    public void loadData() {
        if (view == null || TextUtils.isEmpty(uuid)) {
            return;
        }
        view.showAnimation();
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.getEmergencyProgress(uuid)
                .map(new Func1<AppResponse<ProjectEmergencyProgressListBean>, ProjectEmergencyProgressListBean>() {
                    @Override
                    public ProjectEmergencyProgressListBean call(AppResponse<ProjectEmergencyProgressListBean> res) {
                        if (!TextUtils.isEmpty(res.error)) {
                            throw new ErrorCodeException(res.error);
                        }
                        return res.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectEmergencyProgressListBean>>() {
                    @Override
                    public Observable<? extends ProjectEmergencyProgressListBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectEmergencyProgressListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        view.hideAnimation();
                        Logger.log(" ProgressPresenterImpl " + throwable.getMessage());
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ProjectEmergencyProgressListBean bean) {
                        if (view == null) {
                            return;
                        }
                        view.hideAnimation();
                        if (bean == null) {
                            return;
                        }
                        view.showData(buildCards(bean));
                        view.showApplyButton(bean.applyButton);
                    }
                }));
    }

    /**
     * Each application gives its state header, then its steps; the first and last step of each
     * timeline are marked.
     */
    private List<BaseCard> buildCards(ProjectEmergencyProgressListBean bean) {
        List<BaseCard> cards = new ArrayList<>();
        if (bean.applyList == null) {
            return cards;
        }
        for (ProjectEmergencyProgressListBean.Apply apply : bean.applyList) {
            if (apply == null) {
                continue;
            }
            cards.add(new CommonTimelineHeadCard(apply));
            if (apply.timeLine == null) {
                continue;
            }
            int size = apply.timeLine.size();
            for (int i = 0; i < size; i++) {
                cards.add(new ProjectLoveEmergencyPayProgressCard(apply.timeLine.get(i), i == 0, i == size - 1));
            }
        }
        return cards;
    }

    @Override
    public void detach() {
        view = null;
        onDestroy();
    }
}
