package com.melsarix.social.project.detail.base;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.util.ErrorHandler2;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A project page (dream, sale) that loads the project through getProjectDetail and shows the same counts and state;
 * each page shows its own header and covers.
 */
public abstract class ProjectPagePresenter extends ProjectDetailBasePresenterImpl {

    private final ProjectDetailView pageView;

    public ProjectPagePresenter(Context context, ProjectDetailView view) {
        super(context, view);
        this.pageView = view;
    }

    /**
     * Loads the project detail and hands its counts and state to the view on the main thread; the page shows the
     * rest in showProject.
     */
    @Override
    public void refreshState() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.getProjectDetail(getTemplateType(), getProjectUuid(), getCurrentUserUuid())
                .map(new Func1<AppResponse<ProjectLoveBean>, ProjectLoveBean>() {
                    @Override
                    public ProjectLoveBean call(AppResponse<ProjectLoveBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<ProjectLoveBean>>() {
                    @Override
                    public rx.Observable<ProjectLoveBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectLoveBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        pageView.setSupportState(false, ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(ProjectLoveBean model) {
                        if (model == null) {
                            pageView.setSupportState(false, 200);
                            return;
                        }
                        setMode(model.categoryId);
                        setProjectTemplate(model);
                        updateOwnership();
                        refreshActionState();

                        pageView.hideAnimation();
                        pageView.setSupportState(true, 200);
                        pageView.showNotice(model.title);

                        pageView.setFollowerCount(model.followCount);
                        pageView.showShareCount(model.shareCount);
                        pageView.setRefreshing(model.state == 8192 && model.active == 1);
                        int stateText = getStateTextRes(model.state);
                        if (stateText != -1) {
                            pageView.showLikeCount(stateText);
                        }

                        showProject(model);

                        loadFavoriteState();
                    }
                }));
    }

    /**
     * Shows what this page draws of a loaded project, before its favorite state loads.
     */
    protected abstract void showProject(ProjectLoveBean model);
}
