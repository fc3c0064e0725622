/*
 * Builds and drives a fundraising project's management page. It fetches eight server resources
 * side by side and folds them into one ProjectManageData, then turns that into an ordered list of
 * BaseCard items, appends funds-publicity cards and a bottom booth, and hands the result to
 * ProjectManageView. Control starts in handleIntent, which reads the project uuid and the current
 * user. showPopup then runs loadProjectData, which chains into loadTrends, which calls bindCards.
 * The fields cards, manageBean, loveBean, tasksBean, template and the
 * canEdit/canDelete/showBottomBooth flags are rebuilt on every load, and the click handlers,
 * dialogs and manage actions read them later, so most actions assume a load has already finished.
 */
package com.melsarix.social.project.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.solnedex.base.dialog.CustomViewDialog;
import com.solnedex.base.dialog.taskdialog.bean.ShareInfo;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.TaskCallbackPost;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyCard;
import com.melsarix.social.bean.card.project.ProjectManageCommentCard;
import com.melsarix.social.bean.card.project.ProjectManageConfirmTitleCard;
import com.melsarix.social.bean.card.project.ProjectManageHelpTitleCard;
import com.melsarix.social.bean.card.project.ProjectManageTrendsEmptyCard;
import com.melsarix.social.bean.card.project.ProjectTrendsEmptyCard;
import com.melsarix.social.bean.project.HomeRecommendStateBean;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.bean.project.ProjectShareStateBean;
import com.melsarix.social.bean.project.Task;
import com.melsarix.social.bean.project.TaskInfoBean;
import com.melsarix.social.bean.project.TasksBean;
import com.melsarix.social.bean.project.manage.OneToOneBean;
import com.melsarix.social.bean.project.manage.ServiceCodeBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyNewBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.exception.ServiceException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.cache.ProjectDraftNavigator;
import com.melsarix.social.project.love.bean.PropertyBean;
import com.melsarix.social.project.love.ui.ProjectIndexRecommendStateActivity;
import com.melsarix.social.project.manage.card.DataProofCard;
import com.melsarix.social.project.manage.card.ProjectCapitalPublicCard;
import com.melsarix.social.project.manage.card.ProjectCapitalPublicFirstCard;
import com.melsarix.social.project.manage.card.ProjectCommentBottomCard;
import com.melsarix.social.project.manage.card.ProjectDataCard;
import com.melsarix.social.project.manage.card.ProjectDynamicCard;
import com.melsarix.social.project.manage.card.ProjectDynamicFirstCard;
import com.melsarix.social.project.manage.card.ProjectDynamicHeadCard;
import com.melsarix.social.project.manage.card.ProjectManageAddCreditCard;
import com.melsarix.social.project.manage.card.ProjectManageBottomBoothCard;
import com.melsarix.social.project.manage.card.ProjectManageItemTitleCard;
import com.melsarix.social.project.manage.card.ProjectProveCard;
import com.melsarix.social.project.manage.card.ProjectTaskCard;
import com.melsarix.social.project.manage.card.ProjectTaskTimeCard;
import com.melsarix.social.project.manager.bean.NoticeTextCardBean;
import com.melsarix.social.project.manager.bean.ProjectManageBean;
import com.melsarix.social.project.manager.bean.ProjectManageData;
import com.melsarix.social.project.manager.bean.ProjectManageResBean;
import com.melsarix.social.project.manager.bean.TextCardBean;
import com.melsarix.social.project.manager.card.ManageNavigationCard;
import com.melsarix.social.project.manager.card.ManageNavigationItemCard;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.trend.comment.TrendCommentListener;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.service.trend.comment.TrendCommentServiceImpl;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.ad.AdCacheWriter;
import com.melsarix.social.ui.view.ad.AdKeyBuilder;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;
import com.melsarix.social.ui.view.ad.bean.PopuRequestBean;
import com.melsarix.social.ui.view.ad.dialog.AdType;
import com.melsarix.social.util.ImageSaver;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.DialogHelper;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves as the view's action handler and also as the TrendCommentService listener. Because the
 * constructor passes this presenter to the comment service, comment results come back into the
 * on... callback methods further down.
 */
public class ProjectManagePresenter2 extends BaseInteraction implements ProjectManageActionView, TrendCommentListener {

    /**
     * Sink for every UI update; assigned once in the constructor and never replaced.
     */
    private ProjectManageView view;

    /**
     * Set to true the first time the user expands the full dynamics list or the full capital list.
     */
    private boolean trendsLoaded;
    private boolean capitalLoaded;

    /**
     * Recomputed by checkSpecialLove on every load and passed into each comment card built in
     * applyManageData.
     */
    private boolean isSpecialLove;

    /**
     * Taken from the "uuid" intent extra; used as the key for nearly every request and route built
     * here.
     */
    private String projectUuid;
    /**
     * Captured from the application's current user in handleIntent; showResult and showConfirm
     * compare it with getCurrentUserUuid().
     */
    private String currentUserUuid;

    /**
     * Filled lazily from Realm by dismissDialog and read by getCurrentUserUuid, which yields ""
     * while this is still null.
     */
    private UserBean user;
    private AppApiService apiService;
    /**
     * Header data from loadManageBean. It is null until the first load completes, and it supplies
     * the support number, amounts, category and navigation used by the option handlers.
     */
    private ProjectManageBean manageBean;
    /**
     * Last parsed management state. It starts at 0, and unparseable states also give 0;
     * view.showCount fires only when this value changes.
     */
    private int manageState;
    /**
     * Flattened copy of the detail response made by convertToLoveBean. Ownership, deletion,
     * category and property checks read it.
     */
    private ProjectLoveBean loveBean;
    /**
     * These five values are written together by applyStateConfig, except shared, and bindCards
     * pushes them to the view in one updateProjectState call.
     */
    private String stateText;
    private String nextUrl;
    private boolean canEdit;
    private boolean canDelete;
    private boolean showBottomBooth;
    /**
     * Copied from the share-state response only when that response is non-null, so a missing
     * response keeps the previous value.
     */
    private boolean shared;

    /**
     * Task data from loadTasks. It drives the task cards, the peak timing passed to the view, and
     * the time_type sent by showStatus.
     */
    private TasksBean tasksBean;

    /**
     * Popup ad info from the last load. showGuideDialog, setRefreshing, stopCountdown and
     * getPopupAd all read it.
     */
    private PopuAdInfoBean popuAdInfo;

    /**
     * Kept so that startCountdown can refuse to stack a second copy while one is still showing.
     */
    private Dialog missingInfoDialog;

    /**
     * Created lazily by setRefreshing or stopCountdown and released in release().
     */
    private AdCacheWriter adView;

    private TrendCommentService commentService;
    /**
     * Created on the first trust-page option and reused after that.
     */
    private ProjectDraftNavigator trustHelper;
    /**
     * Replaced by the loaded project's template. Close, verify-status, prove-list, help-record and
     * detail routes all send it.
     */
    private String template = "love";// 默认模版

    /**
     * Gates on login first and on deletion second; only an active project reaches
     * view.showWarning.
     */
    @Override
    public void showGuide() {

        // needLogin comes from BaseInteraction. When it returns true, the passport login opens and
        // nothing else happens.
        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }
        // isDeleted is true only after a load in which the project's active flag was 0.
        if (isDeleted()) {
            view.showMessage(context.getString(R.string.project_detail_error_deleted));
        } else {
            view.showWarning(projectUuid, template);
        }
    }

    /**
     * Passes content as the second argument to the comment service's loadComments. The results
     * return through onCommentsLoaded or onLoadFailed on this listener.
     */
    @Override
    public void showToast(String content) {
        commentService.loadComments(projectUuid, content);
    }

    /**
     * The parameters shadow the fields. The branch compares the logged-in uuid with the field
     * currentUserUuid, and the arguments are only forwarded. With no cached user the logged-in
     * uuid is "", so showNotice runs unless the field is also "".
     */
    @Override
    public void showResult(String projectUuid, String currentUserUuid) {
        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }
        String loginUserUuid = getCurrentUserUuid();
        if (loginUserUuid.equals(this.currentUserUuid)) {
            view.showInfo(projectUuid, currentUserUuid);
        } else {
            view.showNotice(projectUuid, currentUserUuid);
        }
    }

    /**
     * After login, a logged-in uuid equal to the projectUuid argument takes the self-reply path.
     * Otherwise the same owner comparison as showResult chooses between showDialog and showNotice.
     */
    @Override
    public void showConfirm(String projectUuid, String templateFlow, String currentUserUuid) {

        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }

        // The isEmpty check stops an empty uuid from matching an empty argument.
        if (!TextUtils.isEmpty(getCurrentUserUuid()) && getCurrentUserUuid().equals(projectUuid)) {
            view.showSelfReply(currentUserUuid);
            return;
        }

        String loginUserUuid = getCurrentUserUuid();
        if (loginUserUuid.equals(this.currentUserUuid)) {
            view.showDialog(templateFlow, currentUserUuid);
        } else {
            view.showNotice(templateFlow, currentUserUuid);
        }
    }

    /**
     * Shows the loading indicator before posting. The listener callbacks onCommentPosted and
     * onPostFailed are the ones that hide it again.
     */
    @Override
    public void showShareDialog(String projectUuid, String uri, String templateFlow) {
        // The field projectUuid goes first and the argument named projectUuid second, so the two
        // values reach the service in that order.
        view.showLoading();
        commentService.postComment(this.projectUuid, projectUuid, uri, templateFlow);
    }

    /**
     * Sends the error argument to removeComment as the comment key. onActionDone or onActionFailed
     * later hides the loading indicator.
     */
    @Override
    public void showError(String error) {
        view.showLoading();
        commentService.removeComment(this.projectUuid, error);
    }

    @Override
    public void refreshData() {
        // The route opens only when g.a returns false for projectUuid. The uri is projectLoveUri
        // with the uuid appended as a path segment.
        if (!StringUtils.isEmpty((CharSequence) projectUuid)) {
            Uri uri = com.melsarix.social.router.Router.RouterUris.projectLoveUri.buildUpon()
                    .appendPath(projectUuid)
                    .build();
            UriRouter.openUri(context, uri);
        }
    }

    /**
     * Does nothing until loveBean and its user are loaded. isOwner is "yes" when the logged-in
     * uuid matches the project owner, so it is "no" for a logged-out user because "" does not
     * match.
     */
    @Override
    public void loadMore() {
        if (view != null && loveBean != null && loveBean.user != null) {
            String isOwner = getCurrentUserUuid().equals(loveBean.user.uuid) ? "yes" : "no";
            view.showDetail(this.projectUuid, this.template, isOwner);
        }
    }

    @Override
    public boolean hasPendingTasks() {
        // Gives false before any load, because a null supplement fails isPropertyVerified.
        return isPropertyVerified(loveBean == null ? null : loveBean.propertySupplement);
    }

    /**
     * Dispatches a navigation option uri by its prefix. The first matching branch wins, and
     * anything unmatched is opened directly. _submit only picks the request-code-114 overload in
     * the fallback branch.
     */
    @Override
    public void setOptionEnabled(String option, boolean _submit) {

        // Stored before any branch because handleManageAction's asynchronous success handler
        // builds its target from nextUrl.
        this.nextUrl = option;

        // Each prefix is built from the same scheme base. startsWith matching lets options
        // carrying extra path segments or query strings still hit their branch.
        Uri edit = Uri.parse("qsc://qsc.policy/go")
                .buildUpon()
                .appendPath("project")
                .appendPath("edit")
                .appendPath("love")
                .build();

        Uri end = Uri.parse("qsc://qsc.policy/go")
                .buildUpon()
                .appendPath("project")
                .appendPath("end")
                .appendPath("love")
                .build();

        Uri spending = Uri.parse("qsc://qsc.policy/go")
                .buildUpon()
                .appendPath("project")
                .appendPath("money")
                .appendPath("publicity")
                .appendPath("love")
                .build();

        Uri close = Uri.parse("qsc://qsc.policy/go")
                .buildUpon()
                .appendPath("project")
                .appendPath("delete")
                .build();

        Uri capital = com.melsarix.social.router.Router.RouterUris.projectLoveEditAmountUri
                .buildUpon()
                .build();

        Uri prove = Uri.parse("qsc://qsc.policy/go")
                .buildUpon()
                .appendPath("prove")
                .appendPath("list")
                .build();

        // Edit, end and spending options each ask the server first through handleManageAction with
        // action 1, 2 or 3. Only then does navigation go to nextUrl.
        if (option.startsWith(edit.toString())) {
            handleManageAction(1);
        } else if (option.startsWith(end.toString())) {
            handleManageAction(2);
        } else if (option.startsWith(spending.toString())) {
            handleManageAction(3);
        } else if (option.startsWith(close.toString())) {
            // Any exception here is swallowed and no dialog appears. That covers a supportNumber
            // that is not a plain integer and a manageBean that is not loaded yet.
            try {
                //获取项目支持人数
                final int supportNumber = Integer.parseInt(manageBean.project.supportNumber);
                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                builder.setMessageText("项目删除后将无法恢复，已筹金额会全部退还支持者，你确定要删除吗？");
                builder.setPositiveButtonText("删除", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The count is checked when the user confirms, not when the dialog opens.
                        // For example, 500 supporters proceeds to deleteProject and 501 only shows
                        // a toast.
                        if (supportNumber > 500) {
                            ToastUtil.showShort("项目支持人数过多，不可删除，更多帮助请联系客服");
                        } else {
                            deleteProject();
                        }
                        // The dialog is dismissed on both branches, before the analytics tracking
                        // call.
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButtonText("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.create().show();
            } catch (Exception e) {
            }
        } else if (option.startsWith(capital.toString())) {
            // The capital-amount editor receives the uuid as a path segment and the target amount,
            // raised amount and category as query parameters, all from manageBean.project.
            Uri uri = capital.buildUpon()
                    .appendPath(projectUuid)
                    .appendQueryParameter("total_amount", manageBean.project.targetAmount)
                    .appendQueryParameter("current_amount", manageBean.project.raisedAmount)
                    .appendQueryParameter("categoryId", manageBean.project.categoryId)
                    .build();
            UriRouter.openUri(context, uri);
        } else if (option.startsWith(prove.toString())) {
            // The prove list is always opened in self mode with the current template.
            Uri uri = prove.buildUpon()
                    .appendPath(projectUuid)
                    .appendQueryParameter("t", template)
                    .appendQueryParameter("isSelf", "yes")
                    .build();
            UriRouter.openUri(context, uri);
        } else if (option.startsWith("qsc://qsc.policy/go/project/love/service_code")) {
            showServiceCodeDialog();
        } else if (option.startsWith("qsc://qsc.policy/go/project/love/One_To_One")) {
            showOneToOneDialog();
        } else if (option.startsWith("qsc://qsc.policy/go/project/love/emergency_pay/")) {
            // The whole option string is kept so that the dialog's agree button opens exactly this
            // uri.
            showEmergencyPayDialog(option);// 展示随时取现条款
        } else if (loveBean != null && !loveBean.isPropertyMust() && (option.startsWith(com.melsarix.social.router.Router.RouterUris.projectLoveCreditIndexUri.toString())
                || option.startsWith("https://m2.fundraiser.example/v8/project/publish/projectTrust/index.html?projuuid="))) {// 增信页面
            if (trustHelper == null) {
                trustHelper = new ProjectDraftNavigator(context);
            }
            trustHelper.openTrustPage(projectUuid);
        } else {

            // Unmatched options are opened as given. With _submit they go through the overload
            // that takes request code 114.
            if (_submit) {
                UriRouter.openUri(context, option, 114);
            } else {
                UriRouter.openUri(context, option);
            }

        }
    }

    /**
     * The terms dialog cannot be dismissed by tapping outside. Cancel only closes it, and agree
     * closes it and then opens the given uri with request code 114.
     */
    private void showEmergencyPayDialog(final String uri) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setCancelableValue(false);
        builder.setTitleText("开启随时取现条款");
        builder.setMessageText("筹款过程中，若急于用钱支付手术费用、住院费用等，我授权善行网将已筹集的资金，直接打款给患者所在的医院，项目仍然继续筹款");
        builder.setNegativeButtonRes(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButtonText("阅读并同意", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UriRouter.openUri(context, uri, 114);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.create().show();
    }

    /**
     * Closes the project on the server under the current template. A response with a non-empty
     * error becomes an ErrorCodeException, and ErrorHelper turns any throwable into its error
     * observable. On success the activity result carries the deletion back to the caller.
     */
    public void deleteProject() {
        view.showLoading();
        AppApiService apiService = ApiManager.getInstance().getApiService();
        // The subscription goes into subscriptions, which BaseInteraction owns.
        subscriptions.add(apiService.closeProject(template, projectUuid)
                .map(new Func1<AppResponse, Boolean>() {

                    @Override
                    public Boolean call(AppResponse appResponse) {
                        // An empty error string means success and is mapped to true, whatever the
                        // response data holds.
                        if (TextUtils.isEmpty(appResponse.error)) {
                            return true;
                        } else {
                            throw new ErrorCodeException(appResponse.error);
                        }
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On failure the loading indicator is hidden and the exception message is
                    // shown as a toast; the page stays open.
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        ToastUtil.showShortInContext(getContext(), e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.hideLoading();
                        ToastUtil.showShort("删除项目成功");
                        // ACTION_DELETE with "uuid" and "template" extras lets the opener tell
                        // which project was removed before this view finishes.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DELETE);
                        intent.putExtra("uuid", projectUuid);
                        intent.putExtra("template", template);
                        view.setResult(Activity.RESULT_OK, intent);
                        view.finishView();
                    }

                }));
    }

    /**
     * The ordered card list handed to the view. Each successful load clears it and refills it,
     * first in applyManageData, then addCapitalCards, then addBottomBooth. The cardId/sort numbers
     * used run from 99 to 800.
     */
    private List<BaseCard> cards = new ArrayList<>();

    /**
     * The full lists keep every dynamics or capital item for the expand actions. The first-card
     * lists hold a single summary card used when there is more than one item.
     */
    private List<ProjectCapitalPublicCard> capitalCards;
    private List<ProjectCapitalPublicFirstCard> capitalFirstCards;
    private List<ProjectDynamicCard> dynamicCards;
    private List<ProjectDynamicFirstCard> dynamicFirstCards;


    /**
     * Picks the full-page progress indicator on the first load and the lighter loading indicator
     * afterwards; updateRefreshState clears it.
     */
    private boolean firstLoad = true;

    /**
     * Content of the first "button" verify item from the latest load. scrollToTop prefers it over
     * a built route.
     */
    private String verifyUri;

    /**
     * loader serves handleManageAction's server check. The four side lists start empty so that
     * expandTrends and expandCapital never receive null.
     */
    public ProjectManagePresenter2(Context context, ProjectManageView view) {
        super(context);
        this.view = view;
        this.loader = new ProjectManagePresenter(context);
        this.commentService = new TrendCommentServiceImpl(context, this);
        capitalCards = new ArrayList<>();
        capitalFirstCards = new ArrayList<>();
        dynamicCards = new ArrayList<>();
        dynamicFirstCards = new ArrayList<>();
    }

    private ProjectManageService loader;

    /**
     * An empty "uuid" extra asks the view to finish. The current user, when present, supplies
     * currentUserUuid and the per-user cache file name.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        projectUuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.finishView();
        }
        UserBean user = Application.getInstance().getCurrentUser();
        if (user != null) {
            currentUserUuid = user.uuid;
            catchFileName = user.getCatchFileNameByUser();
        }
    }

    /**
     * loadProjectData assigns apiService when null and, once the load has set the template, calls
     * loadVerifyStatus, which uses apiService without checking it.
     */
    @Override
    public void showPopup() {
        loadProjectData();
    }

    /**
     * Opens the help-record list for this template and project and passes the owner's uuid. This
     * needs loveBean and its user to be loaded.
     */
    @Override
    public void hidePopup() {
        Uri uri = com.melsarix.social.router.Router.RouterUris.helpRecordListUri
                .buildUpon()
                .appendPath(template)
                .appendPath(projectUuid)
                .appendQueryParameter("project_user_uuid", loveBean.user.uuid)
                .build();
        UriRouter.openUri(context, uri);

    }

    /**
     * Fills the cached user from Realm at most once. It returns early when a user is already
     * cached or login is still needed, and leaves user null when the account or its user record is
     * missing.
     */
    @Override
    public void dismissDialog() {
        if (user != null) {
            return;
        }
        if (needLogin()) {
            return;
        }
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm == null) {
                return;
            }
            UserRealm userRealm = accountRealm.getUser();
            if (userRealm == null) {
                return;
            }
            user = new UserBean(userRealm);
        } catch (ServiceException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            // The Realm instance is closed in finally, so the early returns and the
            // ServiceException path also release it.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Parses the server's state string. A non-numeric state becomes 0 and falls into the default
     * configuration. For example, "9" on the first load moves manageState from 0 to 9, calls
     * showCount(9), and then applies the state-9 flags.
     */
    private void updateManageState() {
        if (manageBean == null || manageBean.manageState == null) {
            return;
        }
        String state = manageBean.manageState.state;
        int new_state = 0;
        try {
            new_state = Integer.parseInt(state);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        if (manageState != new_state) {
            manageState = new_state;
            view.showCount(manageState);
        }

        // Runs even when the state is unchanged, so the flags are always set for the current load.
        applyStateConfig(manageState);
    }

    // 按管理状态设置状态文案、是否可编辑、可删除及是否显示底部占位
    private void applyStateConfig(int state) {

        // States 1 and 5 share one configuration, and so do 6, 7 and 8. State 12 is the only one
        // that allows editing but not deletion. canEdit also decides later whether task cards are
        // added.
        switch (state) {

            case 1:
            case 5:
                stateText = context.getResources().getString(R.string.forwarding_fundraising);
                canEdit = true;
                canDelete = true;
                showBottomBooth = true;
                break;
            case 2:
                stateText = context.getResources().getString(R.string.project_state_failed);
                canEdit = false;
                canDelete = false;
                showBottomBooth = true;
                break;
            case 3:
                stateText = context.getResources().getString(R.string.project_state_failed);
                canEdit = false;
                canDelete = false;
                showBottomBooth = true;
                break;
            case 4:
                stateText = context.getResources().getString(R.string.violation_freezing);
                canEdit = false;
                canDelete = false;
                showBottomBooth = true;
                break;
            case 6:
            case 7:
            case 8:
                stateText = null;
                canEdit = false;
                canDelete = false;
                showBottomBooth = false;
                break;
            case 9:
                stateText = context.getResources().getString(R.string.end_of_fundraising_cash_withdrawal);
                canEdit = true;
                canDelete = true;
                showBottomBooth = true;
                break;
            case 10:
                stateText = context.getResources().getString(R.string.presentation_auditing);
                canEdit = true;
                canDelete = true;
                showBottomBooth = true;
                break;
            case 11:
                stateText = context.getResources().getString(R.string.payment_failure_resubmission_of_material);
                canEdit = true;
                canDelete = true;
                showBottomBooth = true;
                break;
            case 12:
                stateText = null;
                canEdit = true;
                canDelete = false;
                showBottomBooth = false;
                break;
            case 13:
                stateText = context.getResources().getString(R.string.immediate_submission_verification_data);
                canEdit = true;
                canDelete = true;
                showBottomBooth = true;
                break;
            case 14:
                stateText = context.getResources().getString(R.string.data_reviewing);
                canEdit = true;
                canDelete = true;
                showBottomBooth = true;
                break;
            case 15:
                stateText = context.getResources().getString(R.string.audit_failure_immediate_revision);
                canEdit = true;
                canDelete = true;
                showBottomBooth = true;
                break;
            // The state text is swapped only when raisedAmount parses as a positive integer. "0",
            // an empty value, or a decimal such as "12.5", which Integer.parseInt rejects, keeps
            // the failed-project text.
            case 16:
                stateText = context.getResources().getString(R.string.project_state_failed);
                int amount = 0;
                if (manageBean != null && manageBean.project != null) {
                    String amountStr = manageBean.project.raisedAmount;
                    if (!TextUtils.isEmpty(amountStr)) {
                        try {
                            amount = Integer.parseInt(amountStr);
                        } catch (NumberFormatException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        if (amount > 0) {
                            stateText = context.getResources().getString(R.string.fundraising_fail_return_of_funds);
                        }
                    }
                }
                canEdit = false;
                canDelete = false;
                showBottomBooth = true;
                break;
            default:
                stateText = null;
                canEdit = false;
                canDelete = false;
                showBottomBooth = false;
                break;
        }
    }

    /**
     * True only when property_version is at least 1 and property_status is below 2. For example,
     * version 1 with status 1 gives true, version 0 gives false, and a null supplement gives
     * false.
     */
    private boolean isPropertyVerified(ProjectLoveNewBean.PropertySupplement supplement) {
        return supplement != null && (supplement.property_version >= 1 && supplement.property_status < 2);
    }

    @Override
    public void scrollToTop() {
        // A verify uri taken from the loaded button item wins. Otherwise a browse-verify-aided
        // route is built from the project uuid and loveBean's category, and nothing opens when
        // loveBean is still null.
        if (!TextUtils.isEmpty(verifyUri)) {
            UriRouter.openUri(context, Uri.parse(verifyUri));
        } else {
            if (loveBean != null) {
                Uri uri = com.melsarix.social.router.Router.RouterUris.projectLoveBrowseUri
                        .buildUpon()
                        .appendPath(projectUuid)
                        .appendPath("verify")
                        .appendPath("aided")
                        .appendQueryParameter("category_id", String.valueOf(loveBean.categoryId))
                        .build();
                UriRouter.openUri(context, uri);
            }
        }
    }

    @Override
    public void expandTrends() {
        // Passes the full dynamics list. The card list itself carries only the summary card when
        // there is more than one item.
        trendsLoaded = true;
        view.showExpandedCards(dynamicCards);
    }

    @Override
    public void expandCapital() {
        // Passes the full capital list in the same way, replacing the single summary card shown in
        // the list.
        capitalLoaded = true;
        view.showExpandedCards(capitalCards);
    }

    public boolean isDeleted() {
        // Stays false until a load has produced loveBean.
        return loveBean != null && loveBean.active == 0;
    }

    /**
     * Flattens the detail response into a ProjectLoveBean. Only data itself is checked for null,
     * so data.project and data.propertySupplement must be present.
     */
    private ProjectLoveBean convertToLoveBean(ProjectLoveNewBean data) {

        if (data == null) {
            return null;
        }

        ProjectLoveBean dest = new ProjectLoveBean();
        dest.uuid = data.project.uuid;
        dest.user = data.user;
        dest.active = data.project.active;
        dest.backerCount = data.project.supportNumber;
        dest.categoryId = data.project.categoryId;
        dest.cover = data.project.cover;
        dest.createdAt = data.project.created;
        dest.currentAmount = String.valueOf(data.project.raisedAmount);
        dest.description = data.project.introduction;
        dest.detail = data.project.detail;
        dest.followCount = data.project.followNumber;
        int raisedAmount = 0;
        int targetAmount = 0;
        try {
            // Amounts are parsed as doubles and truncated. For example, raised "1500.5" and target
            // "10000" give 1500 * 100 / 10000 = 15. If raised fails to parse, target is never
            // parsed and progress falls back to 0.
            raisedAmount = Double.valueOf(data.project.raisedAmount).intValue();
            targetAmount = Double.valueOf(data.project.targetAmount).intValue();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // A zero or unparseable target yields progress 0 and avoids integer division by zero.
        dest.progress = targetAmount != 0 ? (raisedAmount * 100 / targetAmount) : 0;
        dest.shareCount = data.project.shareNumber;
        dest.state = data.project.state;
        dest.template = data.project.template;
        dest.title = data.project.name;
        dest.totalAmount = String.valueOf(data.project.targetAmount);
        dest.withdraw = data.project.contingencyNeed;
        dest.rankingList = data.rankingUserList;
        dest.timeLeft = data.project.timeLeft;
        dest.manageNews = data.project.manageNews;
        dest.loveCount = data.project.loveCount;
        dest.donation = data.donation;
        dest.property = data.property;
        dest.crossDonation = data.crossDonation;
        dest.unlimited = data.project.unlimited;
        dest.propertyVersion = data.propertySupplement.property_version;
        dest.propertyStatus = data.propertySupplement.property_status;
        dest.propertySupplement = data.propertySupplement;

        return dest;
    }

    /**
     * Adds a start time card (sort 99), one task card per task in info[0] (sort 100), and an end
     * time card from info[1] (sort 101) when present. The caller guarantees that info is
     * non-empty.
     */
    private void addTaskCards(TasksBean base) {


        String time_type = base.time_type;
        TaskInfoBean start = base.info.get(0);

        // The start card needs both a time and a description. The end card below is added whenever
        // a second entry exists, even if its fields are empty.
        if (start != null && !TextUtils.isEmpty(start.shijian) && !TextUtils.isEmpty(start.desc)) {
            ProjectTaskTimeCard startCard = new ProjectTaskTimeCard();
            startCard.shijian = start.shijian;
            startCard.desc = start.desc;
            startCard.cardId = 99;
            startCard.sort = 99;
            cards.add(startCard);
        }


        // One ShareInfo instance is shared by every task card. It stays null when the header is
        // missing, and its picture stays unset without a front cover.
        ShareInfo shareInfo = null;
        if (manageBean != null && manageBean.project != null) {
            shareInfo = new ShareInfo();
            shareInfo.uuid = manageBean.project.uuid;
            shareInfo.title = manageBean.project.name;
            shareInfo.description = manageBean.project.introduction;
            if (manageBean.project.frontCover != null) {
                shareInfo.picture = manageBean.project.frontCover.thumb;
            }
        }

        if (start != null && start.tasks != null && !start.tasks.isEmpty()) {
            List<ProjectTaskCard> taskCards = new ArrayList<>();
            for (Task task : start.tasks) {
                ProjectTaskCard card = new ProjectTaskCard();
                card.count = task.count;
                card.current_count = task.current_count;
                card.title = task.title;
                card.desc = task.desc;
                card.button_name = task.button_name;
                card.type = task.type;
                card.peak = base.peak;
                card.cardId = 100;
                card.sort = 100;
                card.shareInfo = shareInfo;
                card.time_type = time_type;
                taskCards.add(card);
            }
            cards.addAll(taskCards);
        }

        if (base.info.size() > 1) {
            TaskInfoBean end = base.info.get(1);
            ProjectTaskTimeCard endCard = new ProjectTaskTimeCard();
            endCard.shijian = end.shijian;
            endCard.desc = end.desc;
            endCard.cardId = 101;
            endCard.sort = 101;
            cards.add(endCard);
        }
    }

    /**
     * Asks the server whether the project is in a normal state for action 1 (edit), 2 (end) or 3
     * (spending) and then routes on isNormal. A server error only hides the loading indicator.
     */
    public void handleManageAction(final int action) {
        view.showLoading();
        loader.loadProjectManage(projectUuid, action, new ProjectManagePresenter.ProjectManageCallback<ProjectManageResBean>() {
            @Override
            public void onSuccess(ProjectManageResBean data) {
                view.hideLoading();
                switch (action) {
                    case 1:
                        // is_normal is inverted relative to the flag: isNormal true sends "0" and
                        // false sends "1", and the route opens with request code 114.
                        Uri nextUri = Uri.parse(nextUrl).buildUpon()
                                .appendQueryParameter("category_id", manageBean.project.categoryId)
                                .appendQueryParameter("is_normal", data.isNormal ? "0" : "1")
                                .build();

                        UriRouter.openUri(context, nextUri, 114);
                        break;
                    case 2:
                        if (data.isNormal) {
                            UriRouter.openUri(context, nextUrl);
                            return;
                        }
                        // If the project is not normal and no cards are loaded, nothing is shown
                        // at all.
                        if (ProjectManagePresenter2.this.cards != null && !ProjectManagePresenter2.this.cards.isEmpty()) {
                            CommonDialog.Builder builder = new CommonDialog.Builder(context);
                            builder.setMessageText("项目验证未通过，请完成验证后再操作提前结束");
                            builder.setPositiveButtonText("去验证", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Searches every navigation card for the item whose name
                                    // matches the verification label and opens its url.
                                    for (BaseCard card : ProjectManagePresenter2.this.cards) {
                                        if (card instanceof ManageNavigationCard) {
                                            ManageNavigationCard navigationCard = (ManageNavigationCard) card;
                                            if (navigationCard.navigation != null
                                                    && !navigationCard.navigation.isEmpty()) {
                                                for (BaseCard item : navigationCard.navigation) {
                                                    if (item instanceof ManageNavigationItemCard) {
                                                        ManageNavigationItemCard itemCard = (ManageNavigationItemCard) item;
                                                        if ("项目验证".equals(itemCard.name)) {

                                                            UriRouter.openUri(context, itemCard.url);

                                                            // This break leaves only the inner item loop, so the
                                                            // outer loop keeps checking the remaining cards.
                                                            break;
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            });
                            builder.setNegativeButtonText("取消", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            });
                            builder.create().show();
                        }
                        break;
                    case 3:
                        // For spending on a project that is not normal, only an informational
                        // dialog appears and nextUrl is not opened.
                        if (!data.isNormal) {
                            DialogHelper.showTwoButtonDialog(context
                                    , "项目未结束提现，提现成功到账后，你需要对资金流向进行公示"
                                    , "知道了", "");
                            return;
                        }
                        UriRouter.openUri(context, nextUrl);
                }
            }

            @Override
            public void onError(int errorCode) {
                view.hideLoading();
            }

        });
    }

    //填写服务码弹窗
    public void showServiceCodeDialog() {
        // The dialog closes before the input is checked, so an empty service code produces a toast
        // after the dialog is already gone. Each click path records the analytics event.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_input_service_code, null);
        final EditText content = (EditText) layout.findViewById(R.id.msg);
        TextView submit = (TextView) layout.findViewById(R.id.tv_reply);
        ImageView closeDialog = (ImageView) layout.findViewById(R.id.iv_close);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(layout);
        final AlertDialog alertDialog = builder.create();
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                alertDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                alertDialog.dismiss();
                String projectServiceCode = content.getEditableText().toString().trim();

                if (TextUtils.isEmpty(projectServiceCode)) {
                    ToastUtil.showShortInContext(context, "请填写服务码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                submitServiceCode(projectServiceCode);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        alertDialog.show();
    }

    //提交服务码
    private void submitServiceCode(String projectServiceCode) {
        // Sends the trimmed code with the project uuid. The response data is ignored apart from
        // showing a success toast, and errors are shown through the view.
        ServiceCodeBean serviceCodeBean = new ServiceCodeBean(projectUuid, projectServiceCode);
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.submitAssistanceManage(serviceCodeBean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        handleSubmitted(s);
                    }

                    private void handleSubmitted(String s) {
                        ToastUtil.showShort("提交成功");
                    }
                }));
    }

    //填写one to one弹窗
    public void showOneToOneDialog() {
        // Works like the service-code dialog but collects a contact handle. An empty entry is
        // rejected with a toast after the dialog has closed.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_service_one_to_one, null);
        final EditText wxNumber = (EditText) layout.findViewById(R.id.msg);
        TextView submit = (TextView) layout.findViewById(R.id.tv_reply);
        ImageView closeDialog = (ImageView) layout.findViewById(R.id.iv_close);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(layout);
        final AlertDialog alertDialog = builder.create();
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                alertDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                alertDialog.dismiss();
                String contact = wxNumber.getEditableText().toString().trim();

                if (TextUtils.isEmpty(contact)) {
                    ToastUtil.showShortInContext(context, "请填写微信号码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                submitOneToOne(contact);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        alertDialog.show();
    }

    //提交one to one
    private void submitOneToOne(String contact) {
        // Posts the contact with the project uuid. Success only shows a toast and failure shows
        // the error message.
        OneToOneBean oneToOneBean = new OneToOneBean(projectUuid, contact);
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.submitOneToOneManage(oneToOneBean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        handleSubmitted(s);
                    }

                    private void handleSubmitted(String s) {
                        ToastUtil.showShort("提交成功");
                    }
                }));
    }

    @Override
    public void showLoading() {

        // Fetches the home-recommend state. "-1" opens the qualification web page for this
        // project. A null state or a null applyResult finishes the view. Any other state opens
        // ProjectIndexRecommendStateActivity with the state as a parcelable plus the uuid and
        // source extras.
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.getHomeApplyState(projectUuid)
                .map(new Func1<AppResponse<HomeRecommendStateBean>, HomeRecommendStateBean>() {
                    @Override
                    public HomeRecommendStateBean call(AppResponse<HomeRecommendStateBean> response) {
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeRecommendStateBean>>() {
                    @Override
                    public Observable<? extends HomeRecommendStateBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeRecommendStateBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(HomeRecommendStateBean s) {
                        handleRecommendState(s);
                    }

                    private void handleRecommendState(HomeRecommendStateBean recommendState) {
                        if (recommendState != null && "-1".equals(recommendState.state)) {
                            String uriStr = String.format("https://m2.fundraiser.example/project/manage/homeRecommend/qualification_v7.html?uuid=%s", projectUuid);
                            UriRouter.openWebPage(getContext(), uriStr);
                        } else {
                            if (recommendState == null || recommendState.applyResult == null) {
                                view.finishView();
                            } else {
                                Intent intent = new Intent(context, ProjectIndexRecommendStateActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("state", recommendState);
                                intent.putExtra("uuid", projectUuid);
                                intent.putExtra("from", "home_page_state");
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    }

                }));
    }

    //提交状态，但没有回调
    @Override
    public void showStatus(int status) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        // Reports the task status with a fixed first argument of 1 and the loaded time_type, so
        // tasksBean must already be loaded. Errors are only printed.
        subscriptions.add(apiService.taskCallback(projectUuid,
                new TaskCallbackPost(1, status, tasksBean.time_type))
                .map(new Func1<AppResponse<Object>, Object>() {
                    @Override
                    public Object call(AppResponse<Object> response) {
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object s) {

                    }
                }));
    }


    public String getCurrentUserUuid() {
        // Returns "" instead of null, so the equals comparisons in the ownership checks always
        // have a non-null receiver.
        return this.user != null && this.user.uuid != null ? this.user.uuid : "";
    }


    @Override
    public void onCommentPosted(TrendCommentBean comment) {
        // Each comment callback hides the loading indicator that the triggering action showed,
        // then reports the result to the view.
        view.hideLoading();
        view.showComment(comment);
    }

    @Override
    public void onPostFailed(String errorMsg) {
        view.hideLoading();
        view.showMessage(errorMsg);
    }

    @Override
    public void onActionDone() {
        view.hideLoading();
        view.onCommentRemoved();
    }

    @Override
    public void onActionFailed(String errorMsg) {
        view.hideLoading();
        ToastUtil.showShortInContext(getContext(), errorMsg);
    }

    @Override
    public void onCommentsLoaded(List<TrendCommentBean> comments) {
        // Unlike the other callbacks this one hides nothing, because showToast never shows a
        // loading indicator.
        view.showComments(comments);
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        // Failed comment loads are only logged and never shown to the user.
        DebugLog.logDebug("onGetMoreCommentError :" + errorMessage);
    }

    /**
     * Builds the combined request and turns the merged data into the card list. On success it
     * continues into loadTrends. On failure it stops, resets the indicators and shows the error,
     * so no cards are bound.
     */
    private void loadProjectData() {
        if (firstLoad) {
            view.showProgress();
        } else {
            view.showLoading();
        }
        if (apiService == null) {
            apiService = ApiManager.getInstance().getApiService();
        }
        subscriptions.add(buildLoadObservable()
                .map(data -> {
                    // cards is cleared only when merged data arrived, so a null result hands the
                    // previous list on unchanged.
                    if (data != null) {
                        cards.clear();
                        applyManageData(data);
                    }
                    return cards;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        view.hideProgress();
                        updateRefreshState();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> projectManageCards) {
                        onCardsLoaded(projectManageCards);
                    }

                    // The argument is the same cards field, so loadTrends keeps appending to it.
                    private void onCardsLoaded(List<BaseCard> cards) {

                        loadVerifyStatus();
                        loadTrends();
                    }
                }));
    }

    private void loadTrends() {
        // Adds funds-publicity cards when the feed succeeds. A failed response with an empty error
        // passes through without capital cards. Both the success and error handlers then add the
        // booth and bind, so the page renders even when this feed fails.
        subscriptions.add(apiService.getFundsPublicityFeed(projectUuid)
                .map(response -> {
                    if (response.isSuccess()) {
                        addCapitalCards(response.data);
                    } else {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                    return cards;
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The booth is added last so that its sort value of 800 is also its
                        // position at the end of the list.
                        addBottomBooth();

                        view.hideProgress();
                        bindCards();
                        // bindCards has already called updateRefreshState. By this second call
                        // firstLoad is false, so it hides the lighter loading indicator as well.
                        updateRefreshState();
                    }

                    @Override
                    public void onNext(List<BaseCard> projectManageCards) {
                        handleTrendsLoaded(projectManageCards);
                    }

                    private void handleTrendsLoaded(List<BaseCard> cards) {

                        addBottomBooth();

                        view.hideProgress();
                        bindCards();
                        updateRefreshState();
                    }
                }));
    }

    // 绑定数据
    private void bindCards() {

        // Hands over the whole card list, then the owner, the project header and the state flags
        // computed by applyStateConfig.
        view.appendItems(cards);

        if (loveBean != null && loveBean.user != null) {
            view.showUser(loveBean.user);
        }
        if (manageBean != null && manageBean.project != null) {
            view.showProject(manageBean.project);
        }
        view.updateProjectState(stateText, canDelete, showBottomBooth, canEdit);

        updateRefreshState();

        // 访问埋点
        StatisticsManager.getInstance().trackFileEvent("App_WA_programmanage", null, "AppPageView");

        // Task timing and the share state go to the view only when tasks were loaded.
        if (tasksBean != null) {
            view.setTasksPending(!tasksBean.all_state);
            view.setLeftTime(tasksBean.peak, tasksBean.peak_end_time);
        }

        // Falls back to an empty state string when the header is missing.
        String projectState = manageBean != null && manageBean.project != null ? manageBean.project.state : "";

        if (tasksBean != null) {
            view.showShareState(shared, tasksBean.peak, tasksBean.peak_end_time, projectState, true);
        }
    }

    @Override
    public void showGuideDialog() {
        // The popup ad wins over the extended ad dialog. With no ad info, or when neither check
        // passes, the view is told that the ad was skipped.
        if (popuAdInfo != null) {
            if (popuAdInfo.needShowWithUser(AdType.DONATION)) {
                view.showPopupAd(popuAdInfo);
            } else if (popuAdInfo.needShowExtendWithUser(AdType.DONATION)) {
                view.showAdDialog(popuAdInfo);
            } else {
                view.onAdSkipped();
            }
        } else {
            view.onAdSkipped();
        }
    }

    @Override
    public void finishPage() {
        // Loads the extra notice. Its text card goes to the view, and a failure or a null body
        // clears the text card by passing null.
        if (apiService == null) {
            apiService = ApiManager.getInstance().getApiService();
        }
        subscriptions.add(apiService.getExtraNotice(projectUuid)
                .map(new Func1<AppResponse<NoticeTextCardBean>, NoticeTextCardBean>() {
                    @Override
                    public NoticeTextCardBean call(AppResponse<NoticeTextCardBean> response) {
                        if (response.isSuccess()) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeTextCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showTextCard((TextCardBean) null);
                    }

                    @Override
                    public void onNext(NoticeTextCardBean noticeTextCardBean) {
                        handleNotice(noticeTextCardBean);
                    }

                    private void handleNotice(NoticeTextCardBean cardBean) {
                        if (cardBean != null) {
                            view.showTextCard(cardBean.textCardBean);
                        } else {
                            view.showTextCard((TextCardBean) null);
                        }
                    }
                }));
    }

    @Override
    public void startCountdown() {
        // Returns while a previous dialog is still showing, so repeated calls show only one.
        if (missingInfoDialog != null && missingInfoDialog.isShowing()) {
            return;
        }

        View missingCover = LayoutInflater.from(context).inflate(R.layout.layout_new_create_project, null);
        TextView title = (TextView) missingCover.findViewById(R.id.tv_new_create_project);
        TextView message1 = (TextView) missingCover.findViewById(R.id.tv_new_create_desc);
        TextView message2 = (TextView) missingCover.findViewById(R.id.tv_desc);
        title.setText("补充增信材料");
        message1.setText("您的项目信息不完整，需要补充增信材料，才可以开始筹款~");
        message2.setVisibility(View.GONE);
        // The dialog cannot be cancelled. Tapping the title opens the trust web page for this
        // project and leaves the dialog in place.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(missingCover).setCancelable(false);
        missingInfoDialog = builder.create();
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String trustUrl = "https://m2.fundraiser.example/v8/project/publish/projectTrust/index.html?projuuid=" + projectUuid;
                UriRouter.openWebPage(context, trustUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        missingInfoDialog.show();
        // The key listener is attached after show. Back dismisses the dialog and finishes the
        // whole view, and returning true consumes the key.
        missingInfoDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    missingInfoDialog.dismiss();
                    view.finishView();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Must run after each load attempt. It hides whichever indicator loadProjectData showed and
     * marks later loads as refreshes.
     */
    private void updateRefreshState() {
        if (firstLoad) {
            view.hideProgress();
        } else {
            view.hideLoading();
        }
        firstLoad = false;
    }

    // 爱心模版且类目为 3349 时标记为特殊项目
    private void checkSpecialLove(ProjectLoveBean loveBean) {
        // The template comparison ignores case. The flag is reset to false on every load that does
        // not match, so it never sticks from an earlier project state.
        boolean isLove = loveBean != null && "love".equalsIgnoreCase(loveBean.template);
        if (isLove) {
            if (3349 == loveBean.categoryId) {
                isSpecialLove = true;
            } else {
                isSpecialLove = false;
            }
        } else {
            isSpecialLove = false;
        }
    }

    /**
     * Per-user cache file name taken from the current user in handleIntent.
     */
    private String catchFileName;

    /**
     * Order matters here. updateManageState must run before the task cards because canEdit gates
     * them, and template must be updated before the verify and prove routes use it. Cards are
     * appended roughly in sort order: credit 102–103, proof 104, helpers 199–202, confirm 300–301,
     * dynamics 399–400, manage 499–500, data 599–600.
     */
    private void applyManageData(ProjectManageData data) {

        manageBean = data.projectManageBean;

        tasksBean = data.tasks;

        popuAdInfo = data.popuAdInfoBean;

        if (data.shareStateBean != null) {
            shared = data.shareStateBean.shared;
        }

        updateManageState();

        // Task cards are added only for editable states and when task info has at least one entry.
        if (canEdit && tasksBean != null && tasksBean.info != null && !tasksBean.info.isEmpty()) {
            addTaskCards(tasksBean);
        }

        if (data.projectLoveNewBean != null && data.projectLoveNewBean.project != null) {
            template = data.projectLoveNewBean.project.template;
        }
        loveBean = convertToLoveBean(data.projectLoveNewBean);

        checkSpecialLove(loveBean);

        ProjectManageItemTitleCard propertyTitleCard = new ProjectManageItemTitleCard("补充筹款信息增强项目可信度", 102, 102);
        propertyTitleCard.showMarginTop = false;
        cards.add(propertyTitleCard);        // 增信补充
        // The credit card shows for version 0, or for version 2 and above with status below 3.
        // Because && binds tighter than ||, version 1 never shows it. Version 2 with status 2
        // shows it and version 2 with status 3 does not.
        if (loveBean != null && (loveBean.propertyVersion == 0 || loveBean.propertyVersion >= 2 && loveBean.propertyStatus < 3)) {
            ProjectManageAddCreditCard card = new ProjectManageAddCreditCard();
            card.title = "增信补充";
            card.projectUUId = loveBean.uuid;
            card.cardId = 103;
            card.sort = 103;
            card.propertyVersion = loveBean.propertyVersion;

            // isCompleted is set only for version 0 when income, car and houses are all present.
            if (loveBean.propertyVersion == 0) {
                PropertyBean property = loveBean.property;
                if (property != null && property.income != null
                        && property.car != null && property.houses != null) {
                    card.isCompleted = true;
                }
            }
            cards.add(card);
        }

        // 资料证明
        verifyUri = null;
        if (data.verifyNewBean != null) {
            DataProofCard proofCard = new DataProofCard();
            proofCard.cardId = 104;
            proofCard.sort = 104;
            proofCard.title = "资料证明";
            proofCard.state = data.verifyNewBean.verifyState;
            proofCard.projectUUId = this.projectUuid;

            // 补充资料
            if (data.verifyNewBean.verifyItem != null && !data.verifyNewBean.verifyItem.isEmpty()) {
                for (ProjectLoveVerifyCard item : data.verifyNewBean.verifyItem) {
                    if (item != null) {
                        // The first item typed "button" supplies both the card's uri and
                        // verifyUri.
                        if (item.type != null && item.type.equals("button")) {
                            proofCard.uri = item.content;
                            verifyUri = item.content;
                            break;
                        }
                    }
                }
            }
            if (data.projectLoveNewBean != null && data.projectLoveNewBean.project != null) {
                proofCard.categoryId = data.projectLoveNewBean.project.categoryId;
            }
            cards.add(proofCard);
        }

        // 用户/捐赠

        ProjectManageHelpTitleCard helpTitleCard = new ProjectManageHelpTitleCard(199, 199);
        helpTitleCard.projectUuid = projectUuid;
        helpTitleCard.helpCount = loveBean != null ? loveBean.backerCount : 0;
        cards.add(helpTitleCard);

        // At most three comments are shown, followed by a bottom card. For example, 7 comments
        // give 3 comment cards plus the bottom card. Each comment card reads loveBean.state, or 0
        // when loveBean is not loaded.
        if (data.commentList != null && !data.commentList.isEmpty()) {
            int count = data.commentList.size();
            if (count > 3) {
                count = 3;
            }
            for (int i = 0; i < count; i++) {
                ProjectManageCommentCard commentCard = new ProjectManageCommentCard(data.commentList.get(i), loveBean != null ? loveBean.state : 0, isSpecialLove);
                commentCard.cardId = 200;
                commentCard.sort = 200;
                cards.add(commentCard);
            }
            ProjectCommentBottomCard bottomCard = new ProjectCommentBottomCard();
            bottomCard.cardId = 202;
            bottomCard.sort = 202;
            cards.add(bottomCard);
        } else {
            ProjectManageTrendsEmptyCard emptyCard = new ProjectManageTrendsEmptyCard(201, 201);
            emptyCard.text = "立即转发，开始筹款";
            emptyCard.describe = getContext().getResources().getString(R.string.empty_help_prompt);
            cards.add(emptyCard);
        }

        //  证实项目
        ProjectManageConfirmTitleCard confirmTitleCard = new ProjectManageConfirmTitleCard(300, 300);

        confirmTitleCard.projectUuid = projectUuid;

        ProjectVerifyNewBean verifyBean = data.verifyNewBean;
        // Proof entries appear only when total is positive and a list exists. At most five are
        // kept, taken through subList, which is a view over the response list.
        if (verifyBean != null && verifyBean.proveData != null && verifyBean.total > 0) {
            confirmTitleCard.confirmCount = verifyBean.total;
            ProjectProveCard proveCard = new ProjectProveCard();
            if (verifyBean.proveData != null) {
                if (verifyBean.proveData.size() > 5) {
                    proveCard.proveData = verifyBean.proveData.subList(0, 5);
                } else {
                    proveCard.proveData = verifyBean.proveData;
                }
            }
            proveCard.sort = 301;
            proveCard.cardId = 301;
            cards.add(proveCard);
        } else {
            ProjectManageTrendsEmptyCard emptyCard = new ProjectManageTrendsEmptyCard(301, 301);
            emptyCard.text = "邀请好友证实项目";
            emptyCard.describe = getContext().getResources().getString(R.string.empty_confirm_prompt);
            cards.add(emptyCard);
        }
        // The confirm title is appended after the card with sort 301 even though its own sort is
        // 300.
        cards.add(confirmTitleCard);

        // 动态
        ProjectDynamicHeadCard dynamicHeadCard = new ProjectDynamicHeadCard();
        dynamicHeadCard.cardId = 400;
        dynamicHeadCard.sort = 399;
        if (manageBean != null && manageBean.project != null) {
            dynamicHeadCard.count = manageBean.project.feedCount;
        } else {
            dynamicHeadCard.count = "";
        }
        dynamicHeadCard.uuid = projectUuid;
        cards.add(dynamicHeadCard);
        // Every dynamics item goes into dynamicCards for expandTrends. With exactly one item it is
        // added directly; with more, a single summary card holding the total count is added
        // instead.
        if (data.dynamicList != null && !data.dynamicList.isEmpty()) {
            dynamicCards.clear();
            dynamicFirstCards.clear();
            for (int i = 0; i < data.dynamicList.size(); i++) {
                ProjectDynamicCard dynamicCard = new ProjectDynamicCard(data.dynamicList.get(i));
                dynamicCard.type = null;
                dynamicCards.add(dynamicCard);
            }
            if (dynamicCards.size() > 1) {
                ProjectDynamicFirstCard firstCard = new ProjectDynamicFirstCard(data.dynamicList.get(0), dynamicCards.size());
                firstCard.type = null;
                dynamicFirstCards.add(firstCard);
            }
            if (dynamicCards.size() == 1) {
                cards.addAll(dynamicCards);
            } else if (dynamicCards.isEmpty()) {
                cards.add(new ProjectTrendsEmptyCard(400, 400));
            } else {
                cards.addAll(dynamicFirstCards);
            }
        } else {
            cards.add(new ProjectTrendsEmptyCard(400, 400));
        }

        // 管理

        cards.add(new ProjectManageItemTitleCard("项目管理", 500, 499));
        // Copies the header's navigation items. handleManageAction's verification search later
        // scans them.
        ManageNavigationCard navigationCard = new ManageNavigationCard();
        navigationCard.cardId = 500;
        navigationCard.sort = 500;
        if (manageBean != null && manageBean.navigation != null) {
            navigationCard.navigation.addAll(manageBean.navigation);
        }
        cards.add(navigationCard);

        // 数据

        cards.add(new ProjectManageItemTitleCard("项目数据", 600, 599));
        ProjectDataCard projectDataCard = new ProjectDataCard();
        projectDataCard.cardId = 600;
        projectDataCard.sort = 600;
        // Counts stay unset when the header is missing, and the card is still added.
        if (manageBean != null && manageBean.project != null) {
            projectDataCard.followCount = manageBean.project.followNumber;
            projectDataCard.forwardCount = manageBean.project.shareNumber;
            projectDataCard.helpCount = manageBean.project.supportNumber;
            projectDataCard.leftDays = manageBean.project.timeLeft;
        }
        cards.add(projectDataCard);
    }

    /**
     * Adds nothing, not even the title, for an empty or null feed. Otherwise it follows the
     * dynamics pattern: one item is added directly, and several become one summary card, with the
     * full list kept for expandCapital.
     */
    private void addCapitalCards(List<TrendBean> feeds) {
        if (feeds == null || feeds.isEmpty()) {
            return;
        }
        cards.add(new ProjectManageItemTitleCard("资金公示", 700, 699));
        capitalCards.clear();
        capitalFirstCards.clear();
        for (int i = 0; i < feeds.size(); i++) {
            capitalCards.add(new ProjectCapitalPublicCard(feeds.get(i), 700, 700));
        }
        if (capitalCards.size() > 1) {
            capitalFirstCards.add(new ProjectCapitalPublicFirstCard(feeds.get(0), 700, 700, feeds.size()));
        }
        if (capitalCards.size() == 1) {
            cards.addAll(capitalCards);
        } else {
            cards.addAll(capitalFirstCards);
        }
    }

    private void addBottomBooth() {
        // Controlled by the state configuration, so states that hide the booth end the list with
        // the data or capital cards.
        if (showBottomBooth) {
            cards.add(new ProjectManageBottomBoothCard(800, 800));
        }
    }

    // 合并各接口结果为 ProjectManageData
    private Observable<ProjectManageData> buildLoadObservable() {

        // Each source already turns a failed response into an ErrorCodeException carrying the
        // error and code. The combiner's parameters must follow the exact order of sources passed
        // below.
        Observable<ProjectManageBean> manageObservable = loadManageBean();
        Observable<ProjectLoveNewBean> loveDetailObservable = loadLoveDetail();

        Observable<List<TrendBean>> dynamicsObservable = loadDynamics();
        Observable<List<TrendBean>> reviewObservable = loadReview();

        Observable<ProjectVerifyNewBean> verifyObservable = loadVerifyData();

        Observable<TasksBean> tasksObservable = loadTasks();

        Observable<ProjectShareStateBean> shareStateObservable = loadShareState();

        Observable<PopuAdInfoBean> popuAdObservable = loadPopuAd();

        return Observable.zip(manageObservable, loveDetailObservable, dynamicsObservable, reviewObservable, verifyObservable, tasksObservable, shareStateObservable, popuAdObservable, ProjectManageDataCombiner.COMBINER);
    }

    private Observable<ProjectManageBean> loadManageBean() {
        // Header source. It returns the data on success and otherwise throws with the server error
        // and code.
        return apiService.getProjectManageHeader(projectUuid)
                .map(response -> {
                    DebugLog.logInfo("------>>>聚合：loadProjectManageData——接口返回");
                    if (response.isSuccess()) {
                        DebugLog.logInfo("------>>>聚合：loadProjectManageData——成功");
                        return response.data;
                    } else {
                        DebugLog.logInfo("------>>>聚合：loadProjectManageData——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<ProjectLoveNewBean> loadLoveDetail() {
        // Project detail source, which feeds convertToLoveBean and the template update.
        return apiService.getLoveTextNew(projectUuid)
                .map(response -> {
                    DebugLog.logInfo("------>>>聚合：loadProjectDetailInfo——接口返回");
                    if (response.isSuccess()) {
                        DebugLog.logInfo("------>>>聚合：loadProjectDetailInfo——成功");
                        return response.data;
                    } else {
                        DebugLog.logInfo("------>>>聚合：loadProjectDetailInfo——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<List<TrendBean>> loadDynamics() {
        // Dynamics feed source, which becomes the dynamic cards.
        return apiService.getProjectFeed(projectUuid)
                .map(response -> {
                    DebugLog.logInfo("------>>>聚合：loadProjectDynamics——接口返回");
                    if (response.isSuccess()) {
                        DebugLog.logInfo("------>>>聚合：loadProjectDynamics——成功");
                        return response.data;
                    } else {
                        DebugLog.logInfo("------>>>聚合：loadProjectDynamics——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    // 获取验证状态
    public void loadVerifyStatus() {
        // Stores the verification status, or -1 on any failure or null body. apiService must
        // already be set, which loadProjectData ensures before calling this.
        subscriptions.add(apiService.getVerifyStatus(template, projectUuid)
                .map(new Func1<AppResponse<ProjectVerifyStatusBean>, ProjectVerifyStatusBean>() {
                    @Override
                    public ProjectVerifyStatusBean call(AppResponse<ProjectVerifyStatusBean> response) {
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectVerifyStatusBean>>() {
                    @Override
                    public Observable<? extends ProjectVerifyStatusBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectVerifyStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        verifyStatus = -1;
                    }

                    @Override
                    public void onNext(ProjectVerifyStatusBean projectVerifyStatusBean) {
                        handleVerifyStatus(projectVerifyStatusBean);
                    }

                    private void handleVerifyStatus(ProjectVerifyStatusBean statusBean) {
                        if (statusBean != null) {
                            verifyStatus = statusBean.status;
                        } else {
                            verifyStatus = -1;
                        }
                    }
                }));
    }

    /**
     * -1 marks an unknown status after a failed or empty verify-status response.
     */
    private int verifyStatus;

    private Observable<List<TrendBean>> loadReview() {
        // Supporter trends source, requested with an empty second argument.
        return apiService.getSupportTrends(projectUuid, "")
                .map(response -> {
                    DebugLog.logInfo("------>>>聚合：loadProjectReview——接口返回");
                    if (response.isSuccess()) {
                        DebugLog.logInfo("------>>>聚合：loadProjectReview——成功");
                        return response.data;
                    } else {
                        DebugLog.logInfo("------>>>聚合：loadProjectReview——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<ProjectVerifyNewBean> loadVerifyData() {
        // Verify data source, which feeds both the proof card and the prove/confirm section.
        return apiService.getNewVerify(projectUuid)
                .map(response -> {
                    DebugLog.logInfo("------>>>聚合：loadVerifyData——接口返回");
                    if (response.isSuccess()) {
                        DebugLog.logInfo("------>>>聚合：loadVerifyData——成功");
                        return response.data;
                    } else {
                        DebugLog.logInfo("------>>>聚合：loadVerifyData——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<TasksBean> loadTasks() {
        // Tasks source, which feeds addTaskCards and the timing passed to the view.
        return apiService.getProjectTasks(projectUuid)
                .map(response -> {
                    DebugLog.logInfo("------>>>聚合：loadTasks——接口返回");
                    if (response.isSuccess()) {
                        DebugLog.logInfo("------>>>聚合：loadTasks——成功");
                        return response.data;
                    } else {
                        DebugLog.logInfo("------>>>聚合：loadTasks——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<ProjectShareStateBean> loadShareState() {
        // Share-state source, which sets the shared flag.
        return apiService.getProjectShareState(projectUuid)
                .map(response -> {
                    DebugLog.logInfo("------>>>聚合：loadProjectShareState——接口返回");
                    if (response.isSuccess()) {
                        DebugLog.logInfo("------>>>聚合：loadProjectShareState——成功");
                        return response.data;
                    } else {
                        DebugLog.logInfo("------>>>聚合：loadProjectShareState——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<PopuAdInfoBean> loadPopuAd() {
        // Popup ad source, keyed by a request built from the project uuid.
        return apiService.getPopupAd(new PopuRequestBean(projectUuid))
                .map(response -> {
                    DebugLog.logInfo("------>>>聚合：loadPopuAdInfo——接口返回");
                    if (response.isSuccess()) {
                        DebugLog.logInfo("------>>>聚合：loadPopuAdInfo——成功");
                        return response.data;
                    } else {
                        DebugLog.logInfo("------>>>聚合：loadPopuAdInfo——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        // Records the extend flag for this ad's actionId and does nothing when no ad was loaded.
        if (popuAdInfo != null) {
            if (adView == null) {
                adView = new AdCacheWriter(context);
            }
            adView.cacheShowExtend(isRefresh, popuAdInfo.actionId);
        }
    }

    @Override
    public void stopCountdown() {
        // Increments the ad's stored show count and writes it back. The count is read from the
        // current user's cache file and starts at 0 without a user, so a saved 2 becomes 3.
        if (popuAdInfo != null) {
            AdKeyBuilder builder = new AdKeyBuilder();
            String showTimesKey = builder.buildShowTimesKey(AdType.DONATION, popuAdInfo.actionId);
            UserBean user = Application.getInstance().getCurrentUser();
            int savedShowTimes = 0;

            if (user != null) {
                savedShowTimes = SharedPrefsUtil.getInt(user.getCatchFileNameByUser(), context, showTimesKey, 0);
            }
            savedShowTimes++;
            if (adView == null) {
                adView = new AdCacheWriter(context);
            }
            adView.cacheShowTimes(savedShowTimes, popuAdInfo.actionId);
        }
    }

    @Override
    public void reloadData() {
        // Shows an image dialog at a width ratio of 0.81. Close only dismisses it, while a long
        // press saves the bundled image and then dismisses.
        final CustomViewDialog dialog = new CustomViewDialog(context);
        dialog.setRatio(0.81f, 0.0f);

        View rocodeView = LayoutInflater.from(context).inflate(R.layout.rocode_dialog_layout, null, false);
        ImageButton btn_close = (ImageButton) rocodeView.findViewById(R.id.btn_close);
        ImageView img_rocode = (ImageView) rocodeView.findViewById(R.id.img_rocode);
        RelativeLayout rl_rocode = (RelativeLayout) rocodeView.findViewById(R.id.rl_rocode);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rl_rocode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Bitmap rocodeBmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.qsc_rocode);
                saveBitmap(rocodeBmp);
                // The bitmap is recycled only after saveBitmap returns, because it is decoded
                // fresh on each long press.
                if (!rocodeBmp.isRecycled()) {
                    rocodeBmp.recycle();
                }

                dialog.dismiss();
                return true;
            }
        });

        dialog.setCustomView(rocodeView);
        dialog.show();
    }

    @Override
    public PopuAdInfoBean getPopupAd() {
        // The ad info from the most recent load, or null before any load.
        return popuAdInfo;
    }

    private void saveBitmap(Bitmap bmp) {
        try {
            // A millisecond timestamp makes each saved file name distinct. A failure is only
            // printed, and no success toast appears.
            String fileName = "qsc_" + System.currentTimeMillis() + ".png";
            ImageSaver.saveBitmap(getContext(), bmp, fileName);
            ToastUtil.showShort("保存图片成功");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void release() {
        // The ad writer is released before the base class releases its own resources.
        if (adView != null) {
            adView.release();
        }
        super.release();
    }
}
