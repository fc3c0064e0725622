/*
 * Drives the project detail screen. It reads the project uuid and template name from the launching
 * Intent, loads the signed-in user from Realm, and passes user actions (follow, share, edit,
 * delete, support, keyword lookup) to four helper services built in the constructor and to the
 * ProjectDetailView. Each helper is given this presenter as its callback, so results come back
 * through the FavoriteCallback, ProjectKeywordView, ProjectVerifyView and ShareCallback methods.
 * Those methods update cached state such as verifyStatus and the template's follow and share
 * counts, then refresh the view. Subclasses supply the template through setTemplate and the action
 * list through getActionItems, and release shuts down the subscriptions and all four services.
 */
package com.melsarix.social.project.detail.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.project.ProjectPageParams;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.bean.share.ShareInfoBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.exception.ServiceException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.favorite.FavoriteCallback;
import com.melsarix.social.service.favorite.FavoritePresenter;
import com.melsarix.social.service.favorite.FavoriteView;
import com.melsarix.social.service.projectkeyword.ProjectKeywordPresenter;
import com.melsarix.social.service.projectkeyword.ProjectKeywordPresenterImpl;
import com.melsarix.social.service.projectkeyword.ProjectKeywordView;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenter;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenterImpl;
import com.melsarix.social.service.projectverify.ProjectVerifyView;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.service.share.ShareServiceImpl;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtil;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseProjectDetailPresenter extends BaseInteraction implements ProjectDetailPresenter, FavoriteCallback, ProjectKeywordView, ProjectVerifyView, ShareCallback {

    /**
     * Third path segment of the launching Uri; used for API calls, navigation and the "love" label
     * choice in getStateLabelRes.
     */
    private String templateName;
    private String projectUuid;
    /**
     * Last status delivered through showVerifyStatus; null until then, and onSupportClick,
     * canPublish and isVerifyPassed each treat null as not verified.
     */
    private ProjectVerifyStatusBean verifyStatus;
    /**
     * Set by updateProgressFlag; true when either the raised amount or the progress ratio is above
     * zero.
     */
    private boolean hasProgress;
    /**
     * Written only by updateOwnership, which returns early when logged out or when the template is
     * missing, inactive or ownerless; in those cases the previous value stays.
     */
    private boolean isOwner;
    private boolean editable;
    private boolean deletable;
    private ProjectTemplateBean projectTemplate;
    private ProjectDetailView view;
    private CompositeSubscription subscriptions;
    private ProjectKeywordPresenter saleService;
    public FavoriteView followService;
    private ProjectVerifyPresenter detailService;
    private ShareService shareService;
    private UserBean currentUser;
    /**
     * Plain int set by subclasses and passed unchanged to the support and share dialogs.
     */
    private int state;

    public BaseProjectDetailPresenter(Context context, ProjectDetailView view) {
        super(context);

        this.view = view;
        subscriptions = new CompositeSubscription();
        saleService = new ProjectKeywordPresenterImpl(context, this);
        followService = new FavoritePresenter(context, this);
        detailService = new ProjectVerifyPresenterImpl(context, this);
        shareService = new ShareServiceImpl(getContext(), this);
    }

    protected final void setState(int state) {
        this.state = state;
    }

    public final int getState() {
        return state;
    }

    protected final void setTemplate(ProjectTemplateBean projectTemplate) {
        this.projectTemplate = projectTemplate;
    }

    public ProjectTemplateBean getTemplate() {
        return projectTemplate;
    }

    public String getTemplateName() {
        return templateName;
    }

    @Override
    public String getProjectUuid() {
        return projectUuid;
    }

    @Override
    public boolean canEdit() {
        return editable;
    }

    @Override
    public boolean canDelete() {
        return deletable;
    }

    private void setEditable(boolean editable) {
        this.editable = editable;
    }

    private void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    /**
     * Checks the launch Intent in order: Uri data, then the "uuid" extra, then the third path
     * segment as template name (path /x/y/love gives "love"). Any missing piece finishes the view
     * and leaves later fields unset.
     */
    @Override
    public void parseIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            view.finishView();
            return;
        }
        projectUuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.finishView();
            return;
        }
        templateName = uri.getPathSegments().get(2);
        if (TextUtils.isEmpty(templateName)) {
            view.finishView();
            return;
        }
        // Reached only when all three checks pass; the uuid then goes to the view and to the
        // favorite service, so later follow calls target this project.
        view.setProjectUuid(projectUuid);
        followService.setProjectUuid(projectUuid);
    }

    /**
     * Loads the user only once and returns at once if a user is already cached or the session is
     * logged out. The user is copied into a UserBean so the Realm can be closed in finally. A
     * missing account or user leaves currentUser null.
     */
    @Override
    public void loadCurrentUser() {
        if (currentUser != null || needLogin()) {
            return;
        }
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm == null) {
                return;
            }
            UserRealm realmUser = accountRealm.getUser();
            if (realmUser != null) {
                currentUser = new UserBean(realmUser);
            }
        } catch (ServiceException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns an empty string when no user is loaded, so ownership checks and share URLs never
     * receive null.
     */
    public String getCurrentUserUuid() {
        return currentUser == null ? "" : currentUser.uuid;
    }

    protected abstract ArrayList<ProjectPageParams> getActionItems();

    @Override
    public void onStart() {

    }

    /**
     * Parses currentAmount as a decimal string and progress through its string form. For example,
     * "0.00" with 0.35 gives true, while "0" with 0.0 gives false. A null or non-numeric
     * currentAmount makes the BigDecimal constructor throw.
     */
    protected final void updateProgressFlag(ProjectTemplateBean template) {
        String currentAmount = template.currentAmount;
        double progress = template.progress;
        BigDecimal b1 = new BigDecimal(currentAmount);
        BigDecimal b2 = new BigDecimal(String.valueOf(progress));
        if (b1.doubleValue() > 0 || b2.doubleValue() > 0) {
            hasProgress = true;
        } else {
            hasProgress = false;
        }
    }

    /**
     * Ownership means the template user's uuid equals the cached user's uuid, so loadCurrentUser
     * must run first; otherwise getCurrentUserUuid gives "" and the result is false.
     */
    protected final void updateOwnership() {
        if (needLogin()) {
            return;
        }
        if (projectTemplate == null) {
            return;
        }
        if (projectTemplate.active == 0) {
            return;
        }
        if (projectTemplate.user == null) {
            return;
        }
        if (projectTemplate.user.uuid.equals(getCurrentUserUuid())) {
            isOwner = true;
        } else {
            isOwner = false;
        }
    }

    /**
     * Three cases: logged out or deleted gets neither flag, the owner may edit but not delete, and
     * anyone else may delete but not edit. canEdit and canDelete report these flags afterwards.
     */
    protected void refreshActions() {
        if (needLogin() || isDeleted()) {
            setEditable(false);
            setDeletable(false);
        } else if (isOwner) {
            setEditable(true);
            setDeletable(false);
        } else {
            setEditable(false);
            setDeletable(true);
        }
        view.showActionButtons(canEdit(), canDelete(), templateName);
    }

    /**
     * Maps a state code to a string resource and returns -1 for any other code, so callers must
     * check for -1 before using the result as a resource id. For 8192 the template decides: "love"
     * gives the help label and any other template the first-supporter label.
     */
    protected final int getStateLabelRes(int state) {
        switch (state) {
            case 1:
                return R.string.project_state_wait_audit;
            case 8:
                return R.string.project_state_failed;
            case 16:
                return R.string.project_state_freeze;
            case 8192:
                if ("love".equals(templateName)) {
                    return R.string.project_supporter_label_help_he;
                } else {
                    return R.string.project_supporter_label_first;
                }
            case 512:
                return R.string.project_state_success;
        }
        return -1;
    }

    /**
     * Starts the verify-status request, then asks for the follow state. The result sets both the
     * view and followService's own favorite flag, so the next toggle goes the right way. Verify
     * items are shown only when isAllow is set.
     */
    protected void loadFavoriteState() {
        //加载状态
        fetchDetail();
        SubscriptionHelper.addSubscription(followService.getFavoriteState().subscribe(new Subscriber<ProjectFavoriteStateBean>() {
            @Override
            public void onNext(ProjectFavoriteStateBean favoriteState) {
                view.setFollowed(favoriteState.projectFollow);
                followService.setFavorite(favoriteState.projectFollow);
                view.showFavoriteState(favoriteState);
                if (favoriteState.isAllow) {
                    view.showVerifyItems(favoriteState.verifyItem);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DebugLog.logDebug("getFavoriteState error: " + e.getMessage());
            }
        }));
    }

    /**
     * Skipped when logged out; otherwise the answer arrives later through showVerifyStatus or
     * showError.
     */
    public void fetchDetail() {
        if (needLogin()) {
            return;
        }
        detailService.loadVerifyStatus(templateName, projectUuid);
    }

    /**
     * When the project is not deleted, this toggles following based on followService's cached
     * favorite flag.
     */
    @Override
    public void onRefresh() {
        if (needLogin()) {
            view.showLoginRequired();
            return;
        }
        if (isDeleted()) {
            view.showMessage(context.getString(R.string.project_detail_error_deleted));
        } else {
            view.showEmptyState();
            if (followService.isFavorite()) {
                followService.unfavorite();
            } else {
                followService.favorite();
            }
        }
    }

    /**
     * Both active 0 and active -1 count as deleted; a null template counts as not deleted.
     */
    @Override
    public boolean isDeleted() {
        return projectTemplate != null && (projectTemplate.active == 0 || projectTemplate.active == -1);
    }

    /**
     * Uses only the first cover entry; returns null when there is no template or no cover.
     */
    private String getCoverThumbUrl() {
        if (projectTemplate == null || projectTemplate.cover == null || projectTemplate.cover.isEmpty()) {
            return null;
        }
        return projectTemplate.cover.get(0).thumb;
    }

    private String getCoverImageUrl() {
        if (projectTemplate == null || projectTemplate.cover == null || projectTemplate.cover.isEmpty()) {
            return null;
        }
        return projectTemplate.cover.get(0).image;
    }

    /**
     * Maps the share channel to the shareto value: 0, 1 and 2 pass through, 4 becomes 5, and any
     * other channel throws IllegalArgumentException. The current user's uuid ("" when logged out)
     * and a fixed platform tag are also appended, so channel 4 yields shareto=5.
     */
    private String buildShareUrl(String uuid, int shareType) {
        // map the share channel index to the server's "shareto" code
        int shareTo;
        switch (shareType) {
            case 0:
                shareTo = 0;
                break;
            case 2:
                shareTo = 2;
                break;
            case 1:
                shareTo = 1;
                break;
            case 4:
                shareTo = 5;
                break;
            default:
                throw new IllegalArgumentException("wrong share index");
        }
        String userUuid = getCurrentUserUuid();
        Uri uri = Uri.parse("https://m.crowdfund.example/project/index/" + uuid);
        return uri.buildUpon()
                .appendQueryParameter("uuid", userUuid)
                .appendQueryParameter("Platform", "qsc_android")
                .appendQueryParameter("shareto", String.valueOf(shareTo))
                .build()
                .toString();
    }

    /**
     * Channel 11 skips the share service and hands title and description straight to the view. For
     * other channels, a missing cover image is replaced by the decoded default bitmap and an empty
     * description by fixed fallback text. buildShareUrl runs before shareContent, so an
     * unsupported channel throws before anything is shared.
     */
    @Override
    public void share(int shareType) {
        if (projectTemplate == null) {
            view.showMessage(context.getString(R.string.project_detail_parameter_error));
            return;
        }

        if (shareType == 11) {
            view.showShareResult(projectTemplate.uuid, projectTemplate.title, projectTemplate.description);
            return;
        }

        String imageUrl = getCoverImageUrl();
        Bitmap shareBitmap = null;
        if (TextUtils.isEmpty(imageUrl)) {
            shareBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_cover);
        }

        String description = projectTemplate.description;
        if (TextUtils.isEmpty(description)) {
            description = "示例平台";
        }

        ShareInfoBean bean = new ShareInfoBean(projectUuid,
                shareType,
                projectTemplate.title,
                description,
                buildShareUrl(projectUuid, shareType),
                imageUrl);
        bean.shareBitmap = shareBitmap;
        view.showEmptyState();
        shareService.shareContent(bean);
    }

    /**
     * Checks run in order: login, template present, state 8192, then active == 1. The first
     * failure shows its own message and stops, so a logged-out user never sees the state error.
     */
    @Override
    public void onEditProject() {
        if (needLogin()) {
            view.showLoginRequired();
            return;
        }

        if (projectTemplate == null) {
            view.showMessage(context.getString(R.string.project_detail_parameter_error));
            return;
        }
        if (projectTemplate.state != 8192) {
            view.showMessage(context.getString(R.string.project_detail_error_state));
            return;
        }
        if (projectTemplate.active != 1) {
            view.showMessage(context.getString(R.string.project_detail_error_deleted));
            return;
        }

        view.showEditPage(projectUuid, templateName, projectTemplate.title);
    }

    /**
     * Also fetches the verify status again, which in turn updates the share button.
     */
    @Override
    public void showActions() {
        view.showActions(getActionItems());
        fetchDetail();
    }

    @Override
    public void onOpenProject() {
        view.showProjectPage(projectUuid, templateName);
    }

    @Override
    public void onSaleClick() {
        saleService.loadKeyword("sale", projectUuid);
    }

    @Override
    public void onSupportersClick() {
        view.showUpdates(projectUuid, templateName);
    }

    @Override
    public void onCommentsClick() {
        view.showComments(projectUuid, templateName);
    }

    /**
     * A null status or status 0 opens the support dialog, and any other status opens the share
     * dialog. Both paths read projectTemplate.title, so the template must already be set.
     */
    @Override
    public void onSupportClick() {
        if (verifyStatus == null || verifyStatus.status == 0) {
            view.showSupportDialog(projectUuid, templateName, state, projectTemplate.title, getCoverThumbUrl());
        } else {
            view.showShareDialog(projectUuid, templateName, state, projectTemplate.title, getCoverThumbUrl());
        }
    }

    @Override
    public void onRecordsClick() {
        view.showSupporters(projectUuid, templateName, 0);
    }

    /**
     * Reads both amounts from projectTemplate, so the template must be loaded before this click.
     */
    @Override
    public void onProgressClick() {
        view.showProjectInfo(projectUuid, templateName, projectTemplate.totalAmount, projectTemplate.currentAmount);
    }

    @Override
    public void onQuestionsClick() {
        view.showQuestions(projectUuid, templateName);
    }

    /**
     * Only verify status 2 opens management; any other status, including none loaded yet, opens
     * the delete confirmation.
     */
    @Override
    public void onManageClick() {
        if (isVerifyPassed()) {
            view.showManage(projectUuid, templateName);
        } else {
            view.showDeleteConfirm();
        }
    }

    private boolean isVerifyPassed() {
        return verifyStatus != null && verifyStatus.status == 2;
    }

    /**
     * True only when a status is loaded, it is neither 2 nor 1, and the project state is 8192 or
     * 512; for example, status 0 with state 512 gives true. It reads projectTemplate, so the
     * template must be set whenever verifyStatus is.
     */
    public boolean canPublish() {
        return verifyStatus != null
                && verifyStatus.status != 2
                && verifyStatus.status != 1
                && (projectTemplate.state == 8192
                || projectTemplate.state == 512);
    }

    /**
     * Calls closeManage for this project. An empty error field maps to true; otherwise an
     * ErrorCodeException is thrown inside the chain and passed to ErrorHelper.toErrorObservable.
     */
    @Override
    public void deleteProject() {
        view.showEmptyState();
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.closeProject(templateName, projectUuid)
                .map(new Func1<AppResponse, Boolean>() {
                    @Override
                    public Boolean call(AppResponse appResponse) {
                        if (TextUtils.isEmpty(appResponse.error)) {
                            return true;
                        } else {
                            throw new ErrorCodeException(appResponse.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        onDeleteSuccess(aBoolean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // On failure the exception message is shown as a toast.
                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        ToastUtil.showShortInContext(getContext(), e.getMessage());
                    }

                    // On success the view gets an ACTION_DELETE result carrying the uuid and
                    // template name, so the launching screen learns which project was removed;
                    // then the view finishes.
                    public void onDeleteSuccess(Boolean aBoolean) {
                        view.showNetworkError();
                        ToastUtil.showShort("删除项目成功");
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DELETE);
                        intent.putExtra("uuid", projectUuid);
                        intent.putExtra("template", templateName);
                        view.setResult(Activity.RESULT_OK, intent);
                        view.finishView();
                    }
                }));
    }

    @Override
    public void onDismissLoading() {
        view.hideLoading();
    }

    /**
     * Raises the cached followCount in place rather than reloading. When the template is null the
     * count is skipped, but the followed flag is still set.
     */
    @Override
    public void onFavoriteAdded() {
        view.showNetworkError();
        view.setFollowed(true);
        if (projectTemplate != null) {
            projectTemplate.followCount++;
            view.updateFollowCount(projectTemplate.followCount);
        }
        ToastUtil.showShort("关注成功");
    }

    @Override
    public void onFavoriteError(String message) {
        view.showNetworkError();
        ToastUtil.showShortInContext(getContext(), message);
    }

    /**
     * Same as onFavoriteAdded, but clears the followed flag and lowers the count by one.
     */
    @Override
    public void onFavoriteRemoved() {
        view.showNetworkError();
        view.setFollowed(false);
        if (projectTemplate != null) {
            projectTemplate.followCount--;
            view.updateFollowCount(projectTemplate.followCount);
        }
        ToastUtil.showShort("取消关注成功");
    }

    @Override
    public void onUnfavoriteError(String message) {
        view.showNetworkError();
        ToastUtil.showShortInContext(getContext(), message);
    }

    /**
     * Raises shareCount in place, and only when the template is loaded.
     */
    @Override
    public void onShareSuccess() {
        view.showNetworkError();
        view.showMessage("分享成功");
        if (projectTemplate != null) {
            projectTemplate.shareCount++;
            view.updateShareCount(projectTemplate.shareCount);
        }
    }

    @Override
    public void onShareFailed(String message) {
        view.showNetworkError();
        view.showMessage("分享失败" + message);
    }

    @Override
    public void onShareCancel() {
        view.showNetworkError();
        view.showMessage("分享取消");
    }

    /**
     * Receives the result of onSaleClick's keyword lookup and shows it through the view's error
     * toast.
     */
    @Override
    public void showKeyword(String keyword) {
        view.showErrorToast(keyword);
    }

    @Override
    public void showKeywordError(String message) {
        view.showMessage(message);
    }

    /**
     * Verify-status failures are only logged, and verifyStatus keeps its previous value.
     */
    @Override
    public void showError(String message) {
        DebugLog.logDebug("onGetStatusFailed error: " + message);
    }

    /**
     * Stores the status first so canPublish sees it. The share button is updated only when canEdit
     * is true, which refreshActions sets just for a logged-in owner of an active project.
     */
    @Override
    public void showVerifyStatus(ProjectVerifyStatusBean verifyStatus) {
        this.verifyStatus = verifyStatus;
        if (canEdit()) {
            view.showShareButton(canPublish());
        }
    }

    /**
     * Checks subscriptions before shutting it down, then releases the four helper services and
     * finally the base class.
     */
    @Override
    public void release() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        saleService.release();
        followService.release();
        detailService.release();
        shareService.release();
        super.release();
    }
}
