package com.melsarix.social.interaction.project.record.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.project.record.ProjectRecordBackerDetailBean;
import com.melsarix.social.bean.project.record.ProjectRecordBackerListBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.UriRouter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Reads the backer row ("backer"), the project ("template", "uuid") and the list's state filter
 * ("state") from the intent; shows the row first, then loads the backer's detail.
 */
public class ProjectRecordDetailPresenterImpl extends BasePresenter implements ProjectRecordDetailPresenter {

    private ProjectRecordDetailView view;
    private ProjectRecordBackerListBean backer;
    private String template;
    private String projectUuid;
    private String recordState;

    public ProjectRecordDetailPresenterImpl(Context context, ProjectRecordDetailView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        backer = intent.getParcelableExtra("backer");
        template = intent.getStringExtra("template");
        projectUuid = intent.getStringExtra("uuid");
        recordState = intent.getStringExtra("state");
    }

    @Override
    public void load() {
        if (backer == null) {
            return;
        }
        view.showBackerInfo(backer, recordState);
        subscriptions.add(ApiClient.getDefault().getMainService().getBackerRecordDetail(template, projectUuid, backer.id)
                .map(new Func1<AppResponse<ProjectRecordBackerDetailBean>, ProjectRecordBackerDetailBean>() {
                    @Override
                    public ProjectRecordBackerDetailBean call(AppResponse<ProjectRecordBackerDetailBean> response) {
                        if (!TextUtils.isEmpty(response.error) || response.data == null) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectRecordBackerDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showCenteredShort(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectRecordBackerDetailBean detail) {
                        view.showDetail(detail);
                    }
                }));
    }

    /**
     * Ships from the backer's order page, opened as its seller, as the backer list does.
     */
    @Override
    public void sendGoods() {
        if (backer == null || TextUtils.isEmpty(backer.orderNo)) {
            return;
        }
        UriRouter.openUri(context, Router.RouterUris.orderByBuilderUri
                .buildUpon()
                .appendPath(backer.orderNo)
                .appendQueryParameter("identity", "seller")
                .build(), 1);
    }
}
