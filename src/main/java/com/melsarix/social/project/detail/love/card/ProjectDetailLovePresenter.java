/*
 * Drives a project detail page that is shown as a list of cards in commentView. loadData clears
 * the list and resets per-load state, then requests the project detail and the relation chain; the
 * detail is converted by toLoveBean, and updateOwnerFlag decides whether the local user owns the
 * project. For owners, loadOwnerData first zips the notice-text and popup-ad requests; every path
 * then reaches bindDetailCards, which adds the header and cover cards and calls loadAll to start
 * the remaining requests in parallel. Results arrive on the main thread, either through
 * subscribers or through the callback interfaces this class implements, and each one adds, removes
 * or swaps cards. Shared state such as loveBean, template, isOwner, isSickProject and
 * verifyAllCard ties the steps together, and handleIntent must run before loadData because it
 * supplies projectUuid.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.project.dialog.CustomDialog;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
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
import com.melsarix.social.bean.card.project.ProjectDetailBrankCard;
import com.melsarix.social.bean.card.project.ProjectDetailHelpCommentCard;
import com.melsarix.social.bean.card.project.ProjectDetailHelpRankCard;
import com.melsarix.social.bean.card.project.ProjectDetailHelpTitleCard;
import com.melsarix.social.bean.card.project.ProjectDetailNoHelpsCard;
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
import com.melsarix.social.bean.project.ProjectTaskHolder;
import com.melsarix.social.bean.project.TasksBean;
import com.melsarix.social.bean.project.prove.ProjectProveListBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyNewBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.bean.share.ShareUrlHelper;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.create.step3.fund.cache.FundItem;
import com.melsarix.social.project.create.step3.fund.cache.FundItemCache;
import com.melsarix.social.project.detail.base.ProjectFavoriteStateBean;
import com.melsarix.social.project.detail.dream.bean.ProjectOwnerDetailInfoBean;
import com.melsarix.social.project.love.bean.PropertyBean;
import com.melsarix.social.project.manager.bean.NoticeTextCardBean;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.favorite.FavoritePresenter;
import com.melsarix.social.service.favorite.FavoritePresenterImpl;
import com.melsarix.social.service.favorite.FavoriteView;
import com.melsarix.social.service.projectkeyword.ProjectKeywordCallback;
import com.melsarix.social.service.projectkeyword.ProjectKeywordPresenter;
import com.melsarix.social.service.projectprove.ProjectProveCallback;
import com.melsarix.social.service.trend2.TrendPresenter;
import com.melsarix.social.service.trend2.TrendPresenterImpl;
import com.melsarix.social.service.projectverify.ProjectVerifyCallback;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenter;
import com.melsarix.social.service.projectverify.ProjectVerifyView;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.service.trend3.TrendService;
import com.melsarix.social.service.trend3.TrendServiceImpl;
import com.melsarix.social.service.trend3.TrendView;
import com.melsarix.social.service.trend.comment.TrendCommentPresenter;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.service.trend.comment.TrendCommentView;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;
import com.melsarix.social.ui.view.ad.bean.PopuRequestBean;
import com.melsarix.social.ui.view.ad.AdKeyBuilder;
import com.melsarix.social.ui.view.ad.DonationCacheWriter;
import com.melsarix.social.ui.view.dialog.donation.DialogType;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.GsonHelper;
import com.melsarix.social.util.ImageSaver;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import io.realm.Realm;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class ProjectDetailLovePresenter extends BasePresenter
        implements ProjectLoveCardView, ProjectProveCallback,
        TrendView, com.melsarix.social.service.trend2.TrendView,
        TrendCommentView, FavoriteView, ShareCallback,
        ProjectKeywordCallback, ProjectVerifyCallback {

    /**
     * Collaborators built in the constructor, each given this presenter as its callback, so their
     * results come back through the overridden view and callback methods further down.
     */
    private TrendService trendService;
    private TrendPresenter trendPresenter;
    private TrendCommentService trendCommentService;
    private FavoritePresenter favoritePresenter;
    private ShareService shareService;
    private ProjectVerifyView projectVerifyView;

    /**
     * The page view that receives every card addition, removal, counter update, dialog and
     * loading-state change made by this presenter.
     */
    private ProjectDetailCommentView commentView;

    /**
     * Set only in loadProjectDetail's onNext, from toLoveBean. getProjectId, getUserId,
     * isFavorite, isSelf and refreshHeader read it without a null check, so they must not be
     * called before the detail has loaded.
     */
    private ProjectLoveBean loveBean;
    /**
     * Copied from loveBean.template when the detail arrives. "cross" (any case) selects the cross
     * header branch and the external page in showLoading, and "love" picks the state-8192 label in
     * getStateLabelRes.
     */
    private String template;
    /**
     * Read from the intent URI's "channelflag" query parameter in handleIntent. The value "1" logs
     * a forward event on open and a share event in onShareSuccess.
     */
    private String channelFlag;

    /* 项目UUID */
    private String projectUuid;
    /* 该项目是否是大病 */
    private boolean isSickProject;
    /* 当前登录方是否和当前展示项目同一方 */
    private boolean isOwner;

    /* 决定是否显示评论区 */
    private boolean hasComments;

    /**
     * Filled by setCover from the zipped share-state and task requests, and returned by
     * getProjectBean; it stays null until that request has succeeded.
     */
    private ProjectTaskHolder taskHolder;
    /**
     * Created lazily in loadData and used by loadNoticeTextCard, loadPopupAdInfo and
     * loadProjectDetail; the other request methods fetch their own service from ApiClient.
     */
    private QschouApiService apiService;
    /**
     * Loaded once from the local Realm account by finishRefresh. getSelfUuid, and through it
     * updateOwnerFlag, depend on it, so ownership can only be recognised after it is loaded.
     */
    private UserBean selfUser;

    /**
     * Each content tab keeps two lists: the full card list, and a list holding only the first
     * entry. useFullTrends and useFullPublicity decide which of the two is put on screen.
     */
    private List<ProjectPublicityCard> publicityCards;
    private List<ProjectPublicityFirstCard> publicityFirstCards;
    private List<ProjectTrendsCard> trendsCards;
    private List<ProjectTrendFirstCard> trendFirstCards;

    /**
     * Stored by showVerifyStatus; shouldShowVerify reads its status together with loveBean.state.
     */
    private ProjectVerifyStatusBean verifyStatus;

    /**
     * Becomes true when a trend load yields at most one card, or when hideLoading expands the
     * list; after that, tab switches show the full trend list.
     */
    private boolean useFullTrends;

    /**
     * Counterpart of useFullTrends for publicity. It is set when at most one publicity card exists
     * or when hideAdPopup expands the list.
     */
    private boolean useFullPublicity;

    /**
     * A 14dp divider created in initCards with sort and cardId 150; the trend and comment handlers
     * pass this same instance to removeCard.
     */
    private DividerCard dividerCard;

    /**
     * Both action flags are written only by updateActionState; at most one of them is true at a
     * time.
     */
    private boolean ownerActionEnabled;

    private boolean guestActionEnabled;

    /**
     * Guards against overlapping trend loads. refreshTrends and showMessage start a load only
     * while this is false and then set it; showTrends and showTrendError clear it again when the
     * load ends.
     */
    private boolean loadedOnce;

    /**
     * Tracks which tab is shown. True means the trend tab, false the publicity tab. setRefreshing
     * compares against it to ignore repeated selections. A reload keeps it, as the tab row does.
     */
    private boolean trendTabSelected = true;

    /**
     * Set only in the non-cross branch of bindDetailCards. loadAdvertising writes its ad text into
     * it, and showHelpList reads its backedCount; both check for null first.
     */
    private ProjectLoveHeaderCard headerCard;

    /**
     * Both values come from the owner-only zip in loadOwnerData. popupAdInfo also keys the
     * donation cache writes in dismissDialog and setShareEnabled.
     */
    private PopuAdInfoBean popupAdInfo;
    private NoticeTextCardBean noticeTextCard;
    /**
     * 写入捐款次数缓存
     */
    private DonationCacheWriter donationCacheWriter;
    /**
     * 审核状态
     */
    private int verifyState;

    /**
     * Container for the credit and property cards. setV0/1/2DataInfo, addPropertyCards and
     * addProveCard fill it: cards for owners go into list, while other users' cards go into
     * listDynamic followed by a button card. initCards recreates it for each load.
     */
    private ProjectLoveVerifyAllCard verifyAllCard;

    /* 紧急提现 */
    private boolean contingencyNeed;

    /**
     * The intent's "type" extra. When it is non-empty, handleIntent shows the guide dialog and
     * loadOwnerData skips setCover.
     */
    private String pendingShowGuide;

    /**
     * Each collaborator reports back through this presenter's callback methods. initCards runs
     * last so that the card lists exist before any callback can arrive.
     */
    public ProjectDetailLovePresenter(Context context, ProjectDetailCommentView commentView) {
        super(context);
        this.commentView = commentView;

        trendService = new TrendServiceImpl(context, this);

        trendPresenter = new TrendPresenterImpl(context, this);

        trendCommentService = new TrendCommentPresenter(context, this);

        new ProjectKeywordPresenter(context, this);

        favoritePresenter = new FavoritePresenterImpl(context, this);

        projectVerifyView = new ProjectVerifyPresenter(context, this);

        shareService = new SharePresenter(getContext(), this);

        initCards();

    }

    /**
     * Builds the main card set once loveBean is set, and is called from both loadProjectDetail and
     * loadOwnerData. It derives the flags, starts loadAll, pushes the counters, then follows one
     * of three branches: deleted (active -1), cross template, or standard header. Afterwards it
     * adds the cover and initiator cards and sets the owner or guest comment state before ending
     * the loading animation.
     */
    private void bindDetailCards() {
        // The state is captured up front so the owner comment state at the end uses the same value
        // the rest of the method saw.
        int state = loveBean.state;
        // The sick flag and the action flags must be set before loadAll, because its callbacks
        // (addProveCard, setV*DataInfo, loadFavoriteState) read isSickProject and
        // ownerActionEnabled.
        updateSickFlag(loveBean);
        updateActionState();
        commentView.setEnabled(isSickProject);
        loadAll();
        commentView.setTitle(loveBean.title); // 更新标题
        commentView.setPosition(loveBean.shareCount);//更新分享数

        commentView.setMaxCount(loveBean.loveCount);
        try {
            // Both amounts are parsed as doubles; for example, current "5000" against total "5000"
            // turns refresh off. A value that fails to parse is caught and logged, and the refresh
            // state is left unchanged.
            if (Double.valueOf(loveBean.currentAmount) >= Double.valueOf(loveBean.totalAmount)) {
                commentView.setRefreshEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*如果active == -1 不展示*/
        if (loveBean.active == -1) {
            commentView.addCard(new ProjectLoveDeleteCard());
            commentView.setRefreshEnabled(false);
        } else {
            // 判断是不是十字花瓣项目
            if ("cross".equalsIgnoreCase(template)) {
                commentView.setRefreshEnabled(true);
                ProjectLoveCrossHeaderCard headerCard = new ProjectLoveCrossHeaderCard(loveBean);
                commentView.addCard(headerCard);
                if (loveBean.donation != null && !loveBean.donation.isEmpty()) {
                    commentView.addCard(new ProjectLoveSupportWayTitleCard());
                    // The support-way cards come from loveBean.donation in server order, and only
                    // the entry at index 0 is flagged isFirst.
                    for (int i = 0; i < loveBean.donation.size(); i++) {
                        ProjectLoveSupportWayCard card = loveBean.donation.get(i);
                        if (card != null && i == 0) {
                            card.isFirst = true;
                        }
                        commentView.addCard(card);
                    }
                }
            } else {
                // Refresh is enabled only when state is 8192 and active is 1, the same pair that
                // showLoading requires before it continues.
                commentView.setRefreshEnabled(loveBean.state == 8192 && loveBean.active == 1);
                // getStateLabelRes returns -1 for states it does not list, and in that case no
                // label is pushed.
                int stateLabel = getStateLabelRes(loveBean.state);
                if (stateLabel != -1) {
                    commentView.setCount(stateLabel);
                }
                // noticeTextCard is only filled for owners by loadOwnerData. isConventionFinish
                // uses the same supplement test that loadProjectDetail uses to decide on the
                // incomplete dialog.
                headerCard = new ProjectLoveHeaderCard(loveBean);
                headerCard.textCardBean = noticeTextCard;
                headerCard.isConventionFinish = isSupplementIncomplete(loveBean.propertySupplement);
                commentView.removeCard(headerCard);
            }

            commentView.removeCard(new ProjectLoveDescriptionCard(loveBean));
            // Each cover entry becomes a CommonCoverCard in server order, and the list is wrapped
            // in a single LoveCoverCard.
            List<CommonCoverCard> list = new ArrayList<>();
            for (int i = 0; i < loveBean.cover.size(); i++) {
                CommonCoverCard coverCard = new CommonCoverCard(loveBean.cover.get(i));
                list.add(coverCard);
            }
            commentView.addCard(new LoveCoverCard(list, 4));
            // Category 3362 outside the cross template adds the initiator card; isLoveCharity
            // tests the same category together with the "love" template.
            if (loveBean.categoryId == 3362
                    && !"cross".equalsIgnoreCase(template)) {
                commentView.addCard(new ProjectLoveInitiatorCard(loveBean));
            }
            // verifyAllCard is the same instance that setV*DataInfo fills later, when
            // loadVerifyInfo returns.
            if (isSickProject) {
                commentView.removeCard(verifyAllCard);
            }
        }
        //支持者信息，评论
        if (isOwner) {
            commentView.addCard(new ProjectDetailBrankCard(75, 75));
            commentView.setCommentState(
                    isFavorite(),
                    state == 8192,
                    state == 8192 ?
                            R.string.rorwarding_for_help :
                            getStateLabelRes(state));
        } else {
            // Non-owners get praise state true with code 200; loadProjectDetail uses the same code
            // with false when the detail response is empty.
            commentView.setPraiseState(true, 200); //  默认支持点赞
        }
        // These end the loading shown by loadData's showAnimation, so every branch above falls
        // through to them.
        commentView.hideAnimation();
        commentView.finishLoad();

    }

    /*确认过程和证明 进度等级模块*/
    private ProjectLoveVerifyTitleCard createVerifyTitleCard() {
        // Non-owners get an arrow and an agreement id that loadAgreements also requests and caches
        // under the same key in FundItemCache; the state is fixed at 4.
        ProjectLoveVerifyTitleCard titleCard = new ProjectLoveVerifyTitleCard();
        if (!isOwner) {
            titleCard.agreementsId = "d10f9409372d4cb5bd5aa9928fd1c090";
            titleCard.showArrow = true;
        }
        titleCard.state = 4;

        return titleCard;
    }


    private void initCards() {
        // Fresh lists are created on every call, so resetState drops all cards from a previous
        // load instead of clearing lists the view may still hold.
        publicityCards = new ArrayList<>();
        publicityFirstCards = new ArrayList<>();
        trendsCards = new ArrayList<>();
        trendFirstCards = new ArrayList<>();
        // A 14dp divider in the big-divider colour, with sort and cardId both set to 150.
        dividerCard = new DividerCard(DisplayUtils.dp2px(14),
                0, 0,
                context.getResources().getColor(R.color.common_big_divider));
        dividerCard.sort = 150;
        dividerCard.cardId = 150;
        // A new verifyAllCard starts each load with empty list and listDynamic, so setV*DataInfo
        // cannot stack cards across reloads.
        verifyAllCard = new ProjectLoveVerifyAllCard(51, 52);
    }

    /**
     * 重置状态
     */
    private void resetState() {
        // Only flags and card lists are reset here. loveBean, template, headerCard, popupAdInfo,
        // noticeTextCard, selfUser and taskHolder are not touched and keep their values until
        // later responses overwrite them.
        isSickProject = false;
        isOwner = false;
        hasComments = false;
        loadedOnce = false;
        verifyState = 0;
        useFullTrends = false;
        useFullPublicity = false;
        initCards();
    }

    private boolean isLoveCharity() {
        // True only for the "love" template (any case) with category 3362. In that case
        // updateActionState turns off both owner and guest actions.
        return loveBean != null
                && "love".equalsIgnoreCase(loveBean.template)
                && loveBean.categoryId == 3362;
    }

    private Observable<NoticeTextCardBean> loadNoticeTextCard() {
        // Returns a cold observable on the io scheduler that nothing subscribes to here;
        // buildOwnerDetailObservable zips it. A failed response is turned into an
        // ErrorCodeException carrying both error and code, which networkError then handles.
        return apiService.getProjectExtra(projectUuid)
                .map(r -> {
                    Logger.logDebug("------>>>聚合：loadNewLoveProjectDetail——接口返回");
                    if (r.isSuccess()) {
                        Logger.logDebug("------>>>聚合：loadNewLoveProjectDetail——成功");
                        return r.data;
                    } else {
                        Logger.logDebug("------>>>聚合：loadNewLoveProjectDetail——失败");
                        throw new ErrorCodeException(r.error, r.code);
                    }
                })
                .onErrorResumeNext(ErrorHandler2::networkError)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<PopuAdInfoBean> loadPopupAdInfo() {
        // Same shape as loadNoticeTextCard, but it posts a PopuRequestBean built from projectUuid
        // to fetch the donation popup ad.
        return apiService.getPopupAd(new PopuRequestBean(projectUuid))
                .map(r -> {
                    Logger.logDebug("------>>>聚合：loadPopuAdInfo——接口返回");
                    if (r.isSuccess()) {
                        Logger.logDebug("------>>>聚合：loadPopuAdInfo——成功");
                        return r.data;
                    } else {
                        Logger.logDebug("------>>>聚合：loadPopuAdInfo——失败");
                        throw new ErrorCodeException(r.error, r.code);
                    }
                })
                .onErrorResumeNext(ErrorHandler2::networkError)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    private void showPopupAd() {
        // With ad info present, the popup is shown when needShowWithUser passes for DONATION,
        // hideAdPopup is called when only needShowExtendWithUser passes, and hideEmptyView is
        // called otherwise. hideEmptyView is also called when there is no ad info at all.
        if (popupAdInfo != null) {
            if (popupAdInfo.needShowWithUser(DialogType.DONATION)) {
                /* 展示浮层广告  */
                commentView.showAdPopup(popupAdInfo);
            } else if (popupAdInfo.needShowExtendWithUser(DialogType.DONATION)) {
                commentView.hideAdPopup(popupAdInfo);
            } else {
                commentView.hideEmptyView();
            }
        } else {
            commentView.hideEmptyView();
        }
    }

    private void loadAll() {
        // Starts all secondary requests at once, without waiting for each other, so their cards
        // may arrive in any order. Advertising, agreements, trends and favorite state are always
        // requested; verify info, publicity, the verify check and the first trend page are
        // requested only for projects that are not deleted.
        loadAdvertising(projectUuid, "048717f7f08f4cc88bceba495d4d13dc");
        loadAgreements();
        refreshTrends();
        if (loveBean.active != -1) {
            loadVerifyInfo();
            loadPublicity();
            loadVerifyProject();
            // 加载动态
            trendService.loadTrendsPage("loadMore", projectUuid);
        }
        loadFavoriteState();

    }

    private void loadOwnerData() {
        // Owner path. Both onNext and onError end in bindDetailCards, so the page is still built
        // when the extra requests fail; only the notice text and popup ad are then missing.
        subscriptions.add(buildOwnerDetailObservable()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectOwnerDetailInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the guide was requested by the intent, the task holder load is
                        // skipped, in both the error and the success path.
                        if (TextUtils.isEmpty(pendingShowGuide)) {
                            setCover(projectUuid);
                        }
                        bindDetailCards();
                        commentView.hideAnimation();
                    }

                    @Override
                    public void onNext(ProjectOwnerDetailInfoBean projectOwnerDetailInfoBean) {
                        if (projectOwnerDetailInfoBean != null) {
                            popupAdInfo = projectOwnerDetailInfoBean.popuAdInfoBean;
                            noticeTextCard = projectOwnerDetailInfoBean.textCardBean;
                        }
                        // An owner with popup ad info gets the popup instead of the task-holder
                        // load; any other result loads the task holder, unless the guide was
                        // requested.
                        if (isOwner && popupAdInfo != null) {
                            showPopupAd();
                        } else {

                            if (TextUtils.isEmpty(pendingShowGuide)) {

                                setCover(projectUuid);
                            }
                        }
                        bindDetailCards();
                        commentView.hideAnimation();
                    }
                }));
    }

    private Observable<ProjectShareStateBean> loadShareState(String uuid) {
        // Success is judged by an empty error string here, whereas loadNoticeTextCard and
        // loadPopupAdInfo use isSuccess.
        return ApiClient.getDefault().getMainService()
                .getShareState(uuid)
                .map(r -> {
                    if (TextUtils.isEmpty(r.error)) {
                        return r.data;
                    } else {
                        throw new ErrorCodeException(r.error, r.code);
                    }
                })
                .onErrorResumeNext(ErrorHandler2::networkError)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    private Observable<ProjectOwnerDetailInfoBean> buildOwnerDetailObservable() {

        // zip emits once, after both requests have produced a value, and packs the two into one
        // ProjectOwnerDetailInfoBean so loadOwnerData handles a single result.
        return Observable.zip(loadNoticeTextCard(), loadPopupAdInfo(), new Func2<NoticeTextCardBean, PopuAdInfoBean, ProjectOwnerDetailInfoBean>() {
            @Override
            public ProjectOwnerDetailInfoBean call(NoticeTextCardBean textCardBean, PopuAdInfoBean popuAdInfoBean) {
                ProjectOwnerDetailInfoBean bean = new ProjectOwnerDetailInfoBean();
                bean.popuAdInfoBean = popuAdInfoBean;
                bean.textCardBean = textCardBean;
                return bean;
            }
        });
    }

    private void showHelpList(List<TrendBean> trendBeans) {
        // Owner variant of the trend list. backedCount comes from the header card, so it stays 0
        // for cross-template projects, where headerCard is not built. With backedCount 3 the title
        // reads "共收到3次帮助"; with 0 it keeps the no-donations text.
        int backedCount = 0;
        if (headerCard != null) {
            backedCount = headerCard.backedCount;
        }
        String count = "还没有收到爱心善款";
        if (backedCount > 0) {
            count = String.format("共收到%d次帮助", backedCount);
            commentView.removeCard(new ProjectDetailHelpRankCard(loveBean));
        }
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        // The stored count is keyed by projectUuid. When the new non-zero count differs from the
        // stored one, the count is saved and hideComments is called, so the same count
        // triggers it only once.
        int claims = preferenceHelper.getIntOr(projectUuid, 0);
        // Example: a stored 2 and a new count of 3 store 3 and call hideComments; the next load
        // with 3 finds them equal and skips the call. A count of 0 never writes.
        if (backedCount != 0 && claims != backedCount) {
            preferenceHelper.putIntSync(projectUuid, backedCount);
            commentView.hideComments();
        }

        commentView.removeCard(new ProjectDetailHelpTitleCard(100, 100, count));

        // A non-empty page sets hasComments and tab index 101 and adds one help card per trend.
        // Each card takes verifyState and isSickProject as they are at this moment, and
        // verifyState is still 0 if loadVerifyInfo has not returned yet.
        if (!trendBeans.isEmpty()) {
            hasComments = true;
            commentView.setTabIndex(101);
            List<BaseCard> list = new ArrayList<>();

            for (int i = 0; i < trendBeans.size(); i++) {
                ProjectDetailHelpCommentCard card = new ProjectDetailHelpCommentCard(trendBeans.get(i), verifyState, isSickProject);
                list.add(card);
            }

            commentView.addAll(list);
        } else if (!hasComments) {
            commentView.removeCard(new ProjectDetailNoHelpsCard(101, 102));
        }
        commentView.removeCard(dividerCard);
        commentView.refreshList();
    }

    private Observable<TasksBean> loadTasks(String uuid) {
        // Task request for setCover; it treats an empty error as success and runs on io until
        // loadTaskHolder zips it.
        return ApiClient.getDefault().getMainService()
                .getProjectTasks(uuid)
                .map(r -> {
                    if (TextUtils.isEmpty(r.error)) {
                        return r.data;
                    } else {
                        throw new ErrorCodeException(r.error, r.code);
                    }
                })
                .onErrorResumeNext(ErrorHandler2::networkError)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    private void addProveCard(ProjectVerifyNewBean verifyBean) {
        // Sick projects viewed by a non-owner first get a sponsor card in verifyAllCard.list,
        // whether or not any proof follows.
        if (isSickProject && !isOwner) {
            verifyAllCard.list.add(new ProjectLoveSponsorCard(true));
        }
        ProjectProveListBean proveListBean;
        // Proof data is capped at five entries. A total of 8 copies entries 0–4, and a total of 3
        // copies entries 0–2. The copy assumes proveData holds at least min(total, 5) items, and
        // the empty card is used when there is no proof data.
        if (verifyBean != null && verifyBean.proveData != null && !verifyBean.proveData.isEmpty()) {
            proveListBean = new ProjectProveListBean();
            proveListBean.total = verifyBean.total;
            proveListBean.isProved = verifyBean.isProved;
            if (proveListBean.total > 5) {
                for (int i = 0; i < 5; i++) {
                    proveListBean.prove.add(verifyBean.proveData.get(i));
                }
                commentView.addCard(new ProjectLoveProveCard(proveListBean, isOwnerActionEnabled()));
            } else {
                for (int i = 0; i < proveListBean.total; i++) {
                    proveListBean.prove.add(verifyBean.proveData.get(i));
                }
                commentView.addCard(new ProjectLoveProveCard(proveListBean, isOwnerActionEnabled()));
            }
            return;
        }
        commentView.addCard(new ProjectLoveProveEmptyCard(isOwnerActionEnabled()));
    }

    private int getStateLabelRes(int state) {
        // Maps server states to label strings and returns -1 for unlisted states. The 8192 label
        // depends on template equalling "love" exactly, which is case-sensitive here, while the
        // other template checks ignore case.
        switch (state) {
            case 1:
                return R.string.project_state_wait_audit;
            case 8192:
                return "love".equals(template) ?
                        R.string.project_supporter_label_help_he :
                        R.string.project_supporter_label_first;
            case 8:
                return R.string.project_state_failed;
            case 512:
                return R.string.project_state_success;
            case 16:
                return R.string.project_state_freeze;
            default:
                return -1;
        }
    }

    private String getCoverImage() {
        // Returns the first cover's image, or null when there is no cover list or it is empty;
        // showCardStatus then falls back to the default cover bitmap.
        if (loveBean != null && loveBean.cover != null && !loveBean.cover.isEmpty()) {
            return loveBean.cover.get(0).image;
        }
        return null;
    }

    private void loadAgreements() {

        // Builds the list of agreement ids to request. Non-owners ask for two extra ids, one of
        // which createVerifyTitleCard also uses. onNext caches three of the returned documents
        // under keys that onDestroy removes again.
        AgreementsPost agreementsPost = new AgreementsPost();
        agreementsPost.uuidList.add("d18b9e638238425eb7a78f870ed3559a");
        agreementsPost.uuidList.add("06c452d140a74315b42a6eb620f72e2f");

        if (!isOwner) {
            agreementsPost.uuidList.add("cdca915c5c4440c3bf0b4a091665d0ce");
            agreementsPost.uuidList.add("d10f9409372d4cb5bd5aa9928fd1c090");
        }

        agreementsPost.uuidList.add("cb11a674-fc77-11e9-8c82-7cd30ac4");
        agreementsPost.uuidList.add("cb183495-fc77-11e9-8c82-7cd30ac4");

        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.getAgreements(agreementsPost)
                .map(new Func1<AppResponse<AgreementsBean>, AgreementsBean>() {
                    @Override
                    public AgreementsBean call(AppResponse<AgreementsBean> agreementsBeanAppResponse) {
                        if (TextUtils.isEmpty(agreementsBeanAppResponse.error)) {
                            return agreementsBeanAppResponse.data;
                        } else {
                            throw new ErrorCodeException(agreementsBeanAppResponse.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AgreementsBean>>() {
                    @Override
                    public Observable<AgreementsBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgreementsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(AgreementsBean agreementsBean) {
                        // Each FundItem pairs a title document (name) with a detail document
                        // (value); when a document is missing, that field keeps FundItem's
                        // default. Errors are only printed, so the cache entries are simply not
                        // written.
                        if (agreementsBean != null) {
                            FundItem creditAdvancePayment = new FundItem();
                            if (agreementsBean.originatorCommitment != null) {
                                creditAdvancePayment.name = agreementsBean.originatorCommitment.document;
                            }
                            if (agreementsBean.creditStatementDetail != null) {
                                creditAdvancePayment.value = agreementsBean.creditStatementDetail.document;
                            }

                            FundItemCache.getInstance().put("06c452d140a74315b42a6eb620f72e2f", creditAdvancePayment);

                            FundItem demand = new FundItem();
                            if (agreementsBean.seekHelpTitle != null) {
                                demand.name = agreementsBean.seekHelpTitle.document;
                            }
                            if (agreementsBean.seekHelpDetail != null) {
                                demand.value = agreementsBean.seekHelpDetail.document;
                            }

                            FundItemCache.getInstance().put("cb183495-fc77-11e9-8c82-7cd30ac4", demand);

                            // The third entry is written only for non-owners, matching the extra
                            // ids requested above.
                            if (!isOwner) {
                                FundItem creditStatement = new FundItem();
                                if (agreementsBean.creditAdvancePayments != null) {
                                    creditStatement.name = agreementsBean.creditAdvancePayments.document;
                                }
                                if (agreementsBean.creditAdvancePaymentsDetail != null) {
                                    creditStatement.value = agreementsBean.creditAdvancePaymentsDetail.document;
                                }

                                FundItemCache.getInstance().put("d10f9409372d4cb5bd5aa9928fd1c090", creditStatement);

                            }
                        }
                    }
                }));
    }

    private void loadFavoriteState() {
        // No schedulers are applied here, so threading is whatever favoritePresenter's observable
        // uses. Errors are ignored and the page keeps its current favorite state.
        subscriptions.add(favoritePresenter.getFavoriteState()
                .subscribe(new Subscriber<ProjectFavoriteStateBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ProjectFavoriteStateBean projectFavoriteStateBean) {
                        Log.e("ProjectDetailLoveNewPre", "loadFavoriteState  == onNext");
                        // The report card and its 7dp spacer (sort 99) appear only for sick
                        // projects that are not deleted and whose favorite-state response has
                        // isHome set.
                        if (isSickProject
                                && loveBean.active != -1 /*已删除的项目不显示*/
                                && projectFavoriteStateBean.isHome) {
                            BaseCard space = new DividerCard(DisplayUtils.dp2px(7),
                                    0, 0,
                                    context.getResources().getColor(R.color.common_big_divider));
                            space.sort = 99;
                            commentView.addCard(space);
                            commentView.addCard(new ProjectLoveReportCard());
                        }

                        // 设置关注状态
                        favoritePresenter.setFavorite(projectFavoriteStateBean.projectFollow);
                        List labels = projectFavoriteStateBean.labels;
                        String sizeMessage = "updateLabels labels size == " + (labels == null ? 0 : labels.size());
                        String ownerMessage = "updateLabels labels isOwner == " + isOwner;
                        if (isOwner && labels != null) {
                            commentView.setImages(labels);
                        }
                    }
                }));
    }

    private void loadVerifyInfo() {
        // Requests verification data. On success, verifyState is stored first so that the cards
        // built afterwards see it; then the title card, the version-specific credit cards and the
        // proof cards are added, in that order. The data field is used without a null check.
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.getNewVerify(projectUuid).map(new Func1<AppResponse<ProjectVerifyNewBean>, AppResponse<ProjectVerifyNewBean>>() {
            @Override
            public AppResponse<ProjectVerifyNewBean> call(AppResponse<ProjectVerifyNewBean> verifyBeanAppResponse) {
                if (TextUtils.isEmpty(verifyBeanAppResponse.error)) {
                    return verifyBeanAppResponse;
                } else {
                    throw new ErrorCodeException(verifyBeanAppResponse.error);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<AppResponse<ProjectVerifyNewBean>>>() {
            @Override
            public Observable<AppResponse<ProjectVerifyNewBean>> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse<ProjectVerifyNewBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AppResponse<ProjectVerifyNewBean> nowProjectVerifyBeanAppResponse) {
                        verifyState = nowProjectVerifyBeanAppResponse.data.verifyState;
                        commentView.addCard(createVerifyTitleCard());//确认过程和证明 进度等级模块

                        setDataInfoByVersion(loveBean, nowProjectVerifyBeanAppResponse.data);
                        // 加载证明凭证
                        addProveCard(nowProjectVerifyBeanAppResponse.data);
                    }
                }));
    }

    private void loadProjectDetail() {

        // Loads the detail and converts it with toLoveBean on the io thread, so onNext receives a
        // ProjectLoveBean or null. Errors show praise state false with the error code, and a null
        // result shows false with 200.
        subscriptions.add(apiService.getLoveProjectNew(projectUuid)
                .map(new Func1<AppResponse<ProjectLoveNewBean>, ProjectLoveBean>() {
                    @Override
                    public ProjectLoveBean call(AppResponse<ProjectLoveNewBean> projectLoveNewBeanAppResponse) {
                        if (projectLoveNewBeanAppResponse.isSuccess()) {
                            return toLoveBean(projectLoveNewBeanAppResponse.data);
                        } else {
                            throw new ErrorCodeException(projectLoveNewBeanAppResponse.error);
                        }
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectLoveBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        commentView.setPraiseState(false, ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(ProjectLoveBean projectLoveBean) {
                        if (projectLoveBean == null) {
                            commentView.setPraiseState(false, 200);
                            return;
                        }
                        // loveBean and template must be set before updateOwnerFlag and every later
                        // step, because they all read them.
                        loveBean = projectLoveBean;
                        template = loveBean.template;
                        // 刷新isOwner
                        updateOwnerFlag();
                        String ownerMessage = "loadProjectDetailInfo isOwner = " + isOwner;
                        // isSupplementIncomplete returns false when materials are missing. In that
                        // case the incomplete dialog is shown and the page is built at once,
                        // without the owner-only requests.
                        if (!isSupplementIncomplete(loveBean.propertySupplement)) {
                            showIncompleteDialog();
                            bindDetailCards();
                            commentView.hideAnimation();
                            return;
                        }
                        // Owners wait for the notice and ad zip in loadOwnerData, which then
                        // builds the page; everyone else gets the page immediately.
                        if (isOwner) {
                            loadOwnerData();
                        } else {
                            bindDetailCards();
                            //关闭动画
                            commentView.hideAnimation();
                        }
                    }

                }));
    }

    public void loadVerifyProject() {

        // Runs only for a logged-in user; the result comes back through showVerifyStatus or
        // showVerifyError.
        if (!needLogin()) {
            projectVerifyView.verifyProject(template, projectUuid);
        }
    }

    public void refreshTrends() {
        // The cursor is reset on every call. While a load is already running, only the loading
        // view is shown; otherwise a "refresh" load starts and loadedOnce blocks any repeats until
        // showTrends or showTrendError clears it.
        trendPresenter.setCursor(projectUuid, template);
        if (loadedOnce) {
            commentView.showLoadingView();
        } else {
            trendPresenter.loadTrends("refresh");
            loadedOnce = true;
        }

    }

    public void loadPublicity() {
        // An empty projectUuid shows a message instead of requesting. Errors are only logged with
        // their code, so the publicity tab keeps its earlier cards.
        if (!TextUtils.isEmpty(projectUuid)) {
            QschouApiService apiService = ApiClient.getDefault().getMainService();
            subscriptions.add(apiService.getPublicityFunds(projectUuid).map(new Func1<AppResponse<List<TrendBean>>, List<TrendBean>>() {
                @Override
                public List<TrendBean> call(AppResponse<List<TrendBean>> listAppResponse) {
                    if (TextUtils.isEmpty(listAppResponse.error)) {
                        return listAppResponse.data;
                    } else {
                        throw new ErrorCodeException(listAppResponse.error);
                    }
                }
            }).onErrorResumeNext(new Func1<Throwable, Observable<List<TrendBean>>>() {
                @Override
                public Observable<List<TrendBean>> call(Throwable throwable) {
                    return ErrorHandler2.networkError(throwable);
                }
            })
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<TrendBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            int code = ErrorHandler2.getErrorCode(e);
                            Logger.logError("onLoadPublicityFailed :" + code);
                        }

                        @Override
                        public void onNext(List<TrendBean> trendBeans) {
                            if (trendBeans == null) {
                                return;
                            }
                            // publicityCards is cleared and rebuilt from scratch, while
                            // publicityFirstCards is only appended to here and is emptied by
                            // initCards on a reload.
                            publicityCards.clear();

                            for (int i = 0; i < trendBeans.size(); i++) {
                                ProjectPublicityCard card = new ProjectPublicityCard(trendBeans.get(i));
                                publicityCards.add(card);
                            }

                            // More than one entry keeps the list collapsed to the first card. For
                            // example, 3 entries give 3 full cards plus 1 first card, and the
                            // collapsed list is shown. With 0 or 1 entries the full list is used
                            // directly.
                            if (publicityCards.size() > 1) {
                                ProjectPublicityFirstCard firstCard = new ProjectPublicityFirstCard(trendBeans.get(0));
                                publicityFirstCards.add(firstCard);
                            } else {
                                useFullPublicity = true;
                            }

                            // Cards are put on screen only while the publicity tab is selected;
                            // otherwise setRefreshing shows them when the user switches tabs.
                            if (!trendTabSelected) {
                                if (publicityCards.isEmpty()) {
                                    commentView.removeCard(new ProjectTrendsEmptyCard(91, 91, getPublicityText(loveBean.state)));
                                } else if (useFullPublicity) {
                                    commentView.addAll(publicityCards);
                                } else {
                                    commentView.addAll(publicityFirstCards);
                                }
                            }
                        }
                    }));
        } else {
            commentView.showMessage("uuid not exist");
        }
    }

    /**
     * Guard chain before the main action: login, a loaded detail, state 8192 and active 1, each
     * failing step showing its own message. Cross-template projects open an external page with the
     * project uuid; all others call showProgress.
     */
    @Override
    public void showLoading() {
        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }
        if (loveBean == null) {
            commentView.showMessage(context.getString(R.string.project_detail_parameter_error));
            return;
        }
        if (loveBean.state != 8192) {
            commentView.showMessage(context.getString(R.string.project_detail_error_state));
            return;
        }
        if (loveBean.active != 1) {
            commentView.showMessage(context.getString(R.string.project_detail_error_deleted));
            return;
        }
        if ("cross".equalsIgnoreCase(template)) {
            //跳转链接
            PageRouter.openUriString(context, "https://m2.crowdfund.example/project/back/commonweal_v7.html?projuuid="
                    + projectUuid);
            return;
        }

        commentView.showProgress(projectUuid, template, loveBean.title, loveBean.categoryId);
    }

    /**
     * Expands the trend tab to its full list; because useFullTrends stays true, later tab switches
     * keep showing the full list.
     */
    @Override
    public void hideLoading() {
        useFullTrends = true;
        commentView.addAll(trendsCards);
    }

    /**
     * Publicity counterpart of hideLoading: it expands the list and keeps it expanded for later
     * tab switches.
     */
    @Override
    public void hideAdPopup() {
        useFullPublicity = true;
        commentView.addAll(publicityCards);
    }

    @Override
    public void showVerifyError(String error) {
        Logger.logError("onGetStatusFailed error: " + error);
    }

    /**
     * Not logged in, shared (active 0) or love charity turns both actions off. Otherwise the owner
     * gets owner actions only and any other user gets guest actions only. It relies on isOwner
     * from updateOwnerFlag and is called from bindDetailCards.
     */
    protected void updateActionState() {
        if (needLogin() || isShared() || isLoveCharity()) {
            ownerActionEnabled = false;
            guestActionEnabled = false;
        } else {
            if (isOwner) {
                ownerActionEnabled = true;
                guestActionEnabled = false;
            } else {
                ownerActionEnabled = false;
                guestActionEnabled = true;
            }
        }
        commentView.setFollowState(isOwnerActionEnabled(), isGuestActionEnabled());
    }

    public boolean isOwnerActionEnabled() {
        return ownerActionEnabled;
    }

    public boolean isGuestActionEnabled() {
        return guestActionEnabled;
    }

    /**
     * Shows a dialog at 0.81 of the width around an image. A long press saves the image and closes
     * the dialog; the close button only closes it.
     */
    @Override
    public void showEmptyView() {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.setSize(0.81f, 0);

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.rocode_dialog_layout, null, false);
        ImageButton btnClose = (ImageButton) contentView.findViewById(R.id.btn_close);
        final ImageView img_rocode = (ImageView) contentView.findViewById(R.id.img_rocode);
        final RelativeLayout rl_rocode = (RelativeLayout) contentView.findViewById(R.id.rl_rocode);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rl_rocode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The drawing cache must be enabled before getDrawingCache, and the bitmap copied
                // before the cache is disabled again, because disabling it releases the cached
                // bitmap.
                img_rocode.setDrawingCacheEnabled(true);
                Bitmap bmp = Bitmap.createBitmap(img_rocode.getDrawingCache(), 0, 0, img_rocode.getMeasuredWidth(), img_rocode.getMeasuredHeight());
                img_rocode.setDrawingCacheEnabled(false);
                saveBitmap(bmp);
                // The copy is recycled once saveBitmap returns, so saveBitmap must finish writing
                // it synchronously.
                if (!bmp.isRecycled()) {
                    bmp.recycle();
                }
                dialog.dismiss();
                return true;
            }
        });

        dialog.setCustomView(contentView);
        dialog.show();
    }

    private void saveBitmap(Bitmap bmp) {
        try {
            // A millisecond timestamp in the file name keeps repeated saves from sharing a name. A
            // failure is only printed, and no toast is shown.
            ImageSaver.saveBitmap(getContext(), bmp, "img_" + System.currentTimeMillis() + ".png");
            ToastUtils.showCenteredShort("保存图片成功");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showError() {
        // Opens the template page for this project with from=detail and the project user's uuid;
        // loveBean and its user must already be set.
        Uri uri = ApiUrls.TEMPLATE_URI.buildUpon()
                .appendPath(loveBean.template)
                .appendPath(loveBean.uuid)
                .appendQueryParameter("from", "detail")
                .appendQueryParameter("user_uuid", loveBean.user.uuid)
                .build();
        PageRouter.openUri(context, uri);
    }

    @Override
    public void onCancelFavoriteSuccess() {
        commentView.hideLoading();
        ToastUtils.showCenteredShort("取消关注成功");
    }

    @Override
    public void onCancelFavoriteError(String error) {
        commentView.hideLoading();
        ToastUtil2.show(getContext(), error);
    }

    @Override
    public boolean isFavorite() {
        return !"0".equals(loveBean.manageNews);
    }

    @Override
    public void onAddFavoriteSuccess() {
        commentView.hideLoading();
        ToastUtils.showCenteredShort("关注成功");
    }

    @Override
    public void updateTitle(String reason) {
        // An empty reason is ignored. Otherwise the project is reported with the reason, and the
        // view shows either a success text or the error message.
        if (TextUtils.isEmpty(reason)) {
            return;
        }

        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.reportHomeProject(new HomeReportPostBean(projectUuid, reason)).map(new Func1<AppResponse<String>, String>() {
            @Override
            public String call(AppResponse<String> stringAppResponse) {
                if (TextUtils.isEmpty(stringAppResponse.error)) {
                    return stringAppResponse.data;
                } else {
                    throw new ErrorCodeException(stringAppResponse.error);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
            @Override
            public Observable<String> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        commentView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        commentView.showMessage("举报成功");
                    }
                }));
    }

    @Override
    public void showAdInfo() {
        // Opens the ad-info page with the project uuid as a query parameter.
        Uri uri = ApiUrls.AD_INFO_URI.buildUpon()
                .appendQueryParameter("uuid", projectUuid)
                .build();
        PageRouter.openUri(context, uri);
    }

    @Override
    public ProjectTaskHolder getProjectBean() {
        // Null until setCover has stored a task holder.
        return taskHolder;
    }

    @Override
    public void refreshCards() {
        // Passes the self uuid, which is empty without a local user. A non-empty share list adds
        // the relation-chain card, and contingencyNeed is updated only when the project part is
        // present. Errors are ignored.
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.getRelationChain(projectUuid, getSelfUuid())
                .map(new Func1<AppResponse<ProjectRelationChainBean>, ProjectRelationChainBean>() {
                    @Override
                    public ProjectRelationChainBean call(AppResponse<ProjectRelationChainBean> projectDetailResponse) {
                        if (TextUtils.isEmpty(projectDetailResponse.error)) {
                            return projectDetailResponse.data;
                        } else {
                            throw new ErrorCodeException(projectDetailResponse.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectRelationChainBean>>() {
                    @Override
                    public Observable<ProjectRelationChainBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectRelationChainBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectRelationChainBean projectRelationChainBean) {
                        if (projectRelationChainBean == null) {
                            return;
                        }
                        if (projectRelationChainBean.shareList != null && !projectRelationChainBean.shareList.isEmpty()) {
                            commentView.addCard(new ProjectRelationChainCard(projectRelationChainBean.shareList));
                        }
                        ProjectRelationChainBean.ContingencyBean contingencyBean = projectRelationChainBean.project;
                        if (contingencyBean != null) {
                            contingencyNeed = contingencyBean.contingencyNeed;
                        }
                    }
                }));
    }

    @Override
    public boolean isDonated() {
        // Answers with the owner flag, so it is true only after updateOwnerFlag has matched the
        // local user to the project user.
        return isOwner;
    }

    public String getSelfUuid() {
        // Returns an empty string when there is no local user or it has no uuid, so callers can
        // call equals without a null check.
        return (selfUser != null && selfUser.uuid != null) ? selfUser.uuid : "";
    }

    @Override
    public void showKeyword(String hint) {
        commentView.showCommentHint(hint);
    }

    @Override
    public String getProjectId() {
        // Returns the project user's avatarThumb; loveBean and its user must be set.
        return loveBean.user.avatarThumb;
    }

    @Override
    public void setProjectId(String projectId) {
        // Login is checked first, then the shared state (active 0). Owners with actions enabled
        // get showNotice with the given id, and everyone else gets updateCount.
        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }

        if (isShared()) {
            commentView.showMessage(context.getString(R.string.project_detail_error_deleted));
            return;
        }

        if (isOwnerActionEnabled()) {
            commentView.showNotice(projectId);
        } else {
            commentView.updateCount(projectUuid, template);
        }
    }

    @Override
    public ProjectLoveBean getProjectLove() {
        return loveBean;
    }

    @Override
    public void onClickReport() {
        commentView.updateUserName(projectUuid, template);
    }

    /**
     * Removes the three FundItemCache entries that loadAgreements wrote; the cache is reached
     * through getInstance, so its entries are not tied to this presenter's lifetime.
     */
    @Override
    public void onDestroy() {
        FundItemCache.getInstance().remove("d10f9409372d4cb5bd5aa9928fd1c090");
        FundItemCache.getInstance().remove("cb183495-fc77-11e9-8c82-7cd30ac4");
        FundItemCache.getInstance().remove("06c452d140a74315b42a6eb620f72e2f");
        super.onDestroy();
    }

    @Override
    public void onShareCancel() { // 分享取消
        commentView.hideLoading();
        commentView.showMessage("分享取消");
    }

    @Override
    public void onShareFailed(String error) { // 分享失败
        commentView.hideLoading();
        commentView.showMessage("分享失败" + error);
    }

    @Override
    public void onShareSuccess() { // 分享成功
        commentView.hideLoading();
        commentView.showMessage("分享成功");
        if ("1".equals(channelFlag)) {
            StatisticsManager.getInstance().onEvent("android_share_successful_transpond");
        }
        if (loveBean != null) {
            commentView.setPosition(++loveBean.shareCount);//更新分享数
        }

    }

    public void loadAdvertising(String projectId, String wordsId) {
        // Zips the subsidy ad with the words document, and an error in either response fails the
        // whole result. The document is parsed as a JSON array; the first entry whose activity_id
        // equals the ad's activityType supplies the rules.
        if (TextUtils.isEmpty(projectId)) {
            return;
        }
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.getSubsidyAdvertising(projectId, "detail")
                .zipWith(apiService.getWords(wordsId), new Func2<AppResponse<AdvertisingBean>, AppResponse<WordsBean>, AdvertisingCard>() {
                    @Override
                    public AdvertisingCard call(AppResponse<AdvertisingBean> adResponse, AppResponse<WordsBean> wordResponse) {

                        if (!TextUtils.isEmpty(adResponse.error)) {
                            throw new ErrorCodeException(adResponse.error);
                        }
                        if (!TextUtils.isEmpty(wordResponse.error)) {
                            throw new ErrorCodeException(wordResponse.error);
                        }

                        AdvertisingCard card = new AdvertisingCard();
                        DocumentWordsBean[] documentWordsBeens = GsonHelper.getInstance().getGson().fromJson(wordResponse.data.document, DocumentWordsBean[].class);
                        // An empty words array or an empty activityType returns a blank card
                        // early, so desc stays unset as well.
                        if (documentWordsBeens == null || documentWordsBeens.length <= 0) {
                            return card;
                        }

                        if (TextUtils.isEmpty(adResponse.data.activityType)) {
                            return card;
                        }

                        for (DocumentWordsBean words : documentWordsBeens) {
                            if (adResponse.data.activityType.equals(words.activity_id)) {
                                card.rules = words.landing_page;
                                card.rulesString = words.rule;
                                break;
                            }
                        }

                        card.desc = adResponse.data.notice;

                        return card;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<AdvertisingCard>>() {
                    @Override
                    public Observable<AdvertisingCard> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdvertisingCard>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(AdvertisingCard advertisingCard) {
                        // Only the standard header receives the ad text, so cross-template pages
                        // ignore it. The notify targets adapter position 0, where the header card
                        // is expected to sit.
                        if (headerCard != null && advertisingCard != null) {
                            headerCard.desc = advertisingCard.desc;
                            headerCard.rules = advertisingCard.rules;
                            headerCard.rulesString = advertisingCard.rulesString;
                            commentView.getAdapter().notifyItemChanged(0);
                        }
                    }
                }));
    }

    @Override
    public void onLikeSuccess() {
        commentView.hideLoading();
        commentView.dismissLoading();
    }

    @Override
    public void onLikeError(String error) {
        commentView.hideLoading();

        ToastUtil2.show(getContext(), error);
    }

    @Override
    public void showKeywordError(String message) {
        commentView.showMessage(message);
    }

    @Override
    public void onAddFavoriteError(String error) {
        commentView.hideLoading();

        ToastUtil2.show(getContext(), error);
    }

    @Override
    public void onCommentError(String error) {
        commentView.hideLoading();
        commentView.showMessage(error);
    }

    @Override
    public void onCommentsError(String error) {
        Logger.logError("onGetMoreCommentError :" + error);
    }

    @Override
    public boolean isSelf() {
        return loveBean.active == -1;
    }

    /**
     * Restarts the whole page. The list is emptied and the per-load state is reset before the
     * detail and relation-chain requests, so cards from the previous load are not carried over.
     */
    @Override
    public void loadData() {
        // showAnimation here is ended by hideAnimation in bindDetailCards or in the loadOwnerData
        // and loadProjectDetail paths.
        commentView.showAnimation();
        commentView.clearList();
        resetState();
        if (apiService == null) {
            apiService = ApiClient.getDefault().getMainService();
        }
        loadProjectDetail();
        refreshCards();
    }

    @Override
    public boolean isShared() {
        // Shared here means active 0, and a null loveBean counts as not shared.
        return loveBean != null && loveBean.active == 0;
    }

    @Override
    public String getUserId() {
        return loveBean.user.nickname;
    }

    @Override
    public PopuAdInfoBean getAdInfo() {
        return popupAdInfo;
    }

    @Override
    public void refreshHeader() {
        // Category 3349, the same value that marks a sick project, opens the "aided" verify page;
        // any other category opens "payee". Both pass the category and verify_state 0.
        if (loveBean.categoryId == 3349) {
            PageRouter.openUri(context, ApiUrls.PROJECT_URI.buildUpon().appendPath(projectUuid).appendPath("verify")
                    .appendPath("aided").appendQueryParameter("category_id", String.valueOf(loveBean.categoryId))
                    .appendQueryParameter("verify_state", "0").build());
        } else {
            PageRouter.openUri(context, ApiUrls.PROJECT_URI.buildUpon().appendPath(projectUuid).appendPath("verify")
                    .appendPath("payee").appendQueryParameter("category_id", String.valueOf(loveBean.categoryId))
                    .appendQueryParameter("verify_state", "0").build());
        }
    }

    @Override
    public void dismissDialog() {
        // Counts popup displays per user. A stored 2 becomes 3; with no current user the count
        // starts from 0 and 1 is saved. The writer is created lazily and shared with
        // setShareEnabled.
        if (popupAdInfo != null) {
            String key = new AdKeyBuilder().getTimesKey(DialogType.DONATION, popupAdInfo.actionId);
            UserBean user = Application.getInstance().getCurrentUser();
            int count = 0;
            if (user != null) {
                count = SharedPrefsUtil.getInt(user.getCatchFileNameByUser(), context, key, 0);
            }
            count++;
            if (donationCacheWriter == null) {
                donationCacheWriter = new DonationCacheWriter(context);
            }
            donationCacheWriter.saveDonationTimes(count, popupAdInfo.actionId);
        }
    }

    @Override
    public void showProveList(ProjectProveListBean proveListBean, String action) {
        // Same five-entry cap as addProveCard, but this path also copies the verified flag. A
        // deleted project, a null bean or a zero total gets the empty card.
        if (proveListBean != null && proveListBean.total > 0 && loveBean.active != -1) {
            if (proveListBean.total > 5) {
                ProjectProveListBean limitedBean = new ProjectProveListBean();
                limitedBean.total = proveListBean.total;
                limitedBean.isProved = proveListBean.isProved;
                limitedBean.verified = proveListBean.verified;
                for (int i = 0; i < 5; i++) {
                    limitedBean.prove.add(proveListBean.prove.get(i));
                }
                commentView.addCard(new ProjectLoveProveCard(limitedBean, isOwnerActionEnabled()));
                return;
            }
            commentView.addCard(new ProjectLoveProveCard(proveListBean, isOwnerActionEnabled()));
            return;
        }
        commentView.addCard(new ProjectLoveProveEmptyCard(isOwnerActionEnabled()));
    }

    private void updateSickFlag(ProjectLoveBean loveBean) {
        // Sick means the "love" template (any case) with category 3349; anything else, including a
        // null bean, clears the flag.
        if (loveBean != null && "love".equalsIgnoreCase(loveBean.template)) {
            if (3349 == loveBean.categoryId) {
                isSickProject = true;
                return;
            }
        }
        isSickProject = false;
    }

    /**
     * 设置动态列表项
     */
    @Override
    public void showTrends(String action, List<TrendBean> trendBeans) {
        // loadedOnce is cleared before the null check, so even an empty response allows the next
        // load. Owners are routed to showHelpList; the rest of the method builds guest comment
        // cards.
        commentView.showLoadingView();
        loadedOnce = false;
        if (trendBeans == null) {
            return;
        }
        commentView.removeCard(dividerCard);
        if (isOwner) {
            showHelpList(trendBeans);
            return;
        }

        commentView.removeCard(new ProjectCommentTitleCard(100, 100));

        // Like showHelpList, a non-empty page sets hasComments and tab 101, and an empty page adds
        // the empty card only while no comments have been shown yet.
        if (!trendBeans.isEmpty()) {
            hasComments = true;
            commentView.setTabIndex(101);
            List<BaseCard> list = new ArrayList<>();

            for (int i = 0; i < trendBeans.size(); i++) {
                ProjectCommentCard card = new ProjectCommentCard(trendBeans.get(i), verifyState, isSickProject);
                list.add(card);
            }

            commentView.addAll(list);
        } else if (!hasComments) {
            commentView.removeCard(new ProjectTrendsEmptyCard(101, 102));
        }

        commentView.removeCard(dividerCard);
        commentView.refreshList();
    }

    @Override
    public void showComments2(List<TrendCommentBean> beans) {
        commentView.setComments(beans);
    }

    @Override
    public void setShareEnabled(boolean enabled) {
        // Saves the flag for the popup's action id; nothing is written when no popup info was
        // loaded.
        if (popupAdInfo != null) {
            if (donationCacheWriter == null) {
                donationCacheWriter = new DonationCacheWriter(context);
            }
            donationCacheWriter.saveDonationFlag(enabled, popupAdInfo.actionId);
        }
    }

    @Override
    public void showTrendError(String action, String error) {
        // Clears loadedOnce so a retry can start. It uses the same titles and empty-card rules as
        // a successful empty page, for the owner or the guest variant.
        commentView.showLoadingView();

        loadedOnce = false;

        if (isOwner) {

            commentView.removeCard(new ProjectDetailHelpTitleCard(100, 100, "还没有收到爱心善款"));

            if (!hasComments) {
                commentView.removeCard(new ProjectDetailNoHelpsCard(101, 102));
            }
        } else {
            commentView.removeCard(new ProjectCommentTitleCard(100, 100));

            if (!hasComments) {
                commentView.removeCard(new ProjectTrendsEmptyCard(101, 102));
            }
        }

        commentView.removeCard(dividerCard);
        commentView.refreshList();
    }

    @Override
    public void showMessage(String trendCommentId) {

        // Uses its argument as the trend action. Without a project uuid it reports through
        // showTrendError; otherwise it loads unless a load is already running.
        if (TextUtils.isEmpty(projectUuid)) {
            showTrendError("loadMore", "uuid not exist");
        } else {
            if (loadedOnce) {
                commentView.showLoadingView();
            } else {
                trendPresenter.loadTrends(trendCommentId);
                loadedOnce = true;
            }
        }
    }

    @Override
    public void showTip(String templateId) {
        // Loads comments for the project with the given id.
        trendCommentService.loadComments(projectUuid, templateId);
    }

    @Override
    public void showDeleteError(String message) {

    }

    @Override
    public void showDeleteSuccess() {

    }

    @Override
    public void showProveListError(String title, String description) {

    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // A repeat selection returns at once. Otherwise the flag flips. When true, the publicity
        // list goes to showComments (or tab 91 when empty) and the trend list is added (or empty
        // card 90); when false, the roles swap, with tab 90 and empty card 91.
        if (refreshing == trendTabSelected) {
            return;
        }

        trendTabSelected = refreshing;

        // Full or first-only lists are chosen by useFullPublicity and useFullTrends. For example,
        // switching to false with 4 unexpanded trends passes trendFirstCards to showComments.
        if (refreshing) {
            if (publicityCards.isEmpty()) {
                commentView.setTabIndex(91);
            } else {
                if (useFullPublicity) {
                    commentView.showComments(publicityCards);
                } else {
                    commentView.showComments(publicityFirstCards);
                }
            }
            if (trendsCards.isEmpty()) {
                commentView.removeCard(new ProjectTrendsEmptyCard(90, 90));
            } else {
                if (useFullTrends) {
                    commentView.addAll(trendsCards);
                } else {
                    commentView.addAll(trendFirstCards);
                }
            }
        } else {
            if (trendsCards.isEmpty()) {
                commentView.setTabIndex(90);
            } else {
                if (useFullTrends) {
                    commentView.showComments(trendsCards);
                } else {
                    commentView.showComments(trendFirstCards);
                }
            }

            if (publicityCards.isEmpty()) {
                commentView.removeCard(new ProjectTrendsEmptyCard(91, 91, getPublicityText(loveBean.state)));
            } else {
                if (useFullPublicity) {
                    commentView.addAll(publicityCards);
                } else {
                    commentView.addAll(publicityFirstCards);
                }
            }
        }
    }

    private String getPublicityText(int state) {
        // Falls back to the app_empty string. State 8 gives the failed text and 8192 the
        // in-progress text, the same state numbers that getStateLabelRes uses.
        String text = context.getString(R.string.app_empty);
        switch (state) {
            case 8:
                text = context.getString(R.string.project_publish_publicity_failed_text);
                break;
            case 8192:
                text = context.getString(R.string.project_publish_publicity_progress_text);
                break;
            default:
                break;
        }
        return text;
    }

    @Override
    public void onTrendsLoaded(String action, List<TrendBean> trendBeans) {
        // trendsCards is rebuilt on each load while trendFirstCards is only appended to, as with
        // publicity. More than one trend keeps the list collapsed, and the cards appear now only
        // while the trend tab is selected.
        if (trendBeans == null) {
            return;
        }
        trendsCards.clear();
        commentView.removeCard(new ProjectLoveTitleCard(80, 80));
        for (int i = 0; i < trendBeans.size(); i++) {
            ProjectTrendsCard card = new ProjectTrendsCard(trendBeans.get(i));
            trendsCards.add(card);
        }

        if (trendsCards.size() > 1) {
            ProjectTrendFirstCard trendFirstCard = new ProjectTrendFirstCard(trendBeans.get(0));
            trendFirstCards.add(trendFirstCard);
        } else {
            useFullTrends = true;
        }

        if (trendTabSelected) {
            if (trendsCards.isEmpty()) {
                commentView.removeCard(new ProjectTrendsEmptyCard(90, 90));
            } else {
                if (useFullTrends) {
                    commentView.addAll(trendsCards);
                } else {
                    commentView.addAll(trendFirstCards);
                }
            }
        }
    }

    @Override
    public void onLoadError(String action, int status) {
        // On a failed load, the title card is handled again, and the empty card is used only when
        // no trends were loaded before.
        commentView.removeCard(new ProjectLoveTitleCard(80, 80));
        if (trendsCards.isEmpty()) {
            commentView.removeCard(new ProjectTrendsEmptyCard(90, 90));
        }
    }

    @Override
    public void showComment(TrendCommentBean trendCommentBean) {
        commentView.hideLoading();
        commentView.addComment(trendCommentBean);
    }

    @Override
    public void showCardStatus(int action, String id) {
        // Action 11 opens the donate info instead of sharing. Any other action shares the project:
        // when there is no cover image a default bitmap is decoded, and an empty description is
        // replaced by a fixed text.
        if (loveBean == null) {
            commentView.showMessage(context.getString(R.string.project_detail_parameter_error));
            return;
        }
        if (action == 11) {
            commentView.showDonateInfo(loveBean.uuid, loveBean.title, loveBean.description);
            return;
        }
        String image = getCoverImage();
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(image)) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_cover);
        }
        String description = loveBean.description;
        if (TextUtils.isEmpty(description)) {
            description = "爱心互助";
        }
        ShareBean shareBean = new ShareBean(projectUuid,
                action,
                loveBean.title + "",
                description,
                buildShareUrl(projectUuid, action),
                image,
                0,
                "detail");
        shareBean.bitmap = bitmap;
        // The tag depends on the share type and the caller's id. The loading indicator stays up
        // until one of the share callbacks hides it.
        shareBean.tag = buildGuideTag(action, id);
        commentView.showLoading();


        shareService.share(shareBean);
    }

    @Override
    public void showVerifyStatus(ProjectVerifyStatusBean verifyStatusBean) {
        // Stores the status first, because shouldShowVerify reads it together with loveBean.state.
        verifyStatus = verifyStatusBean;
        commentView.setHasMore(shouldShowVerify());
    }

    /**
     * 加载本地用户信息
     */
    @Override
    public void finishRefresh() {
        // Runs at most once per presenter: it does nothing once selfUser is set or while logged
        // out. The realm is closed in finally, so it is released even when getAccount throws.
        String selfUserMessage = "queryLocal  selfUser =" + selfUser;
        if (selfUser != null) {
            return;
        }
        if (needLogin()) {
            return;
        }

        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            if (account != null) {
                UserRealm userReal = account.getUser();
                if (userReal != null) {
                    selfUser = new UserBean(userReal);
                }
            }
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void dismissPopup() {
        // Passes "yes" when the local user is the project user, and "no" otherwise.
        if (commentView != null
                && loveBean != null
                && loveBean.user != null) {
            commentView.showReplyDialog(projectUuid, template, getSelfUuid().equals(loveBean.user.uuid) ? "yes" : "no");
        }
    }

    @Override
    public void showDialog(String id, String key, String comment) {
        // The loading indicator stays until showComment or onCommentError hides it.
        commentView.showLoading();
        trendCommentService.postComment(projectUuid, id, key, comment);
    }

    @Override
    public void showToast(String id) {

        // The loading indicator stays until onLikeSuccess or onLikeError hides it.
        commentView.showLoading();
        trendCommentService.updateLike(projectUuid, id);
    }

    private String buildGuideTag(int shareType, String action) {

        if (shareType == 1) {
            switch (action) {
                case "have":
                    return "App_WA_Detail_Guide_share_Confirm_Pop";
                case "empty":
                    return "App_WA_Detail_0Guide_share_Confirm_Pop";
                case "MainBottom":
                    return "App_WA_Detail_bottom_share_Pop";
                case "GuestState":
                    return "App_WA_DonateDetail_share_pop";
                default:
                    return null;
            }
        } else if (shareType == 2) {
            switch (action) {
                case "have":
                    return "App_WA_Detail_Guide_share_Confirm_Pop";
                case "empty":
                    return "App_WA_Detail_0Guide_share_Confirm_Pop";
                case "MainBottom":
                    return "App_WA_Detail_bottom_share_Pop";
                case "GuestState":
                    return "App_WA_DonateDetail_share_pop";
                default:
                    return null;
            }
        } else if (shareType == 5) {
            switch (action) {
                case "have":
                    return "App_WA_Detail_Guide_share_Confirm_Pop";
                case "empty":
                    return "App_WA_Detail_0Guide_share_Confirm_Pop";
                case "MainBottom":
                    return "App_WA_Detail_bottom_share_Pop";
                case "GuestState":
                    return "App_WA_DonateDetail_share_pop";
                default:
                    return null;
            }
        } else if (shareType == 4) {
            switch (action) {
                case "have":
                    return "App_WA_Detail_Guide_share_Confirm_Pop";
                case "empty":
                    return "App_WA_Detail_0Guide_share_Confirm_Pop";
                case "MainBottom":
                    return "App_WA_Detail_bottom_share_Pop";
                case "GuestState":
                    return "App_WA_DonateDetail_share_pop";
                default:
                    return null;
            }
        } else if (shareType == 0) {
            switch (action) {
                case "have":
                    return "App_WA_Detail_Guide_share_Confirm_Pop";
                case "empty":
                    return "App_WA_Detail_0Guide_share_Confirm_Pop";
                case "MainBottom":
                    return "App_WA_Detail_bottom_share_Pop";
                case "GuestState":
                    return "App_WA_DonateDetail_share_pop";
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    private String buildShareUrl(String uuid, int shareType) {
        // Builds the project index URL for this uuid. The page id comes from the context's class
        // name and isOwner, and the share type is passed along as a string.
        String url = "https://m2.crowdfund.example/project/index/" + uuid;
        String pageName = getContext().getClass().getName();
        int pageId = PageIdMapper.getInstance().getPageId(pageName, false, isOwner);
        return ShareUrlHelper.buildShareUrl(url,
                uuid,
                String.valueOf(shareType),
                null,
                null,
                pageId);
    }

    @Override
    public void showPromptDialog(String id, String tel) {

        // After the login check, the project's own user gets the praise dialog and anyone else
        // gets setUserInfo.
        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }

        if (getSelfUuid().equals(loveBean.user.uuid)) {
            commentView.showPraiseDialog(id, tel);
        } else {
            commentView.setUserInfo(id, tel);
        }
    }

    @Override
    public void showShareInfo(String id, String action, String uuid) {

        // Three outcomes: the id matches the non-empty self uuid, so setHint runs; the self uuid
        // is the project user's, so the praise dialog opens; otherwise setUserInfo runs.
        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }

        if (!TextUtils.isEmpty(getSelfUuid()) && getSelfUuid().equals(id)) {
            commentView.setHint(uuid);
        } else if (getSelfUuid().equals(loveBean.user.uuid)) {
            commentView.showPraiseDialog(action, uuid);
        } else {
            commentView.setUserInfo(action, uuid);
        }
    }

    @Override
    public void initView() {
        commentView.initRecycler();
    }

    @Override
    public void setCover(String uuid) {
        // An empty uuid returns without requesting. On success the holder is stored and the
        // refresh indicator hidden; errors leave taskHolder as it was.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        Observable<ProjectTaskHolder> observable = loadTaskHolder(uuid);

        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectTaskHolder>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ProjectTaskHolder taskHolder) {
                        if (taskHolder != null) {
                            ProjectDetailLovePresenter.this.taskHolder = taskHolder;
                            commentView.hideRefresh();
                        }
                    }
                }));
    }

    private Observable<ProjectTaskHolder> loadTaskHolder(String uuid) {

        // zip waits for both the share state and the tasks, and builds one ProjectTaskHolder from
        // the two.
        Observable<ProjectTaskHolder> observable =
                Observable.zip(loadShareState(uuid), loadTasks(uuid), new Func2<ProjectShareStateBean, TasksBean, ProjectTaskHolder>() {
                    @Override
                    public ProjectTaskHolder call(ProjectShareStateBean shareBean, TasksBean tasksBean) {
                        return new ProjectTaskHolder(shareBean, tasksBean);
                    }
                });
        return observable;

    }

    private String formatCost(ProjectLoveNewBean.DrugAndNurseCost cost) {
        // Unsure gives "不确定". A known cost with a value such as "3000" gives "3000元", while a
        // known cost of "0" or empty gives an empty string. No cost gives "无".
        StringBuilder builder = new StringBuilder();
        if (cost.unsure) {
            builder.append("不确定");
        } else if (cost.have) {
            if (!TextUtils.isEmpty(cost.value) && !TextUtils.equals(cost.value, "0")) {
                builder.append(cost.value + "元");
            }
        } else {
            builder.append("无");
        }
        return builder.toString();
    }

    private void setDataInfoByVersion(ProjectLoveBean loveBean, ProjectVerifyNewBean verifyBean) {
        // The version is 0 when there is no supplement; 0 selects V0, 1 selects V1, and every
        // other value selects V2.
        int version = 0;
        if (loveBean != null
                && loveBean.propertySupplement != null) {
            version = loveBean.propertySupplement.property_version;
        }
        Logger.logDebug("------>>>setDataInfoByConventionVersion 增信版本：" + version);
        if (version == 0) {
            setV0DataInfo(loveBean, verifyBean);
        } else if (version == 1) {
            setV1DataInfo(loveBean, verifyBean);
        } else {
            setV2DataInfo(loveBean, verifyBean);
        }
    }

    /**
     * 是否显示证明主题卡片
     *
     * @return
     */
    private boolean shouldShowVerify() {
        // A null status gives false. Status 1 or 2 gives false; otherwise it is true only while
        // the project is in state 8192 or 512.
        if (verifyStatus != null) {
            switch (verifyStatus.status) {
                case 2:
                case 1:
                    return false;
            }

            switch (loveBean.state) {
                case 8192:
                case 512:
                    return true;
            }
        }

        return false;
    }

    public void showGuideDialog() {
        // A non-cancelable dialog whose only way out is its button, which just dismisses it.
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.layout_first_detail_careate_, null);
        TextView tvGuide = (TextView) contentView.findViewById(R.id.tv_i_know);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(contentView).setCancelable(false).create();
        tvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showIncompleteDialog() {
        // Owners are offered the material supplement page, which opens with the project uuid and
        // an app version parameter; other users see a return text and a hint. Both buttons, and
        // the back key, call onComplete.
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.layout_new_create_project, null);
        TextView tvGuide = (TextView) contentView.findViewById(R.id.tv_new_create_project);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvDesc = (TextView) contentView.findViewById(R.id.tv_desc);

        if (isOwner) {
            tvGuide.setText("补充增信材料");
            tvContent.setText("您的项目信息不完整，需要补充增信材料，才可以开始筹款~");
            tvDesc.setVisibility(View.GONE);
        } else {
            tvGuide.setText("返回");
            tvContent.setText("抱歉，该项目资料\n还未补充完整，暂时不能捐款");
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText("如果您是患者好友，可提醒他尽快补充资料开始筹款");
        }
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(contentView).setCancelable(false).create();
        tvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOwner) {
                    dialog.dismiss();
                    String url = Uri.parse("https://m2.crowdfund.example/v8/project/publish/projectTrust/index.html").buildUpon()
                            .appendQueryParameter("projuuid", projectUuid)
                            .appendQueryParameter("app_version", "6.0.9")
                            .build().toString();
                    PageRouter.openUriString(context, url);
                    commentView.onComplete();
                } else {
                    dialog.dismiss();
                    commentView.onComplete();
                }
            }
        });
        dialog.show();
        // The back key is consumed and calls onComplete; other keys fall through to the dialog's
        // default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    commentView.onComplete();
                    return true;
                }
                return false;
            }
        });
    }

    private void setV0DataInfo(ProjectLoveBean projectLoveBean, ProjectVerifyNewBean verifyBean) {
        Logger.logDebug("------>>>setV0DataInfo  增信V0：");
        // Every version handler returns early for projects that are not sick, for deleted projects
        // and when there is no verify data.
        if (!isSickProject
                || projectLoveBean.active == -1 /*项目被删除*/
                || verifyBean == null) {
            return;
        }

        // The verify items go into the container followed by a divider with sort 5111. With no
        // items, the empty card is added only when owner actions are enabled.
        if (verifyBean.verifyItem != null && !verifyBean.verifyItem.isEmpty()) {
            verifyAllCard.list.addAll(verifyBean.verifyItem);
            BaseCard divider = new DividerCard(1, DisplayUtils.dp2px(14), DisplayUtils.dp2px(14), context.getResources().getColor(R.color.common_divider));
            divider.sort = 5111;
            verifyAllCard.list.add(divider);
        } else {
            if (ownerActionEnabled) {
                commentView.addCard(new ProjectLoveVerifyEmptyCard());
            }
        }

        /*设置财产摘要*/
        addPropertyCards(projectLoveBean);

        // V0 is the only variant that passes verifyAllCard to removeCard after filling it.
        commentView.removeCard(verifyAllCard);
    }

    private void setV1DataInfo(ProjectLoveBean loveBean, ProjectVerifyNewBean verifyBean) {
        Logger.logDebug("------>>>setV1DataInfo  增信V1：");
        if (!isSickProject
                || loveBean.active == -1 /*项目被删除*/
                || verifyBean == null) {
            return;
        }

        if (verifyBean.verifyItem != null && !verifyBean.verifyItem.isEmpty()) {
            verifyAllCard.list.addAll(verifyBean.verifyItem);
        } else {
            if (ownerActionEnabled) {
                commentView.addCard(new ProjectLoveVerifyEmptyCard());
            }
        }

        // The money card shows the target amount and the two fund-proof images.
        ProjectLoveVerifyMoneyCard moneyCard = new ProjectLoveVerifyMoneyCard();
        moneyCard.title = loveBean.totalAmount;
        moneyCard.img1 = loveBean.largeFundProve;
        moneyCard.img2 = loveBean.accumulativeFundProve;

        // Version 1 is chosen only when propertySupplement exists, so it is safe to read here;
        // hasFundUse then checks the rest of the chain.
        boolean hasFundUse = loveBean.propertySupplement.propertyPlus != null
                && loveBean.propertySupplement.propertyPlus.medicalSecurityV1 != null
                && loveBean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse != null;
        try {
            // Splits the target by the progress percentage. For example, progress "60" with total
            // "10000" gives drug cost round(6000.0) = 6000 and nurse cost 4000. Any parse failure
            // or missing link is caught, and both values become "0" when the chain exists.
            int progress = Integer.parseInt(loveBean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.progress);
            int total = Integer.parseInt(loveBean.totalAmount);
            int drugCost = Math.round(progress * total / 100f);
            int nurseCost = Integer.parseInt(loveBean.totalAmount) - drugCost;
            loveBean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.drugCost.value = String.valueOf(drugCost);
            loveBean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.nursecCost.value = String.valueOf(nurseCost);
        } catch (Exception e) {
            e.printStackTrace();
            if (hasFundUse) {
                loveBean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.drugCost.value = "0";
                loveBean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.nursecCost.value = "0";
            }
        }

        // These reads run only when the supplement chain exists.
        if (hasFundUse) {
            moneyCard.des3 = formatCost(loveBean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.drugCost);
            moneyCard.des4 = formatCost(loveBean.propertySupplement.propertyPlus.medicalSecurityV1.raiseFundUse.nursecCost);
        }

        verifyAllCard.list.add(moneyCard);


        BaseCard divider = new DividerCard(1, DisplayUtils.dp2px(14), DisplayUtils.dp2px(14), context.getResources().getColor(R.color.common_divider));
        divider.sort = 5111;
        verifyAllCard.list.add(divider);


        addFamilyPropertyCardsV1(loveBean);

        // A non-low-security project gets a notice card, which goes into list for owners and into
        // listDynamic for others.
        if (loveBean.propertySupplement.propertyPlus.medicalSecurityV1 != null
                && !loveBean.propertySupplement.propertyPlus.medicalSecurityV1.lowSecurity) {
            ProjectLoveProperty2Card property2Card = new ProjectLoveProperty2Card();
            property2Card.title = "患者非低保户";
            property2Card.icon = R.mipmap.ic_sick_credit_low_security2;
            if (isOwner) {
                verifyAllCard.list.add(property2Card);
            } else {
                verifyAllCard.listDynamic.add(property2Card);
            }
        }

        ProjectLoveProperty2Card property2Card3 = new ProjectLoveProperty2Card();
        ProjectLoveNewBean.MedicalSecurityV1 medicalSecurityV1 = loveBean.propertySupplement.propertyPlus.medicalSecurityV1;
        if (medicalSecurityV1 != null
                && medicalSecurityV1.multiPlatformRaiseFund != null
                && medicalSecurityV1.multiPlatformRaiseFund.have) {
            property2Card3.title = "患者曾在其他平台发起筹款";
            property2Card3.content = "其他平台筹款详情";
            ArrayList<BaseCard> cards = new ArrayList<>();
            // parseYuan divides by 100 with integer division, so "250000" becomes 2500 and is
            // shown as "2500元"; zero or unparsable amounts show "0元" and "无剩余".
            int raiseFund = parseYuan(loveBean.propertySupplement.propertyPlus.medicalSecurityV1.multiPlatformRaiseFund.raiseFundAmount);
            int spendLeft = parseYuan(loveBean.propertySupplement.propertyPlus.medicalSecurityV1.multiPlatformRaiseFund.spendLeftAmount);
            String content1 = raiseFund <= 0 ? "0元" : (raiseFund + "元");
            String content2 = spendLeft <= 0 ? "无剩余" : (spendLeft + "元");
            cards.add(new DialogText1Card(content1, content2, loveBean.propertySupplement.propertyPlus.medicalSecurityV1.multiPlatformRaiseFund.raiseFundUseDesc));
            property2Card3.cards = cards;
            property2Card3.imgs = null;
        } else {
            property2Card3.title = "患者未在其他平台发起筹款";
        }
        property2Card3.icon = R.mipmap.ic_sick_credit_multi_platform_raise_fund;
        if (isOwner) {
            verifyAllCard.list.add(property2Card3);
        } else {
            verifyAllCard.listDynamic.add(property2Card3);
        }


        // The other-info card appears only when otherInfo exists, and its text depends on the have
        // flag.
        if (loveBean.propertySupplement.propertyPlus.medicalSecurityV1 != null
                && loveBean.propertySupplement.propertyPlus.medicalSecurityV1.otherInfo != null) {
            ProjectLoveProperty2Card property2Card4 = new ProjectLoveProperty2Card();
            if (loveBean.propertySupplement.propertyPlus.medicalSecurityV1.otherInfo.have) {
                property2Card4.title = "其他证明材料";
                property2Card4.content = "其他证明材料详情";
                ArrayList<BaseCard> cards = new ArrayList<>();
                cards.add(new DialogText2Card(loveBean.propertySupplement.propertyPlus.medicalSecurityV1.otherInfo.otherInfoDesc));
                property2Card4.cards = cards;
                property2Card4.imgs = null;
            } else {
                property2Card4.title = "无其他证明材料";
            }
            property2Card4.icon = R.mipmap.ic_sick_credit_other_info;
            if (isOwner) {
                verifyAllCard.list.add(property2Card4);
            } else {
                verifyAllCard.listDynamic.add(property2Card4);
            }
        }

        // Only non-owners fill listDynamic, so the button card is added only for them.
        if (verifyAllCard.listDynamic != null && !verifyAllCard.listDynamic.isEmpty()) {
            ProjectLovePropertyButtonCard buttonCard = new ProjectLovePropertyButtonCard();
            verifyAllCard.list.add(buttonCard);
        }

    }

    private void setV2DataInfo(ProjectLoveBean loveBean, ProjectVerifyNewBean verifyBean) {
        Logger.logDebug("------>>>setV2DataInfo  增信V2：");
        if (!isSickProject
                || loveBean.active == -1 /*项目被删除*/
                || verifyBean == null) {
            return;
        }

        if (verifyBean.verifyItem != null && !verifyBean.verifyItem.isEmpty()) {
            verifyAllCard.list.addAll(verifyBean.verifyItem);
        } else {

            if (ownerActionEnabled) {
                commentView.addCard(new ProjectLoveVerifyEmptyCard());
            }

        }

        // The money card is built as in V1, but the fund split reads extra.raise_fund_use instead
        // of medicalSecurityV1.
        ProjectLoveVerifyMoneyCard moneyCard = new ProjectLoveVerifyMoneyCard();
        moneyCard.title = loveBean.totalAmount;
        moneyCard.img1 = loveBean.largeFundProve;
        moneyCard.img2 = loveBean.accumulativeFundProve;

        if (loveBean.propertySupplement.propertyPlus != null
                && loveBean.propertySupplement.propertyPlus.extra != null
                && loveBean.propertySupplement.propertyPlus.extra.raise_fund_use != null) {
            // For example, progress "25" with total "8000" gives 2000 and 6000. An empty progress
            // or a parse failure sets both costs to "0", and formatCost then shows an empty
            // string.
            if (!TextUtils.isEmpty(loveBean.propertySupplement.propertyPlus.extra.raise_fund_use.progress)) {
                try {
                    int progress = Integer.parseInt(loveBean.propertySupplement.propertyPlus.extra.raise_fund_use.progress);
                    int total = Integer.parseInt(loveBean.totalAmount);
                    int drugCost = Math.round(progress * total / 100f);
                    loveBean.propertySupplement.propertyPlus.extra.raise_fund_use.drugCost.value = "" + drugCost;
                    loveBean.propertySupplement.propertyPlus.extra.raise_fund_use.nursecCost.value = "" + (total - drugCost);
                } catch (Exception e) {
                    loveBean.propertySupplement.propertyPlus.extra.raise_fund_use.drugCost.value = "0";
                    loveBean.propertySupplement.propertyPlus.extra.raise_fund_use.nursecCost.value = "0";
                }
            } else {
                loveBean.propertySupplement.propertyPlus.extra.raise_fund_use.drugCost.value = "0";
                loveBean.propertySupplement.propertyPlus.extra.raise_fund_use.nursecCost.value = "0";
            }

            moneyCard.des3 = formatCost(loveBean.propertySupplement.propertyPlus.extra.raise_fund_use.drugCost);
            moneyCard.des4 = formatCost(loveBean.propertySupplement.propertyPlus.extra.raise_fund_use.nursecCost);
        }


        verifyAllCard.list.add(moneyCard);


        BaseCard divider = new DividerCard(1, DisplayUtils.dp2px(14), DisplayUtils.dp2px(14), context.getResources().getColor(R.color.common_divider));
        divider.sort = 5111;
        verifyAllCard.list.add(divider);


        addFamilyPropertyCardsV2(loveBean);
        int proveState = verifyBean.verifyState;

        // The low-security card appears only for verify states 4, 5, 6 and 10. Proof images are
        // attached only when the patient is low-security and basicLivingProve is non-empty.
        if (proveState == 4 ||
                proveState == 5 ||
                proveState == 6 ||
                proveState == 10) {

            if (loveBean.propertySupplement.propertyPlus.medicalSecurityV2 != null &&
                    loveBean.propertySupplement.propertyPlus.medicalSecurityV2.low_security != null) {
                String title = "患者非低保户";
                boolean hasProof = false;
                if (loveBean.propertySupplement.propertyPlus.medicalSecurityV2.low_security.have) {
                    title = "患者为低保户";
                    if (verifyBean.proveOther != null
                            && verifyBean.proveOther.basicLivingProve != null &&
                            verifyBean.proveOther.basicLivingProve.size() > 0) {
                        hasProof = true;
                    }
                }
                ProjectLoveProperty2Card property2Card = buildProperty2Card(hasProof, title, R.mipmap.ic_sick_credit_low_security2,
                        hasProof ? verifyBean.proveOther.basicLivingProve : null);
                if (isOwner) {
                    verifyAllCard.list.add(property2Card);
                } else {
                    verifyAllCard.listDynamic.add(property2Card);
                }
            }
        }


        // Same multi-platform card as V1, built from medicalSecurityV2; unlike V1, imgs is left at
        // its default.
        ProjectLoveProperty2Card property2Card3 = new ProjectLoveProperty2Card();
        ProjectLoveNewBean.MedicalSecurityV2 medicalSecurityV2 = loveBean.propertySupplement.propertyPlus.medicalSecurityV2;
        if (medicalSecurityV2 != null
                && medicalSecurityV2.multiPlatformRaiseFund != null
                && medicalSecurityV2.multiPlatformRaiseFund.have) {
            property2Card3.title = "患者曾在其他平台发起筹款";
            property2Card3.content = "其他平台筹款详情";
            ArrayList<BaseCard> cards = new ArrayList<>();
            int raiseFund = parseYuan(loveBean.propertySupplement.propertyPlus.medicalSecurityV2.multiPlatformRaiseFund.raiseFundAmount);
            int spendLeft = parseYuan(loveBean.propertySupplement.propertyPlus.medicalSecurityV2.multiPlatformRaiseFund.spendLeftAmount);
            String content1 = raiseFund <= 0 ? "0元" : (raiseFund + "元");
            String content2 = spendLeft <= 0 ? "无剩余" : (spendLeft + "元");
            cards.add(new DialogText1Card(content1, content2, loveBean.propertySupplement.propertyPlus.medicalSecurityV2.multiPlatformRaiseFund.raiseFundUseDesc));
            property2Card3.cards = cards;
        } else {
            property2Card3.title = "患者未在其他平台发起筹款";
        }
        property2Card3.icon = R.mipmap.ic_sick_credit_multi_platform_raise_fund;
        if (isOwner) {
            verifyAllCard.list.add(property2Card3);
        } else {
            verifyAllCard.listDynamic.add(property2Card3);
        }


        // The other-info card reads extra.other_info here instead of medicalSecurityV1.
        if (loveBean.propertySupplement.propertyPlus.extra != null
                && loveBean.propertySupplement.propertyPlus.extra.other_info != null) {
            ProjectLoveProperty2Card property2Card4 = new ProjectLoveProperty2Card();
            if (loveBean.propertySupplement.propertyPlus.extra.other_info.have) {
                property2Card4.title = "其他证明材料";
                property2Card4.content = "其他证明材料详情";
                ArrayList<BaseCard> cards = new ArrayList<>();
                cards.add(new DialogText2Card(loveBean.propertySupplement.propertyPlus.extra.other_info.otherInfoDesc));
                property2Card4.cards = cards;
            } else {
                property2Card4.title = "无其他证明材料";
            }
            property2Card4.icon = R.mipmap.ic_sick_credit_other_info;
            if (isOwner) {
                verifyAllCard.list.add(property2Card4);
            } else {
                verifyAllCard.listDynamic.add(property2Card4);
            }
        }

        if (verifyAllCard.listDynamic != null && !verifyAllCard.listDynamic.isEmpty()) {
            ProjectLovePropertyButtonCard buttonCard = new ProjectLovePropertyButtonCard();
            verifyAllCard.list.add(buttonCard);
        }
    }

    /**
     * 金额除以100，解析失败时为0
     *
     * @param money
     * @return
     */
    private int parseYuan(String money) {
        // Converts with integer division: "12345" becomes 123, and an empty or unparsable string
        // becomes 0.
        int total = 0;
        if (!TextUtils.isEmpty(money)) {
            try {
                total = Integer.parseInt(money) / 100;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return total;
    }

    private ProjectLoveProperty2Card buildProperty2Card(boolean hasProof,
                                                        String title,
                                                        int icon,
                                                        List<String> proves) {
        // With proof, the content label is set and the non-empty image strings are copied. Null
        // entries are dropped because TextUtils.isEmpty treats null as empty. Callers pass a
        // non-null list whenever hasProof is true.
        ProjectLoveProperty2Card property2Card = new ProjectLoveProperty2Card();
        property2Card.title = title;
        property2Card.icon = icon;
        if (hasProof) {
            property2Card.content = "证明材料";
            List<String> imgs = new ArrayList<>();
            for (String item : proves) {
                if (!TextUtils.isEmpty(item)) {
                    imgs.add(item);
                    continue;
                }
                if (!TextUtils.isEmpty(item)) {
                    imgs.add(item);
                }
            }
            property2Card.imgs = imgs;
        }
        return property2Card;
    }

    /**
     * 仅供v1用
     *
     * @param bean
     */
    private void addFamilyPropertyCardsV1(ProjectLoveBean bean) {

        // V1 needs the supplement, propertyPlus, medicalSecurityV1 and family_property all
        // present. A head card starts the section, then each family item that exists adds a card,
        // and every card goes to list for owners or listDynamic for others.
        if (bean.propertySupplement == null
                || bean.propertySupplement.propertyPlus == null
                || bean.propertySupplement.propertyPlus.medicalSecurityV1 == null
                || bean.propertySupplement.propertyPlus.family_property == null
                ) {
            return;
        }
        ProjectLoveProperty2Card property2Card0 = new ProjectLoveProperty2Card();
        property2Card0.isHead = true;
        if (isOwner) {
            verifyAllCard.list.add(property2Card0);
        } else {
            verifyAllCard.listDynamic.add(property2Card0);
        }

        //收入
        if (bean.propertySupplement.propertyPlus.family_property.income != null) {
            ProjectLoveProperty2Card property2Card = new ProjectLoveProperty2Card();
            property2Card.title = "患者家庭经济收入状况";
            // Each item shows "不公开" when private, its formatted amount when present, and a fixed
            // "none" text otherwise.
            if (bean.propertySupplement.propertyPlus.family_property.income.privat) {
                property2Card.content = "不公开";
            } else if (bean.propertySupplement.propertyPlus.family_property.income.have) {
                property2Card.content = "年收入：" + formatAmount(bean.propertySupplement.propertyPlus.family_property.income);
            } else {
                property2Card.content = "无收入";
            }
            property2Card.icon = R.mipmap.ic_sick_credit_income2;
            if (isOwner) {
                verifyAllCard.list.add(property2Card);
            } else {
                verifyAllCard.listDynamic.add(property2Card);
            }
        }

        //房产
        if (bean.propertySupplement.propertyPlus.family_property.house != null) {
            ProjectLoveProperty2Card property2Card = new ProjectLoveProperty2Card();
            property2Card.title = "患者家庭房屋财产状况";
            if (bean.propertySupplement.propertyPlus.family_property.house.privat) {
                property2Card.content = "不公开";
            } else if (bean.propertySupplement.propertyPlus.family_property.house.have) {
                int number = 0;
                try {
                    number = Integer.parseInt(bean.propertySupplement.propertyPlus.family_property.house.number);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                StringBuilder builder = new StringBuilder();
                builder.append("数量：");
                // Three or more houses show "3套及以上", and fewer show the raw number string; an
                // unparsable number counts as 0, so the raw string is shown.
                if (number >= 3) {
                    builder.append("3套及以上");
                } else {
                    builder.append(bean.propertySupplement.propertyPlus.family_property.house.number);
                }
                builder.append(" | 价值：")
                        .append(formatAmount(bean.propertySupplement.propertyPlus.family_property.house))
                        .append(" | 状态：")
                        .append(getStatusText(bean.propertySupplement.propertyPlus.family_property.house.status));
                property2Card.content = builder.toString();
            } else {
                property2Card.content = "无房产";
            }
            property2Card.icon = R.mipmap.ic_sick_credit_house2;
            if (isOwner) {
                verifyAllCard.list.add(property2Card);
            } else {
                verifyAllCard.listDynamic.add(property2Card);
            }
        }

        //车
        if (bean.propertySupplement.propertyPlus.family_property.car != null) {
            ProjectLoveProperty2Card property2Card = new ProjectLoveProperty2Card();
            property2Card.title = "患者家庭车辆财产状况";
            if (bean.propertySupplement.propertyPlus.family_property.car.privat) {
                property2Card.content = "不公开";
            } else if (bean.propertySupplement.propertyPlus.family_property.car.have) {
                int number = 0;
                StringBuilder builder = new StringBuilder();
                builder.append("数量：");
                try {
                    number = Integer.parseInt(bean.propertySupplement.propertyPlus.family_property.car.number);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Two or more cars show "多辆", and fewer show the raw number string.
                if (number >= 2) {
                    builder.append("多辆");
                } else {
                    builder.append(bean.propertySupplement.propertyPlus.family_property.car.number);
                }
                builder.append(" | 价值：")
                        .append(formatAmount(bean.propertySupplement.propertyPlus.family_property.car))
                        .append(" | 状态：")
                        .append(getStatusText(bean.propertySupplement.propertyPlus.family_property.car.status));
                property2Card.content = builder.toString();
            } else {
                property2Card.content = "无车辆";
            }

            property2Card.icon = R.mipmap.ic_sick_credit_car2;
            if (isOwner) {
                verifyAllCard.list.add(property2Card);
            } else {
                verifyAllCard.listDynamic.add(property2Card);
            }
        }

        //负债
        if (bean.propertySupplement.propertyPlus.family_property.overdraft != null) {
            ProjectLoveProperty2Card property2Card = new ProjectLoveProperty2Card();
            property2Card.title = "患者家庭债务状况";
            if (bean.propertySupplement.propertyPlus.family_property.overdraft.privat) {
                property2Card.content = "不公开";
            } else if (bean.propertySupplement.propertyPlus.family_property.overdraft.have) {
                property2Card.content = "负债" + formatAmount(bean.propertySupplement.propertyPlus.family_property.overdraft);
            } else {
                property2Card.content = "无负债";
            }
            property2Card.icon = R.mipmap.ic_sick_credit_overdraft2;
            if (isOwner) {
                verifyAllCard.list.add(property2Card);
            } else {
                verifyAllCard.listDynamic.add(property2Card);
            }
        }

        //金融资产
        if (bean.propertySupplement.propertyPlus.family_property.financial != null) {
            ProjectLoveProperty2Card property2Card = new ProjectLoveProperty2Card();
            property2Card.title = "患者家庭金融财产状况";
            if (bean.propertySupplement.propertyPlus.family_property.financial.privat) {
                property2Card.content = "不公开";
            } else if (bean.propertySupplement.propertyPlus.family_property.financial.have) {
                property2Card.content = "金融资产：" + formatAmount(bean.propertySupplement.propertyPlus.family_property.financial);
            } else {
                property2Card.content = "无金融资产";
            }
            property2Card.icon = R.mipmap.ic_sick_credit_financial2;
            if (isOwner) {
                verifyAllCard.list.add(property2Card);
            } else {
                verifyAllCard.listDynamic.add(property2Card);
            }
        }

        // The insurance and government-assistance cards are always added once the guard at the top
        // passes.
        ProjectLoveProperty2Card property2Card1 = new ProjectLoveProperty2Card();
        property2Card1.title = "患者个人保障状况";
        StringBuilder builder = new StringBuilder();
        builder.append(bean.propertySupplement.propertyPlus.medicalSecurityV1.medicalInsurance ? "有医保" : "无医保");
        builder.append(" | ")
                .append(bean.propertySupplement.propertyPlus.medicalSecurityV1.businessInsurance ? "有商业保险" : "无商业保险");
        property2Card1.content = builder.toString();
        property2Card1.icon = R.mipmap.ic_sick_credit_medical_insurance2;
        if (isOwner) {
            verifyAllCard.list.add(property2Card1);
        } else {
            verifyAllCard.listDynamic.add(property2Card1);
        }


        ProjectLoveProperty2Card property2Card2 = new ProjectLoveProperty2Card();
        property2Card2.title = "是否享受政府救助";
        if (bean.propertySupplement.propertyPlus.medicalSecurityV1.govAssistance) {
            property2Card2.content = bean.propertySupplement.propertyPlus.medicalSecurityV1.govAssistanceDesc;
        } else {
            property2Card2.content = "不享受";
        }
        property2Card2.icon = R.mipmap.ic_sick_credit_gov_assistance2;
        if (isOwner) {
            verifyAllCard.list.add(property2Card2);
        } else {
            verifyAllCard.listDynamic.add(property2Card2);
        }

    }

    /**
     * 仅供v2用
     *
     * @param bean
     */

    private void addFamilyPropertyCardsV2(ProjectLoveBean bean) {

        // V2 requires only the supplement and propertyPlus. The family section needs both
        // medicalSecurityV2 and family_property, while the government-assistance card depends only
        // on extra.
        if (bean.propertySupplement == null
                || bean.propertySupplement.propertyPlus == null) {
            return;
        }
        if (bean.propertySupplement.propertyPlus.medicalSecurityV2 != null
                && bean.propertySupplement.propertyPlus.family_property != null) {
            ProjectLoveProperty2Card property2Card0 = new ProjectLoveProperty2Card();
            property2Card0.isHead = true;
            if (isOwner) {
                verifyAllCard.list.add(property2Card0);
            } else {
                verifyAllCard.listDynamic.add(property2Card0);
            }

            //收入
            if (bean.propertySupplement.propertyPlus.family_property.income != null) {
                ProjectLoveProperty2Card property2Card = new ProjectLoveProperty2Card();
                property2Card.title = "患者家庭经济收入状况";
                if (bean.propertySupplement.propertyPlus.family_property.income.privat) {
                    // Private items take their text from the selected_not_public string resource,
                    // instead of V1's inline text.
                    property2Card.content = getContext().getResources().getString(R.string.selected_not_public);
                } else {
                    property2Card.content = "年收入：" + (bean.propertySupplement.propertyPlus.family_property.income.have ? formatAmount(bean.propertySupplement.propertyPlus.family_property.income) : "无");
                }
                property2Card.icon = R.mipmap.ic_sick_credit_income2;
                if (isOwner) {
                    verifyAllCard.list.add(property2Card);
                } else {
                    verifyAllCard.listDynamic.add(property2Card);
                }
            }

            //房产
            if (bean.propertySupplement.propertyPlus.family_property.house != null) {
                ProjectLoveProperty2Card property2Card = new ProjectLoveProperty2Card();
                property2Card.title = "患者家庭房屋财产状况";
                if (bean.propertySupplement.propertyPlus.family_property.house.privat) {
                    property2Card.content = getContext().getResources().getString(R.string.selected_not_public);
                } else {
                    if (bean.propertySupplement.propertyPlus.family_property.house.have) {
                        int number = 0;
                        try {
                            number = Integer.parseInt(bean.propertySupplement.propertyPlus.family_property.house.number);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        StringBuilder builder = new StringBuilder();
                        builder.append("数量：");
                        // Version 2 shows the raw house number. Other versions show "自建房" for
                        // self-built housing, "N套" under 3, or "3套及以上"; value and status are
                        // appended only when the parsed count is at least 2.
                        if (bean.propertySupplement.property_version == 2) {
                            builder.append(bean.propertySupplement.propertyPlus.family_property.house.number);
                        } else {
                            builder.append(bean.propertySupplement.propertyPlus.family_property.house.selfBuild ? "自建房" : number < 3 ? number + "套" : "3套及以上");
                        }
                        if (number >= 2) {
                            builder.append(" | 价值：")
                                    .append(formatAmount(bean.propertySupplement.propertyPlus.family_property.house))
                                    .append(" | 状态：")
                                    .append(getStatusText(bean.propertySupplement.propertyPlus.family_property.house.status));
                        }

                        property2Card.content = builder.toString();
                    } else {
                        property2Card.content = "无房产";
                    }
                }
                property2Card.icon = R.mipmap.ic_sick_credit_house2;
                if (isOwner) {
                    verifyAllCard.list.add(property2Card);
                } else {
                    verifyAllCard.listDynamic.add(property2Card);
                }
            }

            //车
            if (bean.propertySupplement.propertyPlus.family_property.car != null) {
                ProjectLoveProperty2Card property2Card = new ProjectLoveProperty2Card();
                property2Card.title = "患者家庭车辆财产状况";
                if (bean.propertySupplement.propertyPlus.family_property.car.privat) {
                    property2Card.content = getContext().getResources().getString(R.string.selected_not_public);
                } else {
                    if (bean.propertySupplement.propertyPlus.family_property.car.have) {
                        int number = 0;
                        StringBuilder builder = new StringBuilder();
                        builder.append("数量：");
                        String carNumber = bean.propertySupplement.propertyPlus.family_property.car.number;
                        if (!TextUtils.isEmpty(carNumber)) {
                            // Version 2 shows the raw car number. Other versions show "多辆" for two
                            // or more; an empty number string leaves the count text blank.
                            if (bean.propertySupplement.property_version == 2) {
                                builder.append(bean.propertySupplement.propertyPlus.family_property.car.number);
                            } else {
                                try {
                                    number = Integer.parseInt(carNumber);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (number >= 2) {
                                    builder.append("多辆");
                                } else {
                                    builder.append(bean.propertySupplement.propertyPlus.family_property.car.number);
                                }
                            }
                        }

                        builder.append(" | 价值：")
                                .append(formatAmount(bean.propertySupplement.propertyPlus.family_property.car))
                                .append(" | 状态：")
                                .append(getStatusText(bean.propertySupplement.propertyPlus.family_property.car.status));
                        property2Card.content = builder.toString();
                    } else {
                        property2Card.content = "无车辆";
                    }
                }

                property2Card.icon = R.mipmap.ic_sick_credit_car2;
                if (isOwner) {
                    verifyAllCard.list.add(property2Card);
                } else {
                    verifyAllCard.listDynamic.add(property2Card);
                }
            }

            //负债
            if (bean.propertySupplement.propertyPlus.family_property.overdraft != null) {
                ProjectLoveProperty2Card property2Card = new ProjectLoveProperty2Card();
                property2Card.title = "患者家庭债务状况";
                if (bean.propertySupplement.propertyPlus.family_property.overdraft.privat) {
                    property2Card.content = getContext().getResources().getString(R.string.selected_not_public);
                } else {
                    if (bean.propertySupplement.propertyPlus.family_property.overdraft.have) {
                        property2Card.content = "负债" + formatAmount(bean.propertySupplement.propertyPlus.family_property.overdraft);
                    } else {
                        property2Card.content = "无负债";
                    }
                }
                property2Card.icon = R.mipmap.ic_sick_credit_overdraft2;
                if (isOwner) {
                    verifyAllCard.list.add(property2Card);
                } else {
                    verifyAllCard.listDynamic.add(property2Card);
                }
            }

            //金融资产
            if (bean.propertySupplement.propertyPlus.family_property.financial != null) {
                ProjectLoveProperty2Card property2Card = new ProjectLoveProperty2Card();
                property2Card.title = "患者家庭金融财产状况";
                if (bean.propertySupplement.propertyPlus.family_property.financial.privat) {
                    property2Card.content = getContext().getResources().getString(R.string.selected_not_public);
                } else {
                    if (bean.propertySupplement.propertyPlus.family_property.financial.have) {
                        property2Card.content = "金融资产：" + formatAmount(bean.propertySupplement.propertyPlus.family_property.financial);
                    } else {
                        property2Card.content = "无金融资产";
                    }
                }
                property2Card.icon = R.mipmap.ic_sick_credit_financial2;
                if (isOwner) {
                    verifyAllCard.list.add(property2Card);
                } else {
                    verifyAllCard.listDynamic.add(property2Card);
                }
            }
            // The insurance card is built when either source exists. The " | " separator is
            // appended whenever the business part exists, even if the medical part is absent.
            if (bean.propertySupplement.propertyPlus.medicalSecurityV2.medical_insurance != null
                    || (bean.propertySupplement.propertyPlus.extra != null && bean.propertySupplement.propertyPlus.extra.business_insurance != null)) {
                ProjectLoveProperty2Card property2Card1 = new ProjectLoveProperty2Card();
                property2Card1.title = "患者个人保障状况";
                StringBuilder builder = new StringBuilder();

                if (bean.propertySupplement.propertyPlus.medicalSecurityV2.medical_insurance != null) {
                    if (bean.propertySupplement.propertyPlus.medicalSecurityV2.medical_insurance.have) {
                        builder.append("有医保");
                    } else {
                        builder.append("无医保");
                    }
                }

                if (bean.propertySupplement.propertyPlus.extra != null && bean.propertySupplement.propertyPlus.extra.business_insurance != null) {
                    builder.append(" | ");
                    if (bean.propertySupplement.propertyPlus.extra.business_insurance.have) { //商业保险
                        builder.append("有商业保险");
                    } else {
                        builder.append("无商业保险");
                    }
                }
                property2Card1.content = builder.toString();
                property2Card1.icon = R.mipmap.ic_sick_credit_medical_insurance2;
                if (isOwner) {
                    verifyAllCard.list.add(property2Card1);
                } else {
                    verifyAllCard.listDynamic.add(property2Card1);
                }
            }
        }

        if (bean.propertySupplement.propertyPlus.extra != null && bean.propertySupplement.propertyPlus.extra.gov_assistance != null) {
            ProjectLoveProperty2Card property2Card2 = new ProjectLoveProperty2Card();
            property2Card2.title = "是否享受政府救助";
            ProjectLoveNewBean.GovAssistance governmentRelief = bean.propertySupplement.propertyPlus.extra.gov_assistance;
            if (governmentRelief.have) {
                int value = 0;
                // The assistance value is divided by 100; "50000" gives "享受政府救助：500元", and an
                // empty or unparsable value shows 0元.
                if (!TextUtils.isEmpty(governmentRelief.value)) {
                    try {
                        value = Integer.parseInt(bean.propertySupplement.propertyPlus.extra.gov_assistance.value) / 100;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                property2Card2.content = "享受政府救助：" + value + "元";
            } else {
                property2Card2.content = "不享受";
            }
            property2Card2.icon = R.mipmap.ic_sick_credit_gov_assistance2;
            if (isOwner) {
                verifyAllCard.list.add(property2Card2);
            } else {
                verifyAllCard.listDynamic.add(property2Card2);
            }
        }

    }

    /**
     * 财产摘要信息
     *
     * @param loveBean
     */
    private void addPropertyCards(ProjectLoveBean loveBean) {

        // Used by V0. It records the list size first, so the trailing divider with sort 5121 is
        // added only if at least one property card was appended.
        int fromSize = verifyAllCard.list.size();

        PropertyBean propertyBean = loveBean.property;
        if (propertyBean == null) {

            return;
        }

        //收入
        if (propertyBean.income != null &&
                (!TextUtils.isEmpty(propertyBean.income.income) ||
                        !TextUtils.isEmpty(propertyBean.income.totalAssets))) {
            ProjectLovePropertyCard card = new ProjectLovePropertyCard();
            card.isHead = true;
            card.type = "4";
            card.info = propertyBean.income.getArgument();
            verifyAllCard.list.add(card);
        }

        //房产
        if (propertyBean.houses != null
                && !TextUtils.isEmpty(propertyBean.houses.numb)) {

            ProjectLovePropertyCard card = new ProjectLovePropertyCard();
            card.isHead = propertyBean.income == null;
            card.type = "2";
            card.numb = propertyBean.houses.numb;
            card.status = propertyBean.houses.status;
            card.worth = propertyBean.houses.worth;
            verifyAllCard.list.add(card);
        }

        //车
        if (propertyBean.car != null
                && !TextUtils.isEmpty(propertyBean.car.numb)) {
            ProjectLovePropertyCard card = new ProjectLovePropertyCard();
            card.isHead = propertyBean.income == null && propertyBean.houses == null;
            card.type = "1";
            card.numb = propertyBean.car.numb;
            card.status = propertyBean.car.status;
            card.worth = propertyBean.car.worth;
            verifyAllCard.list.add(card);
        }

        //保障
        if (!propertyBean.insIsNull()) {
            ProjectLovePropertyCard card = new ProjectLovePropertyCard();
            card.isHead = propertyBean.income == null
                    && propertyBean.houses == null
                    && propertyBean.car == null;
            card.type = "3";
            card.info = propertyBean.getInsuranceDesc();
            verifyAllCard.list.add(card);
        }
        if (verifyAllCard.list.size() > fromSize) {
            BaseCard divider = new DividerCard(1, DisplayUtils.dp2px(14), DisplayUtils.dp2px(14), context.getResources().getColor(R.color.common_divider));
            divider.sort = 5121;
            verifyAllCard.list.add(divider);
        }

    }

    private String getStatusText(String status) {
        // Maps "1", "2" and "3" to sale-status texts, and anything else to an empty string. status
        // must be non-null, since a switch on a null String throws NullPointerException.
        String str = "";
        switch (status) {
            case "1":
                str = "未变卖";
                break;
            case "2":
                str = "变卖中";
                break;
            case "3":
                str = "已变卖";
                break;
        }
        return str;
    }

    private String formatAmount(ProjectLoveNewBean.FamilyPropertyItem have) {
        // Drops the last six characters of each amount string and adds a suffix. For example,
        // value "3000000" gives "3万"; min "0" with max "5000000" gives "5万以下"; max "0" gives
        // "N万以上"; both bounds give "1-5万". A string shorter than six characters throws, and the
        // method returns null.
        try {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(have.value) && !TextUtils.equals(have.value, "0")) {
                builder.append(have.value.substring(0, have.value.length() - 6) + "万");
            } else if (have.valueRange != null && TextUtils.equals(have.valueRange.min, "0")) {
                builder.append(have.valueRange.max.substring(0, have.valueRange.max.length() - 6) + "万以下");
            } else if (have.valueRange != null && TextUtils.equals(have.valueRange.max, "0")) {
                builder.append(have.valueRange.min.substring(0, have.valueRange.min.length() - 6) + "万以上");
            } else if (have.valueRange != null) {
                builder.append(have.valueRange.min.substring(0, have.valueRange.min.length() - 6) + "-" + have.valueRange.max.substring(0, have.valueRange.max.length() - 6) + "万");
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing data URI or uuid extra ends the page through onComplete. Otherwise
        // projectUuid, the guide flag and channelFlag are set, and the favorite presenter receives
        // the uuid; this must happen before loadData.
        Uri uri = intent.getData();
        if (uri == null) {
            commentView.onComplete();
            return;
        }

        projectUuid = intent.getStringExtra("uuid");

        if (TextUtils.isEmpty(projectUuid)) {
            commentView.onComplete();
            return;
        }

        pendingShowGuide = intent.getStringExtra("type");
        String typeMessage = "initIntent type =" + pendingShowGuide;
        if (!TextUtils.isEmpty(pendingShowGuide)) {
            showGuideDialog();
        }
        channelFlag = uri.getQueryParameter("channelflag");
        if ("1".equals(channelFlag)) {
            StatisticsManager.getInstance().onEvent("android_transpond");
        }
        favoritePresenter.setProjectUuid(projectUuid);
    }

    /* 设置正确的 isOwner{@link ProjectDetailLovePresenter#isOwner} */
    protected final void updateOwnerFlag() {
        // True only when the project user's uuid equals getSelfUuid, so it depends on
        // finishRefresh having loaded the local user.
        if (loveBean != null
                && loveBean.user != null
                && loveBean.user.uuid != null
                && loveBean.user.uuid.equals(getSelfUuid())) {
            isOwner = true;
        } else {
            isOwner = false;
        }
    }

    /**
     * @return false 时需要补充增信材料
     */
    private boolean isSupplementIncomplete(ProjectLoveNewBean.PropertySupplement supplement) {
        // Returns false only for a supplement with version 1 or higher and status below 2. For
        // example, version 1 with status 0 gives false and shows the incomplete dialog, while
        // version 0 or status 2 gives true.
        return supplement == null
                || supplement.property_version < 1
                || supplement.property_status >= 2;
    }

    private ProjectLoveBean toLoveBean(ProjectLoveNewBean bean) {
        // Copies the server fields into the flat bean and expects bean.project to be non-null.
        // Progress is computed in long arithmetic: raised 2500 of target 10000 gives 25; a target
        // of 0 or a parse failure gives 0.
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

        long raisedAmount = 0;
        long targetAmount = 0;
        try {
            raisedAmount = Double.valueOf(bean.project.raisedAmount).longValue();
            targetAmount = Double.valueOf(bean.project.targetAmount).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loveBean.progress = targetAmount > 0 ? (int) ((raisedAmount * 100) / targetAmount) : 0;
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

}
