/*
 * Presenter base for a project detail screen that reads the project uuid and template type from
 * the launching intent and caches the logged-in user from Realm. It turns the loaded project
 * template into view actions: follow, share, support, verify, manage and close. The four helper
 * presenters it builds take this object as their callback, so favorite, share, keyword and verify
 * results come back through its own onXxx and showXxx methods. Action state depends on call order:
 * loadDetail caches the user, then updateOwnership compares that user with the template owner,
 * then refreshActionState derives the manage and follow flags. Subclasses supply the template
 * through setProjectTemplate and the management menu through getMenuItems.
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
import com.melsarix.social.bean.project.ProjectMenuBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.bean.share.ShareUrlHelper;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.favorite.FavoritePresenter;
import com.melsarix.social.service.favorite.FavoritePresenterImpl;
import com.melsarix.social.service.favorite.FavoriteView;
import com.melsarix.social.service.projectkeyword.ProjectKeywordCallback;
import com.melsarix.social.service.projectkeyword.ProjectKeywordPresenter;
import com.melsarix.social.service.projectkeyword.ProjectKeywordView;
import com.melsarix.social.service.projectverify.ProjectVerifyCallback;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenter;
import com.melsarix.social.service.projectverify.ProjectVerifyView;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.math.BigDecimal;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the presenter contract and every helper callback interface, so one object receives
 * all helper results and forwards them to the single view.
 */
public abstract class ProjectDetailBasePresenterImpl extends BasePresenter implements ProjectDetailPresenter,
        FavoriteView, ShareCallback, ProjectKeywordCallback, ProjectVerifyCallback {

    private ProjectDetailView view;
    private ProjectKeywordView keywordView;
    public FavoritePresenter favoritePresenter;
    private ProjectVerifyView verifyView;
    /**
     * Holds the close-project request; onDestroy unsubscribes it so its callbacks cannot reach the
     * view after the screen is gone.
     */
    private CompositeSubscription compositeSubscription;
    private ShareService shareService;
    private ProjectTemplateBean projectTemplate;
    /**
     * Written only by updateOwnership and read only by refreshActionState, so it stays false until
     * ownership has been computed.
     */
    private boolean isOwner;
    private String projectUuid;
    private String templateType;
    private int mode;
    /**
     * Filled once by loadDetail; it stays null when logged out or when no account or user record
     * exists.
     */
    private UserBean currentUser;
    /**
     * Null until the verify helper reports; null is treated as "not passed" by refreshHeader and
     * leads publishProject to the submit entry.
     */
    private ProjectVerifyStatusBean verifyStatus;
    private boolean canManage;//是否可管理
    private boolean canFollow;//是否可关注


    /**
     * Each helper is created with this as its callback, which is why this class implements their
     * callback interfaces.
     */
    public ProjectDetailBasePresenterImpl(Context context, ProjectDetailView view) {
        super(context);
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
        this.keywordView = new ProjectKeywordPresenter(context, this);
        this.favoritePresenter = new FavoritePresenterImpl(context, this);
        this.verifyView = new ProjectVerifyPresenter(context, this);
        this.shareService = new SharePresenter(getContext(), this);
    }


    protected final void setProjectTemplate(ProjectTemplateBean template) {
        this.projectTemplate = template;
    }

    protected final void checkAmountProgress(ProjectTemplateBean datum) {
        String strCurrent = datum.currentAmount;
        double dCurrent = datum.progress;
        BigDecimal bCurrent = new BigDecimal(strCurrent);
        BigDecimal bTarget = new BigDecimal(String.valueOf(dCurrent));
        if (!(bCurrent.doubleValue() > 0)) {
            double target = bTarget.doubleValue();
            int sign = target > 0 ? 1 : target == 0 ? 0 : -1;
        }
    }

    /**
     * Maps a project state code to a string resource, e.g. 512 gives project_state_success; any
     * code not listed returns -1, so callers must check before using it as a resource id.
     */
    protected final int getStateTextRes(int state) {
        int resId = -1;
        switch (state) {
            case 1:
                resId = R.string.project_state_wait_audit;
                break;
            case 8:
                resId = R.string.project_state_failed;
                break;
            case 512:
                resId = R.string.project_state_success;
                break;
            case 8192:
                // For state 8192 the label depends on the template type: "love" uses the help-him
                // label and every other type uses the first-supporter label.
                resId = "love".equals(templateType) ? R.string.project_supporter_label_help_he : R.string.project_supporter_label_first;
                break;
            case 16:
                resId = R.string.project_state_freeze;
                break;
        }
        return resId;
    }

    @Override
    public boolean isReportable() {
        return canFollow;
    }

    @Override
    public boolean isDeleted() {
        // A null template counts as not deleted; active values 0 and -1 both count as deleted,
        // e.g. active 1 is live.
        return projectTemplate != null && (projectTemplate.active == 0 || projectTemplate.active == -1);
    }


    public final int getMode() {
        return mode;
    }

    @Override
    public String getProjectUuid() {
        return projectUuid;
    }

    public String getTemplateType() {
        return templateType;
    }

    @Override
    public boolean isManageable() {
        return canManage;
    }

    public ProjectTemplateBean getProjectTemplate() {
        return projectTemplate;
    }

    /**
     * Each early return leaves isOwner at its previous value, so a logged-out user or an inactive
     * or ownerless template never flips ownership.
     */
    protected final void updateOwnership() {
        if (needLogin()) return;
        if (null == projectTemplate) return;
        if (projectTemplate.active == 0) return;
        if (projectTemplate.user == null) return;
        // Needs loadDetail first; before that getCurrentUserUuid falls back to a constant, so the
        // owner uuid would not match the real user.
        if (projectTemplate.user.uuid.equals(getCurrentUserUuid())) {
            isOwner = true;
        } else {
            isOwner = false;
        }
    }


    private void setManageable(boolean manageable) {
        this.canManage = manageable;
    }

    protected final void setMode(int mode) {
        this.mode = mode;
    }

    private void setFollowable(boolean followable) {
        this.canFollow = followable;
    }

    /**
     * Starts the verify request through loadProjectDetail, then fetches the favorite state, which
     * is added to the inherited subscriptions.
     */
    protected void loadFavoriteState() {
        loadProjectDetail();
        subscriptions.add(favoritePresenter.getFavoriteState().subscribe(new Subscriber<ProjectFavoriteStateBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("getFavoriteState error: " + e.getMessage());
            }

            @Override
            public void onNext(ProjectFavoriteStateBean bean) {
                view.setFollowing(bean.projectFollow);
                // Syncs the helper's flag with the server value so that toggleFavorite later
                // chooses add or cancel correctly.
                favoritePresenter.setFavorite(bean.projectFollow);
                view.showFavoriteState(bean);
                // Verify items are shown only when the response allows them.
                if (bean.isAllow)
                    view.showVerifyItems(bean.verifyItem);
            }
        }));
    }

    /**
     * Logged out or deleted disables both actions; otherwise exactly one is on: the owner may
     * manage, and anyone else may follow and report.
     */
    protected void refreshActionState() {
        if (needLogin()) {
            setManageable(false);
            setFollowable(false);
        } else if (isDeleted()) {
            setManageable(false);
            setFollowable(false);
        } else {
            if (isOwner) {// 直接发起人
                setManageable(true);
                setFollowable(false);
            } else {// 非自己发起的
                setManageable(false);
                setFollowable(true);
            }
        }
        // isReportable returns the follow flag, so the view gets report permission equal to follow
        // permission.
        view.showActionState(isManageable(), isReportable(), templateType);
    }


    protected abstract ArrayList<ProjectMenuBean> getMenuItems();


    @Override
    public void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            view.onComplete();
            return;
        }
        projectUuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.onComplete();
            return;
        }
        // The template type is the third path segment, e.g. a path /a/b/love yields "love".
        templateType = uri.getPathSegments().get(2);
        if (TextUtils.isEmpty(templateType)) {
            view.onComplete();
            return;
        }
        // Reached only when the uri, uuid and template type are all present; any missing piece
        // ends the screen through onComplete.
        view.showSupporters(projectUuid);
        favoritePresenter.setProjectUuid(projectUuid);
    }

    @Override
    public void loadDetail() {
        // Runs at most once per presenter: a cached user or a logged-out state skips the Realm
        // read.
        if (currentUser != null) return;
        if (needLogin()) return;
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            if (account == null) return;
            UserRealm user = account.getUser();
            if (user == null) return;
            currentUser = new UserBean(user);
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public String getCurrentUserUuid() {
        return currentUser == null ? "" : currentUser.uuid;
    }


    @Override
    public void showVerifyError(String error) {
        Logger.log("onGetStatusFailed error: " + error);
    }

    @Override
    public void onClickReport() {
        view.showReportDialog(projectUuid, templateType);
    }

    @Override
    public void onDestroy() {
        if (null != compositeSubscription && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
        keywordView.onDestroy();
        favoritePresenter.onDestroy();
        verifyView.onDestroy();
        shareService.onDestroy();
        super.onDestroy();
    }

    @Override
    public void support() {
        // A logged-out user gets the menu instead of the support flow.
        if (needLogin()) {
            view.showMenu();
            return;
        }
        if (projectTemplate == null) {
            view.showMessage(context.getString(R.string.project_detail_parameter_error));
            return;
        }
        // Support needs state 8192 and active 1; each failed check shows its own message, and only
        // after both pass does the verify page open.
        if (projectTemplate.state != 8192) {
            view.showMessage(context.getString(R.string.project_detail_error_state));
            return;
        }
        if (projectTemplate.active != 1) {
            view.showMessage(context.getString(R.string.project_detail_error_deleted));
            return;
        }

        view.showVerifyPage(projectUuid, templateType, projectTemplate.title);
    }


    public void onClickShare() {
    }

    @Override
    public void openKefu() {
        view.dismissShareDialog();
    }

    //打开管理菜单
    @Override
    public void openManager() {
        view.showMenuItems(getMenuItems());
        loadProjectDetail();
    }

    @Override
    public void showKeywordError(String error) {
        view.showMessage(error);
    }

    @Override
    public void shareLink() {
        keywordView.loadKeyword("sale", projectUuid);
    }

    @Override
    public void shareProject(int shareType) {
        if (projectTemplate == null) {
            view.showMessage(context.getString(R.string.project_detail_parameter_error));
            return;
        }
        // Share type 11 opens the share options instead of sharing directly, and it needs no cover
        // image or share URL.
        if (shareType == 11) {
            view.showShareOptions(projectTemplate.uuid, projectTemplate.title, projectTemplate.description);
            return;
        }

        String image = getCoverImage();
        Bitmap bitmap = null;
        // With no cover URL a bundled default bitmap is attached instead; when a URL exists,
        // bitmap stays null.
        if (TextUtils.isEmpty(image)) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_cover);
        }
        String summary = projectTemplate.description;
        if (TextUtils.isEmpty(summary)) {
            summary = "爱心互助";
        }
        // buildShareUrl throws for share types other than 0, 1, 2 and 4, and that happens before
        // showLoading, so a bad type leaves no spinner showing.
        ShareBean shareBean = new ShareBean(
                projectUuid,
                shareType,
                projectTemplate.title,
                summary,
                buildShareUrl(projectUuid, shareType),
                image
        );
        shareBean.bitmap = bitmap;
        view.showLoading();
        shareService.share(shareBean);
    }

    @Override
    public void onShareSuccess() {
        view.hideLoading();
        view.showMessage("分享成功");

        if (projectTemplate != null) {
            // The count is incremented in the cached template and the new value is shown, e.g. 9
            // shares becomes 10.
            view.showShareCount(++projectTemplate.shareCount);
        }
    }

    @Override
    public void onShareFailed(String error) {
        view.hideLoading();
        view.showMessage("分享失败" + error);
    }

    @Override
    public void onShareCancel() {
        view.hideLoading();
        view.showMessage("分享取消");
    }

    @Override
    public void onAddFavoriteSuccess() {
        view.hideLoading();
        view.setFollowing(true);
        if (projectTemplate != null) {
            // Keeps the local follower count in step without a reload, e.g. 4 becomes 5.
            view.setFollowerCount(++projectTemplate.followCount);
        }
        ToastUtils.showCenteredShort("关注成功");
    }

    @Override
    public void onAddFavoriteError(String error) {
        view.hideLoading();
        ToastUtil2.show(getContext(), error);
    }

    @Override
    public void onCancelFavoriteSuccess() {
        view.hideLoading();
        view.setFollowing(false);
        if (projectTemplate != null) {
            // Decrements the cached count the same way, e.g. 5 becomes 4.
            view.setFollowerCount(--projectTemplate.followCount);
        }
        ToastUtils.showCenteredShort("取消关注成功");
    }

    @Override
    public void onCancelFavoriteError(String error) {
        view.hideLoading();
        ToastUtil2.show(getContext(), error);
    }

    public boolean canSubmitVerify() {
        boolean isShow = false;
        if (verifyStatus != null) {
            // Verify statuses 1 and 2 block submission, and the project state must be 8192 or 512,
            // e.g. status 0 with state 512 gives true; with no status yet the result is false.
            isShow = !(verifyStatus.status == 2 || verifyStatus.status == 1)
                    && (projectTemplate.state == 8192 || projectTemplate.state == 512);
        }
        return isShow;
    }

    @Override
    public void checkStatus() {
        view.showShareDialog(projectUuid, templateType, 0);
    }

    @Override
    public void toggleFavorite() {
        // A logged-out user is shown the menu and does not go on to toggle the favorite.
        if (needLogin()) {
            view.showMenu();
            return;
        }
        if (isDeleted()) {
            view.showMessage(context.getString(R.string.project_detail_error_deleted));
            return;
        }
        view.showLoading();
        // The loading indicator is hidden by the matching add or cancel callback, on success or
        // error.
        if (favoritePresenter.isFavorite()) {
            favoritePresenter.cancelFavorite();
        } else {
            favoritePresenter.addFavorite();
        }
    }

    @Override
    public void refreshHeader() {
        // Only status 2 counts as passed and opens the verify detail; a null or any other status
        // shows the entry point.
        if (isVerifyPassed()) {
            view.showVerifyDetail(projectUuid, templateType);
        } else {
            view.showVerifyEntry();
        }
    }

    @Override
    public void updateShareCount() {
        view.showFollowersPage(projectUuid, templateType);
    }

    @Override
    public void refreshData() {
        view.showEditPage(projectUuid, templateType);
    }

    private boolean isVerifyPassed() {
        return verifyStatus != null && verifyStatus.status == 2;
    }

    @Override
    public void showVerifyStatus(ProjectVerifyStatusBean bean) {
        this.verifyStatus = bean;
        // The verify option is pushed only to a manager, so refreshActionState must have run for
        // it to appear.
        if (isManageable()) {
            view.setShowVerify(canSubmitVerify());
        }
    }

    @Override
    public void showKeyword(String link) {
        view.showLink(link);
    }


    /**
     * Uses only the first cover entry; it returns null for a missing template or an empty cover
     * list, and getCoverThumb follows the same rule.
     */
    private String getCoverImage() {
        if (projectTemplate != null && projectTemplate.cover != null && !projectTemplate.cover.isEmpty()) {
            return projectTemplate.cover.get(0).image;
        }
        return null;
    }

    private String getCoverThumb() {
        if (projectTemplate != null && projectTemplate.cover != null && !projectTemplate.cover.isEmpty()) {
            return projectTemplate.cover.get(0).thumb;
        }
        return null;
    }


    /**
     * 构建分享链接，分享渠道 0、1、2 原样使用，4 对应 5，其余抛出异常
     */
    private String buildShareUrl(String projectUuid, int shareIndex) {

        if (shareIndex == 0) {
            shareIndex = 0;
        } else if (shareIndex == 1) {
            shareIndex = 1;
        } else if (shareIndex == 2) {
            shareIndex = 2;
        } else if (shareIndex == 4) {
            shareIndex = 5;
        } else {
            throw new IllegalArgumentException("wrong share index");
        }
        String shareUrl = "https://m2.crowdfund.example/project/index/" + projectUuid;
        // The page id comes from the hosting context's class name through PageIdMapper and is
        // passed into the share URL builder.
        String className = getContext().getClass().getName();
        int idFrom = PageIdMapper.getInstance().getPageId(className, false);
        shareUrl = ShareUrlHelper.buildShareUrl(shareUrl, projectUuid, "" + shareIndex, null, null, idFrom);
        // The current user's uuid is appended last, so a share made before loadDetail carries the
        // fallback value from getCurrentUserUuid.
        shareUrl += "&uuid=" + getCurrentUserUuid();
        return shareUrl;
    }


    @Override
    public void closeProject() {
        view.showProjectDetails(projectUuid, templateType);
    }

    @Override
    public void publishProject() {
        // Any known non-zero verify status opens the edit entry; a null or 0 status opens the
        // submit entry.
        if (verifyStatus != null && verifyStatus.status != 0) {
            view.showEditEntry(projectUuid, templateType, mode, projectTemplate.title, getCoverThumb());
        } else {
            view.showSubmitEntry(projectUuid, templateType, mode, projectTemplate.title, getCoverThumb());
        }
    }

    /**
     * Skipped when logged out; the verify result comes back through showVerifyStatus or
     * showVerifyError.
     */
    public void loadProjectDetail() {
        if (!needLogin()) {
            verifyView.verifyProject(templateType, projectUuid);
        }
    }

    @Override
    public void showDeleteConfirm() {
        view.showAmounts(projectUuid, templateType, projectTemplate.totalAmount, projectTemplate.currentAmount);
    }

    @Override
    public void deleteProject() {
        view.showLoading();
        QschouApiService service = ApiClient.getDefault().getMainService();
        // Runs the close request on the io scheduler and delivers results on the main thread; the
        // spinner is hidden in both onNext and onError.
        compositeSubscription.add(service.closeProjectManage(templateType, projectUuid)
                .map(new Func1<AppResponse, Boolean>() {
                    @Override
                    public Boolean call(AppResponse appResponse) {
                        if (TextUtils.isEmpty(appResponse.error)) {
                            return true;
                        }
                        // A response with an error string becomes an ErrorCodeException, so
                        // server-side failures reach the same onError path as network failures.
                        throw new ErrorCodeException(appResponse.error);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Throwable throwable) {
                        // ErrorHandler2.networkError supplies the replacement observable for any
                        // error before it reaches the subscriber.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        ToastUtil2.show(getContext(), e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean bool) {
                        view.hideLoading();
                        ToastUtils.showCenteredShort("删除项目成功");
                        // The result intent carries ACTION_DELETE with the project uuid and
                        // template type, so the caller can drop the project from its list.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DELETE);
                        intent.putExtra("uuid", projectUuid);
                        intent.putExtra("template", templateType);
                        view.setResult(Activity.RESULT_OK, intent);
                        view.onComplete();
                    }
                }));
    }


}
