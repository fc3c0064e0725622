/*
 * Drives the love project detail screen. refreshState fetches the project detail and unwraps and
 * filters the response on an io thread. On the main thread it pushes the result into the view and
 * stores it as the current template. The state set there (mode, template, verifyEnabled and
 * withdrawn) is read later by the menu builder and by the proof, fund-flow and chat actions, so
 * those actions depend on a completed refresh. After each successful refresh, loadFavoriteState
 * may ask the proof service for the proof list, and the outcome comes back through the
 * ProjectProveCallback methods.
 */
package com.melsarix.social.project.detail.love;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectMenuBean;
import com.melsarix.social.bean.project.detail.ProjectCovers;
import com.melsarix.social.bean.project.detail.ProjectDetailContent;
import com.melsarix.social.bean.project.detail.ProjectProveSummary;
import com.melsarix.social.bean.project.detail.ProjectSummary;
import com.melsarix.social.bean.project.prove.ProjectProveListBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.detail.base.ProjectDetailBasePresenterImpl;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.projectprove.ProjectProveCallback;
import com.melsarix.social.service.projectprove.ProjectProvePresenter;
import com.melsarix.social.service.projectprove.ProjectProveView;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;

import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

/**
 * 爱心筹
 */
public class ProjectDetailLovePresenterImpl extends ProjectDetailBasePresenterImpl implements ProjectDetailLovePresenter,
        ProjectProveCallback {

    /**
     * This is the same object passed to super, kept with its love-specific type so the extra view
     * methods can be called without casts.
     */
    private ProjectDetailLoveView loveView;
    /**
     * True only after a refresh whose category id was 3349; it gates the proof list load, the
     * confirm menu item, and the user and load-more display.
     */
    private boolean verifyEnabled;
    /**
     * Holds the in-flight detail request; refreshState clears it before each new request, and
     * onDestroy unsubscribes it for good.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    //项目凭证
    private ProjectProveView proveService;
    /**
     * Copied from the last refreshed model; it changes which items the state 512 menu shows.
     */
    private boolean withdrawn;

    public ProjectDetailLovePresenterImpl(Context context, ProjectDetailLoveView view) {
        super(context, view);
        this.loveView = view;
        // The prove presenter reports back to this object, so its list results land in
        // showProveList and showProveListError.
        this.proveService = new ProjectProvePresenter(context, this);
    }

    @Override
    protected void loadFavoriteState() {
        // The base favorite load always runs. The proof list is fetched only when the last refresh
        // enabled verification, and the project uuid is set first so the request targets the
        // current project.
        super.loadFavoriteState();
        if (verifyEnabled) {
            proveService.setProjectId(getProjectUuid());
            proveService.loadProveList("refresh");
        }
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public int getCategoryId() {
        // Mode holds the category id copied from the last refreshed model, so this returns that
        // id, e.g. 3349 after a refresh of such a project.
        return getMode();
    }

    @Override
    public void requestProveAdd() {
        // The checks run in order. Login comes first, so a signed-out user sees the menu even for
        // a deleted project. Deleted and manageable projects each end with a message, and only a
        // user who passes all three checks reaches the reply screen.
        if (needLogin()) {
            loveView.showMenu();
            return;
        }
        if (isDeleted()) {
            loveView.showMessage(context.getString(R.string.project_detail_error_deleted));
            return;
        }
        if (isManageable()) {
            loveView.showMessage(getContext().getString(R.string.project_detail_love_prove_label_third));
            return;
        }
        loveView.onReplyComment(getProjectUuid(), getTemplateType());
    }

    @Override
    public void openFundFlow() {
        // With no template yet, or with a state other than 8192, 512 or 8, nothing happens.
        ProjectTemplateBean model = getProjectTemplate();
        if (model != null) {
            int state = model.state;

            if (state == 8192) {
                // Adds the project uuid as the uuid query parameter; e.g. uuid abc makes the fund
                // flow address carry uuid=abc in its query.
                Uri uri = ApiUrls.FUND_FLOW.buildUpon()
                        .appendQueryParameter("uuid", getProjectUuid())
                        .build();
                PageRouter.openUriForResultWithAction(getContext(), uri, 131072, 0);
            } else if (state == 512) {
                loveView.showMessage(getContext().getString(R.string.group_donate_create_tip_for_success));
            } else if (state == 8) {
                loveView.showMessage(getContext().getString(R.string.group_donate_create_tip_for_failed));
            }
        }
    }

    @Override
    public void showProveList(ProjectProveListBean bean, String errorMessage) {
        // The list bean is wrapped in a summary for the view.
        loveView.showProveSummary(new ProjectProveSummary(bean));
    }

    @Override
    public void showProveListError(String errorMessage, String action) {
        // A failed proof load only logs, and the screen keeps whatever proof summary it showed
        // before.
        Logger.log("load project proves failed: " + errorMessage);
    }

    @Override
    public void showDeleteError(String message) {
    }

    @Override
    public void showDeleteSuccess() {
    }

    @Override
    public void refreshState() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        // Clearing first cancels any earlier refresh, so only the latest response reaches onNext.
        subscriptions.clear();
        // The request and both maps run on an io thread and the results are observed on the
        // Android main thread, so every view call in the subscriber runs on the UI thread.
        subscriptions.add(service.getProjectDetail(getTemplateType(), getProjectUuid(), getCurrentUserUuid())
                .map(new Func1<AppResponse<ProjectLoveBean>, ProjectLoveBean>() {
                    @Override
                    public ProjectLoveBean call(AppResponse<ProjectLoveBean> response) {
                        // A non-empty error field turns the response into an ErrorCodeException,
                        // which skips the next map and goes to onErrorResumeNext.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .map(new Func1<ProjectLoveBean, ProjectLoveBean>() {
                    @Override
                    public ProjectLoveBean call(ProjectLoveBean model) {
                        // When active is -1 the verify data is emptied, so showVerifyList below
                        // receives an empty list instead of the server's entries.
                        if (model != null && model.active == -1) {
                            model.verifyData.clear();
                        }
                        return model;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<ProjectLoveBean>>() {
                    @Override
                    public rx.Observable<ProjectLoveBean> call(Throwable throwable) {
                        // Failures, including the ErrorCodeException above, go to
                        // ErrorHandler2.networkError, whose observable replaces the failed stream.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectLoveBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure marks the screen unsupported, using the code that
                        // ErrorHandler2 extracts from the throwable.
                        loveView.setSupportState(false, ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(ProjectLoveBean model) {
                        // A response with neither data nor error counts as a failure with code
                        // 200.
                        if (model == null) {
                            loveView.setSupportState(false, 200);
                            return;
                        }
                        // Mode and template are stored before the helpers below run and before
                        // getMenuItems can read them.
                        setMode(model.categoryId);
                        setProjectTemplate(model);
                        checkAmountProgress(model);
                        updateOwnership();
                        refreshActionState();

                        loveView.hideAnimation();
                        loveView.setSupportState(true, 200);
                        loveView.showNotice(model.title);

                        loveView.setFollowerCount(model.followCount);
                        loveView.showShareCount(model.shareCount);
                        // Refreshing is turned on only when state is 8192 and active is 1; e.g.
                        // state 8192 with active -1 turns it off.
                        loveView.setRefreshing(model.state == 8192 && model.active == 1);
                        // A result of -1 means there is no text resource for this state, so the
                        // like count is left untouched.
                        int stateText = getStateTextRes(model.state);
                        if (stateText != -1) {
                            loveView.showLikeCount(stateText);
                        }

                        //用来控制菜单的显示
                        withdrawn = model.withdraw;

                        // Reset on every refresh, so a project outside category 3349 turns
                        // verification off even if an earlier refresh turned it on.
                        verifyEnabled = false;
                        if (3349 == model.categoryId) {
                            //爱心筹
                            verifyEnabled = true;
                            loveView.showVerifyList(model.verifyData);
                        }
                        loveView.showCovers(new ProjectCovers(model));
                        loveView.showDetailContent(new ProjectDetailContent(model));
                        loveView.showSummary(new ProjectSummary(model));
                        loveView.showUser(model.user, verifyEnabled);
                        loveView.setLoadMoreEnabled(verifyEnabled);
                        loveView.showPublicityState(model.state);

                        // Runs last, after verifyEnabled is settled, so the proof list is loaded
                        // for the category just received.
                        loadFavoriteState();
                    }

                }));
    }

    @Override
    protected ArrayList<ProjectMenuBean> getMenuItems() {
        // Returns an empty list before the first successful refresh, while no template is stored.
        ArrayList<ProjectMenuBean> menuItemModels = new ArrayList<>();
        ProjectTemplateBean model = getProjectTemplate();
        if (model == null)
            return menuItemModels;
        int state = model.state;
        if (state == 8) {
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_support, R.mipmap.ic_project_menu_kefu));
        }
        else if (state == 512) {
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
            // In state 512, withdrawn swaps dynamic for publicity; e.g. withdrawn true yields
            // record, prove, publicity, help and support.
            if (!withdrawn) {
                menuItemModels.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
            }
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_prove, R.mipmap.ic_project_menu_prove, canSubmitVerify()));
            if (withdrawn) {
                menuItemModels.add(new ProjectMenuBean(R.string.project_menu_publicity, R.mipmap.ic_project_menu_publicity));
            }
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_support, R.mipmap.ic_project_menu_kefu));
        }
        else {
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_editor, R.mipmap.ic_project_menu_editor));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_editor_amount, R.mipmap.ic_project_menu_editor_amount));
            // Category 3349 loses the time editor and, when verification is on, gains the confirm
            // item, so a 3349 refresh gives ten items, the same count as other categories.
            if (getMode() != 3349) {
                menuItemModels.add(new ProjectMenuBean(R.string.project_menu_editor_time, R.mipmap.ic_project_menu_editor_time));
            }
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_prove, R.mipmap.ic_project_menu_prove, canSubmitVerify()));
            if (verifyEnabled) {
                //爱心筹
                menuItemModels.add(new ProjectMenuBean(R.string.project_menu_confirm, R.mipmap.ic_project_menu_confirm));
            }
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_end, R.mipmap.ic_project_menu_end));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_close, R.mipmap.ic_project_menu_close));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_support, R.mipmap.ic_project_menu_kefu));
        }
        return menuItemModels;
    }

    @Override
    public void openChat() {
        // Shares the guarded chat path with the view's chat button.
        onClickChat();
    }

    @Override
    public void onClickChat() {
        // Does nothing until a refresh has stored a template with a user, since the chat needs
        // that user's uuid.
        if (loveView == null || getProjectTemplate() == null || getProjectTemplate().user == null) {
            return;
        }
        loveView.onCommentAction(getProjectUuid(), getTemplateType(), getProjectTemplate().user.uuid);
    }
}
