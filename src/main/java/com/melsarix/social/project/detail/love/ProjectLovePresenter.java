/*
 * Presents a project detail page: loadProject fetches a ProjectLoveBean, unwraps it, and
 * onProjectLoaded pushes its fields to the ProjectLoveView while storing template, state,
 * needVerify and isWithdrawn. Those stored values then drive the menu built in getActionItems and
 * the click handlers. Through the loadFavoriteState override they also trigger a second request
 * for the prove list, made by a ProjectProvePresenterImpl that reports back through the
 * ProjectProveView methods here. Project uuid, template name, current user and permission checks
 * come from BaseProjectDetailPresenter.
 */
package com.melsarix.social.project.detail.love;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectPageParams;
import com.melsarix.social.bean.project.detail.ProjectDetailCover;
import com.melsarix.social.bean.project.detail.ProjectDetailInfo;
import com.melsarix.social.bean.project.detail.ProjectDetailState;
import com.melsarix.social.bean.project.detail.ProjectProveList;
import com.melsarix.social.bean.project.prove.ProjectProveListBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.detail.base.BaseProjectDetailPresenter;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.projectprove.ProjectProvePresenter;
import com.melsarix.social.service.projectprove.ProjectProvePresenterImpl;
import com.melsarix.social.service.projectprove.ProjectProveView;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ProjectLovePresenter extends BaseProjectDetailPresenter implements LoveDetailPresenter, ProjectProveView {
    /**
     * Same object as the base view, kept with its ProjectLoveView type so the love-specific
     * methods can be called.
     */
    private ProjectLoveView view2;
    private rx.subscriptions.CompositeSubscription subscriptions20 = new rx.subscriptions.CompositeSubscription();
    /**
     * Loads the prove list; it is created with this presenter as its view, so its results arrive
     * in showProveList and showError below.
     */
    private ProjectProvePresenter statusService;

    /**
     * Set to true only when a loaded project has categoryId 3349, reset to false on every load,
     * and read by loadFavoriteState and getActionItems.
     */
    private boolean needVerify;
    /**
     * Copied from jsonData.withdraw on each load; only the menu for template state 512 reads it.
     */
    private boolean isWithdrawn;

    public ProjectLovePresenter(Context context, ProjectLoveView view) {
        super(context, view);
        this.view2 = view;
        statusService = new ProjectProvePresenterImpl(context, this);
    }

    @Override
    public void loadProject() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        // The request is keyed by template name, project uuid and current user uuid, all taken
        // from the base presenter.
        Observable<ProjectLoveBean> observable = apiService.getProjectDetail(getTemplateName(), getProjectUuid(),
                getCurrentUserUuid())
                .map(new Func1<AppResponse<ProjectLoveBean>, ProjectLoveBean>() {
                    @Override
                    public ProjectLoveBean call(AppResponse<ProjectLoveBean> response) {
                        // A non-empty error field becomes an ErrorCodeException, so server errors
                        // reach the Throwable callback rather than onProjectLoaded; otherwise data
                        // is passed on and may be null.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .map(new Func1<ProjectLoveBean, ProjectLoveBean>() {
                    @Override
                    public ProjectLoveBean call(ProjectLoveBean bean) {
                        // When active is -1 the verify entries are cleared, so a later
                        // showVerifyList receives an empty list.
                        if (bean != null && bean.active == -1) {
                            bean.verifyData.clear();
                        }
                        return bean;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectLoveBean>>() {
                    @Override
                    public Observable<ProjectLoveBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        subscriptions20.add(observable.subscribe(new Subscriber<ProjectLoveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load shows the badge in its failed form, with the status code
                // ErrorHelper derives from the throwable.
                view2.showStatusBadge(false, ErrorHandler2.getErrorCode(throwable));
            }

            @Override
            public void onNext(ProjectLoveBean jsonData) {
                onProjectLoaded(jsonData);

            }

            public void onProjectLoaded(ProjectLoveBean jsonData) {
                // Null data is shown as a failed badge with code 200, and nothing else is updated.
                if (jsonData == null) {
                    view2.showStatusBadge(false, 200);
                    return;
                }
                // State, template, progress and ownership are stored first because refreshActions,
                // and later getActionItems, canPublish and onStatusClick, read them back from the
                // base presenter.
                setState(jsonData.categoryId);
                setTemplate(jsonData);
                updateProgressFlag(jsonData);
                updateOwnership();

                view2.hideLoading();
                view2.showStatusBadge(true, 200);
                view2.showError(jsonData.title);
                view2.updateFollowCount(jsonData.followCount);
                view2.updateShareCount(jsonData.shareCount);
                // Bookmarked only when both conditions hold: state 8192 with active 1 gives true,
                // but state 8192 with active 0 gives false.
                view2.setBookmarked(jsonData.state == 8192 && jsonData.active == 1);
                view2.updateLikeCount(getStateLabelRes(jsonData.state));
                isWithdrawn = jsonData.withdraw;
                // Resetting before the category check keeps a flag from an earlier verifiable load
                // from carrying over to this one.
                needVerify = false;
                if (3349 == jsonData.categoryId) {
                    needVerify = true;
                    view2.showVerifyList(jsonData.verifyData);
                }
                refreshActions();
                //显示模块
                view2.showDetailInfo(new ProjectDetailCover(jsonData));

                view2.showDetailSummary(new ProjectDetailState(jsonData));

                view2.showDetailExtra(new ProjectDetailInfo(jsonData));

                // The same needVerify flag is passed to both the user block and setVerifyEnabled.
                view2.showUser(jsonData.user, needVerify);
                view2.setVerifyEnabled(needVerify);
                view2.showState(jsonData.state);
                // Called last, after needVerify is set, because the override below reads that flag
                // to decide whether to load the prove list too.
                loadFavoriteState();
            }
        }));
    }

    @Override
    protected void loadFavoriteState() {
        // The base favorite-state load always runs. The prove list is fetched in addition only
        // when needVerify is set, using the project uuid as query and "refresh" as request type.
        super.loadFavoriteState();
        if (needVerify) {
            statusService.setProjectQuery(getProjectUuid());
            statusService.loadProveList("refresh");
        }
    }


    @Override
    protected ArrayList<ProjectPageParams> getActionItems() {
        // Builds the menu from the template state. Any state other than 8 and 512 gets the full
        // menu; state 8 gets record, dynamic, help and support; state 512 gets a short menu shaped
        // by isWithdrawn. A null template yields an empty list.
        ArrayList<ProjectPageParams> list = new ArrayList<>();
        ProjectTemplateBean projectTemplateBean = getTemplate();
        if (projectTemplateBean == null) return list;
        int state = projectTemplateBean.state;
        if (state != 8 && state != 512) {
            list.add(new ProjectPageParams(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
            list.add(new ProjectPageParams(R.string.project_menu_editor, R.mipmap.ic_project_menu_editor));
            list.add(new ProjectPageParams(R.string.project_menu_editor_amount, R.mipmap.ic_project_menu_editor_amount));
            // With getState() 3349 and needVerify true, the full menu is record, editor, amount,
            // dynamic, prove, confirm, end, close, help, support: the time editor is dropped and
            // confirm is added.
            if (getState() != 3349) {
                list.add(new ProjectPageParams(R.string.project_menu_editor_time, R.mipmap.ic_project_menu_editor_time));
            }
            list.add(new ProjectPageParams(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
            // The third argument carries whether canPublish() is true into the prove entry.
            list.add(new ProjectPageParams(R.string.project_menu_prove, R.mipmap.ic_project_menu_prove, canPublish()));
            if (needVerify) {
                list.add(new ProjectPageParams(R.string.project_menu_confirm, R.mipmap.ic_project_menu_confirm));
            }
            list.add(new ProjectPageParams(R.string.project_menu_end, R.mipmap.ic_project_menu_end));
            list.add(new ProjectPageParams(R.string.project_menu_close, R.mipmap.ic_project_menu_close));
            list.add(new ProjectPageParams(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            list.add(new ProjectPageParams(R.string.project_menu_support, R.mipmap.ic_project_menu_kefu));
        } else if (state == 8) {
            list.add(new ProjectPageParams(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
            list.add(new ProjectPageParams(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
            list.add(new ProjectPageParams(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            list.add(new ProjectPageParams(R.string.project_menu_support, R.mipmap.ic_project_menu_kefu));
        } else {
            // Example for state 512: isWithdrawn true gives record, prove, publicity, help,
            // support, while false gives record, dynamic, prove, help, support.
            list.add(new ProjectPageParams(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
            if (!isWithdrawn) {
                list.add(new ProjectPageParams(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
            }
            list.add(new ProjectPageParams(R.string.project_menu_prove, R.mipmap.ic_project_menu_prove, canPublish()));
            if (isWithdrawn) {
                list.add(new ProjectPageParams(R.string.project_menu_publicity, R.mipmap.ic_project_menu_publicity));
            }
            list.add(new ProjectPageParams(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            list.add(new ProjectPageParams(R.string.project_menu_support, R.mipmap.ic_project_menu_kefu));
        }
        return list;
    }

    @Override
    public int getCategoryId() {
        // Returns getState(), which onProjectLoaded fills with jsonData.categoryId through
        // setState.
        return getState();
    }

    @Override
    public void showProveList(ProjectProveListBean data, String requestType) {
        // Prove results from statusService are wrapped in a ProjectProveList for the view;
        // requestType is not used.
        view2.showProveList(new ProjectProveList(data));
    }

    @Override
    public void showDeleteSuccess() {

    }

    @Override
    public void showDeleteError(String message) {

    }

    @Override
    public void showError(String message, String requestType) {
        // Prove list failures are only logged, and the page is left as it is.
        DebugLog.logDebug("load project proves failed: " + message);
    }

    @Override
    public void onUserClick() {
        // Does nothing until a template with a user has been loaded.
        if (view2 == null || getTemplate() == null || getTemplate().user == null) return;
        view2.openUserProfile(getProjectUuid(), getTemplateName(), getTemplate().user.uuid);
    }

    @Override
    public void onSupportClick2() {
        // Checks run in order: login, then deleted project, then canEdit. Only a logged-in user on
        // a non-deleted project for which canEdit is false reaches the support page.
        if (needLogin()) {
            view2.showLoginRequired();
            return;
        }
        if (isDeleted()) {
            view2.showMessage(context.getString(R.string.project_detail_error_deleted));
            return;
        }
        if (canEdit()) {
            view2.showMessage(getContext().getString(R.string.project_detail_love_prove_label_third));
        } else {
            view2.openSupportPage(getProjectUuid(), getTemplateName());
        }
    }

    @Override
    public void onStatusClick() {
        // State 8192 opens the group donate editor for this project uuid with
        // FLAG_ACTIVITY_REORDER_TO_FRONT, and states 512 and 8 only show a tip. Any other state,
        // or no template yet, does nothing.
        ProjectTemplateBean bean = getTemplate();
        if (bean == null) return;
        if (bean.state == 8192) {
            Uri uri = Router.RouterUris.groupDonateEditorUri.buildUpon()
                    .appendQueryParameter("uuid", getProjectUuid())
                    .build();
            UriRouter.openUri(getContext(), uri, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, 0);
        } else if (bean.state == 512) {
            view2.showMessage(getContext().getString(R.string.group_donate_create_tip_for_success));
        } else if (bean.state == 8) {
            view2.showMessage(getContext().getString(R.string.group_donate_create_tip_for_failed));
        }
    }
}
