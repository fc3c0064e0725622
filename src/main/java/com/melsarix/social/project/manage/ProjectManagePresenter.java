/*
 * Drives a fundraising project's management screen. It fires eight project requests in parallel,
 * zips them through ProjectManageDataCombiner into one ProjectManageData, and turns that into an
 * ordered list of cards in cardAdapter. Once the list is built, the main-thread subscriber starts
 * the verification-status and fund-publicity requests; the publicity step appends its own cards
 * and the bottom spacer, and only then hands the list to the view. The beans kept from the last
 * load (management header, converted love bean, tasks, popup info, template) are read by the
 * action methods the view calls later, which route action URIs, open dialogs, run the delete and
 * permission checks, and forward comment and like calls to a comment service that answers through
 * the TrendCommentView callbacks. handleIntent must supply the project uuid before the first load,
 * and projectApi is created only by loadProjectData, checkDeleteProject or finishPage.
 */
package com.melsarix.social.project.manage;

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

import com.melsarix.social.util.StringUtils;
import app.project.dialog.CustomDialog;

import com.solnedex.base.dialog.taskdialog.bean.ShareInfo;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.bean.TaskCallbackPost;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyCard;
import com.melsarix.social.bean.card.project.ProjectManageCommentCard;
import com.melsarix.social.bean.card.project.ProjectManageConfirmTitleCard;
import com.melsarix.social.bean.card.project.ProjectManageHelpTitleCard;
import com.melsarix.social.bean.card.project.ProjectManageTrendsEmptyCard;
import com.melsarix.social.bean.card.project.ProjectTrendsEmptyCard;
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.bean.project.HomeRecommendStateBean;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.bean.project.ProjectShareStateBean;
import com.melsarix.social.bean.project.Task;
import com.melsarix.social.bean.project.TaskInfoBean;
import com.melsarix.social.bean.project.TasksBean;
import com.melsarix.social.bean.project.manage.OneToOneBean;
import com.melsarix.social.bean.project.manage.ServiceCodeBean;
import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyNewBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.flow.ProjectNavigator;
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
import com.melsarix.social.project.manager.bean.ProjectManageProjectBean;
import com.melsarix.social.project.manager.bean.ProjectManageResBean;
import com.melsarix.social.project.manager.bean.ProjectManageStateBean;
import com.melsarix.social.project.manager.card.ManageNavigationCard;
import com.melsarix.social.project.manager.card.ManageNavigationItemCard;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.trend.comment.TrendCommentPresenter;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.service.trend.comment.TrendCommentView;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.ad.AdKeyBuilder;
import com.melsarix.social.ui.view.ad.DonationCacheWriter;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;
import com.melsarix.social.ui.view.ad.bean.PopuRequestBean;
import com.melsarix.social.ui.view.dialog.donation.DialogType;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.ImageSaver;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves two callers: the screen calls the ProjectManageActionView methods for user actions, and
 * the TrendCommentPresenter built in the constructor reports back through the TrendCommentView
 * methods. Several interface methods do work unrelated to their names, so check the body before
 * changing a caller.
 */
public class ProjectManagePresenter extends BasePresenter implements ProjectManageActionView, TrendCommentView {

    /**
     * Picks the loading indicator: true shows the full-screen animation, false the lighter loading
     * view. finishInitialLoading sets it to false, so only the very first load of this presenter
     * uses the animation.
     */
    private boolean firstLoad = true;

    /**
     * Last shared flag from the share-state response. It is kept from the previous load when that
     * response carries no bean, and renderCards passes it to showShareState.
     */
    private boolean isShared;
    /**
     * Written by loadVerifyStatus: the server status on success, and -1 when the request fails or
     * returns no bean.
     */
    private int verifyStatus;

    /**
     * Filled lazily from the local Realm account by dismissDialog. Until then getCurrentUserUuid
     * returns an empty string.
     */
    private UserBean userBean;
    /**
     * Created on first use by stopCountdown or setRefreshing to store donation-popup counters and
     * flags; release destroys it.
     */
    private DonationCacheWriter donationDialog;
    /**
     * Popup decision data from the zipped load. When it is null, showGuideDialog only reports
     * refreshCompleted and the donation counters are never written.
     */
    private PopuAdInfoBean popuAdInfo;
    /**
     * Kept so that startCountdown can tell whether its dialog is already on screen and skip
     * building a second one.
     */
    private Dialog statusDialog;
    /**
     * Visibility switches set together by applyStateText from the manage state. canShowTasks gates
     * the task cards, canShowActions gates the bottom spacer card, and all three go to
     * updateBottomStatus.
     */
    private boolean canShowTasks, canShowCapital, canShowActions;
    /**
     * Bottom status text for the current manage state; null for states that show no text.
     */
    private String statusText;
    /**
     * Project template, overwritten from the detail response on each load. It becomes a path
     * segment of the verification-status request, the template page URI and the proof-list query,
     * so it must be set before loadVerifyStatus runs.
     */
    private String templateType = "love";
    /**
     * Target of the first "button" verification item from the last load. It is reset on every
     * bind, and scrollToTop opens it in preference to the built verify URI.
     */
    private String verifyUri;

    /**
     * Tools navigation card, rebuilt on every bind but never put into cardAdapter; the view
     * receives it separately, and handleResultAction searches its items for the verification
     * entry.
     */
    ManageNavigationCard navigationCard;
    /**
     * Last manage state sent to the view. It starts at 0, so a first state of 0 does not trigger
     * showTabPosition.
     */
    private int projectState;

    /**
     * Permission check backend used only by handleResultAction.
     */
    private ProjectManageApi dataModel;
    /**
     * Comment and like service; it is built with this presenter as its callback target.
     */
    private TrendCommentService dataLoader;
    /**
     * Main API service shared by the zipped load, loadTrends, checkDeleteProject, finishPage and
     * loadVerifyStatus. It stays null until one of the three lazy creators runs.
     */
    private QschouApiService projectApi;
    private ProjectManageDetailView view;

    /**
     * Detail response mapped into the older love-bean shape by convertToLoveBean; many action
     * methods read it, so it is null before the first successful load.
     */
    private ProjectLoveBean projectLoveBean;
    /**
     * Management header from the last load, or from checkDeleteProject, which overwrites it with a
     * fresh copy.
     */
    private ProjectManageBean projectManageBean;
    /**
     * Task data from the last load; showStatus and renderCards read its time_type, peak and state
     * values.
     */
    private TasksBean tasksBean;

    /**
     * The card list the view shows. bindManageData clears and refills it, loadTrends appends
     * capital cards and the spacer, and the same instance is passed to showList.
     */
    private List<BaseCard> cardAdapter = new ArrayList<>();
    /**
     * Project uuid taken from the launching intent in handleIntent; nearly every request and built
     * URI uses it.
     */
    private String projectUuid;
    /**
     * Uuid of the user logged in when the intent was handled. showConfirm and showResult compare
     * it with the uuid loaded by dismissDialog.
     */
    private String currentUserUuid;

    /**
     * Capital cards: one card per publicity record, plus at most one summary card that stands for
     * the whole list. The full list is later handed to the view through hideEmptyView.
     */
    private List<ProjectCapitalPublicCard> capitalCards;
    private List<ProjectCapitalPublicFirstCard> capitalFirstCards;
    /**
     * Dynamic cards follow the same full-list and single-summary-card split as the capital cards;
     * showEmptyView hands the full list to the view.
     */
    private List<ProjectDynamicCard> dynamicCards;
    private List<ProjectDynamicFirstCard> dynamicFirstCards;

    /**
     * Hides whichever indicator loadProjectData showed. It runs several times per load (from
     * renderCards and the loadTrends subscriber). On the first load the first call hides the
     * animation and clears firstLoad, so the next calls in that load only hide the plain loading
     * view.
     */
    private void finishInitialLoading() {
        if (firstLoad) {
            view.hideAnimation();
        } else {
            view.hideLoading();
        }
        firstLoad = false;
    }

    /**
     * Each loader below has the same shape: a successful response yields its data, a failed one
     * throws ErrorCodeException carrying the error text and code, any failure is passed to
     * ErrorHandler2.networkError, and the request is subscribed on the io scheduler.
     */
    private rx.Observable<PopuAdInfoBean> loadPopuAdInfo() {
        return projectApi.getPopupAd(new PopuRequestBean(projectUuid))
                .map(response-> {
                    Logger.log("------>>>聚合：loadPopuAdInfo——接口返回");
                    if (response.isSuccess()) {
                        Logger.log("------>>>聚合：loadPopuAdInfo——成功");
                        return response.data;
                    } else {
                        Logger.log("------>>>聚合：loadPopuAdInfo——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(e -> ErrorHandler2.networkError(e))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Opens the delayed-deletion web page in the in-app web view with the project uuid in the page
     * address. It uses request code 123 so the host screen can react to the result. Reached after
     * a successful close and for delete-confirm values outside the immediate-confirm set.
     */
    private void openDeleteDelayPage() {
        //项目延期删除
        Uri uri = ApiUrls.Uris.WEB_VIEW.buildUpon()
                .appendQueryParameter("url", "https://m2.fundraise.example/v8/project/delay_delete.html" + "?cc=80006.v7_1l&projuuid=" + projectUuid)
                .build();
        // The result arrives in the host activity's onActivityResult under request code 123.
        PageRouter.openUriForResult(context, uri, 123);
    }

    /**
     * Spacer card at sort 800, the highest sort used here. loadTrends adds it after the capital
     * cards so it ends the list, and only when the state allows the action area.
     */
    private void addBottomBooth() {
        if (canShowActions) {
            cardAdapter.add(new ProjectManageBottomBoothCard(800, 800));
        }
    }

    /**
     * Verification data for the proof card, the prove-data card and verifyUri.
     */
    private rx.Observable<ProjectVerifyNewBean> loadVerifyData() {
        return projectApi.getNewVerify(projectUuid)
                .map(response-> {
                    Logger.log("------>>>聚合：loadVerifyData——接口返回");
                    if (response.isSuccess()) {
                        Logger.log("------>>>聚合：loadVerifyData——成功");
                        return response.data;
                    } else {
                        Logger.log("------>>>聚合：loadVerifyData——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Project dynamics; bindManageData builds the dynamic cards from manageData.dynamicList.
     */
    private rx.Observable<List<TrendBean>> loadProjectDynamics() {
        return projectApi.getProjectFeed(projectUuid)
                .map(response-> {
                    Logger.log("------>>>聚合：loadProjectDynamics——接口返回");
                    if (response.isSuccess()) {
                        Logger.log("------>>>聚合：loadProjectDynamics——成功");
                        return response.data;
                    } else {
                        Logger.log("------>>>聚合：loadProjectDynamics——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * The sensitive-info record is uploaded when this method is called, that is, when
     * loadAllProjectData assembles the zip, not when the request is subscribed.
     */
    private rx.Observable<ProjectManageBean> loadProjectManageData() {
        PersonalInfoCollector.uploadSenseInfo(CSReqSenseInfo.from("user_id", "fund_manage", PersonalInfoCollector.getUserId()));
        return projectApi.getProjectManageHeader(projectUuid)
                .map(response-> {
                    Logger.log("------>>>聚合：loadProjectManageData——接口返回");
                    if (response.isSuccess()) {
                        Logger.log("------>>>聚合：loadProjectManageData——成功");
                        return response.data;
                    } else {
                        Logger.log("------>>>聚合：loadProjectManageData——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Support trends requested with an empty second argument.
     */
    private rx.Observable<List<TrendBean>> loadProjectReview() {
        return projectApi.getSupportTrends(projectUuid, "")
                .map(response-> {
                    Logger.log("------>>>聚合：loadProjectReview——接口返回");
                    if (response.isSuccess()) {
                        Logger.log("------>>>聚合：loadProjectReview——成功");
                        return response.data;
                    } else {
                        Logger.log("------>>>聚合：loadProjectReview——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Share state that feeds isShared.
     */
    private rx.Observable<ProjectShareStateBean> loadShareState() {
        return projectApi.getShareState(projectUuid)
                .map(response-> {
                    Logger.log("------>>>聚合：loadProjectShareState——接口返回");
                    if (response.isSuccess()) {
                        Logger.log("------>>>聚合：loadProjectShareState——成功");
                        return response.data;
                    } else {
                        Logger.log("------>>>聚合：loadProjectShareState——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Task data for the task cards, the countdown and the share state.
     */
    private rx.Observable<TasksBean> loadTasks() {
        return projectApi.getProjectTasks(projectUuid)
                .map(response-> {
                    Logger.log("------>>>聚合：loadTasks——接口返回");
                    if (response.isSuccess()) {
                        Logger.log("------>>>聚合：loadTasks——成功");
                        return response.data;
                    } else {
                        Logger.log("------>>>聚合：loadTasks——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Detail response that convertToLoveBean turns into projectLoveBean.
     */
    private rx.Observable<ProjectLoveNewBean> loadProjectDetail() {
        return projectApi.getLoveProjectNew(projectUuid)
                .map(response-> {
                    Logger.log("------>>>聚合：loadProjectDetailInfo——接口返回");
                    if (response.isSuccess()) {
                        Logger.log("------>>>聚合：loadProjectDetailInfo——成功");
                        return response.data;
                    } else {
                        Logger.log("------>>>聚合：loadProjectDetailInfo——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * The capital and dynamic lists are created once here and only cleared later. The view may
     * keep references to them through showTasks.
     */
    public ProjectManagePresenter(Context context, ProjectManageDetailView view) {
        super(context);
        this.view = view;
        // Used by handleResultAction to ask whether edit, early end or fund publicity is allowed.
        this.dataModel = new ProjectManageApiImpl(context);
        // Passing this as the callback means comment, like and comment-list results come back
        // through showComment, onLikeSuccess, showComments2 and the error callbacks below.
        this.dataLoader = new TrendCommentPresenter(context, this);

        capitalCards = new ArrayList<>();
        capitalFirstCards = new ArrayList<>();
        dynamicCards = new ArrayList<>();
        dynamicFirstCards = new ArrayList<>();


    }

    //------------------------------------------------方法-----------------------------------------------------
    private rx.Observable<ProjectManageData> loadAllProjectData() {
        // 按顺序把各接口数据组合成一个ProjectManageData
        return rx.Observable
                .zip(loadProjectManageData(),
                        loadProjectDetail(),
                        loadProjectDynamics(),
                        loadProjectReview(),
                        loadVerifyData(),
                        loadTasks(),
                        loadShareState(),
                        loadPopuAdInfo(),
                        ProjectManageDataCombiner.INSTANCE
                );
    }






    /**
     * Entry point for a full reload. The API service is created lazily here, so later calls that
     * read projectApi depend on this or on finishPage or checkDeleteProject having run.
     */
    private void loadProjectData() {
        // On the first load the card list is empty, so a full-screen animation is shown; later
        // reloads show the lighter loading view over the existing list.
        if (firstLoad) {
            view.showAnimation();
        } else {
            view.showLoading();
        }

        // Every lazily created projectApi comes from the same
        // ApiClient.getDefault().getMainService() call.
        if (projectApi == null) {
            projectApi = ApiClient.getDefault().getMainService();
        }
        // Stored in subscriptions so the request can be cancelled with the presenter's other work.
        subscriptions.add(loadAllProjectData()
                .map(projectManageData-> {
                    // This map runs before observeOn, so the cards are built off the main thread.
                    // A null combined result leaves cardAdapter untouched and the previous cards
                    // are passed on.
                    if (projectManageData != null) {
                        cardAdapter.clear();
                        bindManageData(projectManageData);
                    }
                    return cardAdapter;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing is rendered and loadTrends is not started; the screen
                        // keeps its old list and shows the error text.
                        view.hideAnimation();
                        finishInitialLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        // Both follow-ups need projectApi and the template that this load just
                        // set. The cards are rendered only when loadTrends finishes, because it
                        // appends the capital cards and the spacer.
                        loadVerifyStatus();
                        loadTrends();
                        if (projectLoveBean != null) {
                            // Shows the completeness value taken from the detail response.
                            view.showProgress(projectLoveBean.perfectContent);
                        }

                        // Shown here and again in renderCards, because showList replaces the whole
                        // list.
                        if (navigationCard != null) {
                            view.showNavigationCard(navigationCard);
                        }
                    }
                }));

    }

    /**
     * Rebuilds cardAdapter in display order and refreshes the stored beans and flags. The card
     * order is: task cards (99 to 101), credit title and cards (102 to 104), help title and
     * comments (199 to 202), prove card and confirm title (301 and 300), dynamic head and dynamics
     * (399/400), project data (599/600). loadTrends adds capital cards (699/700) and the spacer
     * (800) afterwards.
     */
    private void bindManageData(ProjectManageData manageData) {
        this.projectManageBean = manageData.projectManageBean;
        this.tasksBean = manageData.tasks;
        this.popuAdInfo = manageData.popuAdInfoBean;
        // A missing share-state bean keeps the previous isShared instead of resetting it.
        if (manageData.shareStateBean != null) {
            this.isShared = manageData.shareStateBean.shared;
        }

        // Must run before the task check below, because it sets canShowTasks from the fresh manage
        // state.
        updateManageState();
        // Requires a non-empty info list because addTaskCards reads its first entry
        // unconditionally.
        if (canShowTasks && tasksBean != null && tasksBean.info != null && !tasksBean.info.isEmpty()) {
            addTaskCards(tasksBean);
        }

        // The template changes only when the detail response carries a project; otherwise the
        // previous or default value stays.
        if (manageData.projectLoveNewBean != null) {
            if (manageData.projectLoveNewBean.project != null) {
                this.templateType = manageData.projectLoveNewBean.project.template;
            }
        }
        // The comment cards below read projectLoveBean and the special flag, so both are set
        // before those cards are built.
        this.projectLoveBean = convertToLoveBean(manageData.projectLoveNewBean);
        this.updateFlagSpecial(projectLoveBean);


        // First credit-section card; showMarginTop false drops the top gap above it.
        ProjectManageItemTitleCard propertyCard = new ProjectManageItemTitleCard("补充筹款信息增强项目可信度", 102, 102);
        propertyCard.showMarginTop = false;
        cardAdapter.add(propertyCard);

        // Since && binds tighter than ||, the credit card appears for version 0, or for version 2
        // and above with a status below 3. For example, version 1 shows nothing, version 2 with
        // status 2 shows the card, and version 2 with status 3 does not.
        if (this.projectLoveBean != null &&
                (this.projectLoveBean.propertyVersion == 0 ||
                        this.projectLoveBean.propertyVersion >= 2 && this.projectLoveBean.propertyStatus < 3)) {
            ProjectManageAddCreditCard card = new ProjectManageAddCreditCard();
            card.title = "增信补充";
            card.projectUUId = this.projectLoveBean.uuid;
            card.cardId = 103;
            card.sort = 103;
            card.propertyVersion = this.projectLoveBean.propertyVersion;
            // Completion is worked out only for version 0, and only when income, car and houses
            // are all present in the property bean.
            if (card.propertyVersion == 0) {
                PropertyBean property = projectLoveBean.property;
                if (property != null && property.income != null && property.car != null && property.houses != null) {
                    card.isCompleted = true;
                }
            }
            cardAdapter.add(card);
        }

        // Cleared before the new verification data is read, so a verify URI from an earlier load
        // cannot survive when the new response has no button item.
        verifyUri = null;
        if (manageData.verifyNewBean != null) {

            DataProofCard proofCard = new DataProofCard();
            proofCard.cardId = 104;
            proofCard.sort = 104;
            proofCard.title = "资料证明";
            proofCard.state = manageData.verifyNewBean.verifyState;
            proofCard.projectUUId = this.projectUuid;
            List<ProjectLoveVerifyCard> verifyItem = manageData.verifyNewBean.verifyItem;
            // Only the first item of type "button" supplies the URI; the break stops later button
            // items from replacing it.
            if (verifyItem != null && !verifyItem.isEmpty()) {
                for (ProjectLoveVerifyCard card : manageData.verifyNewBean.verifyItem) {
                    if (card != null && card.type != null && card.type.equals("button")) {
                        proofCard.uri = card.content;
                        verifyUri = card.content;
                        break;
                    }
                }
            }

            // The category is copied only when the detail response and its project are present.
            if (manageData.projectLoveNewBean != null) {
                if (manageData.projectLoveNewBean.project != null) {
                    proofCard.categoryId = manageData.projectLoveNewBean.project.categoryId;
                }
            }
            cardAdapter.add(proofCard);
        }

        ProjectManageHelpTitleCard helpTitleCard = new ProjectManageHelpTitleCard(199, 199);
        helpTitleCard.projectUuid = this.projectUuid;
        // The help count falls back to 0 when the detail response did not produce a love bean.
        helpTitleCard.helpCount = projectLoveBean != null ? projectLoveBean.backerCount : 0;
        cardAdapter.add(helpTitleCard);


        // At most three comment cards are shown, then a bottom card. For example, five comments
        // give three cards at sort 200 and one card at 202; no comments give a single empty card
        // at 201.
        if (manageData.commentList != null && !manageData.commentList.isEmpty()) {

            int size = manageData.commentList.size();
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                // Each comment card gets the project state, or the state of a fresh empty bean
                // when there is no detail, together with the special-project flag set above.
                ProjectManageCommentCard commentCard = new ProjectManageCommentCard(manageData.commentList.get(i), (projectLoveBean != null ? projectLoveBean : new ProjectLoveBean()).state, isSpecialProject);
                commentCard.cardId = 200;
                commentCard.sort = 200;

                cardAdapter.add(commentCard);
            }

            ProjectCommentBottomCard commentBottomCard = new ProjectCommentBottomCard();
            commentBottomCard.cardId = 202;
            commentBottomCard.sort = 202;
            cardAdapter.add(commentBottomCard);

        } else {

            ProjectManageTrendsEmptyCard trendsEmptyCard = new ProjectManageTrendsEmptyCard(201, 201);
            trendsEmptyCard.text = "立即转发，开始筹款";
            trendsEmptyCard.describe = getContext().getResources().getString(R.string.empty_help_prompt);
            cardAdapter.add(trendsEmptyCard);
        }

        ProjectManageConfirmTitleCard confirmTitleCard = new ProjectManageConfirmTitleCard(300, 300);
        confirmTitleCard.projectUuid = this.projectUuid;

        // The prove card needs both data and a positive total; the confirm count shows that total
        // while the card holds at most five entries.
        if (manageData.verifyNewBean != null && manageData.verifyNewBean.proveData != null && manageData.verifyNewBean.total > 0) {
            confirmTitleCard.confirmCount = manageData.verifyNewBean.total;
            ProjectProveCard proveCard = new ProjectProveCard();

            List<ProjectProveBean> proveData = manageData.verifyNewBean.proveData;
            if (proveData != null) {
                // subList returns a view of the first five entries backed by the response list;
                // for example, eight entries give the first five.
                if (proveData.size() > 5) {
                    proveCard.proveData = manageData.verifyNewBean.proveData.subList(0, 5);
                } else {
                    proveCard.proveData = manageData.verifyNewBean.proveData;
                }
            }
            proveCard.sort = 301;
            proveCard.cardId = 301;
            cardAdapter.add(proveCard);
        } else {
            ProjectManageTrendsEmptyCard trendsEmptyCard = new ProjectManageTrendsEmptyCard(301, 301);
            trendsEmptyCard.text = "邀请好友证实项目";
            trendsEmptyCard.describe = getContext().getResources().getString(R.string.empty_confirm_prompt);
            cardAdapter.add(trendsEmptyCard);
        }
        // Added after the prove or empty card even though its sort value, 300, is lower than
        // theirs, 301.
        cardAdapter.add(confirmTitleCard);

        //添加项目动态标题

        ProjectDynamicHeadCard dynamicHeadCard = new ProjectDynamicHeadCard();
        dynamicHeadCard.cardId = 400;
        dynamicHeadCard.sort = 399;
        if (projectManageBean != null && projectManageBean.project != null) {
            dynamicHeadCard.count = projectManageBean.project.feedCount;
        } else {
            // An empty string is used instead of a count when there is no management header.
            dynamicHeadCard.count = "";
        }
        dynamicHeadCard.uuid = this.projectUuid;
        cardAdapter.add(dynamicHeadCard);

        if (manageData.dynamicList != null && !manageData.dynamicList.isEmpty()) {


            // The lists are cleared, not replaced, because the view may still hold these instances
            // from showEmptyView.
            dynamicCards.clear();
            dynamicFirstCards.clear();

            for (int i = 0; i < manageData.dynamicList.size(); i++) {
                ProjectDynamicCard trendCard = new ProjectDynamicCard(manageData.dynamicList.get(i));
                trendCard.type = null;
                dynamicCards.add(trendCard);
            }

            // With two or more dynamics a single summary card built from the first entry carries
            // the total count; for example, three dynamics give three full cards and one summary
            // card.
            if (dynamicCards.size() > 1) {
                ProjectDynamicFirstCard firstTrendCard = new ProjectDynamicFirstCard(manageData.dynamicList.get(0), dynamicCards.size());
                firstTrendCard.type = null;
                dynamicFirstCards.add(firstTrendCard);
            }

            // One dynamic is shown as its own card; with more, only the summary card goes into the
            // list, and the full list reaches the view through showEmptyView.
            if (dynamicCards.size() == 1) {
                cardAdapter.addAll(dynamicCards);
            } else {
                if (dynamicCards.isEmpty()) {
                    ProjectTrendsEmptyCard trendsEmptyCard = new ProjectTrendsEmptyCard(400, 400);
                    cardAdapter.add(trendsEmptyCard);
                } else {
                    cardAdapter.addAll(dynamicFirstCards);
                }
            }

        } else {
            ProjectTrendsEmptyCard trendsEmptyCard = new ProjectTrendsEmptyCard(400, 400);
            cardAdapter.add(trendsEmptyCard);
        }


        // A new card on every bind, filled from the header's navigation list when present;
        // renderCards shows it outside cardAdapter.
        navigationCard = new ManageNavigationCard();
        navigationCard.cardId = 500;
        navigationCard.sort = 500;
        if (projectManageBean != null && projectManageBean.navigation != null) {
            navigationCard.navigation.addAll(projectManageBean.navigation);
        }

        // Title card for the project statistics, sort 599 with card id 600.
        ProjectManageItemTitleCard titleCard = new ProjectManageItemTitleCard("项目数据", 600, 599);
        cardAdapter.add(titleCard);

        ProjectDataCard dataCard = new ProjectDataCard();
        dataCard.cardId = 600;
        dataCard.sort = 600;
        // Exposure, forward, help and days-left values are copied from the header project; without
        // a header the data card keeps its defaults.
        if (projectManageBean != null && projectManageBean.project != null) {
            ProjectManageProjectBean project = projectManageBean.project;
            dataCard.exposureCount = project.exposureNumber;
            dataCard.forwardCount = project.shareNumber;
            dataCard.helpCount = project.supportNumber;
            dataCard.leftDays = project.timeLeft;
        }

        cardAdapter.add(dataCard);
    }

    /**
     * Marks a project as special only when its template is "love", compared ignoring case, and its
     * category id is 3349; a missing bean clears the flag. The flag is passed to each comment
     * card.
     */
    private void updateFlagSpecial(ProjectLoveBean projectLoveBean) {
        if (projectLoveBean == null) {
            this.isSpecialProject = false;
            return;
        }

        if ("love".equalsIgnoreCase(projectLoveBean.template)
                && 3349 == projectLoveBean.categoryId) {
            this.isSpecialProject = true;
        } else {
            this.isSpecialProject = false;
        }
    }

    /**
     * Appends the fund-publicity section. An empty or null list adds nothing, not even the title.
     * One record adds its own card; several add only a summary card built from the first record
     * with the total count, and hideEmptyView later hands the full list to the view.
     */
    private void addTrendCards(List<TrendBean> trendBeans) {
        if (trendBeans == null || trendBeans.isEmpty()) {
            return;
        }

        cardAdapter.add(new ProjectManageItemTitleCard("资金公示", 700, 699));

        // Cleared rather than replaced so that instances already handed to the view stay current.
        capitalCards.clear();
        capitalFirstCards.clear();

        for (int i = 0; i < trendBeans.size(); i++) {
            ProjectCapitalPublicCard trendCard = new ProjectCapitalPublicCard(trendBeans.get(i), 700, 700);
            capitalCards.add(trendCard);
        }

        if (capitalCards.size() > 1) {
            ProjectCapitalPublicFirstCard firstTrendCard = new ProjectCapitalPublicFirstCard(trendBeans.get(0), 700, 700, trendBeans.size());
            capitalFirstCards.add(firstTrendCard);
        }

        if (capitalCards.size() == 1) {
            cardAdapter.addAll(capitalCards);
        } else {
            cardAdapter.addAll(capitalFirstCards);
        }
    }


    /**
     * Loads fund-publicity records and then finishes the render pass that loadProjectData started.
     * A failed response with an empty error string adds no cards but still counts as success. A
     * failure with text, or a network error, goes to onError, which renders exactly as onNext
     * does, so the main cards are still shown without the capital section.
     */
    private void loadTrends() {
        subscriptions.add(projectApi.getPublicityFunds(projectUuid)
                .map(new Func1<AppResponse<List<TrendBean>>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(AppResponse<List<TrendBean>> response) {
                        if (response.isSuccess()) {
                            // Runs on the io thread before observeOn, appending to the same
                            // cardAdapter that bindManageData filled.
                            addTrendCards(response.data);
                        } else {
                            if (!TextUtils.isEmpty(response.error)) {
                                throw new ErrorCodeException(response.error);
                            }
                        }
                        return cardAdapter;
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The spacer is added before renderCards so that it is the last card in
                        // the list.
                        addBottomBooth();
                        view.hideAnimation();
                        renderCards();
                        finishInitialLoading();
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        addBottomBooth();
                        view.hideAnimation();
                        renderCards();
                        finishInitialLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


    /**
     * Re-reads the management header before deleting. If deletion is rejected a toast explains it;
     * an empty delete-confirm value does nothing; "0", "2", "3" and "4" open the confirm dialog;
     * any other value, such as "1", goes straight to the delayed-deletion page.
     */
    private void checkDeleteProject() {
        if (projectApi == null) {
            projectApi = ApiClient.getDefault().getMainService();
        }
        view.showLoading();
        subscriptions.add(projectApi.getProjectManageHeader(projectUuid)
                .map(new Func1<AppResponse<ProjectManageBean>, ProjectManageBean>() {
                    @Override
                    public ProjectManageBean call(AppResponse<ProjectManageBean> response) {
                        if (response.isSuccess()) {
                            return response.data;
                        }
                        else {
                            // This check throws with the response's msg field, unlike the loaders
                            // above, which use the error field.
                            throw new ErrorCodeException(response.msg);
                        }
                    }
                })
                .onErrorResumeNext(e-> ErrorHandler2.networkError(e))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectManageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(ProjectManageBean projectManageBean) {
                        view.hideLoading();

                        if (projectManageBean == null) {
                            return;
                        }

                        // Stored because confirmDeleteProject reads the support number from this
                        // fresh header.
                        ProjectManagePresenter.this.projectManageBean = projectManageBean;

                        if (ProjectManagePresenter.this.projectManageBean.project == null) {
                            return;
                        }

                        if (ProjectManagePresenter.this.projectManageBean.project.delReject) {
                            ToastUtils.showCenteredShort(ProjectManagePresenter.this.getContext().getResources().getString(R.string.delete_project_error));
                            return;
                        }

                        if (TextUtils.isEmpty(projectManageBean.project.delConfirm)) {
                            return;
                        }

                        String isDelay = projectManageBean.project.delConfirm;

                        if (isDelay.equals("0") || isDelay.equals("2") || isDelay.equals("3") || isDelay.equals("4")) {
                            confirmDeleteProject();
                        } else {
                            openDeleteDelayPage();
                        }
                    }
                }));
    }

    /**
     * Parses the support number before building the dialog, so the limit is applied from the
     * header state of that moment. The limit is enforced only after the user taps delete: 500
     * supporters still proceed to deleteProject, while 501 only shows a toast. Both buttons
     * dismiss the dialog.
     */
    private void confirmDeleteProject() {
        final int supportNumber = Integer.parseInt(projectManageBean.project.supportNumber);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setMessage("项目删除后将无法恢复，已筹金额会全部退还支持者，你确定要删除吗？");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (supportNumber > 500) {
                    ToastUtils.showCenteredShort("项目支持人数过多，不可删除，更多帮助请联系客服");
                } else {
                    deleteProject();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Parses the header's manage state string; a value that is not an integer falls back to 0,
     * which the default branch treats as showing no tasks, capital or actions. The tab position is
     * pushed only when the state changes, but the text and flags are always reapplied.
     */
    private void updateManageState() {
        if (projectManageBean == null) {
            return;
        }

        ProjectManageStateBean stateBean = projectManageBean.manageState;
        if (stateBean == null) {
            return;
        }

        int state = 0;
        try {
            state = Integer.parseInt(stateBean.state);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (projectState != state) {
            projectState = state;
            view.showTabPosition(state);
        }

        applyStateText(state);
    }

    // 根据管理状态设置状态文案及任务、资金公示、操作区域的显示开关
    private void applyStateText(int state) {
        switch (state) {
            case 1: {
                statusText = context.getResources().getString(R.string.forwarding_fundraising);
                canShowTasks = true;
                canShowCapital = true;
                canShowActions = true;
                break;
            }
            case 2: {
                statusText = context.getResources().getString(R.string.project_state_failed);
                canShowTasks = false;
                canShowCapital = false;
                canShowActions = true;
                break;
            }
            case 3: {
                statusText = context.getResources().getString(R.string.project_state_failed);
                canShowTasks = false;
                canShowCapital = false;
                canShowActions = true;
                break;
            }
            case 4: {
                statusText = context.getResources().getString(R.string.violation_freezing);
                canShowTasks = false;
                canShowCapital = false;
                canShowActions = true;
                break;
            }
            case 5: {
                statusText = context.getResources().getString(R.string.forwarding_fundraising);
                canShowTasks = true;
                canShowCapital = true;
                canShowActions = true;
                break;
            }
            case 6: {
                statusText = null;
                canShowTasks = false;
                canShowCapital = false;
                canShowActions = false;
                break;
            }
            case 7:
            case 8: {
                statusText = null;
                canShowTasks = false;
                canShowCapital = false;
                canShowActions = false;
                break;
            }
            case 9: {
                statusText = context.getResources().getString(R.string.end_of_fundraising_cash_withdrawal);
                canShowTasks = true;
                canShowCapital = true;
                canShowActions = true;
                break;
            }
            case 10: {
                statusText = context.getResources().getString(R.string.presentation_auditing);
                canShowTasks = true;
                canShowCapital = true;
                canShowActions = true;
                break;
            }
            case 11: {
                statusText = context.getResources().getString(R.string.payment_failure_resubmission_of_material);
                canShowTasks = true;
                canShowCapital = true;
                canShowActions = true;
                break;
            }
            case 12: {
                statusText = null;
                canShowTasks = true;
                canShowCapital = false;
                canShowActions = false;
                break;
            }
            case 13: {
                statusText = context.getResources().getString(R.string.immediate_submission_verification_data);
                canShowTasks = true;
                canShowCapital = true;
                canShowActions = true;
                break;
            }
            case 14: {
                statusText = context.getResources().getString(R.string.data_reviewing);
                canShowTasks = true;
                canShowCapital = true;
                canShowActions = true;
                break;
            }
            case 15: {
                statusText = context.getResources().getString(R.string.audit_failure_immediate_revision);
                canShowTasks = true;
                canShowCapital = true;
                canShowActions = true;
                break;
            }
            case 16: {
                statusText = context.getResources().getString(R.string.project_state_failed);
                // State 16 switches to the refund text only when the raised amount parses as a
                // positive integer. For example, "200" switches it, while "0" or a decimal such as
                // "12.5", which parseInt rejects, keeps the failed text.
                if (projectManageBean != null && projectManageBean.project != null && !TextUtils.isEmpty(projectManageBean.project.raisedAmount)) {
                    int amount = 0;
                    try {
                        amount = Integer.parseInt(projectManageBean.project.raisedAmount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (amount > 0) {
                        statusText = context.getResources().getString(R.string.fundraising_fail_return_of_funds);
                    }
                }
                canShowTasks = false;
                canShowCapital = false;
                canShowActions = true;
                break;
            }
            default: {
                statusText = null;
                canShowTasks = false;
                canShowCapital = false;
                canShowActions = false;
                break;
            }
        }
    }

    /**
     * Builds the task block from at most the first two info entries; a third or later entry is
     * ignored. The first entry gives a time card at 99 when its time and description text are both
     * non-empty, plus one task card at 100 per task. The second entry gives a time card at 101
     * whenever it exists.
     */
    private void addTaskCards(TasksBean tasksBean) {
        String time_type = tasksBean.time_type;
        TaskInfoBean info = tasksBean.info.get(0);
        if (info != null && !TextUtils.isEmpty(info.shijian) && !TextUtils.isEmpty(info.desc)) {
            ProjectTaskTimeCard projectTaskTimeCard = new ProjectTaskTimeCard();
            projectTaskTimeCard.shijian = info.shijian;
            projectTaskTimeCard.desc = info.desc;
            projectTaskTimeCard.cardId = 99;
            projectTaskTimeCard.sort = 99;
            cardAdapter.add(projectTaskTimeCard);
        }

        // One ShareInfo is built from the header project and the same instance is given to every
        // task card; without a header project the cards receive null.
        ShareInfo shareInfo = null;
        if (projectManageBean != null && projectManageBean.project != null) {
            shareInfo = new ShareInfo();
            // The page id is looked up from the class name of the presenter's context.
            shareInfo.pageId = PageIdMapper.getInstance().getPageId(getContext().getClass().getName(), false);
            shareInfo.uuid = projectManageBean.project.uuid;
            shareInfo.title = projectManageBean.project.name;
            shareInfo.description = projectManageBean.project.introduction;

            if (projectManageBean.project.frontCover != null) {
                shareInfo.picture = projectManageBean.project.frontCover.thumb;
            }
        }

        if (info != null && info.tasks != null && !info.tasks.isEmpty()) {
            List<BaseCard> list = new ArrayList<>();
            for (Task task : info.tasks) {
                ProjectTaskCard projectTaskCard = new ProjectTaskCard();
                projectTaskCard.count = task.count;
                projectTaskCard.current_count = task.current_count;
                projectTaskCard.title = task.title;
                projectTaskCard.desc = task.desc;
                projectTaskCard.button_name = task.button_name;
                projectTaskCard.type = task.type;
                projectTaskCard.peak = tasksBean.peak;
                projectTaskCard.cardId = 100;
                projectTaskCard.sort = 100;
                projectTaskCard.shareInfo = shareInfo;
                projectTaskCard.time_type = time_type;
                projectTaskCard.spTexts = task.appText;
                list.add(projectTaskCard);
            }
            cardAdapter.addAll(list);
        }

        // Unlike the first entry, the second becomes a time card without any check on its text or
        // on null.
        if (tasksBean.info.size() > 1) {
            info = tasksBean.info.get(1);
            ProjectTaskTimeCard timeJustNowCard = new ProjectTaskTimeCard();
            timeJustNowCard.shijian = info.shijian;
            timeJustNowCard.desc = info.desc;
            timeJustNowCard.cardId = 101;
            timeJustNowCard.sort = 101;
            cardAdapter.add(timeJustNowCard);
        }
    }

    /**
     * Pushes the finished cards and every cached bean to the view. Both the success and failure
     * paths of loadTrends call it, so anything added to cardAdapter after that point is not shown
     * until the next render.
     */
    private void renderCards() {
        view.showList(cardAdapter);
        // showList replaces the whole list, the tools' navigation card (kept out of cardAdapter) included.
        if (navigationCard != null) {
            view.showNavigationCard(navigationCard);
        }

        if (projectLoveBean != null && projectLoveBean.user != null) {
            view.showUserInfo(projectLoveBean.user);
        }

        if (projectManageBean != null && projectManageBean.project != null) {
            view.showProject(projectManageBean.project);
        }

        // The bottom bar gets the text and switches chosen by applyStateText during the same bind.
        view.updateBottomStatus(statusText, canShowCapital, canShowActions, canShowTasks);

        // Called here as well as by the loadTrends subscriber; the repeat only hides the plain
        // loading view again.
        finishInitialLoading();

        // Records one page-view event per render, so each reload also counts as a view.
        StatisticsManager.getInstance().trackFileEvent("App_WA_programmanage", null, "AppPageView");

        if (tasksBean != null) {
            // Refreshing stays on while all_state is false.
            view.setRefreshing(!tasksBean.all_state);
            view.showCountDown(tasksBean.peak, tasksBean.peak_end_time);
        }

        // The project state passed to showShareState is an empty string when there is no header
        // project.
        String projectStatus = "";
        if (projectManageBean != null && projectManageBean.project != null) {
            projectStatus = projectManageBean.project.state;
        }
        if (tasksBean != null) {
            view.showShareState(isShared, tasksBean.peak, tasksBean.peak_end_time, projectStatus, true);
        }
    }

    // 关闭项目  提交
    public void deleteProject() {
        view.showLoading();
        // Uses its own service instance from ApiClient instead of the projectApi field.
        QschouApiService projectApi = ApiClient.getDefault().getMainService();
        subscriptions.add(projectApi.closeProject(projectUuid)
                .map(new Func1<AppResponse, Boolean>() {
                    @Override
                    public Boolean call(AppResponse appResponse) {
                        if (appResponse.isSuccess()) {
                            return true;
                        } else {
                            throw new ErrorCodeException(appResponse.msg);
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
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        ToastUtil2.show(getContext(), e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.hideLoading();
                        openDeleteDelayPage();
                    }
                }));
    }

    /**
     * A dialog that cannot be cancelled and shows the emergency-payment terms. Agreeing opens the
     * full action string it was given, with request code 114; cancel only closes it.
     */
    private void showEmergencyPayDialog(final String uri) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setTitle("开启随时取现条款");
        builder.setMessage("筹款过程中，若急于用钱支付手术费用、住院费用等，我授权暖心帮将已筹集的资金，直接打款给患者所在的医院，项目仍然继续筹款");
        builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("阅读并同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PageRouter.openUriStringForResult(context, uri, 114);
            }
        });
        builder.create().show();
    }

    /**
     * Collects a service code in a custom dialog. The dialog closes before the input is checked,
     * so an empty entry shows a toast and the user has to open the dialog again.
     */
    public void showServiceCodeDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.layout_input_service_code, null);
        final EditText msg = dialogView.findViewById(R.id.msg);
        TextView reply = dialogView.findViewById(R.id.tv_reply);
        ImageView serviceClose = dialogView.findViewById(R.id.iv_close);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(dialogView).create();

        serviceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String bankNumber = msg.getEditableText().toString().trim();
                if (TextUtils.isEmpty(bankNumber)) {
                    ToastUtil2.show(context, "请填写服务码");
                    return;
                }
                submitServiceCode(bankNumber);
            }
        });
        dialog.show();
    }

    /**
     * Sends the code with the project uuid. Success is decided by an empty error field rather than
     * isSuccess, and it shows a toast; failures go to showMessage.
     */
    private void submitServiceCode(String code) {
        ServiceCodeBean param = new ServiceCodeBean(projectUuid, code);
        QschouApiService projectApi = ApiClient.getDefault().getMainService();
        subscriptions.add(projectApi.submitAssistanceManage(param)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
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
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String string) {
                        ToastUtils.showCenteredShort("提交成功");
                    }
                }));
    }

    /**
     * Same flow as the service-code dialog with a different layout and prompt; the trimmed input
     * goes to submitOneToOne, and an empty entry only shows a toast after the dialog has closed.
     */
    public void showOneToOneDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.layout_service_one_to_one, null);
        final EditText msg = dialogView.findViewById(R.id.msg);
        TextView reply = dialogView.findViewById(R.id.tv_reply);
        ImageView serviceClose = dialogView.findViewById(R.id.iv_close);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(dialogView).create();

        serviceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String bankNumber = msg.getEditableText().toString().trim();
                if (TextUtils.isEmpty(bankNumber)) {
                    ToastUtil2.show(context, "请填写微信号码");
                    return;
                }
                submitOneToOne(bankNumber);
            }
        });
        dialog.show();

    }

    /**
     * Posts the entered account with the project uuid; like submitServiceCode, any non-empty error
     * field counts as failure.
     */
    private void submitOneToOne(String bankNumber) {
        OneToOneBean param = new OneToOneBean(projectUuid, bankNumber);
        QschouApiService projectApi = ApiClient.getDefault().getMainService();
        subscriptions.add(projectApi.submitOneToOneManage(param)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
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
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String string) {
                        ToastUtils.showCenteredShort("提交成功");
                    }
                }));
    }

    /**
     * Returns an empty string rather than null when no user has been loaded, so callers can call
     * equals on the result.
     */
    public String getCurrentUserUuid() {
        if (userBean != null && userBean.uuid != null) {
            return userBean.uuid;
        }
        return "";
    }

    /**
     * Maps the detail response into the love-bean shape that the rest of this presenter reads, and
     * returns null when there is no response. Progress is an integer percentage truncated twice:
     * raised 2550.8 and target 10000 give 2550 * 100 / 10000 = 25. If either amount fails to
     * parse, a zero target makes the progress 0.
     */
    private ProjectLoveBean convertToLoveBean(ProjectLoveNewBean projectLoveNewBean) {
        if (projectLoveNewBean == null) {
            return null;
        }
        ProjectLoveBean loveBean = new ProjectLoveBean();
        loveBean.uuid = projectLoveNewBean.project.uuid;
        loveBean.user = projectLoveNewBean.user;
        loveBean.active = projectLoveNewBean.project.active;
        loveBean.backerCount = projectLoveNewBean.project.supportNumber;
        loveBean.categoryId = projectLoveNewBean.project.categoryId;
        loveBean.cover = projectLoveNewBean.project.cover;
        loveBean.createdAt = projectLoveNewBean.project.created;
        loveBean.currentAmount = String.valueOf(projectLoveNewBean.project.raisedAmount);
        loveBean.description = projectLoveNewBean.project.introduction;
        loveBean.detail = projectLoveNewBean.project.detail;
        loveBean.followCount = projectLoveNewBean.project.followNumber;
        int current_amount = 0, total_amount = 0;
        try {
            current_amount = Double.valueOf(projectLoveNewBean.project.raisedAmount).intValue();
            total_amount = Double.valueOf(projectLoveNewBean.project.targetAmount).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The zero check avoids division by zero when the target is missing or fails to parse.
        loveBean.progress = total_amount != 0 ? (current_amount * 100) / total_amount : 0;
        loveBean.shareCount = projectLoveNewBean.project.shareNumber;
        loveBean.state = projectLoveNewBean.project.state;
        loveBean.template = projectLoveNewBean.project.template;
        loveBean.title = projectLoveNewBean.project.name;
        loveBean.totalAmount = String.valueOf(projectLoveNewBean.project.targetAmount);
        loveBean.withdraw = projectLoveNewBean.project.contingencyNeed;
        loveBean.rankingList = projectLoveNewBean.rankingUserList;
        loveBean.timeLeft = projectLoveNewBean.project.timeLeft;
        loveBean.manageNews = projectLoveNewBean.project.manageNews;
        loveBean.loveCount = projectLoveNewBean.project.loveCount;
        loveBean.donation = projectLoveNewBean.donation;
        loveBean.property = projectLoveNewBean.property;
        loveBean.crossDonation = projectLoveNewBean.crossDonation;
        loveBean.unlimited = projectLoveNewBean.project.unlimited;

        // Property version and status are copied out of the supplement so that bindManageData and
        // isPropertyMust can read them from the bean.
        ProjectLoveNewBean.PropertySupplement supplement = projectLoveNewBean.propertySupplement;
        loveBean.propertyVersion = supplement.property_version;
        loveBean.propertyStatus = supplement.property_status;
        loveBean.propertySupplement = supplement;
        loveBean.perfectContent = projectLoveNewBean.perfectContent;

        return loveBean;
    }

    /**
     * A project counts as deleted only when a detail bean exists and its active flag is 0; with no
     * bean this returns false.
     */
    public boolean isProjectDeleted() {
        return projectLoveBean != null && projectLoveBean.active == 0;
    }

    /**
     * True for version 1 and above with a status below 2; for example, version 1 with status 1 is
     * pending, and version 1 with status 2 is not.
     */
    private boolean hasPropertySupplement(ProjectLoveNewBean.PropertySupplement supplement) {
        return supplement != null && supplement.property_version >= 1 && supplement.property_status < 2;
    }


    /**
     * Sends a like with the given text through the comment service. The loading view shown here is
     * hidden in onLikeSuccess or onLikeError.
     */
    @Override
    public void showError(String text) {
        view.showLoading();
        dataLoader.updateLike(projectUuid, text);
    }

    /**
     * Requests the comment list from the comment service; the result comes back through
     * showComments2 or onCommentsError.
     */
    @Override
    public void showToast(String commentText) {
        dataLoader.loadComments(projectUuid, commentText);
    }

    @Override
    public void showComments2(List<TrendCommentBean> commentList) {
        view.showComments(commentList);
    }

    /**
     * Counts one more display of the donation popup for this action id. The previous count is read
     * from the current user's preference file, or taken as 0 when no user is logged in. For
     * example, a stored 2 is saved as 3.
     */
    @Override
    public void stopCountdown() {
        if (popuAdInfo != null) {
            String askKey = new AdKeyBuilder().getTimesKey(DialogType.DONATION, popuAdInfo.actionId);
            int times = 0;
            UserBean user = Application.getInstance().getCurrentUser();
            if (user != null) {
                times = SharedPrefsUtil.getInt(user.getCatchFileNameByUser(), context, askKey, 0);
            }
            times++;
            if (donationDialog == null) {
                donationDialog = new DonationCacheWriter(context);
            }
            donationDialog.saveDonationTimes(times, popuAdInfo.actionId);
        }
    }

    /**
     * Posts a comment through the comment service; showComment or onCommentError later hides the
     * loading view shown here.
     */
    @Override
    public void showShareDialog(String uri, String type, String text) {
        view.showLoading();
        dataLoader.postComment(projectUuid, uri, type, text);
    }

    @Override
    public void showComment(TrendCommentBean data) {
        view.hideLoading();
        view.showTrendComment(data);
    }

    /**
     * Shows comment failures as a toast, while like failures use showMessage.
     */
    @Override
    public void onCommentError(String message) {
        view.hideLoading();
        ToastUtil2.show(getContext(), message);
    }

    @Override
    public void onLikeError(String message) {
        view.hideLoading();
        view.showMessage(message);
    }

    /**
     * Requires login first. If the given id equals the loaded user's uuid, showError is used;
     * otherwise the choice between showTips and showNotice depends on whether the loaded user is
     * the one recorded in handleIntent. An empty loaded uuid never matches a null recorded one, so
     * that case shows the notice.
     */
    @Override
    public void showConfirm(String type, String from, String title) {
        if (needLogin()) {
            Passport.instance.toLogin(context, null);
        } else {
            if (!TextUtils.isEmpty(getCurrentUserUuid()) && getCurrentUserUuid().equals(type)) {
                view.showError(title);
            } else if (getCurrentUserUuid().equals(currentUserUuid)) {
                view.showTips(from, title);
            } else {
                view.showNotice(from, title);
            }
        }
    }

    /**
     * Also login-gated: the error alert goes to the user recorded at intent time, and everyone
     * else gets the notice.
     */
    @Override
    public void showResult(String url, String text) {
        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }
        if (getCurrentUserUuid().equals(currentUserUuid)) {
            view.showErrorAlert(url, text);
        } else {
            view.showNotice(url, text);
        }
    }

    /**
     * Routes an action string by prefix, and the first match wins. Edit, early end and fund
     * publicity go through the server permission check, delete goes through checkDeleteProject,
     * and the amount and proof-list pages get the project values appended. Three prefixes open
     * dialogs and the trust page is opened by ProjectNavigator. Anything else is opened directly,
     * for result code 114 when enabled is true.
     */
    @Override
    public void setOptionEnabled(String type, boolean enabled) {
        // Saved before matching because handleResultAction opens this full string after its server
        // check.
        projectUuidRaw = type;
        Uri uriEdit = Uri.parse("qsc://qsc.policy/go").buildUpon()
                .appendPath("project")
                .appendPath("edit")
                .appendPath("love")
                .build();

        Uri uriEnd = Uri.parse("qsc://qsc.policy/go").buildUpon()
                .appendPath("project")
                .appendPath("end")
                .appendPath("love")
                .build();

        Uri uriWithDraw = Uri.parse("qsc://qsc.policy/go").buildUpon()
                .appendPath("project")
                .appendPath("money")
                .appendPath("publicity")
                .appendPath("love")
                .build();


        Uri uriDelete = Uri.parse("qsc://qsc.policy/go").buildUpon()
                .appendPath("project")
                .appendPath("delete")
                .build();

        Uri uriDelete2 = ApiUrls.Uris.PROJECT_AMOUNT.buildUpon()
                .build();


        Uri uriProveList = Uri.parse("qsc://qsc.policy/go").buildUpon()
                .appendPath("prove")
                .appendPath("list")
                .build();

        if (type.startsWith(uriEdit.toString())) {
            handleResultAction(1);
        } else if (type.startsWith(uriEnd.toString())) {
            handleResultAction(2);
        } else if (type.startsWith(uriWithDraw.toString())) {
            handleResultAction(3);
        } else if (type.startsWith(uriDelete.toString())) {
            checkDeleteProject();
        } else if (type.startsWith(uriDelete2.toString())) {
            // The amount page gets the uuid as a path segment plus the target, raised amount and
            // category from the stored header.
            Uri uri6 = uriDelete2.buildUpon()
                    .appendPath(projectUuid)
                    .appendQueryParameter("total_amount", projectManageBean.project.targetAmount)
                    .appendQueryParameter("current_amount", projectManageBean.project.raisedAmount)
                    .appendQueryParameter("categoryId", projectManageBean.project.categoryId)
                    .build();
            PageRouter.openUri(context, uri6);
        } else if (type.startsWith(uriProveList.toString())) {
            // The proof list opens with the template and marks the viewer as the owner.
            PageRouter.openUri(context, uriProveList.buildUpon()
                    .appendPath(projectUuid)
                    .appendQueryParameter("t", templateType)
                    .appendQueryParameter("isSelf", "yes")
                    .build());

        } else if (type.startsWith("qsc://qsc.policy/go/project/love/service_code")) {
            showServiceCodeDialog();
        } else if (type.startsWith("qsc://qsc.policy/go/project/love/One_To_One")) {
            showOneToOneDialog();
        } else if (type.startsWith("qsc://qsc.policy/go/project/love/emergency_pay/")) {
            showEmergencyPayDialog(type);
        } else if (projectLoveBean != null && !projectLoveBean.isPropertyMust()
                && (type.startsWith(ApiUrls.Uris.PROPERTY_SUPPLEMENT.toString())
                || type.startsWith("https://m2.fundraise.example/v8/project/publish/projectTrust/index.html"))) {

            // Created on first use and reused afterwards.
            if (shareHelper == null) {
                shareHelper = new ProjectNavigator(context);
            }

            shareHelper.openTrustPage(projectUuid);
        } else if (enabled) {
            PageRouter.openUriStringForResult(context, type, 114);
        } else {
            PageRouter.openUriString(context, type);
        }
    }

    /**
     * Reports a task action to the server with a fixed first argument of 1, the given id and the
     * stored time type. The result is ignored and errors are only printed, so the user gets no
     * feedback either way.
     */
    @Override
    public void showStatus(int id) {
        QschouApiService projectApi = ApiClient.getDefault().getMainService();
        subscriptions.add(projectApi.callbackProjectTask(projectUuid, new TaskCallbackPost(1, id, tasksBean.time_type))
                .map(new Func1<AppResponse<Object>, Object>() {
                    @Override
                    public Object call(AppResponse<Object> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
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
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object string) {
                    }
                }));
    }

    /**
     * Opens the template page for this project with the owner's uuid as a query parameter; it
     * reads the template and the detail bean from the last load.
     */
    @Override
    public void hidePopup() {
        Uri uri = ApiUrls.Uris.PROJECT_TEMPLATE.buildUpon()
                .appendPath(templateType)
                .appendPath(projectUuid)
                .appendQueryParameter("project_user_uuid", projectLoveBean.user.uuid)
                .build();
        PageRouter.openUri(context, uri);
    }

    /**
     * Hands the full dynamic card list, not just the summary card shown in the main list, to the
     * view.
     */
    @Override
    public void showEmptyView() {
        view.showTasks(dynamicCards);
    }

    /**
     * Hands the full capital card list to the view.
     */
    @Override
    public void hideEmptyView() {
        view.showTasks(capitalCards);
    }

    /**
     * Shows an image dialog; a long press on the image area saves the bundled picture to storage
     * and closes the dialog.
     */
    @Override
    public void reloadData() {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.setSize(0.81F, 0.0F);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.rocode_dialog_layout, null, false);
        ImageButton closeButton = dialogView.findViewById(R.id.btn_close);
        ImageView codeImage = dialogView.findViewById(R.id.img_rocode);
        RelativeLayout codeLayout = dialogView.findViewById(R.id.rl_rocode);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        codeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A fresh bitmap is decoded on each long press and used only for saving, so it is
                // recycled right after saveBitmap.
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.qsc_rocode);
                saveBitmap(bitmap);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                dialog.dismiss();
                return true;
            }
        });
        dialog.setCustomView(dialogView);
        dialog.show();
    }

    /**
     * Fetches the home-recommendation state. A state of "-1" opens the qualification web page. A
     * missing bean or apply result calls view.onComplete. Any other result starts the
     * recommend-state screen with the bean as a parcelable under "state" and the project uuid.
     */
    @Override
    public void showLoading() {
        QschouApiService projectApi = ApiClient.getDefault().getMainService();
        subscriptions.add(projectApi.getHomeRecommendState(projectUuid)
                .map(new Func1<AppResponse<HomeRecommendStateBean>, HomeRecommendStateBean>() {
                    @Override
                    public HomeRecommendStateBean call(AppResponse<HomeRecommendStateBean> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeRecommendStateBean>>() {
                    @Override
                    public Observable<? extends HomeRecommendStateBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeRecommendStateBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(HomeRecommendStateBean bean) {
                        if (bean != null && "-1".equals(bean.state)) {
                            String url = String.format("https://m2.fundraise.example/project/manage/homeRecommend/qualification_v7.html?uuid=%s", projectUuid);
                            PageRouter.openUriString(getContext(), url);
                        } else {
                            if (bean == null || bean.applyResult == null) {
                                view.onComplete();
                                return;
                            }
                            Intent intent = new Intent(context, ProjectIndexRecommendStateActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("state", bean);
                            intent.putExtra("uuid", projectUuid);
                            intent.putExtra("from", "home_page_state");
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                }));
    }

    /**
     * Shows a dialog asking for more credit material; it cannot be cancelled by touching outside
     * and is not shown twice while already open. Tapping the title opens the trust page for this
     * project; the back key closes it and calls view.onComplete.
     */
    @Override
    public void startCountdown() {
        if (statusDialog != null && statusDialog.isShowing()) {
            return;
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_new_create_project, null);
        TextView tv_title = inflate.findViewById(R.id.tv_new_create_project);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_desc = inflate.findViewById(R.id.tv_desc);
        tv_title.setText("补充增信材料");
        tv_content.setText("您的项目信息不完整，需要补充增信材料，才可以开始筹款~");
        tv_desc.setVisibility(View.GONE);
        statusDialog = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(inflate).setCancelable(false).create();
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri data = Uri.parse("https://m2.fundraise.example/v8/project/publish/projectTrust/index.html");
                String uri = data.buildUpon()
                        .appendQueryParameter("projuuid", projectUuid)
                        .appendQueryParameter("app_version", "6.0.9")
                        .build().toString();
                PageRouter.openUriString(context, uri);
            }
        });
        statusDialog.show();
        // The key listener handles only the back key; returning false for other keys leaves them
        // to the dialog's default handling.
        statusDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    statusDialog.dismiss();
                    view.onComplete();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Decides how the donation popup is presented: the main popup when the user qualifies, the
     * extended form when only that applies, otherwise it reports that the refresh is complete.
     * With no popup data it always reports completion.
     */
    @Override
    public void showGuideDialog() {
        if (popuAdInfo != null) {
            if (popuAdInfo.needShowWithUser(DialogType.DONATION)) {
                view.showPopuAd(popuAdInfo);
            } else if (popuAdInfo.needShowExtendWithUser(DialogType.DONATION)) {
                view.hidePopuAd(popuAdInfo);
            } else {
                view.refreshCompleted();
            }
        } else {
            view.refreshCompleted();
        }
    }

    /**
     * Login is checked first, then a deleted project only shows a message; otherwise the view gets
     * the uuid and template.
     */
    @Override
    public void showGuide() {
        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }

        if (isProjectDeleted()) {
            view.showMessage(context.getString(R.string.project_detail_error_deleted));
            return;
        }
        view.showAlert(projectUuid, templateType);
    }

    /**
     * Opens the verify URI from the last load when there is one; otherwise it builds the
     * aided-verify project page from the category id. With neither a URI nor a detail bean it does
     * nothing.
     */
    @Override
    public void scrollToTop() {
        if (!TextUtils.isEmpty(verifyUri)) {
            PageRouter.openUri(context, Uri.parse(verifyUri));
        } else if (projectLoveBean != null) {
            Uri uri = ApiUrls.Uris.PROJECT.buildUpon()
                    .appendPath(projectUuid)
                    .appendPath("verify")
                    .appendPath("aided")
                    .appendQueryParameter("category_id", String.valueOf(projectLoveBean.categoryId))
                    .build();
            PageRouter.openUri(context, uri);
        }
    }

    @Override
    public void showPopup() {
        // loadVerifyStatus reads projectApi directly and the template, so loadProjectData, which
        // creates the service, calls it once the load has set the template.
        loadProjectData();
    }

    /**
     * False until a detail bean exists; after that it depends on the supplement version and status
     * from hasPropertySupplement.
     */
    @Override
    public boolean hasPendingTasks() {
        if (projectLoveBean == null) {
            return false;
        }
        return hasPropertySupplement(projectLoveBean.propertySupplement);
    }

    /**
     * Tells the view whether the viewer owns the project by comparing the loaded user with the
     * project's user, and passes "yes" or "no".
     */
    @Override
    public void loadMore() {
        if (view != null && projectLoveBean != null && projectLoveBean.user != null) {
            view.showConfirmDialog(projectUuid, templateType, getCurrentUserUuid().equals(projectLoveBean.user.uuid) ? "yes" : "no");
        }
    }

    /**
     * Destroys the donation writer before the base cleanup runs.
     */
    @Override
    public void release() {
        if (donationDialog != null) {
            donationDialog.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLikeSuccess() {
        view.hideLoading();
        view.dismissProgress();
    }

    /**
     * Comment-list failures are only logged; the view is not told.
     */
    @Override
    public void onCommentsError(String err) {
        Logger.logError("onGetMoreCommentError :" + err);
    }

    /**
     * Fetches the notice text card. Failure or an empty response passes null to showTextCard, so
     * the view can clear a card left from an earlier request.
     */
    @Override
    public void finishPage() {
        if (projectApi == null) {
            projectApi = ApiClient.getDefault().getMainService();
        }
        subscriptions.add(projectApi.getProjectExtra(projectUuid)
                .map(new Func1<AppResponse<NoticeTextCardBean>, NoticeTextCardBean>() {
                    @Override
                    public NoticeTextCardBean call(AppResponse<NoticeTextCardBean> response) {
                        if (!response.isSuccess()) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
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
                        view.showTextCard(null);
                    }

                    @Override
                    public void onNext(NoticeTextCardBean bean) {
                        if (bean != null) {
                            view.showTextCard(bean.textCardBean);
                        } else {
                            view.showTextCard(null);
                        }
                    }
                }));
    }

    /**
     * Opens the project host page with from=host; it does nothing when no uuid arrived in the
     * intent.
     */
    @Override
    public void refreshData() {
        if (!StringUtils.isEmpty(projectUuid)) {
            Uri uri = ApiUrls.Uris.PROJECT_HOST.buildUpon()
                    .appendPath(projectUuid)
                    .appendQueryParameter("from", "host")
                    .build();
            PageRouter.openUri(context, uri);
        }
    }

    /**
     * Reads the project uuid from the "uuid" extra. A missing uuid calls view.onComplete, but the
     * user lookup below still runs. The uuid of the logged-in user is kept as currentUserUuid for
     * later ownership checks.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        projectUuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.onComplete();
        }
        UserBean user = Application.getInstance().getCurrentUser();
        if (user != null) {
            currentUserUuid = user.uuid;
            user.getCatchFileNameByUser();
        }
    }

    /**
     * Loads the logged-in user from the local Realm account once; it returns early when the user
     * is already loaded or login is needed. The UserBean is copied out before the finally block
     * closes the realm, and that block also runs on the early returns.
     */
    @Override
    public void dismissDialog() {
        if (userBean != null) {
            return;
        }

        if (needLogin()) {
            return;
        }

        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            if (account == null) {
                return;
            }
            UserRealm user = account.getUser();
            if (user == null) {
                return;
            }
            userBean = new UserBean(user);
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Requests the verification status for the current template and uuid. It reads projectApi
     * without creating it, so it must run after a load has created the service.
     */
    public void loadVerifyStatus() {
        subscriptions.add(projectApi.getVerificationStatus(templateType, projectUuid)
                .map(new Func1<AppResponse<ProjectVerifyStatusBean>, ProjectVerifyStatusBean>() {
                    @Override
                    public ProjectVerifyStatusBean call(AppResponse<ProjectVerifyStatusBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProjectVerifyStatusBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        verifyStatus = -1;
                    }

                    @Override
                    public void onNext(ProjectVerifyStatusBean bean) {
                        if (bean != null) {
                            verifyStatus = bean.status;
                        } else {
                            verifyStatus = -1;
                        }
                    }
                }));
    }

    /**
     * Saves under a file name stamped with the current time in milliseconds, so repeated saves do
     * not collide; failures only show a toast.
     */
    private void saveBitmap(Bitmap b) {

        try {
            ImageSaver.saveBitmap(getContext(), b, "save_" + System.currentTimeMillis() + ".png");
            ToastUtils.showCenteredShort("保存图片成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showCenteredShort("保存图片失败");
        }
    }

    /**
     * Stores the donation popup flag for the current action id; it does nothing when no popup data
     * was loaded.
     */
    @Override
    public void setRefreshing(boolean state) {
        if (popuAdInfo != null) {
            if (donationDialog == null) {
                donationDialog = new DonationCacheWriter(context);
            }
            donationDialog.saveDonationFlag(state, popuAdInfo.actionId);
        }
    }

    /**
     * Asks the server whether the action is allowed for this project. 1 is edit, 2 is early end
     * and 3 is fund publicity. The result opens projectUuidRaw from setOptionEnabled or explains
     * the block.
     */
    public void handleResultAction(int result) {

        view.showLoading();
        // The request id is the same number as the action, so the switch below reads the action
        // from the captured parameter.
        dataModel.requestProjectManage(projectUuid, result, new ProjectManageApiImpl.ResultCallback<ProjectManageResBean>() {
            @Override
            public void onSuccess(ProjectManageResBean data) {

                view.hideLoading();

                switch (result) {
                    case 1:                             //修改项目

                        // The edit page gets the category and is_normal set to "0" when the server
                        // reports normal and "1" otherwise, and it opens for result code 114.
                        Uri uri1 = Uri.parse(projectUuidRaw)
                                .buildUpon()
                                .appendQueryParameter("category_id", projectManageBean.project.categoryId)
                                .appendQueryParameter("is_normal", data.isNormal ? "0" : "1")
                                .build();

                        PageRouter.openUriForResult(context, uri1, 114);

                        break;
                    case 2:                             //提前结束筹款

                        // Early end opens directly when allowed. Otherwise a dialog that leads to
                        // verification is offered, but only when cards have been loaded; with an
                        // empty list nothing is shown.
                        if (data.isNormal) {
                            PageRouter.openUriString(context, projectUuidRaw);
                        } else {
                            if (cardAdapter != null && !cardAdapter.isEmpty()) {

                                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                                builder.setMessage("项目验证未通过，请完成验证后再操作提前结束");
                                builder.setPositiveButton("去验证", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        // Looks for the navigation item named "项目验证" in the
                                        // navigation card and opens its URL.
                                        BaseCard card = ProjectManagePresenter.this.navigationCard;
                                            if (card instanceof ManageNavigationCard) {

                                                ManageNavigationCard navigationCard = (ManageNavigationCard) card;

                                                if (navigationCard.navigation != null && !navigationCard.navigation.isEmpty()) {
                                                    for (BaseCard baseCard : navigationCard.navigation) {
                                                        if (baseCard instanceof ManageNavigationItemCard) {
                                                            ManageNavigationItemCard itemCard = (ManageNavigationItemCard) baseCard;
                                                            if ("项目验证".equals(itemCard.name)) {
                                                                PageRouter.openUriString(context, itemCard.url);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                        }
                        break;
                    case 3:                             //资金公示
                        // Fund publicity opens when allowed; otherwise a message dialog explains
                        // the restriction with a single button.
                        if (data.isNormal) {
                            PageRouter.openUriString(context, projectUuidRaw);
                        } else {
                            DialogUtil.showTwoButtonMessageDialog(context,
                                    "项目未结束提现，提现成功到账后，你需要对资金流向进行公示",
                                    "知道了", "");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError2(int code) {
                // Server errors only hide the loading view; the user is told nothing.
                view.hideLoading();
            }
        });
    }

    /**
     * Holds the full action string from setOptionEnabled, not a uuid; handleResultAction opens it
     * once the server allows the action.
     */
    private String projectUuidRaw;
    /**
     * Set by updateFlagSpecial during each bind and passed to every comment card.
     */
    private boolean isSpecialProject;

    /**
     * Exposes the popup data from the last load, which may be null.
     */
    @Override
    public PopuAdInfoBean getPopupAd() {
        return popuAdInfo;
    }

    /**
     * Created in setOptionEnabled the first time the trust page is opened, then reused.
     */
    private ProjectNavigator shareHelper;
}
