/*
 * Drives a project detail screen: handleIntent reads the project id, and loadData fetches the
 * project, flattens it into a ProjectLoveBean and pushes cards, counts and button states into the
 * CardCommentView. Rendering that project starts independent requests (ads, agreements, comments,
 * verify data, publicity, trends, favorite state) whose callbacks add cards in whatever order they
 * return. Owner status, edit rights and the shared verifyAllCard are derived from the fetched
 * project and read by those later callbacks. User actions (share, donate, comment, report, prove)
 * go to helper services or view navigation. handleIntent must run before loadData, and initUser
 * before the fetch, or owner checks see no user.
 */
package com.melsarix.social.project.detail.love.card;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import app.project.dialog.CustomDialog;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.bean.AdvertisingBean;
import com.melsarix.social.bean.AgreementsBean;
import com.melsarix.social.bean.AgreementsPost;
import com.melsarix.social.bean.DocumentWordsBean;
import com.melsarix.social.bean.WordsBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.AdvertisingCard;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.DividerCard;
import com.melsarix.social.bean.card.project.CommonCoverCard;
import com.melsarix.social.bean.card.project.DialogText1Card;
import com.melsarix.social.bean.card.project.DialogText2Card;
import com.melsarix.social.bean.card.project.LoveCoverCard;
import com.melsarix.social.bean.card.project.ProjectCommentCard;
import com.melsarix.social.bean.card.project.ProjectCommentTitleCard;
import com.melsarix.social.bean.card.project.ProjectLoveCrossHeaderCard;
import com.melsarix.social.bean.card.project.ProjectLoveDeleteCard;
import com.melsarix.social.bean.card.project.ProjectLoveDescriptionCard;
import com.melsarix.social.bean.card.project.ProjectLoveHeaderCard;
import com.melsarix.social.bean.card.project.ProjectLoveInitiatorCard;
import com.melsarix.social.bean.card.project.ProjectLoveProperty2Card;
import com.melsarix.social.bean.card.project.ProjectLovePropertyButtonCard;
import com.melsarix.social.bean.card.project.ProjectLovePropertyCard;
import com.melsarix.social.bean.card.project.ProjectLoveProveCard;
import com.melsarix.social.bean.card.project.ProjectLoveProveEmptyCard;
import com.melsarix.social.bean.card.project.ProjectLoveReportCard;
import com.melsarix.social.bean.card.project.ProjectLoveSponsorCard;
import com.melsarix.social.bean.card.project.ProjectLoveSupportWayCard;
import com.melsarix.social.bean.card.project.ProjectLoveSupportWayTitleCard;
import com.melsarix.social.bean.card.project.ProjectLoveTitleCard;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyAllCard;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyEmptyCard;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyMoneyCard;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyTitleCard;
import com.melsarix.social.bean.card.project.ProjectPublicityCard;
import com.melsarix.social.bean.card.project.ProjectPublicityFirstCard;
import com.melsarix.social.bean.card.project.ProjectRelationChainCard;
import com.melsarix.social.bean.card.project.ProjectTrendFirstCard;
import com.melsarix.social.bean.card.project.ProjectTrendsCard;
import com.melsarix.social.bean.card.project.ProjectTrendsEmptyCard;
import com.melsarix.social.bean.project.HomeReportPostBean;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.bean.project.ProjectRelationChainBean;
import com.melsarix.social.bean.project.ProjectShareStateBean;
import com.melsarix.social.bean.project.ProjectShareTasks;
import com.melsarix.social.bean.project.TasksBean;
import com.melsarix.social.bean.project.prove.ProjectProveListBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyNewBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ApiException;
import com.melsarix.social.exception.RealmNotFoundException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.create.step3.fund.agreement.AgreementCache;
import com.melsarix.social.project.create.step3.fund.agreement.AgreementDocument;
import com.melsarix.social.project.detail.base.ProjectFavoriteStateBean;
import com.melsarix.social.project.detail.dream.bean.ProjectOwnerDetailInfoBean;
import com.melsarix.social.project.love.bean.PropertyBean;
import com.melsarix.social.project.love.bean.PropertyIncomeBean;
import com.melsarix.social.project.love.bean.PropertyItemBean;
import com.melsarix.social.project.manager.bean.NoticeTextCardBean;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.trend2.TrendCallback;
import com.melsarix.social.service.trend2.TrendPresenter;
import com.melsarix.social.service.trend2.TrendView;
import com.melsarix.social.service.favorite.FavoriteCallback;
import com.melsarix.social.service.favorite.FavoritePresenter;
import com.melsarix.social.service.favorite.FavoriteView;
import com.melsarix.social.service.projectkeyword.ProjectKeywordPresenter;
import com.melsarix.social.service.projectkeyword.ProjectKeywordPresenterImpl;
import com.melsarix.social.service.projectkeyword.ProjectKeywordView;
import com.melsarix.social.service.projectprove.ProjectProveView;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenter;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenterImpl;
import com.melsarix.social.service.projectverify.ProjectVerifyView;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.service.share.ShareServiceImpl;
import com.melsarix.social.service.trend3.TrendListener;
import com.melsarix.social.service.trend3.TrendService;
import com.melsarix.social.service.trend3.TrendServiceImpl;
import com.melsarix.social.service.trend.comment.TrendCommentListener;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.service.trend.comment.TrendCommentServiceImpl;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.ad.AdKeyBuilder;
import com.melsarix.social.ui.view.ad.AdTracker;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;
import com.melsarix.social.ui.view.ad.bean.PopuRequestBean;
import com.melsarix.social.ui.view.ad.dialog.AdType;
import com.melsarix.social.util.ImageSaver;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.JsonHelper;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.UrlUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Acts as the listener for every helper it builds: each service or presenter is constructed with
 * this instance, so trend, comment, favorite, verify, prove and share results all come back
 * through the override methods below. Card state lives in fields here because results from
 * different requests must be combined into one card list shown by the view.
 */
public class LoveProjectDetailPresenter extends BaseInteraction implements ProjectLoveDetailView, TrendCallback,
        FavoriteCallback, ProjectKeywordView, ProjectVerifyView, ProjectProveView, ShareCallback, TrendListener,
        TrendCommentListener {

    /**
     * Intent extra; when non-empty the first-detail dialog is shown on entry and loadShareTasks is
     * skipped after the owner data loads.
     */
    private String type;
    /**
     * Query parameter of the launching Uri; only the exact value "1" triggers the extra statistics
     * events on open and on a successful share.
     */
    private String channelFlag;
    /**
     * Built only on the non-cross path of showProjectContent; loadAdvertising writes into it in
     * place, so while it is null ad responses are dropped.
     */
    private ProjectLoveHeaderCard headerCard;
    /**
     * Last result of verifyPresenter.loadVerifyStatus, read by canShowVerifyEntry; stays null for
     * logged-out users because the status is never requested.
     */
    private ProjectVerifyStatusBean verifyStatus;
    /**
     * Combined share state and tasks from loadShareTasks; null until that zipped request succeeds,
     * and getShareTasks returns it as is.
     */
    private ProjectShareTasks projectBean;
    /**
     * Fetched lazily in loadData and used by the main fetch, the notice text and the popup ad; the
     * other loaders ask ApiManager for a service each time.
     */
    private AppApiService projectApi;
    /**
     * Set only in loadOwnerDetail, so for visitors it stays null and trackAd, recordAdShown and
     * showAdPopup do nothing or hide the ad.
     */
    private PopuAdInfoBean popuAdInfo;
    private NoticeTextCardBean noticeTextCard;
    private AdTracker adTracker;
    /**
     * ownerEditable and visitorEditable are set together by updateEditRights; at most one of them
     * is true at a time.
     */
    private boolean ownerEditable;
    private boolean visitorEditable;
    /**
     * Cached by initUser and never refreshed once set; getUserUuid falls back to an empty id while
     * it is null.
     */
    private UserBean currentUser;
    private String template;
    private String projectUuid;
    /**
     * True only for projects whose template is "love" (any case) and whose categoryId is 3349;
     * controls the verify section, the report card and comment cards.
     */
    private boolean isLoveProject;
    private boolean isOwner;
    /**
     * Copy of the fetched state; loadPublicity requests the publicity feed only when it is 512.
     */
    private int projectState;
    /**
     * Full and first-item-only lists for publicity and trends; the expanded flags decide which
     * list is on screen, and switchTab removes exactly that list.
     */
    private List<ProjectPublicityCard> publicityCards;
    private List<ProjectPublicityFirstCard> publicityFirstCards;
    private List<ProjectTrendsCard> trendCards;
    private List<ProjectTrendFirstCard> trendFirstCards;
    /**
     * Latches to true after any non-empty comment page so later empty pages or failures do not add
     * the empty-comments card.
     */
    private boolean hasComments;
    /**
     * Guards against overlapping comment requests; cleared by both comment callbacks and by
     * resetState.
     */
    private boolean isLoadingComments;
    private DividerCard dividerCard;
    /**
     * Which tab is showing; resetCards sets it to true, so every reload starts on the trends tab
     * even though resetState writes false first.
     */
    private boolean isShowingTrends;
    private ProjectLoveBean projectLove;
    private boolean isRelationChainShown;
    /**
     * One aggregate card shared by the verify callbacks: rows in list are shown, rows in
     * listDynamic are those built for visitors, and a button card is appended when listDynamic is
     * non-empty.
     */
    private ProjectLoveVerifyAllCard verifyAllCard;
    /**
     * Verify state from loadVerify, passed into every comment card; comments that arrive before
     * the verify response get the reset value 0.
     */
    private int verifyState;
    private boolean trendsExpanded;
    private boolean publicityExpanded;
    private CardCommentView view;
    private TrendService trendService;
    private TrendView trendPresenter;
    private TrendCommentService trendCommentService;
    private ProjectKeywordPresenter keywordPresenter;
    private FavoriteView favoritePresenter;
    private ProjectVerifyPresenter verifyPresenter;
    private ShareService shareService;

    /**
     * The super constructor sets the context, which resetCards needs for colors, so resetCards
     * runs last.
     */
    public LoveProjectDetailPresenter(Context context, CardCommentView view) {
        super(context);
        this.view = view;
        trendService = new TrendServiceImpl(context, this);
        trendPresenter = new TrendPresenter(context, this);
        trendCommentService = new TrendCommentServiceImpl(context, this);
        keywordPresenter = new ProjectKeywordPresenterImpl(context, this);
        favoritePresenter = new FavoritePresenter(context, this);
        verifyPresenter = new ProjectVerifyPresenterImpl(context, this);
        shareService = new ShareServiceImpl(getContext(), this);

        resetCards();
    }

    /**
     * Builds fresh card lists, the comments divider and the aggregate verify card, so cards from
     * an earlier load are not reused.
     */
    private void resetCards() {
        publicityCards = new ArrayList<>();
        publicityFirstCards = new ArrayList<>();
        trendCards = new ArrayList<>();
        trendFirstCards = new ArrayList<>();
        dividerCard = new DividerCard(DisplayUtils.dp2px(14), 0, 0,
                context.getResources().getColor(R.color.common_big_divider));
        // The comment callbacks pass this same instance to addOrUpdateCard on every page, and its
        // sort and id values of 150 stay fixed for it.
        dividerCard.sort = 150;
        dividerCard.cardId = 150;
        // The 51 and 52 arguments are passed through unchanged to the aggregate verify card.
        verifyAllCard = new ProjectLoveVerifyAllCard(51, 52);
        isShowingTrends = true;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Both a data Uri and a non-empty "uuid" extra are required; without either the page
        // closes before any field is set, so loadData would have no project id.
        Uri uri = intent.getData();
        if (uri == null) {
            view.finishPage();
            return;
        }

        projectUuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.finishPage();
            return;
        }
        type = intent.getStringExtra("type");

        if (!TextUtils.isEmpty(type)) {
            // Shown before any data is fetched; its only way out is its own button, since it is
            // not cancelable.
            showFirstDetailDialog();
        }

        channelFlag = uri.getQueryParameter("channelflag");
        // The literal is on the left so a missing query parameter (null) is simply unequal.
        if ("1".equals(channelFlag)) {
            StatisticsManager.getInstance().onEvent("android_transpond");
        }

        // The favorite presenter needs the id before loadFavoriteState runs inside loadSections.
        favoritePresenter.setProjectUuid(projectUuid);
    }

    /**
     * Clears the per-load flags before a reload; fetched data such as projectLove, template,
     * headerCard and popuAdInfo is left untouched here and is replaced by later responses.
     */
    private void resetState() {
        isLoveProject = false;
        isOwner = false;
        projectState = 0;
        hasComments = false;
        isLoadingComments = false;
        isShowingTrends = false;
        isRelationChainShown = false;
        verifyState = 0;
        trendsExpanded = false;
        publicityExpanded = false;
        // resetCards runs last, so isShowingTrends ends up true rather than the false written
        // above.
        resetCards();
    }

    /**
     * Call order is fixed: spinner, clear the previous verify card, reset flags, obtain the
     * service, then fetch; the fetch reads the fresh flags once it returns.
     */
    @Override
    public void loadData() {
        view.showLoading();
        // Empties the instance built by the previous load, which the view may still hold, before
        // resetCards replaces it with a new one.
        verifyAllCard.list.clear();

        resetState();

        if (projectApi == null) {
            projectApi = ApiManager.getInstance().getApiService();
        }

        loadProjectDetail();
    }

    /**
     * Picks exactly one outcome: the popup when it should show for this user, otherwise the
     * extended ad, otherwise hide; with no ad data the ad is hidden.
     */
    private void showAdPopup() {
        if (popuAdInfo != null) {
            if (popuAdInfo.needShowWithUser(AdType.DONATION)) {
                view.showPopupAd(popuAdInfo);
            } else if (popuAdInfo.needShowExtendWithUser(AdType.DONATION)) {
                view.showExtendAd(popuAdInfo);
            } else {
                view.hideAd();
            }
        } else {
            view.hideAd();
        }
    }

    /**
     * Combines the notice text and the popup ad into one result for the owner's view.
     */
    private Observable<ProjectOwnerDetailInfoBean> buildOwnerDetailObservable() {
        // zip emits one bean only after both sources emit; each source has its own
        // subscribeOn(io), so the two requests run in parallel, and if either terminates with an
        // error the combined stream errors and loadOwnerDetail takes its onError branch.
        return Observable.zip(loadNoticeText(), loadPopuAd(), new Func2<NoticeTextCardBean, PopuAdInfoBean, ProjectOwnerDetailInfoBean>() {
            @Override
            public ProjectOwnerDetailInfoBean call(NoticeTextCardBean textCardBean, PopuAdInfoBean popuAdInfoBean) {
                ProjectOwnerDetailInfoBean bean = new ProjectOwnerDetailInfoBean();
                bean.popuAdInfoBean = popuAdInfoBean;
                bean.textCardBean = textCardBean;
                return bean;
            }
        });
    }

    /**
     * Entry point of a load: one request, mapped on the io thread and delivered on the main
     * thread, whose onNext decides which of three rendering paths runs.
     */
    private void loadProjectDetail() {
        compositeSubscription.add(projectApi.getLoveTextNew(projectUuid)
                .map(new Func1<AppResponse<ProjectLoveNewBean>, ProjectLoveBean>() {
                    @Override
                    public ProjectLoveBean call(AppResponse<ProjectLoveNewBean> response) {
                        // An unsuccessful response becomes an ApiException so it reaches onError,
                        // which reports the failure code to the view.
                        if (!response.isSuccess()) {
                            throw new ApiException(response.error);
                        }
                        // convertProject returns null when the response has no data; RxJava 1 lets
                        // the null through, and onNext turns it into a failed load.
                        return convertProject(response.data);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectLoveBean>() {
                    @Override
                    public void onNext(ProjectLoveBean bean) {
                        if (bean == null) {
                            // Empty data is reported as a failure with code 200, as opposed to the
                            // network error codes from onError.
                            view.showLoadResult(false, 200);
                            return;
                        }
                        projectLove = bean;
                        template = projectLove.template;
                        // Must follow the assignment of projectLove, because it compares the
                        // project's creator with the cached user; every branch below depends on
                        // isOwner.
                        checkOwner();
                        // An incomplete supplement blocks the page with a dialog but still renders
                        // the content behind it, and owners skip the notice and ad request in that
                        // case.
                        if (!isPropertySupplemented(projectLove.propertySupplement)) {
                            showPropertyIncompleteDialog();
                            showProjectContent();
                            view.notifyDataChanged();
                        } else if (isOwner) {
                            // Owners fetch the notice text and popup ad first; showProjectContent
                            // then runs from the owner callback so the header can carry the
                            // notice.
                            loadOwnerDetail();
                        } else {
                            showProjectContent();
                            view.notifyDataChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or API error ends the load with the code extracted from
                        // the throwable.
                        view.showLoadResult(false, ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Both outcomes render the page; a failure only loses the notice text, the ad and, when no
     * type extra was given, nothing else.
     */
    private void loadOwnerDetail() {
        compositeSubscription.add(buildOwnerDetailObservable()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectOwnerDetailInfoBean>() {
                    @Override
                    public void onNext(ProjectOwnerDetailInfoBean bean) {
                        // A null bean leaves popuAdInfo and noticeTextCard holding whatever they
                        // had before.
                        if (bean != null) {
                            popuAdInfo = bean.popuAdInfoBean;
                            noticeTextCard = bean.textCardBean;
                        }
                        // Share tasks are requested only when no ad is shown and the page was
                        // opened without a type extra, so an owner never gets both the ad and the
                        // share tasks in one load.
                        if (isOwner && popuAdInfo != null) {
                            showAdPopup();
                        } else if (TextUtils.isEmpty(type)) {
                            loadShareTasks(projectUuid);
                        }
                        // Runs after popuAdInfo and noticeTextCard are assigned, because
                        // showProjectContent copies the notice into the header card.
                        showProjectContent();
                        view.notifyDataChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure there is no ad, so share tasks are still requested under the
                        // same type rule.
                        if (TextUtils.isEmpty(type)) {
                            loadShareTasks(projectUuid);
                        }
                        showProjectContent();
                        view.notifyDataChanged();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Renders the fetched project; assumes projectLove is set. Flags are computed first because
     * loadSections and the card builders read them.
     */
    private void showProjectContent() {
        // loadPublicity, called inside loadSections, checks this value, so it must be set before
        // the sections load.
        projectState = projectLove.state;
        checkLoveProject(projectLove);
        // Pushes edit rights to the view and sets ownerEditable, which the prove and verify cards
        // read.
        updateEditRights();
        view.setIsLoveProject(isLoveProject);
        // Starts the section requests before the header card exists; their Rx callbacks are
        // delivered on the main thread after this method returns, by which time headerCard has
        // been assigned.
        loadSections();
        view.setTitle(projectLove.title);
        view.setShareCount(projectLove.shareCount);
        view.setLoveCount(projectLove.loveCount);
        boolean forwarding = false;
        try {
            // The target amount is reached
            if (Double.valueOf(projectLove.currentAmount) >= Double.valueOf(projectLove.totalAmount)) {
                view.setDonateEnabled(false);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // A removed project (active -1) gets only the delete card and a disabled donate button;
        // header, description and cover cards are skipped, but the owner bar below is still shown.
        if (projectLove.active == -1) {
            view.addCard(new ProjectLoveDeleteCard());
            view.setDonateEnabled(false);
        } else {
            // The "cross" template (any case) always enables donating and lists its support ways
            // under a title card.
            if ("cross".equalsIgnoreCase(template)) {
                view.setDonateEnabled(true);
                view.addCard(new ProjectLoveCrossHeaderCard(projectLove));
                if (projectLove.donation != null && !projectLove.donation.isEmpty()) {
                    view.addCard(new ProjectLoveSupportWayTitleCard());
                    for (int i = 0; i < projectLove.donation.size(); i++) {
                        ProjectLoveSupportWayCard card = projectLove.donation.get(i);
                        // Only index 0 is flagged as first, so the view can style the first
                        // support-way card differently.
                        if (card != null && i == 0) {
                            card.isFirst = true;
                        }
                        view.addCard(card);
                    }
                }
            } else {
                // Donating is enabled only for state 8192 with active 1, the same conditions
                // donate() checks before acting.
                view.setDonateEnabled(projectLove.state == 8192 && projectLove.active == 1);
                // getStateText returns -1 for states it does not map, and that value is passed to
                // the view unchanged.
                view.setDonateText(getStateText(projectLove.state));
                headerCard = new ProjectLoveHeaderCard(projectLove);
                headerCard.textCardBean = noticeTextCard;
                // Uses the same test as the blocking dialog, so the header shows the convention
                // finished exactly when no dialog appeared.
                headerCard.isConventionFinish = isPropertySupplemented(projectLove.propertySupplement);
                view.addCard(headerCard);
            }
            view.addCard(new ProjectLoveDescriptionCard(projectLove));
            List<CommonCoverCard> coverCards = new ArrayList<>();
            // Each cover item is wrapped in its own card and the list goes into a single cover
            // card; 4 is passed through as it stands.
            for (int i = 0; i < projectLove.cover.size(); i++) {
                coverCards.add(new CommonCoverCard(projectLove.cover.get(i)));
            }
            view.addCard(new LoveCoverCard(coverCards, 4));
            // categoryId 3362 outside the cross template gets the initiator card; with the "love"
            // template the same id also removes edit rights in updateEditRights.
            if (projectLove.categoryId == 3362 && !"cross".equalsIgnoreCase(template)) {
                view.addCard(new ProjectLoveInitiatorCard(projectLove));
            }
            if (isLoveProject) {
                // Added while still empty; loadVerify fills its lists later, and only the V0 path
                // calls addOrUpdateCard again, while V1 and V2 only append to its lists.
                view.addOrUpdateCard(verifyAllCard);
            }
        }
        // Owners get the bottom bar instead of a load result; for state 8192 the bar is flagged as
        // forwarding with a fixed label, otherwise it shows the state label.
        if (isOwner) {
            int textRes;
            if (projectLove.state == 8192) {
                forwarding = true;
                textRes = R.string.rorwarding_for_help;
            } else {
                textRes = getStateText(projectLove.state);
            }
            view.showOwnerBottomBar(hasManageNews(), forwarding, textRes);
        } else {
            view.showLoadResult(true, 200);
        }
        view.notifyDataChanged();
    }

    /**
     * Part of the owner zip: an unsuccessful response becomes an ApiException carrying both error
     * and code, and the data is cast to the notice bean.
     */
    private Observable<NoticeTextCardBean> loadNoticeText() {
        return projectApi.getExtraNotice(projectUuid).map(response -> {
            DebugLog.logInfo("");
            if (!response.isSuccess()) {
                DebugLog.logInfo("");
                throw new ApiException(response.error, response.code);
            }
            DebugLog.logInfo("------>>>\u805a\u5408\uff1aloadNewLoveProjectDetail\u2014\u2014\u6210\u529f");
            return (NoticeTextCardBean) response.data;
        }).onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Second source of the owner zip, requested with a body built from the project id; errors are
     * handled the same way as the notice text.
     */
    private Observable<PopuAdInfoBean> loadPopuAd() {
        return projectApi.getPopupAd(new PopuRequestBean(projectUuid)).map(response -> {
            DebugLog.logInfo("");
            if (!response.isSuccess()) {
                DebugLog.logInfo("");
                throw new ApiException(response.error, response.code);
            }
            DebugLog.logInfo("------>>>\u805a\u5408\uff1aloadPopuAdInfo\u2014\u2014\u6210\u529f");
            return (PopuAdInfoBean) response.data;
        }).onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Treats the property data as complete when there is no supplement, its version is below 1, or
     * its status is at least 2; for example version 1 with status 1 is incomplete and triggers the
     * dialog.
     */
    private boolean isPropertySupplemented(ProjectLoveNewBean.PropertySupplement supplement) {
        return supplement == null || supplement.property_version < 1 || supplement.property_status >= 2;
    }

    /**
     * Flattens the nested response into the single bean the rest of the class reads; null input
     * yields null, which onNext reports as a failed load.
     */
    private ProjectLoveBean convertProject(ProjectLoveNewBean bean) {
        if (bean == null) {
            return null;
        }
        ProjectLoveBean loveBean = new ProjectLoveBean();
        loveBean.uuid = bean.project.uuid;
        loveBean.user = bean.user;
        loveBean.active = bean.project.active;
        loveBean.backerCount = bean.project.supportNumber;
        loveBean.categoryId = bean.project.categoryId;
        loveBean.cover = bean.project.cover;
        loveBean.createdAt = bean.project.created;
        loveBean.currentAmount = String.valueOf(bean.project.raisedAmount);
        loveBean.description = bean.project.introduction;
        loveBean.detail = bean.project.detail;
        loveBean.followCount = bean.project.followNumber;
        int targetAmount = 0;
        int raisedAmount = 0;
        // Both amounts are parsed before progress is computed; if parsing throws, both stay 0 or
        // only raised is set, and either way the zero-target guard yields 0.
        try {
            raisedAmount = Double.valueOf(bean.project.raisedAmount).intValue();
            targetAmount = Double.valueOf(bean.project.targetAmount).intValue();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Integer percentage truncated toward zero: raised 2500 of 10000 gives 25, raised 333 of
        // 1000 gives 33; a zero target gives 0 instead of dividing by zero.
        loveBean.progress = targetAmount == 0 ? 0 : raisedAmount * 100 / targetAmount;
        loveBean.shareCount = bean.project.shareNumber;
        loveBean.state = bean.project.state;
        loveBean.template = bean.project.template;
        loveBean.title = bean.project.name;
        loveBean.totalAmount = String.valueOf(bean.project.targetAmount);
        loveBean.withdraw = bean.project.contingencyNeed;
        loveBean.rankingList = bean.rankingUserList;
        loveBean.timeLeft = bean.project.timeLeft;
        loveBean.manageNews = bean.project.manageNews;
        loveBean.loveCount = bean.project.loveCount;
        loveBean.donation = bean.donation;
        loveBean.property = bean.property;
        loveBean.crossDonation = bean.crossDonation;
        loveBean.unlimited = bean.project.unlimited;
        loveBean.propertySupplement = bean.propertySupplement;
        loveBean.accumulativeFundProve = bean.project.accumulativeFundProve;
        loveBean.largeFundProve = bean.project.largeFundProve;
        return loveBean;
    }

    /**
     * Visitors get a title card with an arrow and an agreement id set; owners get neither, and
     * every title card has state 4.
     */
    private ProjectLoveVerifyTitleCard buildVerifyTitleCard() {
        ProjectLoveVerifyTitleCard card = new ProjectLoveVerifyTitleCard();
        if (!isOwner) {
            card.agreementsId = "";
            card.showArrow = true;
        }
        card.state = 4;
        return card;
    }

    /**
     * Ads, agreements and comments load for every project; verify, publicity, verify status and
     * trends only when the project is not removed (active -1); the favorite state only for
     * visitors.
     */
    private void loadSections() {
        loadAdvertising(projectUuid, "");
        loadAgreements();
        loadComments();
        if (projectLove.active != -1) {
            loadVerify();
            loadPublicity();
            loadVerifyStatus();
            trendService.loadTrends("loadMore", projectUuid);
        }
        if (!isOwner) {
            loadFavoriteState();
        }
    }

    /**
     * Unlike the main fetch this checks for a non-empty error string rather than isSuccess;
     * failures are swallowed, so the verify section simply stays absent.
     */
    private void loadVerify() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        compositeSubscription.add(apiService.getNewVerify(projectUuid)
                .map(new Func1<AppResponse<ProjectVerifyNewBean>, AppResponse<ProjectVerifyNewBean>>() {
                    @Override
                    public AppResponse<ProjectVerifyNewBean> call(AppResponse<ProjectVerifyNewBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ApiException(response.error);
                        }
                        return response;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AppResponse<ProjectVerifyNewBean>>>() {
                    @Override
                    public Observable<AppResponse<ProjectVerifyNewBean>> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse<ProjectVerifyNewBean>>() {
                    @Override
                    public void onNext(AppResponse<ProjectVerifyNewBean> response) {
                        // Stored before any card is built so comment cards created afterwards
                        // carry it.
                        verifyState = response.data.verifyState;
                        view.addCard(buildVerifyTitleCard());
                        // Property rows are appended before prove cards, so the sponsor card added
                        // in addProveCards lands after them.
                        setDataInfoByConventionVersion(projectLove, response.data);
                        addProveCards(response.data);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Appends the prove section: a capped prove card when there are proves, otherwise an empty
     * card; both honor owner edit rights.
     */
    private void addProveCards(ProjectVerifyNewBean bean) {
        if (isLoveProject && !isOwner) {
            // Visitors of a love project get a sponsor card at the end of the aggregate list,
            // after any rows the version builders added.
            verifyAllCard.list.add(new ProjectLoveSponsorCard(true));
        }
        if (bean != null && bean.proveData != null && !bean.proveData.isEmpty()) {
            ProjectProveListBean proveList = new ProjectProveListBean();
            proveList.total = bean.total;
            proveList.isProved = bean.isProved;
            int total = bean.total;
            int i = 0;
            // At most five proves are shown on the detail page
            if (total > 5) {
                for (; i < 5; i++) {
                    proveList.prove.add(bean.proveData.get(i));
                }
                view.addCard(new ProjectLoveProveCard(proveList, isOwnerEditable()));
            } else {
                for (; i < proveList.total; i++) {
                    proveList.prove.add(bean.proveData.get(i));
                }
                view.addCard(new ProjectLoveProveCard(proveList, isOwnerEditable()));
            }
        } else {
            view.addCard(new ProjectLoveProveEmptyCard(isOwnerEditable()));
        }
    }

    /**
     * Chooses the row builder by supplement version: a missing supplement counts as 0, 1 selects
     * V1, and every other value, including 2 and negatives, selects V2.
     */
    private void setDataInfoByConventionVersion(ProjectLoveBean bean, ProjectVerifyNewBean verifyBean) {
        int propertyVersion;
        if (bean != null && bean.propertySupplement != null) {
            propertyVersion = bean.propertySupplement.property_version;
        } else {
            propertyVersion = 0;
        }
        DebugLog.logInfo("------>>>setDataInfoByConventionVersion \u589e\u4fe1\u7248\u672c\uff1a" + propertyVersion);
        if (propertyVersion == 0) {
            setV0DataInfo(bean, verifyBean);
        } else if (propertyVersion == 1) {
            setV1DataInfo(bean, verifyBean);
        } else {
            setV2DataInfo(bean, verifyBean);
        }
    }

    /**
     * The oldest layout: verify items followed by a divider, or an empty card for editors when
     * there are none, then the property rows from the plain property bean.
     */
    private void setV0DataInfo(ProjectLoveBean bean, ProjectVerifyNewBean verifyBean) {
        DebugLog.logInfo("------>>>setV0DataInfo  \u589e\u4fe1V0\uff1a");
        if (isLoveProject && bean.active != -1 && verifyBean != null) {
            if (verifyBean.verifyItem != null && !verifyBean.verifyItem.isEmpty()) {
                verifyAllCard.list.addAll(verifyBean.verifyItem);
                // Sort 5111 is the same value V1 and V2 give to the divider after their money
                // card.
                DividerCard card = new DividerCard(1, DisplayUtils.dp2px(14), DisplayUtils.dp2px(14),
                        context.getResources().getColor(R.color.common_divider));
                card.sort = 5111;
                verifyAllCard.list.add(card);
            } else if (ownerEditable) {
                // The empty card goes straight to the view rather than into the aggregate card,
                // and only when the owner may edit.
                view.addCard(new ProjectLoveVerifyEmptyCard());
            }
            addPropertyCards(bean);
            view.addOrUpdateCard(verifyAllCard);
        }
    }

    /**
     * The size is recorded first so a trailing divider is added only when at least one property
     * row was appended.
     */
    private void addPropertyCards(ProjectLoveBean bean) {
        int size = verifyAllCard.list.size();
        PropertyBean property = bean.property;
        if (property == null) {
            return;
        }
        PropertyIncomeBean income = property.income;
        if (income != null && (!TextUtils.isEmpty(income.income) || !TextUtils.isEmpty(income.totalAssets))) {
            ProjectLovePropertyCard card = new ProjectLovePropertyCard();
            // Income rows are always the head; the following rows are the head only if the earlier
            // sections were null. Example: income present but with both fields empty adds no row,
            // yet the house row still gets isHead false.
            card.isHead = true;
            // Type codes "4", "2", "1" and "3" are passed to the card as they stand.
            card.type = "4";
            card.info = income.getArgument();
            verifyAllCard.list.add(card);
        }
        PropertyItemBean houses = property.houses;
        if (houses != null && !TextUtils.isEmpty(houses.numb)) {
            ProjectLovePropertyCard card = new ProjectLovePropertyCard();
            card.isHead = income == null;
            card.type = "2";
            card.numb = houses.numb;
            card.status = houses.status;
            card.worth = houses.worth;
            verifyAllCard.list.add(card);
        }
        PropertyItemBean car = property.car;
        if (car != null && !TextUtils.isEmpty(car.numb)) {
            ProjectLovePropertyCard card = new ProjectLovePropertyCard();
            card.isHead = income == null && houses == null;
            card.type = "1";
            card.numb = car.numb;
            card.status = car.status;
            card.worth = car.worth;
            verifyAllCard.list.add(card);
        }
        // Insurance is decided by the bean's own insIsNull check rather than a null field test.
        if (!property.insIsNull()) {
            ProjectLovePropertyCard card = new ProjectLovePropertyCard();
            card.isHead = income == null && houses == null && car == null;
            card.type = "3";
            card.info = property.getInsuranceDesc();
            verifyAllCard.list.add(card);
        }
        if (verifyAllCard.list.size() > size) {
            DividerCard card = new DividerCard(1, DisplayUtils.dp2px(14), DisplayUtils.dp2px(14),
                    context.getResources().getColor(R.color.common_divider));
            // Sort 5121 places this divider after the property rows; it is added only when the
            // list grew.
            card.sort = 5121;
            verifyAllCard.list.add(card);
        }
    }

    /**
     * Builds the detailed V2 property rows; each row goes to list for owners and to listDynamic
     * for visitors. The head card and family rows need both medicalSecurityV2 and family_property,
     * while the government assistance row below only needs the extra block.
     */
    private void addV2PropertyCards(ProjectLoveBean bean) {
        if (bean.propertySupplement != null) {
            ProjectLoveNewBean.PropertyPlus propertyPlus = bean.propertySupplement.propertyPlus;
            if (propertyPlus != null) {
                if (propertyPlus.medicalSecurityV2 != null && propertyPlus.family_property != null) {
                    ProjectLoveProperty2Card headCard = new ProjectLoveProperty2Card();
                    headCard.isHead = true;
                    if (isOwner) {
                        verifyAllCard.list.add(headCard);
                    } else {
                        verifyAllCard.listDynamic.add(headCard);
                    }
                    if (propertyPlus.family_property.income != null) {
                        ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                        card.title = "\u60a3\u8005\u5bb6\u5ead\u7ecf\u6d4e\u6536\u5165\u72b6\u51b5";
                        // Items marked private show the not-public string resource instead of
                        // their values; otherwise the formatted value appears only when the item
                        // is marked as present.
                        if (!propertyPlus.family_property.income.privat) {
                            card.content = "" + (propertyPlus.family_property.income.have
                                    ? formatValue(propertyPlus.family_property.income) : "");
                        } else {
                            card.content = getContext().getResources()
                                    .getString(R.string.selected_not_public);
                        }
                        card.icon = R.mipmap.ic_sick_credit_income2;
                        if (isOwner) {
                            verifyAllCard.list.add(card);
                        } else {
                            verifyAllCard.listDynamic.add(card);
                        }
                    }
                    if (propertyPlus.family_property.house != null) {
                        ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                        card.title = "";
                        if (!propertyPlus.family_property.house.privat) {
                            if (propertyPlus.family_property.house.have) {
                                int houseCount;
                                try {
                                    // An unparseable count becomes 0 after logging the exception.
                                    houseCount = Integer.parseInt(propertyPlus.family_property.house.number);
                                } catch (Exception e) {
                                    ThrowableExtension.printStackTrace(e);
                                    houseCount = 0;
                                }
                                StringBuilder builder = new StringBuilder("");
                                // Version 2 shows the raw count text; other versions show counts
                                // below 3 as numbers and replace larger counts with fixed text.
                                // Example: "1" on version 3 shows "1"; "abc" shows "0".
                                if (bean.propertySupplement.property_version == 2) {
                                    builder.append(propertyPlus.family_property.house.number);
                                } else {
                                    builder.append(houseCount < 3 ? houseCount + "" : "");
                                }
                                // Value and status are appended only for two or more houses, so a
                                // single house shows just its count.
                                if (houseCount >= 2) {
                                    builder.append("");
                                    builder.append(formatValue(propertyPlus.family_property.house));
                                    builder.append("");
                                    builder.append(getStatusText(propertyPlus.family_property.house.status));
                                }
                                card.content = builder.toString();
                            } else {
                                card.content = "";
                            }
                        } else {
                            card.content = getContext().getResources()
                                    .getString(R.string.selected_not_public);
                        }
                        card.icon = R.mipmap.ic_sick_credit_house2;
                        if (isOwner) {
                            verifyAllCard.list.add(card);
                        } else {
                            verifyAllCard.listDynamic.add(card);
                        }
                    }
                    if (propertyPlus.family_property.car != null) {
                        ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                        card.title = "";
                        if (!propertyPlus.family_property.car.privat) {
                            if (propertyPlus.family_property.car.have) {
                                StringBuilder builder = new StringBuilder("");
                                String number = propertyPlus.family_property.car.number;
                                // An empty count appends nothing; otherwise version 2 shows the
                                // raw text and other versions replace counts of 2 or more with
                                // fixed text. Value and status are appended either way.
                                if (!TextUtils.isEmpty(number)) {
                                    if (bean.propertySupplement.property_version == 2) {
                                        builder.append(propertyPlus.family_property.car.number);
                                    } else {
                                        int carCount;
                                        try {
                                            carCount = Integer.parseInt(number);
                                        } catch (Exception e) {
                                            ThrowableExtension.printStackTrace(e);
                                            carCount = 0;
                                        }
                                        if (carCount >= 2) {
                                            builder.append("");
                                        } else {
                                            builder.append(propertyPlus.family_property.car.number);
                                        }
                                    }
                                }
                                card.content = builder.append("")
                                        .append(formatValue(propertyPlus.family_property.car)).append("")
                                        .append(getStatusText(propertyPlus.family_property.car.status)).toString();
                            } else {
                                card.content = "";
                            }
                        } else {
                            card.content = getContext().getResources()
                                    .getString(R.string.selected_not_public);
                        }
                        card.icon = R.mipmap.ic_sick_credit_car2;
                        if (isOwner) {
                            verifyAllCard.list.add(card);
                        } else {
                            verifyAllCard.listDynamic.add(card);
                        }
                    }
                    if (propertyPlus.family_property.overdraft != null) {
                        ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                        card.title = "\u60a3\u8005\u5bb6\u5ead\u503a\u52a1\u72b6\u51b5";
                        if (!propertyPlus.family_property.overdraft.privat) {
                            if (propertyPlus.family_property.overdraft.have) {
                                card.content = "" + formatValue(propertyPlus.family_property.overdraft);
                            } else {
                                card.content = "";
                            }
                        } else {
                            card.content = getContext().getResources()
                                    .getString(R.string.selected_not_public);
                        }
                        card.icon = R.mipmap.ic_sick_credit_overdraft2;
                        if (isOwner) {
                            verifyAllCard.list.add(card);
                        } else {
                            verifyAllCard.listDynamic.add(card);
                        }
                    }
                    if (propertyPlus.family_property.financial != null) {
                        ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                        card.title = "";
                        if (!propertyPlus.family_property.financial.privat) {
                            if (propertyPlus.family_property.financial.have) {
                                card.content = "" + formatValue(propertyPlus.family_property.financial);
                            } else {
                                card.content = "";
                            }
                        } else {
                            card.content = getContext().getResources()
                                    .getString(R.string.selected_not_public);
                        }
                        card.icon = R.mipmap.ic_sick_credit_financial2;
                        if (isOwner) {
                            verifyAllCard.list.add(card);
                        } else {
                            verifyAllCard.listDynamic.add(card);
                        }
                    }
                    // Shown when either the medical or the business insurance item exists; the
                    // separator is written only when the business item exists, so a medical-only
                    // row has no separator.
                    if (propertyPlus.medicalSecurityV2.medical_insurance != null
                            || propertyPlus.extra != null && propertyPlus.extra.business_insurance != null) {
                        ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                        card.title = "\u60a3\u8005\u4e2a\u4eba\u4fdd\u969c\u72b6\u51b5";
                        StringBuilder builder = new StringBuilder();
                        if (propertyPlus.medicalSecurityV2.medical_insurance != null) {
                            if (propertyPlus.medicalSecurityV2.medical_insurance.have) {
                                builder.append("");
                            } else {
                                builder.append("");
                            }
                        }
                        if (propertyPlus.extra != null && propertyPlus.extra.business_insurance != null) {
                            builder.append(" | ");
                            if (propertyPlus.extra.business_insurance.have) {
                                builder.append("");
                            } else {
                                builder.append("");
                            }
                        }
                        card.content = builder.toString();
                        card.icon = R.mipmap.ic_sick_credit_medical_insurance2;
                        if (isOwner) {
                            verifyAllCard.list.add(card);
                        } else {
                            verifyAllCard.listDynamic.add(card);
                        }
                    }
                }
                // Outside the family-property condition, so this row can appear without the head
                // card.
                if (propertyPlus.extra != null && propertyPlus.extra.gov_assistance != null) {
                    ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                    card.title = "\u662f\u5426\u4eab\u53d7\u653f\u5e9c\u6551\u52a9";
                    if (propertyPlus.extra.gov_assistance.have) {
                        int amount;
                        if (!TextUtils.isEmpty(propertyPlus.extra.gov_assistance.value)) {
                            try {
                                // The stored value is divided by 100 with integer truncation:
                                // "12345" becomes 123; empty or unparseable text becomes 0.
                                amount = Integer.parseInt(propertyPlus.extra.gov_assistance.value) / 100;
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                                amount = 0;
                            }
                        } else {
                            amount = 0;
                        }
                        card.content = "" + amount + "";
                    } else {
                        card.content = "";
                    }
                    card.icon = R.mipmap.ic_sick_credit_gov_assistance2;
                    if (isOwner) {
                        verifyAllCard.list.add(card);
                    } else {
                        verifyAllCard.listDynamic.add(card);
                    }
                }
            }
        }
    }

    /**
     * V1 counterpart of the V2 builder with the same owner-list versus visitor-listDynamic
     * routing; private items use a literal text here instead of the not-public resource, and the
     * insurance and assistance rows are always added when the outer condition holds.
     */
    private void addV1PropertyCards(ProjectLoveBean bean) {
        if (bean.propertySupplement != null && bean.propertySupplement.propertyPlus != null) {
            ProjectLoveNewBean.PropertyPlus propertyPlus = bean.propertySupplement.propertyPlus;
            if (propertyPlus.medicalSecurityV1 != null && propertyPlus.family_property != null) {
                ProjectLoveProperty2Card headCard = new ProjectLoveProperty2Card();
                headCard.isHead = true;
                if (isOwner) {
                    verifyAllCard.list.add(headCard);
                } else {
                    verifyAllCard.listDynamic.add(headCard);
                }
                if (propertyPlus.family_property.income != null) {
                    ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                    card.title = "\u60a3\u8005\u5bb6\u5ead\u7ecf\u6d4e\u6536\u5165\u72b6\u51b5";
                    if (propertyPlus.family_property.income.privat) {
                        card.content = "";
                    } else if (propertyPlus.family_property.income.have) {
                        card.content = "" + formatValue(propertyPlus.family_property.income);
                    } else {
                        card.content = "";
                    }
                    card.icon = R.mipmap.ic_sick_credit_income2;
                    if (isOwner) {
                        verifyAllCard.list.add(card);
                    } else {
                        verifyAllCard.listDynamic.add(card);
                    }
                }
                ProjectLoveNewBean.FamilyPropertyItem house = propertyPlus.family_property.house;
                // Declared outside the car block and defaulting to 0, so an unparseable car count
                // falls back to showing the raw number text.
                int carCount = 0;
                if (house != null) {
                    ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                    card.title = "";
                    if (propertyPlus.family_property.house.privat) {
                        card.content = "";
                    } else if (propertyPlus.family_property.house.have) {
                        int houseCount;
                        try {
                            houseCount = Integer.parseInt(propertyPlus.family_property.house.number);
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            houseCount = 0;
                        }
                        StringBuilder builder = new StringBuilder("");
                        // Three or more houses are replaced by fixed text, fewer show the raw
                        // number; value and status are always appended, unlike V2.
                        if (houseCount >= 3) {
                            builder.append("");
                        } else {
                            builder.append(propertyPlus.family_property.house.number);
                        }
                        card.content = builder.append("")
                                .append(formatValue(propertyPlus.family_property.house)).append("")
                                .append(getStatusText(propertyPlus.family_property.house.status)).toString();
                    } else {
                        card.content = "";
                    }
                    card.icon = R.mipmap.ic_sick_credit_house2;
                    if (isOwner) {
                        verifyAllCard.list.add(card);
                    } else {
                        verifyAllCard.listDynamic.add(card);
                    }
                }
                if (propertyPlus.family_property.car != null) {
                    ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                    card.title = "";
                    if (propertyPlus.family_property.car.privat) {
                        card.content = "";
                    } else if (propertyPlus.family_property.car.have) {
                        StringBuilder builder = new StringBuilder("");
                        try {
                            carCount = Integer.parseInt(propertyPlus.family_property.car.number);
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        if (carCount >= 2) {
                            builder.append("");
                        } else {
                            builder.append(propertyPlus.family_property.car.number);
                        }
                        card.content = builder.append("")
                                .append(formatValue(propertyPlus.family_property.car)).append("")
                                .append(getStatusText(propertyPlus.family_property.car.status)).toString();
                    } else {
                        card.content = "";
                    }
                    card.icon = R.mipmap.ic_sick_credit_car2;
                    if (isOwner) {
                        verifyAllCard.list.add(card);
                    } else {
                        verifyAllCard.listDynamic.add(card);
                    }
                }
                if (propertyPlus.family_property.overdraft != null) {
                    ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                    card.title = "\u60a3\u8005\u5bb6\u5ead\u503a\u52a1\u72b6\u51b5";
                    if (propertyPlus.family_property.overdraft.privat) {
                        card.content = "";
                    } else if (propertyPlus.family_property.overdraft.have) {
                        card.content = "" + formatValue(propertyPlus.family_property.overdraft);
                    } else {
                        card.content = "";
                    }
                    card.icon = R.mipmap.ic_sick_credit_overdraft2;
                    if (isOwner) {
                        verifyAllCard.list.add(card);
                    } else {
                        verifyAllCard.listDynamic.add(card);
                    }
                }
                if (propertyPlus.family_property.financial != null) {
                    ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                    card.title = "";
                    if (propertyPlus.family_property.financial.privat) {
                        card.content = "";
                    } else if (propertyPlus.family_property.financial.have) {
                        card.content = "" + formatValue(propertyPlus.family_property.financial);
                    } else {
                        card.content = "";
                    }
                    card.icon = R.mipmap.ic_sick_credit_financial2;
                    if (isOwner) {
                        verifyAllCard.list.add(card);
                    } else {
                        verifyAllCard.listDynamic.add(card);
                    }
                }
                ProjectLoveProperty2Card insuranceCard = new ProjectLoveProperty2Card();
                insuranceCard.title = "\u60a3\u8005\u4e2a\u4eba\u4fdd\u969c\u72b6\u51b5";
                // Built from two booleans, so both halves and the separator are always present.
                insuranceCard.content = new StringBuilder()
                        .append(propertyPlus.medicalSecurityV1.medicalInsurance ? ""
                        : "").append(" | ")
                        .append(propertyPlus.medicalSecurityV1.businessInsurance ? ""
                        : "").toString();
                insuranceCard.icon = R.mipmap.ic_sick_credit_medical_insurance2;
                if (isOwner) {
                    verifyAllCard.list.add(insuranceCard);
                } else {
                    verifyAllCard.listDynamic.add(insuranceCard);
                }
                ProjectLoveProperty2Card assistanceCard = new ProjectLoveProperty2Card();
                assistanceCard.title = "\u662f\u5426\u4eab\u53d7\u653f\u5e9c\u6551\u52a9";
                // The description text is shown only when assistance is marked as received.
                if (propertyPlus.medicalSecurityV1.govAssistance) {
                    assistanceCard.content = propertyPlus.medicalSecurityV1.govAssistanceDesc;
                } else {
                    assistanceCard.content = "";
                }
                assistanceCard.icon = R.mipmap.ic_sick_credit_gov_assistance2;
                if (isOwner) {
                    verifyAllCard.list.add(assistanceCard);
                } else {
                    verifyAllCard.listDynamic.add(assistanceCard);
                }
            }
        }
    }

    /**
     * V1 layout: verify items (or an empty card for editors), a money card with the fund split, a
     * divider, the family rows, then rows for the false household flags, other-platform
     * fundraising and other materials.
     */
    private void setV1DataInfo(ProjectLoveBean bean, ProjectVerifyNewBean verifyBean) {
        DebugLog.logInfo("------>>>setV1DataInfo  \u589e\u4fe1V1\uff1a");
        if (isLoveProject && bean.active != -1 && verifyBean != null) {
            if (verifyBean.verifyItem != null && !verifyBean.verifyItem.isEmpty()) {
                verifyAllCard.list.addAll(verifyBean.verifyItem);
            } else if (ownerEditable) {
                view.addCard(new ProjectLoveVerifyEmptyCard());
            }
            ProjectLoveVerifyMoneyCard moneyCard = new ProjectLoveVerifyMoneyCard();
            moneyCard.title = bean.totalAmount;
            moneyCard.img1 = bean.largeFundProve;
            moneyCard.img2 = bean.accumulativeFundProve;
            try {
                // Drug share is progress percent of the total, rounded; the int product is formed
                // before the float division. Example: progress 33 and total 250 give 8250 / 100.0
                // = 82.5, rounded to 83, leaving 167 for nursing. Any parse or null failure sets
                // both to "0".
                int drugAmount = Math.round(Integer.parseInt(bean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.progress)
                        * Integer.parseInt(bean.totalAmount) / 100.0F);
                // Computed as the remainder so the two parts always add up to the total.
                int nurseAmount = Integer.parseInt(bean.totalAmount) - drugAmount;
                bean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.drugCost.value = String.valueOf(drugAmount);
                bean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.nursecCost.value = String.valueOf(nurseAmount);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                bean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.drugCost.value = "0";
                bean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.nursecCost.value = "0";
            }
            moneyCard.des3 = formatCost(bean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.drugCost);
            moneyCard.des4 = formatCost(bean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.nursecCost);
            verifyAllCard.list.add(moneyCard);
            DividerCard dividerCard = new DividerCard(1, DisplayUtils.dp2px(14), DisplayUtils.dp2px(14),
                    this.context.getResources().getColor(R.color.common_divider));
            dividerCard.sort = 5111;
            verifyAllCard.list.add(dividerCard);
            addV1PropertyCards(bean);
            // A row is added when the flag is false; the row has a title and icon but no content.
            if (!bean.propertySupplement.propertyPlus.medicalSecurityV1.poorHousehold) {
                ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                card.title = "";
                card.icon = R.mipmap.ic_sick_credit_poor_household2;
                if (isOwner) {
                    verifyAllCard.list.add(card);
                } else {
                    verifyAllCard.listDynamic.add(card);
                }
            }
            if (!bean.propertySupplement.propertyPlus.medicalSecurityV1.lowSecurity) {
                ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                card.title = "";
                card.icon = R.mipmap.ic_sick_credit_low_security2;
                if (isOwner) {
                    verifyAllCard.list.add(card);
                } else {
                    verifyAllCard.listDynamic.add(card);
                }
            }
            ProjectLoveProperty2Card raiseFundCard = new ProjectLoveProperty2Card();
            if (bean.propertySupplement.propertyPlus.medicalSecurityV1 != null
                    && bean.propertySupplement.propertyPlus.medicalSecurityV1.multiPlatformRaiseFund != null
                    && bean.propertySupplement.propertyPlus.medicalSecurityV1.multiPlatformRaiseFund.have) {
                raiseFundCard.title = "\u60a3\u8005\u66fe\u5728\u5176\u4ed6\u5e73\u53f0\u53d1\u8d77\u7b79\u6b3e";
                raiseFundCard.content = "\u5176\u4ed6\u5e73\u53f0\u7b79\u6b3e\u8be6\u60c5";
                ArrayList<BaseCard> dialogCards = new ArrayList<>();
                // parseAmount divides by 100 and returns 0 on bad input, so any non-positive
                // result switches the dialog text to a fixed fallback.
                int raisedAmount = parseAmount(bean.propertySupplement.propertyPlus.medicalSecurityV1.multiPlatformRaiseFund.raiseFundAmount);
                int leftAmount = parseAmount(bean.propertySupplement.propertyPlus.medicalSecurityV1.multiPlatformRaiseFund.spendLeftAmount);
                String raisedText = raisedAmount <= 0 ? "" : raisedAmount + "";
                String leftText = leftAmount <= 0 ? "" : leftAmount + "";
                dialogCards.add(new DialogText1Card(raisedText, leftText,
                        bean.propertySupplement.propertyPlus.medicalSecurityV1.multiPlatformRaiseFund.raiseFundUseDesc));
                // The row keeps its dialog cards so the view can show the other-platform details
                // behind it; images are cleared explicitly.
                raiseFundCard.cards = dialogCards;
                raiseFundCard.imgs = null;
            } else {
                raiseFundCard.title = "\u60a3\u8005\u672a\u5728\u5176\u4ed6\u5e73\u53f0\u53d1\u8d77\u7b79\u6b3e";
            }
            raiseFundCard.icon = R.mipmap.ic_sick_credit_multi_platform_raise_fund;
            if (isOwner) {
                verifyAllCard.list.add(raiseFundCard);
            } else {
                verifyAllCard.listDynamic.add(raiseFundCard);
            }
            if (bean.propertySupplement.propertyPlus.medicalSecurityV1 != null
                    && bean.propertySupplement.propertyPlus.medicalSecurityV1.otherInfo != null) {
                ProjectLoveProperty2Card otherInfoCard = new ProjectLoveProperty2Card();
                if (bean.propertySupplement.propertyPlus.medicalSecurityV1.otherInfo.have) {
                    otherInfoCard.title = "\u5176\u4ed6\u8bc1\u660e\u6750\u6599";
                    otherInfoCard.content = "\u5176\u4ed6\u8bc1\u660e\u6750\u6599\u8be6\u60c5";
                    ArrayList<BaseCard> dialogCards = new ArrayList<>();
                    dialogCards.add(new DialogText2Card(bean.propertySupplement.propertyPlus.medicalSecurityV1.otherInfo.otherInfoDesc));
                    otherInfoCard.cards = dialogCards;
                    otherInfoCard.imgs = null;
                } else {
                    otherInfoCard.title = "\u65e0\u5176\u4ed6\u8bc1\u660e\u6750\u6599";
                }
                otherInfoCard.icon = R.mipmap.ic_sick_credit_other_info;
                if (isOwner) {
                    verifyAllCard.list.add(otherInfoCard);
                } else {
                    verifyAllCard.listDynamic.add(otherInfoCard);
                }
            }
            // listDynamic only receives rows in the visitor branches, so the button card is
            // appended for visitors with at least one such row.
            if (verifyAllCard.listDynamic != null && !verifyAllCard.listDynamic.isEmpty()) {
                verifyAllCard.list.add(new ProjectLovePropertyButtonCard());
            }
        }
    }

    /**
     * V2 layout: like V1, but the fund split comes from the extra block, and the household rows
     * depend on the verify state.
     */
    private void setV2DataInfo(ProjectLoveBean bean, ProjectVerifyNewBean verifyBean) {
        DebugLog.logInfo("------>>>setV2DataInfo  \u589e\u4fe1V2\uff1a");
        if (isLoveProject && bean.active != -1 && verifyBean != null) {
            if (verifyBean.verifyItem != null && !verifyBean.verifyItem.isEmpty()) {
                verifyAllCard.list.addAll(verifyBean.verifyItem);
            } else if (ownerEditable) {
                view.addCard(new ProjectLoveVerifyEmptyCard());
            }
            ProjectLoveVerifyMoneyCard moneyCard = new ProjectLoveVerifyMoneyCard();
            moneyCard.title = bean.totalAmount;
            moneyCard.img1 = bean.largeFundProve;
            moneyCard.img2 = bean.accumulativeFundProve;
            // Without the extra fund-use block the money card keeps no des3 or des4 text.
            if (bean.propertySupplement.propertyPlus != null && bean.propertySupplement.propertyPlus.extra != null
                    && bean.propertySupplement.propertyPlus.extra.raise_fund_use != null) {
                String progress = bean.propertySupplement.propertyPlus.extra.raise_fund_use.progress;
                if (!TextUtils.isEmpty(progress)) {
                    try {
                        int progressValue = Integer.parseInt(progress);
                        int totalAmount = Integer.parseInt(bean.totalAmount);
                        // Same split as V1: progress 30 of total 1000 gives 300 for drugs and 700
                        // for nursing; empty progress or a parse failure sets both to "0".
                        int drugAmount = Math.round(progressValue * totalAmount / 100.0F);
                        bean.propertySupplement.propertyPlus.extra.raise_fund_use.drugCost.value = "" + drugAmount;
                        bean.propertySupplement.propertyPlus.extra.raise_fund_use.nursecCost.value = ""
                                + (totalAmount - drugAmount);
                    } catch (Exception e) {
                        bean.propertySupplement.propertyPlus.extra.raise_fund_use.drugCost.value = "0";
                        bean.propertySupplement.propertyPlus.extra.raise_fund_use.nursecCost.value = "0";
                    }
                } else {
                    bean.propertySupplement.propertyPlus.extra.raise_fund_use.drugCost.value = "0";
                    bean.propertySupplement.propertyPlus.extra.raise_fund_use.nursecCost.value = "0";
                }
                moneyCard.des3 = formatCost(bean.propertySupplement.propertyPlus.extra.raise_fund_use.drugCost);
                moneyCard.des4 = formatCost(bean.propertySupplement.propertyPlus.extra.raise_fund_use.nursecCost);
            }
            verifyAllCard.list.add(moneyCard);
            DividerCard dividerCard = new DividerCard(1, DisplayUtils.dp2px(14), DisplayUtils.dp2px(14),
                    this.context.getResources().getColor(R.color.common_divider));
            dividerCard.sort = 5111;
            verifyAllCard.list.add(dividerCard);
            addV2PropertyCards(bean);
            int state = verifyBean.verifyState;
            // Household rows are added only for verify states 10, 4, 5 or 6, and only when the
            // corresponding flag is not set.
            if (state == 10 || state == 4 || state == 5 || state == 6) {
                if (!bean.propertySupplement.propertyPlus.medicalSecurityV2.poor_household.have) {
                    ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                    card.title = "";
                    card.icon = R.mipmap.ic_sick_credit_poor_household2;
                    if (isOwner) {
                        verifyAllCard.list.add(card);
                    } else {
                        verifyAllCard.listDynamic.add(card);
                    }
                }
                if (!bean.propertySupplement.propertyPlus.medicalSecurityV2.low_security.have) {
                    ProjectLoveProperty2Card card = new ProjectLoveProperty2Card();
                    card.title = "";
                    card.icon = R.mipmap.ic_sick_credit_low_security2;
                    if (isOwner) {
                        verifyAllCard.list.add(card);
                    } else {
                        verifyAllCard.listDynamic.add(card);
                    }
                }
            }
            ProjectLoveProperty2Card raiseFundCard = new ProjectLoveProperty2Card();
            if (bean.propertySupplement.propertyPlus.medicalSecurityV2 != null
                    && bean.propertySupplement.propertyPlus.medicalSecurityV2.multiPlatformRaiseFund != null
                    && bean.propertySupplement.propertyPlus.medicalSecurityV2.multiPlatformRaiseFund.have) {
                raiseFundCard.title = "\u60a3\u8005\u66fe\u5728\u5176\u4ed6\u5e73\u53f0\u53d1\u8d77\u7b79\u6b3e";
                raiseFundCard.content = "\u5176\u4ed6\u5e73\u53f0\u7b79\u6b3e\u8be6\u60c5";
                ArrayList<BaseCard> dialogCards = new ArrayList<>();
                int raisedAmount = parseAmount(bean.propertySupplement.propertyPlus.medicalSecurityV2.multiPlatformRaiseFund.raiseFundAmount);
                int leftAmount = parseAmount(bean.propertySupplement.propertyPlus.medicalSecurityV2.multiPlatformRaiseFund.spendLeftAmount);
                String raisedText = raisedAmount <= 0 ? "" : raisedAmount + "";
                String leftText = leftAmount <= 0 ? "" : leftAmount + "";
                dialogCards.add(new DialogText1Card(raisedText, leftText,
                        bean.propertySupplement.propertyPlus.medicalSecurityV2.multiPlatformRaiseFund.raiseFundUseDesc));
                raiseFundCard.cards = dialogCards;
            } else {
                raiseFundCard.title = "\u60a3\u8005\u672a\u5728\u5176\u4ed6\u5e73\u53f0\u53d1\u8d77\u7b79\u6b3e";
            }
            raiseFundCard.icon = R.mipmap.ic_sick_credit_multi_platform_raise_fund;
            if (isOwner) {
                verifyAllCard.list.add(raiseFundCard);
            } else {
                verifyAllCard.listDynamic.add(raiseFundCard);
            }
            if (bean.propertySupplement.propertyPlus.extra != null
                    && bean.propertySupplement.propertyPlus.extra.other_info != null) {
                ProjectLoveProperty2Card otherInfoCard = new ProjectLoveProperty2Card();
                if (bean.propertySupplement.propertyPlus.extra.other_info.have) {
                    otherInfoCard.title = "\u5176\u4ed6\u8bc1\u660e\u6750\u6599";
                    otherInfoCard.content = "\u5176\u4ed6\u8bc1\u660e\u6750\u6599\u8be6\u60c5";
                    ArrayList<BaseCard> dialogCards = new ArrayList<>();
                    dialogCards.add(new DialogText2Card(bean.propertySupplement.propertyPlus.extra.other_info.otherInfoDesc));
                    otherInfoCard.cards = dialogCards;
                } else {
                    otherInfoCard.title = "\u65e0\u5176\u4ed6\u8bc1\u660e\u6750\u6599";
                }
                otherInfoCard.icon = R.mipmap.ic_sick_credit_other_info;
                if (isOwner) {
                    verifyAllCard.list.add(otherInfoCard);
                } else {
                    verifyAllCard.listDynamic.add(otherInfoCard);
                }
            }
            if (verifyAllCard.listDynamic != null && !verifyAllCard.listDynamic.isEmpty()) {
                verifyAllCard.list.add(new ProjectLovePropertyButtonCard());
            }
        }
    }

    /**
     * Parses an amount in cents and returns it in whole units, 0 when empty or invalid.
     */
    private int parseAmount(String amount) {
        // Example: "250099" gives 2500, "-300" gives -3, and "abc" gives 0 after logging.
        boolean empty = TextUtils.isEmpty(amount);
        int value = 0;
        if (!empty) {
            try {
                value = Integer.parseInt(amount) / 100;
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return value;
    }

    /**
     * The unsure flag wins over the have flag; a present cost with an empty or "0" value appends
     * nothing, so the result can be empty.
     */
    private String formatCost(ProjectLoveNewBean.DrugAndNurseCost cost) {
        StringBuilder builder = new StringBuilder();
        if (cost.unsure) {
            builder.append("");
        } else if (cost.have) {
            if (!TextUtils.isEmpty(cost.value) && !TextUtils.equals(cost.value, "0")) {
                builder.append(cost.value + "");
            }
        } else {
            builder.append("");
        }
        return builder.toString();
    }

    /**
     * The report card and its divider are added only for a love project that is not removed and
     * whose favorite state has isHome set; the follow state is handed back to the favorite
     * presenter either way. Errors are ignored.
     */
    private void loadFavoriteState() {
        compositeSubscription.add(favoritePresenter.loadFavoriteState().subscribe(new Subscriber<ProjectFavoriteStateBean>() {
            @Override
            public void onNext(ProjectFavoriteStateBean bean) {
                if (isLoveProject && projectLove.active != -1 && bean.isHome) {
                    DividerCard card = new DividerCard(DisplayUtils.dp2px(7), 0, 0,
                            context.getResources().getColor(R.color.common_big_divider));
                    // Sort 99 is passed to the divider as it stands.
                    card.sort = 99;
                    view.addCard(card);
                    view.addCard(new ProjectLoveReportCard());
                }
                favoritePresenter.setFollowState(bean.projectFollow);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    /**
     * Only state 512 fetches anything; for other states the lists stay empty and switchTab shows
     * the empty card with state-specific text.
     */
    public void loadPublicity() {
        if (TextUtils.isEmpty(projectUuid)) {
            view.showToast("uuid not exist");
        } else if (projectState == 512) {
            AppApiService apiService = ApiManager.getInstance().getApiService();
            compositeSubscription.add(apiService.getFundsPublicityFeed(projectUuid)
                    .map(new Func1<AppResponse<List<TrendBean>>, List<TrendBean>>() {
                        @Override
                        public List<TrendBean> call(AppResponse<List<TrendBean>> response) {
                            if (!TextUtils.isEmpty(response.error)) {
                                throw new ApiException(response.error);
                            }
                            return response.data;
                        }
                    })
                    .onErrorResumeNext(new Func1<Throwable, Observable<List<TrendBean>>>() {
                        @Override
                        public Observable<List<TrendBean>> call(Throwable e) {
                            return ErrorHandler2.networkError(e);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<TrendBean>>() {
                        @Override
                        public void onNext(List<TrendBean> list) {
                            if (list == null) {
                                return;
                            }
                            // The full list is rebuilt from each response; the first-item list
                            // gets the first entry only when there is more than one item.
                            publicityCards.clear();
                            for (int i = 0; i < list.size(); i++) {
                                publicityCards.add(new ProjectPublicityCard(list.get(i)));
                            }
                            if (publicityCards.size() > 1) {
                                publicityFirstCards.add(new ProjectPublicityFirstCard(list.get(0)));
                            } else {
                                // Zero or one item needs no collapsed form, so the section counts
                                // as expanded. Example: three items show only the first card until
                                // expandPublicity.
                                publicityExpanded = true;
                            }
                            // Cards are added now only when the publicity tab is showing;
                            // otherwise switchTab adds them later from the same lists.
                            if (!isShowingTrends) {
                                if (publicityExpanded) {
                                    view.addCards(publicityCards);
                                } else {
                                    view.addCards(publicityFirstCards);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            DebugLog.logError("onLoadPublicityFailed :" + ErrorHandler2.getErrorCode(e));
                        }

                        @Override
                        public void onCompleted() {
                        }
                    }));
        }
    }

    private void checkLoveProject(ProjectLoveBean bean) {
        if (bean != null && "love".equalsIgnoreCase(bean.template) && 3349 == bean.categoryId) {
            isLoveProject = true;
        } else {
            isLoveProject = false;
        }
    }

    /**
     * Same cap of five as addProveCards, also copying the verified flag; an empty result or a
     * removed project (active -1) gets the empty card.
     */
    @Override
    public void onProveLoaded(ProjectProveListBean bean, String message) {
        if (bean != null && bean.total > 0 && projectLove.active != -1) {
            if (bean.total > 5) {
                ProjectProveListBean proveList = new ProjectProveListBean();
                proveList.total = bean.total;
                proveList.isProved = bean.isProved;
                proveList.verified = bean.verified;
                for (int i = 0; i < 5; i++) {
                    proveList.prove.add(bean.prove.get(i));
                }
                view.addCard(new ProjectLoveProveCard(proveList, isOwnerEditable()));
            } else {
                view.addCard(new ProjectLoveProveCard(bean, isOwnerEditable()));
            }
        } else {
            view.addCard(new ProjectLoveProveEmptyCard(isOwnerEditable()));
        }
    }

    /**
     * A null list returns before anything is drawn; otherwise the title card is added or updated
     * first, and the lists follow the same expand rule as publicity.
     */
    @Override
    public void onTrendsLoaded(String mode, List<TrendBean> list) {
        if (list == null) {
            return;
        }
        trendCards.clear();
        view.addOrUpdateCard(new ProjectLoveTitleCard(80, 80));
        for (int i = 0; i < list.size(); i++) {
            trendCards.add(new ProjectTrendsCard(list.get(i)));
        }
        if (trendCards.size() > 1) {
            trendFirstCards.add(new ProjectTrendFirstCard(list.get(0)));
        } else {
            trendsExpanded = true;
        }
        if (isShowingTrends) {
            // Cards are shown only while the trends tab is active; an empty list shows the empty
            // card with id 90.
            if (trendCards.isEmpty()) {
                view.addOrUpdateCard(new ProjectTrendsEmptyCard(90, 90));
            } else if (trendsExpanded) {
                view.addCards(trendCards);
            } else {
                view.addCards(trendFirstCards);
            }
        }
    }

    /**
     * Adds the title and, when nothing was loaded earlier, the empty card with id 90, regardless
     * of which tab is active.
     */
    @Override
    public void onTrendsFailed(String mode, int code) {
        view.addOrUpdateCard(new ProjectLoveTitleCard(80, 80));
        if (trendCards.isEmpty()) {
            view.addOrUpdateCard(new ProjectTrendsEmptyCard(90, 90));
        }
    }

    /**
     * Ends the load-more state and releases the loading guard, then draws the title card, the
     * empty card only if no comments were ever shown, and the divider.
     */
    @Override
    public void onCommentsFailed(String mode, String error) {
        view.finishLoadMore();
        isLoadingComments = false;
        view.addOrUpdateCard(new ProjectCommentTitleCard(100, 100));
        if (!hasComments) {
            view.addOrUpdateCard(new ProjectTrendsEmptyCard(101, 102));
        }
        view.addOrUpdateCard(dividerCard);
        view.refreshComplete();
    }

    @Override
    public void onCommentsLoaded(String mode, List<TrendBean> list) {
        view.finishLoadMore();
        int i = 0;
        isLoadingComments = false;
        // A null list returns after releasing the guard but without refreshComplete or any cards.
        if (list == null) {
            return;
        }
        view.addOrUpdateCard(new ProjectCommentTitleCard(100, 100));
        if (!list.isEmpty()) {
            hasComments = true;
            // Removes the empty card created with 101 as its first argument, then appends the new
            // page; an empty page after earlier comments adds nothing.
            view.removeCard(101);
            List commentCards = new ArrayList<>();
            for (; i < list.size(); i++) {
                commentCards.add(new ProjectCommentCard(list.get(i), verifyState, isLoveProject));
            }
            view.addCards(commentCards);
        } else if (!hasComments) {
            view.addOrUpdateCard(new ProjectTrendsEmptyCard(101, 102));
        }
        // Re-adding the shared divider after each page keeps it after the comments.
        view.addOrUpdateCard(dividerCard);
        view.refreshComplete();
    }

    /**
     * Caches the logged-in user from Realm once; it returns early when a user is cached, nobody is
     * logged in, or the account or user record is missing, leaving currentUser null.
     */
    @Override
    public void initUser() {
        if (currentUser != null) {
            return;
        }
        if (isNotLoggedIn()) {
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
            currentUser = new UserBean(user);
        } catch (RealmNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (realm != null) {
                // The Realm instance is closed in finally, including on the early returns above.
                realm.close();
            }
        }
    }

    /**
     * Re-initializes the comment presenter with the current id and template on every call, then
     * refreshes unless a load is already running.
     */
    public void loadComments() {
        trendPresenter.init(projectUuid, template);
        if (isLoadingComments) {
            view.finishLoadMore();
        } else {
            trendPresenter.load("refresh");
            isLoadingComments = true;
        }
    }

    @Override
    public void loadMoreComments(String mode) {
        if (TextUtils.isEmpty(projectUuid)) {
            // Without a project id the failure callback runs directly, which also draws the title
            // and empty cards.
            onCommentsFailed("loadMore", "uuid not exist");
            return;
        }
        if (isLoadingComments) {
            view.finishLoadMore();
        } else {
            trendPresenter.load(mode);
            isLoadingComments = true;
        }
    }

    /**
     * Swaps the card sets for the two tabs: the tab being left has either its empty card (id 91
     * for publicity, 90 for trends) or whichever list is on screen removed, and the other tab's
     * empty card or list is added.
     */
    @Override
    public void switchTab(boolean showTrends) {
        if (showTrends == this.isShowingTrends) {
            return;
        }
        this.isShowingTrends = showTrends;
        if (showTrends) {
            if (publicityCards.isEmpty()) {
                view.removeCard(91);
            } else if (publicityExpanded) {
                view.removeCards(publicityCards);
            } else {
                view.removeCards(publicityFirstCards);
            }
            if (trendCards.isEmpty()) {
                view.addOrUpdateCard(new ProjectTrendsEmptyCard(90, 90));
            } else if (trendsExpanded) {
                view.addCards(trendCards);
            } else {
                view.addCards(trendFirstCards);
            }
        } else {
            if (trendCards.isEmpty()) {
                view.removeCard(90);
            } else if (trendsExpanded) {
                view.removeCards(trendCards);
            } else {
                view.removeCards(trendFirstCards);
            }
            if (publicityCards.isEmpty()) {
                // The empty publicity text depends on the project state, see
                // getPublicityEmptyText.
                view.addOrUpdateCard(new ProjectTrendsEmptyCard(91, 91, getPublicityEmptyText(projectLove.state)));
            } else if (publicityExpanded) {
                view.addCards(publicityCards);
            } else {
                view.addCards(publicityFirstCards);
            }
        }
    }

    @Override
    public void openComments() {
        if (view != null && projectLove != null && projectLove.user != null) {
            // Passes "yes" when the current user created the project so the comment list can open
            // in owner mode.
            view.openCommentList(projectUuid, template, getUserUuid().equals(projectLove.user.uuid) ? "yes" : "");
        }
    }

    /**
     * Requires login; the project creator gets the owner reply dialog, everyone else the regular
     * one.
     */
    @Override
    public void replyComment(String nickname, String commentId) {
        if (isNotLoggedIn()) {
            Passport.instance.toLogin(context, null);
            return;
        }
        if (getUserUuid().equals(projectLove.user.uuid)) {
            view.showOwnerReplyDialog(nickname, commentId);
        } else {
            view.showReplyDialog(nickname, commentId);
        }
    }

    @Override
    public void addComment(String trendId, String replyId, String content) {
        // The progress indicator is hidden again by onAddCommentSuccess or onAddCommentFailed.
        view.showProgress();
        trendCommentService.addComment(projectUuid, trendId, replyId, content);
    }

    /**
     * Returns an empty id instead of null so callers can call equals on it without a null check.
     */
    public String getUserUuid() {
        if (currentUser != null && currentUser.uuid != null) {
            return currentUser.uuid;
        }
        return "";
    }

    @Override
    public void onAddCommentSuccess(TrendCommentBean bean) {
        view.hideProgress();
        view.onCommentAdded(bean);
    }

    @Override
    public void onAddCommentFailed(String error) {
        view.hideProgress();
        view.showToast(error);
    }

    @Override
    public void onDeleteCommentSuccess() {
        view.hideProgress();
        view.onCommentDeleted();
    }

    @Override
    public void onDeleteCommentFailed(String error) {
        view.hideProgress();
        ToastUtil.showShortInContext(getContext(), error);
    }

    @Override
    public void onMoreCommentsLoaded(List<TrendCommentBean> list) {
        view.showMoreComments(list);
    }

    @Override
    public void onGetMoreCommentError(String error) {
        DebugLog.logError("onGetMoreCommentError :" + error);
    }

    /**
     * True only when the project, its creator and the creator id are all present and the id equals
     * the cached user's id.
     */
    protected final void checkOwner() {
        if (projectLove != null && projectLove.user != null && projectLove.user.uuid != null
                && projectLove.user.uuid.equals(getUserUuid())) {
            isOwner = true;
        } else {
            isOwner = false;
        }
    }

    /**
     * Both rights are off when logged out, when active is 0, or for a "love" project with
     * categoryId 3362; otherwise the owner gets owner rights and everyone else visitor rights.
     */
    protected void updateEditRights() {
        if (!isNotLoggedIn() && !isProjectDeleted() && !isInitiatorProject()) {
            if (isOwner) {
                ownerEditable = true;
                visitorEditable = false;
            } else {
                ownerEditable = false;
                visitorEditable = true;
            }
        } else {
            ownerEditable = false;
            visitorEditable = false;
        }
        view.setEditRights(isOwnerEditable(), isVisitorEditable());
    }

    @Override
    public boolean isProjectDeleted() {
        // Tests active 0, while isProjectRemoved tests -1; a removed project is therefore not
        // treated as deleted here.
        return projectLove != null && projectLove.active == 0;
    }

    private boolean isInitiatorProject() {
        return projectLove != null && "love".equalsIgnoreCase(projectLove.template) && projectLove.categoryId == 3362;
    }

    /**
     * The entry shows only after a status has loaded, when that status is neither 1 nor 2 and the
     * project state is 8192 or 512.
     */
    private boolean canShowVerifyEntry() {
        return verifyStatus != null && verifyStatus.status != 2 && verifyStatus.status != 1
                && (projectLove.state == 8192 || projectLove.state == 512);
    }

    public boolean isOwnerEditable() {
        return ownerEditable;
    }

    public boolean isVisitorEditable() {
        return visitorEditable;
    }

    @Override
    public void onFollowSuccess() {
        view.hideProgress();
        ToastUtil.showShort("");
    }

    @Override
    public void onFollowFailed(String error) {
        view.hideProgress();
        ToastUtil.showShortInContext(getContext(), error);
    }

    @Override
    public void onUnfollowSuccess() {
        view.hideProgress();
        ToastUtil.showShort("\u53d6\u6d88\u5173\u6ce8\u6210\u529f");
    }

    @Override
    public void onUnfollowFailed(String error) {
        view.hideProgress();
        ToastUtil.showShortInContext(getContext(), error);
    }

    @Override
    public void onTipLoaded(String tip) {
        view.showTip(tip);
    }

    @Override
    public void onTipFailed(String error) {
        view.showToast(error);
    }

    @Override
    public void onGetStatusFailed(String error) {
        DebugLog.logError("onGetStatusFailed error: " + error);
    }

    /**
     * Stores the status and immediately recomputes the entry's visibility.
     */
    @Override
    public void onGetStatusSuccess(ProjectVerifyStatusBean bean) {
        verifyStatus = bean;
        view.setVerifyEntryVisible(canShowVerifyEntry());
    }

    @Override
    public void onShareSuccess() {
        view.hideProgress();
        view.showToast("");
        if ("1".equals(channelFlag)) {
            StatisticsManager.getInstance().onEvent("android_share_successful_transpond");
        }
        // Pre-increments the bean's counter so the view shows the new value, for example 12
        // becomes 13.
        if (projectLove != null) {
            view.setShareCount(++projectLove.shareCount);
        }
    }

    @Override
    public void onShareFailed(String error) {
        view.hideProgress();
        view.showToast("" + error);
    }

    @Override
    public void onShareCancel() {
        view.hideProgress();
        view.showToast("");
    }

    /**
     * The status is requested only for logged-in users; the result arrives in onGetStatusSuccess
     * or onGetStatusFailed.
     */
    public void loadVerifyStatus() {
        if (!isNotLoggedIn()) {
            verifyPresenter.loadVerifyStatus(template, projectUuid);
        }
    }

    @Override
    public void onCommentItemClick(String userUuid, String nickname, String commentId) {
        if (isNotLoggedIn()) {
            Passport.instance.toLogin(context, null);
            return;
        }
        // The user's own comment is checked first, so the project creator tapping their own
        // comment gets the comment menu rather than a reply; the empty-id test keeps an unresolved
        // user from matching a comment.
        if (!TextUtils.isEmpty(getUserUuid()) && getUserUuid().equals(userUuid)) {
            view.showOwnCommentMenu(commentId);
        } else if (getUserUuid().equals(projectLove.user.uuid)) {
            view.showOwnerReplyDialog(nickname, commentId);
        } else {
            view.showReplyDialog(nickname, commentId);
        }
    }

    @Override
    public void deleteComment(String commentId) {
        view.showProgress();
        trendCommentService.deleteComment(projectUuid, commentId);
    }

    /**
     * Checks run in order: login, deleted project (active 0), then owner edit rights decide
     * between the owner prove page and the visitor prove page.
     */
    @Override
    public void onProveClick(String proveId) {
        if (isNotLoggedIn()) {
            Passport.instance.toLogin(context, null);
            return;
        }
        if (isProjectDeleted()) {
            view.showToast(context.getString(R.string.project_detail_error_deleted));
            return;
        }
        if (isOwnerEditable()) {
            view.openOwnerProve(proveId);
            return;
        }
        view.openProve(projectUuid, template);
    }

    @Override
    public void loadTrendComments(String trendId) {
        // Results arrive in onMoreCommentsLoaded or onGetMoreCommentError.
        trendCommentService.loadMoreComments(projectUuid, trendId);
    }

    /**
     * Platform 11 shares the project directly through the view; otherwise the platform must be 0,
     * 1, 2, 4 or 5, because buildShareUrl throws IllegalArgumentException for any other value.
     */
    @Override
    public void share(int platform, String source) {
        if (projectLove == null) {
            view.showToast(context.getString(R.string.project_detail_parameter_error));
            return;
        }
        if (platform == 11) {
            view.shareMiniProgram(projectLove.uuid, projectLove.title, projectLove.description);
            return;
        }
        String coverImage = getCoverImage();
        // A default cover bitmap is decoded only when the project has no cover image URL.
        Bitmap bitmap = TextUtils.isEmpty(coverImage)
                ? BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_cover)
                : null;
        String description = projectLove.description;
        String content = TextUtils.isEmpty(description) ? "" : description;
        String title = projectLove.title;
        ShareBean shareBean = new ShareBean(projectUuid, platform, "" + title,
                content, buildShareUrl(projectUuid, platform), coverImage, 0, "detail");
        shareBean.bitmap = bitmap;
        shareBean.source = getShareSource(platform, source);
        // The progress indicator is hidden by onShareSuccess, onShareFailed or onShareCancel.
        view.showProgress();
        shareService.share(shareBean);
    }

    /**
     * Chooses a label by platform and source; platforms other than 0, 1, 2, 4 and 5, and unmatched
     * sources, return null. source must be non-null for those platforms because a String switch
     * dereferences it.
     */
    private String getShareSource(int platform, String source) {
        String shareSource = null;
        if (platform == 1) {
            switch (source) {
                case "have":
                    shareSource = "";
                    break;
                case "empty":
                    shareSource = "";
                    break;
                case "MainBottom":
                    shareSource = "";
                    break;
                case "GuestState":
                    shareSource = "";
                    break;
                default:
                    break;
            }
        } else if (platform == 2) {
            switch (source) {
                case "have":
                    shareSource = "";
                    break;
                case "empty":
                    shareSource = "";
                    break;
                case "MainBottom":
                    shareSource = "";
                    break;
                case "GuestState":
                    shareSource = "";
                    break;
                default:
                    break;
            }
        } else if (platform == 5) {
            switch (source) {
                case "have":
                    shareSource = "";
                    break;
                case "empty":
                    shareSource = "";
                    break;
                case "MainBottom":
                    shareSource = "";
                    break;
                case "GuestState":
                    shareSource = "";
                    break;
                default:
                    break;
            }
        } else if (platform == 4) {
            switch (source) {
                case "have":
                    shareSource = "";
                    break;
                case "empty":
                    shareSource = "";
                    break;
                case "MainBottom":
                    shareSource = "";
                    break;
                case "GuestState":
                    shareSource = "";
                    break;
                default:
                    break;
            }
        } else if (platform == 0) {
            switch (source) {
                case "have":
                    shareSource = "";
                    break;
                case "empty":
                    shareSource = "";
                    break;
                case "MainBottom":
                    shareSource = "";
                    break;
                case "GuestState":
                    shareSource = "";
                    break;
                default:
                    break;
            }
        }
        return shareSource;
    }

    /**
     * Each supported platform maps to the same shareto number; the link carries the sharer's user
     * id, the project id, the share number from UrlUtil and the current time, so every share
     * produces a different link.
     */
    private String buildShareUrl(String uuid, int platform) {
        int shareTo;
        switch (platform) {
            case 0:
                shareTo = 0;
                break;
            case 1:
                shareTo = 1;
                break;
            case 2:
                shareTo = 2;
                break;
            case 4:
                shareTo = 4;
                break;
            case 5:
                shareTo = 5;
                break;
            default:
                throw new IllegalArgumentException("wrong share index");
        }
        return Uri.parse("https://m2.platform.example/project/index/" + uuid).buildUpon().appendQueryParameter("shareuuid", getUserUuid())
                .appendQueryParameter("platform", "qsc_android").appendQueryParameter("shareto", String.valueOf(shareTo))
                .appendQueryParameter("projuuid", uuid).appendQueryParameter("share_no", UrlUtil.getShareNo(context))
                .appendQueryParameter("level", "1").appendQueryParameter("sharecount", "1")
                .appendQueryParameter("timestamp", String.valueOf(System.currentTimeMillis())).build().toString()
                .replace("&", "");
    }

    /**
     * Uses the first cover item's image, or null when there is no project or cover list.
     */
    private String getCoverImage() {
        if (projectLove != null && projectLove.cover != null && !projectLove.cover.isEmpty()) {
            return projectLove.cover.get(0).image;
        }
        return null;
    }

    /**
     * Checks run in order: login, loaded project, state 8192, active 1; the cross template opens a
     * web page, other templates open the donate screen with title and category.
     */
    @Override
    public void donate() {
        if (isNotLoggedIn()) {
            Passport.instance.toLogin(context, null);
            return;
        }
        if (projectLove == null) {
            view.showToast(context.getString(R.string.project_detail_parameter_error));
            return;
        }
        if (projectLove.state != 8192) {
            view.showToast(context.getString(R.string.project_detail_error_state));
            return;
        }
        if (projectLove.active != 1) {
            view.showToast(context.getString(R.string.project_detail_error_deleted));
            return;
        }
        if ("cross".equalsIgnoreCase(template)) {
            UriRouter.openWebPage(context, "https://m2.platform.example/project/back/commonweal_v7.html?projuuid=" + projectUuid);
            return;
        }
        view.openDonate(projectUuid, template, projectLove.title, projectLove.categoryId);
    }

    @Override
    public void openProjectPage() {
        // Assumes the project is loaded: the path takes the template and project id, and the
        // creator's id goes in as a query parameter.
        Uri uri = ApiUrls.Page.projectManageUrl.buildUpon().appendPath(projectLove.template).appendPath(projectLove.uuid)
                .appendQueryParameter("from", "detail").appendQueryParameter("user_uuid", projectLove.user.uuid).build();
        UriRouter.openUri(context, uri);
    }

    @Override
    public void onReportClick() {
        view.openReport(projectUuid, template);
    }

    @Override
    public void onCommentInputClick() {
        view.showCommentInput();
    }

    /**
     * Maps states 1, 8, 16, 512 and 8192 to string resources and every other state to -1; the 8192
     * label depends on the template being exactly "love", a case-sensitive test unlike the other
     * template checks.
     */
    private int getStateText(int state) {
        switch (state) {
            case 1:
                return R.string.project_state_wait_audit;
            case 8:
                return R.string.project_state_failed;
            case 16:
                return R.string.project_state_freeze;
            case 512:
                return R.string.project_state_success;
            case 8192:
                if ("love".equals(template)) {
                    return R.string.project_supporter_label_help_he;
                }
                return R.string.project_supporter_label_first;
            default:
                return -1;
        }
    }

    /**
     * State 8 and state 8192 get their own texts; every other state falls back to the app's
     * generic empty text.
     */
    private String getPublicityEmptyText(int state) {
        String text = context.getString(R.string.app_empty);
        if (state == 8) {
            text = context.getString(R.string.project_publish_publicity_failed_text);
        } else if (state == 8192) {
            text = context.getString(R.string.project_publish_publicity_progress_text);
        }
        return text;
    }

    @Override
    public String getOwnerAvatar() {
        // Both owner getters assume a loaded project with a creator.
        return projectLove.user.avatarThumb;
    }

    @Override
    public String getOwnerNickname() {
        return projectLove.user.nickname;
    }

    /**
     * Adds a relation-chain card when the share list is non-empty and records the project's
     * relation-chain flag; errors are ignored.
     */
    @Override
    public void loadRelationChain() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        compositeSubscription.add(apiService.getProjectRelationChain(projectUuid, getUserUuid())
                .map(new Func1<AppResponse<ProjectRelationChainBean>, ProjectRelationChainBean>() {
                    @Override
                    public ProjectRelationChainBean call(AppResponse<ProjectRelationChainBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ApiException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectRelationChainBean>>() {
                    @Override
                    public Observable<ProjectRelationChainBean> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectRelationChainBean>() {
                    @Override
                    public void onNext(ProjectRelationChainBean bean) {
                        if (bean == null) {
                            return;
                        }
                        if (bean.shareList != null && !bean.shareList.isEmpty()) {
                            view.addCard(new ProjectRelationChainCard(bean.shareList));
                        }
                        if (bean.project != null) {
                            isRelationChainShown = bean.project.relationChainEnabled;
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Drops the last six characters of the amount text. Examples: value "3500000" gives "3"; range
     * min "0", max "2000000" gives "2"; min "1000000", max "5000000" gives "1-5". Text shorter
     * than six characters, or another exception, returns null.
     */
    private String formatValue(ProjectLoveNewBean.FamilyPropertyItem item) {
        try {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(item.value) && !TextUtils.equals(item.value, "0")) {
                builder.append(item.value.substring(0, item.value.length() - 6) + "");
            } else if (item.valueRange != null && TextUtils.equals(item.valueRange.min, "0")) {
                builder.append(item.valueRange.max.substring(0, item.valueRange.max.length() - 6) + "");
            } else if (item.valueRange != null && TextUtils.equals(item.valueRange.max, "0")) {
                builder.append(item.valueRange.min.substring(0, item.valueRange.min.length() - 6) + "");
            } else if (item.valueRange != null) {
                builder.append(item.valueRange.min.substring(0, item.valueRange.min.length() - 6) + "-"
                        + item.valueRange.max.substring(0, item.valueRange.max.length() - 6) + "");
            }
            return builder.toString();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    /**
     * Status "1", "2" and "3" map to their labels and any other value to the default; a null
     * status throws because a String switch dereferences it.
     */
    private String getStatusText(String status) {
        String text = "";
        switch (status) {
            case "1":
                text = "";
                break;
            case "2":
                text = "";
                break;
            case "3":
                text = "";
                break;
            default:
                break;
        }
        return text;
    }

    @Override
    public boolean isProjectRemoved() {
        return projectLove.active == -1;
    }

    @Override
    public boolean hasManageNews() {
        // Every value other than "0", including null, counts as having manage news.
        return !"0".equals(projectLove.manageNews);
    }

    @Override
    public void expandTrends() {
        // Setting the flag makes switchTab add and remove the full list from now on instead of the
        // first-item list.
        trendsExpanded = true;
        view.addCards(trendCards);
    }

    @Override
    public void expandPublicity() {
        publicityExpanded = true;
        view.addCards(publicityCards);
    }

    @Override
    public void openVerify() {
        // categoryId 3349 opens the "aided" verify page, every other category the "payee" page;
        // both pass verify_state 0.
        if (projectLove.categoryId == 3349) {
            UriRouter.openUri(context, ApiUrls.Pages.PROJECT.buildUpon().appendPath(projectUuid).appendPath("verify")
                    .appendPath("aided").appendQueryParameter("category_id", String.valueOf(projectLove.categoryId))
                    .appendQueryParameter("verify_state", "0").build());
        } else {
            UriRouter.openUri(context, ApiUrls.Pages.PROJECT.buildUpon().appendPath(projectUuid).appendPath("verify")
                    .appendPath("payee").appendQueryParameter("category_id", String.valueOf(projectLove.categoryId))
                    .appendQueryParameter("verify_state", "0").build());
        }
    }

    @Override
    public void report(String reason) {
        // An empty reason sends nothing; the result is shown as a toast, using the exception
        // message on failure.
        if (TextUtils.isEmpty(reason)) {
            return;
        }
        AppApiService apiService = ApiManager.getInstance().getApiService();
        compositeSubscription.add(apiService.reportHomeProject(new HomeReportPostBean(projectUuid, reason))
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ApiException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                    @Override
                    public Observable<String> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        view.showToast("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void loadShareTasks(String uuid) {
        // An empty id sends nothing; a successful result is stored for getShareTasks and the view
        // is told to read it, while errors are ignored.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        Observable<ProjectShareTasks> observable = buildShareTasksObservable(uuid);
        compositeSubscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectShareTasks>() {
                    @Override
                    public void onNext(ProjectShareTasks tasks) {
                        if (tasks != null) {
                            projectBean = tasks;
                            view.onShareTasksLoaded();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    private Observable<ProjectShareTasks> buildShareTasksObservable(String uuid) {
        // Each source subscribes on the io scheduler, so both requests run in parallel and the
        // pair is built once both have emitted.
        return Observable.zip(loadShareState(uuid), loadTasks(uuid),
                (shareState, tasks) -> new ProjectShareTasks(shareState, tasks));
    }

    private Observable<ProjectShareStateBean> loadShareState(String uuid) {
        return ApiManager.getInstance().getApiService().getProjectShareState(uuid).map(response -> {
            if (!TextUtils.isEmpty(response.error)) {
                throw new ApiException(response.error, response.code);
            }
            return (ProjectShareStateBean) response.data;
        }).onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<TasksBean> loadTasks(String uuid) {
        return ApiManager.getInstance().getApiService().getProjectTasks(uuid).map(response -> {
            if (!TextUtils.isEmpty(response.error)) {
                throw new ApiException(response.error, response.code);
            }
            return (TasksBean) response.data;
        }).onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    @Override
    public ProjectLoveBean getProject() {
        return projectLove;
    }

    @Override
    public ProjectShareTasks getShareTasks() {
        return projectBean;
    }

    @Override
    public void showQrCodeDialog() {
        CustomDialog dialog = new CustomDialog(context);
        dialog.setSize(0.81F, 0.0F);
        // Inflated without a parent and attached through setCustomView below.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.rocode_dialog_layout, null, false);
        ImageButton closeButton = (ImageButton) dialogView.findViewById(R.id.btn_close);
        ImageView qrCodeImage = (ImageView) dialogView.findViewById(R.id.img_rocode);
        RelativeLayout qrCodeLayout = (RelativeLayout) dialogView.findViewById(R.id.rl_rocode);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A long press saves the QR code image
        qrCodeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                qrCodeImage.setDrawingCacheEnabled(true);
                // The copy is made while the drawing cache is still enabled, because disabling it
                // right after releases the cache the copy is taken from.
                Bitmap bitmap = Bitmap.createBitmap(qrCodeImage.getDrawingCache(), 0, 0, qrCodeImage.getMeasuredWidth(),
                        qrCodeImage.getMeasuredHeight());
                qrCodeImage.setDrawingCacheEnabled(false);
                saveBitmap(bitmap);
                // The copy is recycled after saving, and the dialog closes whether or not the save
                // succeeded.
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

    private void saveBitmap(Bitmap bitmap) {
        try {
            // The file name comes from the current time in milliseconds; a failed save is only
            // logged, so no success toast appears.
            ImageSaver.saveBitmap(getContext(), bitmap, "" + System.currentTimeMillis() + ".png");
            ToastUtil.showShort("\u4fdd\u5b58\u56fe\u7247\u6210\u529f");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void openSupporters() {
        Uri uri = ApiUrls.PROJECT_SUPPORTERS.buildUpon().appendQueryParameter("uuid", projectUuid).build();
        UriRouter.openUri(context, uri);
    }

    public void showFirstDetailDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_first_detail_careate_, null);
        TextView knowButton = (TextView) dialogView.findViewById(R.id.tv_i_know);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(dialogView)
                .setCancelable(false).create();
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }

    /**
     * Pairs the subsidy response with the words document; either error string fails the pair, and
     * the result is written into the header card when both exist.
     */
    public void loadAdvertising(String uuid, String wordsKey) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        AppApiService apiService = ApiManager.getInstance().getApiService();
        compositeSubscription.add(apiService.getProjectSubsidy(uuid, "detail")
                .zipWith(apiService.getWeiaiWords(wordsKey), new Func2<AppResponse<AdvertisingBean>, AppResponse<WordsBean>, AdvertisingCard>() {
                    @Override
                    public AdvertisingCard call(AppResponse<AdvertisingBean> response, AppResponse<WordsBean> wordsResponse) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ApiException(response.error);
                        }
                        if (!TextUtils.isEmpty(wordsResponse.error)) {
                            throw new ApiException(wordsResponse.error);
                        }
                        AdvertisingCard card = new AdvertisingCard();
                        // The words document is a JSON array parsed with the shared Gson instance;
                        // the first entry whose activity_id equals the subsidy's activity type
                        // supplies the rules link and text.
                        DocumentWordsBean[] beans = JsonHelper.getInstance().getGson()
                                .fromJson(wordsResponse.data.document, DocumentWordsBean[].class);
                        // When no entries parse or the activity type is empty, an empty card is
                        // returned, and onNext still copies its unset fields into the header.
                        if (beans != null && beans.length > 0 && !TextUtils.isEmpty(response.data.activityType)) {
                            for (DocumentWordsBean bean : beans) {
                                if (response.data.activityType.equals(bean.activity_id)) {
                                    card.rules = bean.landing_page;
                                    card.rulesString = bean.rule;
                                    break;
                                }
                            }
                            card.desc = response.data.notice;
                            return card;
                        }
                        return card;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AdvertisingCard>>() {
                    @Override
                    public Observable<AdvertisingCard> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdvertisingCard>() {
                    @Override
                    public void onNext(AdvertisingCard card) {
                        if (headerCard != null && card != null) {
                            headerCard.desc = card.desc;
                            headerCard.rules = card.rules;
                            headerCard.rulesString = card.rulesString;
                            // Position 0 is refreshed in the adapter after the header fields
                            // change.
                            view.getAdapter().notifyItemChanged(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Blocks the page until the user leaves: owners are sent to a web page built from the project
     * id, visitors just close the page, and the back key also closes it.
     */
    public void showPropertyIncompleteDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_new_create_project, null);
        TextView actionButton = (TextView) dialogView.findViewById(R.id.tv_new_create_project);
        // The title view is looked up by a raw resource id as it stands.
        TextView titleText = (TextView) dialogView.findViewById(2131298394);
        TextView descText = (TextView) dialogView.findViewById(R.id.tv_desc);
        if (isOwner) {
            actionButton.setText("");
            titleText.setText("\u60a8\u7684\u9879\u76ee\u4fe1\u606f\u4e0d\u5b8c\u6574\uff0c\u9700\u8981\u8865\u5145\u589e\u4fe1\u6750\u6599\uff0c\u624d\u53ef\u4ee5\u5f00\u59cb\u7b79\u6b3e~");
            descText.setVisibility(View.GONE);
        } else {
            actionButton.setText("");
            titleText.setText("\u62b1\u6b49\uff0c\u8be5\u9879\u76ee\u8d44\u6599\n\u8fd8\u672a\u8865\u5145\u5b8c\u6574\uff0c\u6682\u65f6\u4e0d\u80fd\u6350\u6b3e");
            descText.setVisibility(View.VISIBLE);
            descText.setText("\u5982\u679c\u60a8\u662f\u60a3\u8005\u597d\u53cb\uff0c\u53ef\u63d0\u9192\u4ed6\u5c3d\u5feb\u8865\u5145\u8d44\u6599\u5f00\u59cb\u7b79\u6b3e");
        }
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(dialogView)
                .setCancelable(false).create();
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (isOwner) {
                    dialog.dismiss();
                    String url = "" + projectUuid;
                    UriRouter.openWebPage(context, url);
                    view.finishPage();
                } else {
                    dialog.dismiss();
                    view.finishPage();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
        // Consumes the back key so it closes the page instead of only dismissing the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    view.finishPage();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Owners request four documents and visitors six, the extra pair only for visitors; the
     * results are stored in AgreementCache, where onDestroy removes them again.
     */
    private void loadAgreements() {
        AgreementsPost post = new AgreementsPost();
        post.uuidList.add("");
        post.uuidList.add("");
        if (!isOwner) {
            post.uuidList.add("");
            post.uuidList.add("");
        }
        post.uuidList.add("");
        post.uuidList.add("");
        AppApiService apiService = ApiManager.getInstance().getApiService();
        compositeSubscription.add(apiService.postAgreementWordList(post)
                .map(new Func1<AppResponse<AgreementsBean>, AgreementsBean>() {
                    @Override
                    public AgreementsBean call(AppResponse<AgreementsBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ApiException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AgreementsBean>>() {
                    @Override
                    public Observable<AgreementsBean> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgreementsBean>() {
                    @Override
                    public void onNext(AgreementsBean bean) {
                        if (bean != null) {
                            AgreementDocument commitment = new AgreementDocument();
                            if (bean.originatorCommitment != null) {
                                commitment.title = bean.originatorCommitment.document;
                            }
                            if (bean.creditStatementDetail != null) {
                                commitment.detail = bean.creditStatementDetail.document;
                            }
                            AgreementCache.getInstance().put("", commitment);
                            AgreementDocument seekHelp = new AgreementDocument();
                            if (bean.seekHelpTitle != null) {
                                seekHelp.title = bean.seekHelpTitle.document;
                            }
                            if (bean.seekHelpDetail != null) {
                                seekHelp.detail = bean.seekHelpDetail.document;
                            }
                            AgreementCache.getInstance().put("", seekHelp);
                            // Only visitors get the advance-payments entry, matching the extra ids
                            // they request.
                            if (!isOwner) {
                                AgreementDocument advancePayments = new AgreementDocument();
                                if (bean.creditAdvancePayments != null) {
                                    advancePayments.title = bean.creditAdvancePayments.document;
                                }
                                if (bean.creditAdvancePaymentsDetail != null) {
                                    advancePayments.detail = bean.creditAdvancePaymentsDetail.document;
                                }
                                AgreementCache.getInstance().put("", advancePayments);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Removes the agreement cache entries written by loadAgreements before the base class tears
     * down.
     */
    @Override
    public void onDestroy() {
        AgreementCache.getInstance().remove("");
        AgreementCache.getInstance().remove("");
        AgreementCache.getInstance().remove("");
        super.onDestroy();
    }

    @Override
    public void trackAd(boolean clicked) {
        if (popuAdInfo != null) {
            // The tracker is created on first use by either tracking method and then reused.
            if (adTracker == null) {
                adTracker = new AdTracker(context);
            }
            adTracker.trackAction(clicked, popuAdInfo.actionId);
        }
    }

    @Override
    public void recordAdShown() {
        // Reads the stored show count for this ad in the current user's preference file, 0 without
        // a user, and reports it plus one: a stored 2 is reported as 3.
        if (popuAdInfo != null) {
            String key = new AdKeyBuilder()
                    .build(AdType.DONATION, popuAdInfo.actionId);
            UserBean user = Application.getInstance().getCurrentUser();
            int count = 0;
            if (user != null) {
                count = SharedPrefsUtil.getInt(user.getCatchFileNameByUser(), context, key, 0);
            }
            count++;
            if (adTracker == null) {
                adTracker = new AdTracker(context);
            }
            adTracker.trackShowCount(count, popuAdInfo.actionId);
        }
    }

    @Override
    public PopuAdInfoBean getPopupAd() {
        return popuAdInfo;
    }

    /**
     * These callbacks are left empty; projectLove is set only by loadProjectDetail.
     */
    @Override
    public void onProjectInfoLoaded(String uuid, String template) {}

    @Override
    public void onProjectInfoFailed(String error) {}

    @Override
    public void onProjectInfoComplete() {}
}
