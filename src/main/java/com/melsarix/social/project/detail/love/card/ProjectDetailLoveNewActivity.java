/*
 * Shows one project's detail page as a card list in a QSCSwapRecyclerView, with a tab strip above
 * it. Each tab is tagged with a card sort value (20, 80, 100): tapping a tab scrolls to the first
 * card of that sort, and scrolling the list re-highlights the matching tab. onCreate binds views,
 * builds the tabs, sets up the adapter and its listeners, creates the presenter, and only then
 * reads the intent and starts loading. The ProjectDetailCommentView callbacks here add, replace or
 * remove cards, bind the collapsing header and open dialogs, while user actions are passed on to
 * the presenter. clickedPosition and clickedCommentIndex record which card and comment a pending
 * presenter answer refers to. The share task dialog opens only after both setFollowState and
 * hideRefresh have run.
 */
package com.melsarix.social.project.detail.love.card;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.task.dialog.TaskDialogManager;
import com.melsarix.social.util.DisplayUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.solnedex.base.dialog.taskdialog.bean.BaseShareBean;
import com.solnedex.base.dialog.taskdialog.bean.ShareInfo;
import com.solnedex.base.dialog.taskdialog.bean.TaskDialogBean;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.BottomFloadPromptBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.project.ProjectCommentCard;
import com.melsarix.social.bean.card.project.ProjectCommentTitleCard;
import com.melsarix.social.bean.card.project.ProjectDetailHelpCommentCard;
import com.melsarix.social.bean.card.project.ProjectLoveDescriptionCard;
import com.melsarix.social.bean.card.project.ProjectLoveHeaderCard;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyAllCard;
import com.melsarix.social.bean.card.project.ProjectPublicityCard;
import com.melsarix.social.bean.card.project.ProjectRelationChainItemCard;
import com.melsarix.social.bean.card.project.ProjectTrendsCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.support.KeyHolder;
import com.melsarix.social.bean.support.ProjectRefreshEvent;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectRelationChainBean;
import com.melsarix.social.bean.project.ProjectTaskHolder;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.project.detail.sale.NewShareDialogFragment;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleKehuDialogFragment;
import com.melsarix.social.project.manager.bean.NoticeTextCardBean;
import com.melsarix.social.project.manager.bean.ProjectManageViewHolder;
import com.melsarix.social.project.manager.bean.TextCardBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.prove.ProjectProveEditorActivity;
import com.melsarix.social.ui.activity.project.report.love.ProjectLoveReportActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;
import com.melsarix.social.ui.view.dialog.donation.DialogType;
import com.melsarix.social.ui.view.dialog.donation.DonationDialogBuilder;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.AppInstallUtil;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.GsonHelper;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.TextHelper;
import com.melsarix.social.util.TimerUtil;
import com.melsarix.social.util.progress.ClipboardUtil;
import com.melsarix.social.util.progress.ProjectShareHelper;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.lorbebex.library.design.DdToolBarView;
import com.lorbebex.library.design.DdToolbar;
import com.zhy.view.flowlayout.FlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnLoadMoreListener so the swipe layout's load-more gesture reaches onLoadMore; the
 * tab strip, list and both headers come from the single layout set in onCreate.
 */
public class ProjectDetailLoveNewActivity extends BaseActivity implements ProjectDetailCommentView, OnLoadMoreListener {

    /**
     * Plain toolbar used when the page is not opened from the manager screen;
     * updateToolbarVisibility swaps it with header and appBar.
     */
    @BindView(R.id.dt_root)
    DdToolbar ddToolbar;
    @BindView(R.id.rl_project_detail_title_bar)
    RelativeLayout header;
    /**
     * Menu icon whose drawable and visibility setFollowState picks from the manage and report
     * permissions; setPraiseState hides it on failure.
     */
    @BindView(R.id.iv_toolbar_menu)
    DdToolBarView ivToolbarMenu;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_home)
    View ivToolbarHome;

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.iv_project_detail_title_back)
    ImageView back;
    @BindView(R.id.iv_project_detail_title_right_icon)
    ImageView headerRightIcon;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.iv_new_message)
    ImageView ivNewMessage;

    /**
     * Tabs built by initTabs; each custom view carries a sort tag that is matched against card
     * sort values.
     */
    @BindView(R.id.tl_project_detail_tabs)
    TabLayout tabLayout;

    /**
     * Wrapper around the real list; customRecycler holds the inner RecyclerView that the scroll
     * listeners and position restore work on.
     */
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView recyclerView;

    /**
     * Header views filled by bindHeader from headerCard, which removeCard binds only when the page
     * was opened from the manager screen.
     */
    @BindView(R.id.civ_project_detail_header_avatar)
    CircleImageView headerIcon;
    @BindView(R.id.tv_project_detail_header_user_name)
    TextView name;
    @BindView(R.id.tv_project_detail_time)
    TextView lastDay;
    @BindView(R.id.tv_project_detail_title)
    TextView projectTitle;
    @BindView(R.id.fl_project_detail_label)
    FlowLayout label;
    @BindView(R.id.tv_project_detail_target_amount)
    TextView targetAmount;
    @BindView(R.id.tv_project_detail_money_amount)
    TextView moneyAmount;
    @BindView(R.id.tv_project_detail_help_count)
    TextView helpCount;
    @BindView(R.id.tv_project_detail_share)
    TextView detailShare;
    @BindView(R.id.tv_project_detail_personal_help)
    TextView personalHelp;
    /**
     * Spread row, which bindHeader shows only while the header state is 8192.
     */
    @BindView(R.id.ll_project_detail_spread)
    LinearLayout llspread;

    @BindView(R.id.tv_project_detail_share_picture)
    TextView sharePicture;

    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvSupport)
    TextView tvSupport;
    @BindView(R.id.bottomContainer)
    View bottomContainer;

    //广告位
    @BindView(R.id.fl_img_bg)
    ImageButton flImgBg;
    /**
     * Floating ad entry, shown by showAdPopup and hidden by its close button and by hideEmptyView.
     */
    @BindView(R.id.fl_donati_enter)
    RelativeLayout flDonatiEnter;
    @BindView(R.id.fl_img_close)
    ImageButton flImgClose;

    @BindView(R.id.fl_parent)
    FrameLayout flParent;

    /**
     * Stub that showTowxCard inflates at most once.
     */
    @BindView(R.id.vs_project_detail_donation_towx_card)
    ViewStub vsDonationTowxCard;

    /**
     * Inner RecyclerView of recyclerView, fetched in initViews; finishLoad and the scroll
     * listeners read its LinearLayoutManager.
     */
    RecyclerView customRecycler;

    /**
     * Adapter index of the card that the last card action came from. setComments, dismissLoading
     * and addComment update that card, so it must be set before the presenter answers; it stays -1
     * until the first card action.
     */
    private int clickedPosition = -1;
    /**
     * Index into the clicked card's comment list, taken from the sort argument of showShareInfo;
     * dismissLoading removes the comment at this index.
     */
    private int clickedCommentIndex;
    /**
     * Set by setFollowState; onClickMenu and onClickRightIcon prefer managing over reporting when
     * both are true.
     */
    private boolean canManage;
    private boolean canReport;
    /**
     * These two flags gate tryShowShareDialog: setFollowState sets the first and hideRefresh the
     * second, and the share dialog opens only once both are true, whichever arrives first.
     */
    private boolean permissionsLoaded;
    private boolean labelsLoaded;
    /**
     * True once showShareDialog has run; later runs update the open dialog instead of showing a
     * new one, and onResume refreshes the cover while it is set.
     */
    private boolean shareShown;

    /**
     * 从我发起过来的
     */
    private boolean fromManager;

    /**
     * 之前是否已经打开过了
     */
    private boolean resumed;

    /**
     * Assigned by removeCard only for the manager entry; goSharePicture does nothing while it is
     * null.
     */
    ProjectLoveHeaderCard headerCard;
    /**
     * Cached by removeCard so goSharePicture can put the description into the share image.
     */
    ProjectLoveDescriptionCard descriptionCard;

    /**
     * Set by the ViewStub inflate listener; towxRoot, towxButton and towxDescribe stay null until
     * then.
     */
    boolean towxInflated = false;
    LinearLayout towxRoot;
    Button towxButton;
    TextView towxDescribe;
    /**
     * Bottom bar root found in setCommentState and handed to the share task dialog as its token
     * view, so it is null until setCommentState has run.
     */
    LinearLayout bottomRoot;
    /**
     * Reused by buildShareInfo across calls, so any field a call does not overwrite keeps its
     * earlier value.
     */
    private ShareInfo shareInfo;

    private TaskDialogManager taskDialog;
    private DonationDialogBuilder popupAd;

    private String projectUuid;
    /**
     * Sort value of the last selected tab, which scrollToCardBySort scrolls to.
     */
    private int targetSort = 0;

    private boolean tabTracking = true;//tab 选择时是否跟踪统计

    /**
     * Card list shared by every callback; positions passed in by card actions index into it.
     */
    private CardAdapter adapter;
    private Context context;
    private AnimatorSet animatorSet;
    private ObjectAnimator objectAnimator;
    /**
     * Created once by refreshList; onDestroy clears its pending callbacks.
     */
    private Handler handler;

    /**
     * Declared with the ProjectLoveCardView type but assigned a ProjectDetailLovePresenter in
     * initPresenter.
     */
    private ProjectLoveCardView presenter;
    /**
     * One holder per tab, added in tab order, so tabHolders.get(i) belongs to
     * tabLayout.getTabAt(i).
     */
    private List<ProjectManageViewHolder> tabHolders;

    /**
     * Adapter position and top offset of the first visible child, saved on every scroll state
     * change and restored by finishLoad.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;
    /**
     * 长图页面
     */
    private PhotoDialogFragment photoDialog;
    /**
     * 卡片界面
     */
    private CardDialogFragment cardDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_love_new);
        context = this;
        // Must run before updateToolbarVisibility, which reads fromManager.
        parseFromIntent();
        // Views must be bound before initTabs and initViews touch them.
        ButterKnife.bind(this);
        updateToolbarVisibility();

        // initTabs creates tabHolders and smoothScroller, which the tab listener and
        // scrollToCardBySort need.
        initTabs();
        initViews();
        // The presenter must exist before initIntent, which otherwise throws
        // IllegalArgumentException.
        initPresenter();

        // Stores the project uuid and starts the first load, so projectUuid is set before the
        // page-view event below reads it.
        initIntent(getIntent());

        // Page-view event: FileValue is sent as null, and ExtraInfo is a JSON object holding
        // manager as "1" or "0" and projectid as the uuid.
        Map<String, String> params = new HashMap<>();
        params.put("FileName", "App_WA_DetailPage");
        params.put("FileValue", null);
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("manager", fromManager ? "1" : "0");
        extraInfo.put("projectid", projectUuid);
        params.put("ExtraInfo", GsonHelper.getInstance().getGson().toJson(extraInfo));
        StatisticsManager.getInstance().trackMapEvent("AppPageView", params);
    }

    /**
     * The manager entry shows the collapsing header and app bar and hides the plain toolbar; any
     * other entry does the reverse.
     */
    private void updateToolbarVisibility() {
        if (fromManager) {
            ddToolbar.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
            appBar.setVisibility(View.VISIBLE);
        } else {
            ddToolbar.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
            appBar.setVisibility(View.GONE);
        }
    }

    /**
     * True while a tab-driven smooth scroll runs, so onScrolled does not re-pick the tab from
     * intermediate positions. It is cleared when scrolling goes idle or the user drags, and
     * onPause sets it again.
     */
    private boolean scrollingToCard;

    /**
     * Finds the first card with the given sort and smooth-scrolls it to the top. When no card
     * matches, position stays 0 and the list scrolls to the top; with an empty adapter, 0 - 1 < 0
     * makes the guard return. Example: for cards with sorts [20, 20, 80, 100], sort 80 gives
     * position 2.
     */
    private void scrollToCardBySort(int sort) {
        Logger.log("------->>>scrollToSpecifyCardByCardId");
        int position;
        scrollingToCard = true;
        position = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int cardId = adapter.getItem(i).cardId;
            if (adapter.getItem(i).sort == sort) {//需要跳转的position 位置
                position = i;
                break;
            }
        }
        if(adapter.getItemCount()-1<position){
            return;
        }
        // Uses layoutManager as last captured in onScrolled, together with the SNAP_TO_START
        // scroller, so the card lands at the top.
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Assigned inside the onScrolled listener; scrollToCardBySort starts its smooth scroll through
     * it.
     */
    LinearLayoutManager layoutManager;
    NoSnapSmoothScroller smoothScroller;

    /**
     * Builds one custom tab per title in R.array.project_detail_tabs and wires selection.
     * Selecting a tab logs an event when tabTracking allows, copies the tab's sort tag into
     * targetSort, restyles the tab, collapses the app bar and scrolls the list to that sort.
     */
    private void initTabs() {
        String[] tabTitles = getResources().getStringArray(R.array.project_detail_tabs);
        tabHolders = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab.setCustomView(createTabView(tabTitles[i], i)));
        }
        smoothScroller = new NoSnapSmoothScroller(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // updateTabsForSort clears tabTracking while it selects a tab itself, so only user
                // taps reach these events.
                if (tabTracking) {
                    switch (position) {
                        case 0:
                            StatisticsManager.getInstance().trackEvent("Button_ProjectInformation", "App_WA_DetailPage", "FileClick");
                            break;
                        case 1:
                            StatisticsManager.getInstance().trackEvent("Button_ProjectDynamic", "App_WA_DetailPage", "FileClick");
                            break;
                        case 2:
                            StatisticsManager.getInstance().trackEvent("Button_HelpList", "App_WA_DetailPage", "FileClick");
                        default:
                            break;
                    }
                }

                // Tabs past the third carry no tag, so targetSort keeps its previous value.
                if (tab.getCustomView() != null) {
                    Object tag = tab.getCustomView().getTag();
                    if (tag != null) {
                        targetSort = (int) tag;
                    }
                }
                ProjectManageViewHolder holder = tabHolders.get(position);
                holder.indicator.setVisibility(View.VISIBLE);
                holder.title.setTextColor(getResources().getColor(R.color.color_43AC43));
                holder.title.setTextSize(17);

                // Opening the third tab clears the red dot that hideComments shows.
                if (position == 2) {
                    holder.redDot.setVisibility(View.GONE);
                }
                collapseAppBar();
                scrollToCardBySort(targetSort);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected style: hidden indicator and a grey 15sp title.
                ProjectManageViewHolder holder = tabHolders.get(tab.getPosition());
                holder.indicator.setVisibility(View.INVISIBLE);
                holder.title.setTextColor(getResources().getColor(R.color.color_666));
                holder.title.setTextSize(15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 动态更新顶部TabLayout选中状态
     */
    private void updateTabsForSort(int sort) {
        // Only these five sorts move the tab highlight; other card sorts leave the tabs alone. The
        // tabs are tagged 20, 80 and 100, so sorts 400 and 500 pass this check, match no tag, and
        // only restyle every tab as unselected.
        if (sort == 20 || sort == 100 || sort == 80 || sort == 400 || sort == 500) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt != null && tabAt.getCustomView() != null) {
                    Object tag = tabAt.getCustomView().getTag();
                    if (tag != null) {
                        int intValue = (int) tag;
                        ProjectManageViewHolder holder = tabHolders.get(i);
                        // The matching tab is styled and selected here. TabLayout calls
                        // onTabSelected from within select(), so tabTracking is cleared first to
                        // keep that listener from logging a tap.
                        if (sort == intValue) {
                            tabTracking = false;
                            holder.indicator.setVisibility(View.VISIBLE);
                            holder.title.setTextColor(getResources().getColor(R.color.color_43AC43));
                            holder.title.setTextSize(17);
                            holder.redDot.setVisibility(View.GONE);
                            targetSort = sort;
                            if (!tabAt.isSelected()) {
                                tabAt.select();
                            }

                        } else {
                            holder.indicator.setVisibility(View.INVISIBLE);
                            holder.title.setTextColor(getResources().getColor(R.color.color_666));
                            holder.title.setTextSize(15);
                        }
                    }
                }
            }
            // Turned back on after the loop so later user taps are tracked again.
            tabTracking = true;
        }

    }

    /**
     * fromManager is true for any non-empty "from" extra, whatever its value.
     */
    private void parseFromIntent() {
        if (TextUtils.isEmpty(getIntent().getStringExtra("from")))
            fromManager = false;
        else
            fromManager = true;
    }

    /**
     * Opens the label manager web page with the project uuid as the projuuid query parameter.
     */
    private void openLabelManager() {
        String dataUri = Uri.parse("https://m2.app.example/v8plus/project/manage/label/index.html").buildUpon()
                .appendQueryParameter("projuuid", projectUuid).build().toString();
        PageRouter.openWebUrl(context, dataUri);
    }

    /**
     * Shows or refreshes the share task dialog from the presenter's current project. Only state
     * 8192 builds it: the first call configures and shows the dialog, and later calls push the new
     * config into the open one. Any other state dismisses it, and shareShown is set in both cases.
     */
    private void showShareDialog() {
        hideLoading();
        if (taskDialog == null) {
            taskDialog = new TaskDialogManager(this);
        }

        ProjectLoveBean projectLove = presenter.getProjectLove();
        ProjectTaskHolder bean = presenter.getProjectBean();
        if (projectLove.state == 8192) {
            ShareInfo shareInfo = buildShareInfo(projectLove);
            // pageId depends on this activity's class name and on whether the user has donated.
            shareInfo.pageId = PageIdMapper.getInstance().getPageId(ProjectDetailLoveNewActivity.class.getName(), false, presenter.isDonated());

            TaskDialogBean.TaskDialogBuilder taskDialogBuilder = new TaskDialogBean.TaskDialogBuilder();
            taskDialogBuilder.setShared(bean.shareState.shared);
            // bottomRoot comes from setCommentState and is still null if that has not run.
            taskDialogBuilder.setTokenView(bottomRoot);

            taskDialogBuilder.setFastigium(bean.tasks.peak);
            taskDialogBuilder.setPeakEndTime(bean.tasks.peak_end_time);
            taskDialogBuilder.setShareInfo(shareInfo);
            // The extra text is set only during the peak period, matching the tracking event sent
            // further down.
            taskDialogBuilder.setExtraText((bean.tasks.peak ? "App_WA_Detail_HighTime_Pop" : null));
            taskDialogBuilder.setUnCompleteTaskCount(bean.countUnfinishedTasks());
            // The page-info callback shows loading and asks the presenter for the cover, the same
            // refresh onResume makes once shareShown is set.
            taskDialogBuilder.setPageInfo(() -> {
                showLoading();
                presenter.setCover(projectUuid);
            });

            BaseShareBean baseShareBean = taskDialogBuilder.build();
            if (!shareShown) {
                taskDialog.initManagerConfig(baseShareBean);
                taskDialog.show2();
            } else {
                taskDialog.updateByConfig(baseShareBean);
            }
            if (baseShareBean.isFastigium) {
                StatisticsManager.getInstance().trackEvent("App_WA_Detail_HighTime_Pop", null, "PopupTrack");
            }
        } else {
            taskDialog.dismiss2();
        }
        shareShown = true;
    }

    /**
     * Called from setFollowState and hideRefresh. It returns until both have run, then re-runs
     * showShareDialog on every later call.
     */
    private void tryShowShareDialog() {
        if (permissionsLoaded && labelsLoaded) {
            showShareDialog();
        }
    }

    private void collapseAppBar() {
        appBar.setExpanded(false, true);
    }

    /**
     * Does nothing while the activity is finishing. The uuid is stored before the presenter
     * handles the intent, and projectUuid is later read by openLabelManager, onResume and the
     * share image.
     */
    private void initIntent(Intent intent) {
        if (isFinishing()) {
            return;
        }
        if (presenter != null) {
            projectUuid = intent.getStringExtra("uuid");
            presenter.handleIntent(intent);
            reloadAll();
        } else {
            throw new IllegalArgumentException("presenter must not be null");
        }
    }

    private void initPresenter() {
        presenter = new ProjectDetailLovePresenter(this, this);
    }

    /**
     * Sets up the list with pull-to-refresh off, load-more sent to onLoadMore, and a CardAdapter
     * whose CardActionListener turns card events into presenter calls or dialogs. Callbacks that
     * take a position store it in clickedPosition first, so the presenter's later comment answers
     * update that card.
     */
    private void initViews() {
        recyclerView.setRefreshEnabled(false);
        recyclerView.setOnLoadMoreListener(this);

        adapter = new CardAdapter(this);
        adapter.setOnItemClickListener(new CardActionListener() {
            @Override
            public void onItemOnclick(int position) {
            }

            @Override
            public void playVideo(int position, ProjectTrendsCard card) {
                // Plays a trends card's video; the avatar and description query parameters carry
                // the project id and the user id.
                PageRouter.openUri(ProjectDetailLoveNewActivity.this, ApiUrls.Pages.VIDEO_PLAYER.buildUpon()
                        .appendQueryParameter("video_path", card.video.url)
                        .appendQueryParameter("from_video_record", "false")
                        .appendQueryParameter("video_user_avatar", presenter.getProjectId())
                        .appendQueryParameter("video_user_desc", presenter.getUserId())
                        .build());
            }

            @Override
            public void showShareInfo(String uuid, String template, String projectTitle, int sort, int position) {
                // The sort argument is kept as clickedCommentIndex, which dismissLoading later
                // uses as the index of the comment to remove.
                clickedCommentIndex = sort;
                clickedPosition = position;
                presenter.showShareInfo(uuid, template, projectTitle);
            }

            @Override
            public void showPromptDialog(String uuid, String name, int position) {
                clickedPosition = position;
                presenter.showPromptDialog(uuid, name);
            }

            @Override
            public void onReportProject() {
                presenter.onClickReport();
            }

            @Override
            public void refreshHeader() {
                presenter.refreshHeader();
            }

            @Override
            public void startRefreshing() {
                presenter.setRefreshing(true);
            }

            /**
             * 折叠动态的所有证明图片
             */
            @Override
            public void collapseVerifyImages() {
                // Card id 51 holds the verify images. Collapsing removes every element of
                // listDynamic from list, which undoes expandVerifyImages, and redraws only that
                // card.
                BaseCard baseCard = adapter.findBaseCardByCardId(51);
                if (baseCard instanceof ProjectLoveVerifyAllCard) {
                    ProjectLoveVerifyAllCard projectLove = (ProjectLoveVerifyAllCard) baseCard;
                    projectLove.list.removeAll(projectLove.listDynamic);
                    adapter.notifyItemChanged(adapter.findIndexByCardId(51));
                }
            }

            /**
             * 展开查看动态的所有证明图片
             */
            @Override
            public void expandVerifyImages() {
                // Appends the dynamic images to the shown list of card 51 and redraws only that
                // card.
                BaseCard baseCard = adapter.findBaseCardByCardId(51);
                if (baseCard instanceof ProjectLoveVerifyAllCard) {
                    ProjectLoveVerifyAllCard projectLove = (ProjectLoveVerifyAllCard) baseCard;
                    projectLove.list.addAll(projectLove.listDynamic);
                    adapter.notifyItemChanged(adapter.findIndexByCardId(51));
                }
            }

            @Override
            public void stopRefreshing() {
                presenter.setRefreshing(false);
            }

            @Override
            public void dismissPopup() {
                presenter.dismissPopup();
            }

            @Override
            public void removeAdCard(int position) {
                adapter.getList().remove(position);
                presenter.hideAdPopup();
            }

            @Override
            public void removeCard(int position) {
                adapter.getList().remove(position);
                presenter.hideLoading();
            }

            @Override
            public void onCommentClick(String id, int position) {
                clickedPosition = position;
                presenter.showTip(id);
            }

            @Override
            public void onCardAction(int position, String id) {
                clickedPosition = position;
                // Records the card position before presenter.setProjectId, so the later comment
                // callbacks act on this card.
                presenter.setProjectId(id);
            }

            @Override
            public void onClickReport() {
                showReportDialog();
            }

            // Opens the protocol page with text and title as query parameters and a slide-up
            // transition.
            @Override
            public void openProtocol(String text, String title) {
                PageRouter.openUri(ProjectDetailLoveNewActivity.this, ApiUrls.Pages.PROTOCOL.buildUpon().appendQueryParameter("text", text).appendQueryParameter("title", title).build());
                overridePendingTransition(R.anim.slide_up,R.anim.stay);
            }

            @Override
            public void showPhotos(String[] arrayImage, String[] arrayThumbImage) {
                // One PhotoDialogFragment is reused: each call replaces its arguments with the
                // full-size image array and shows it as non-cancelable.
                if (photoDialog == null) {
                    photoDialog = new PhotoDialogFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putStringArray("images", arrayImage);
                photoDialog.setArguments(bundle);
                photoDialog.setCancelable(false);
                photoDialog.show(getSupportFragmentManager(), "PhotoDialogFragment");
            }

            @Override
            public void showCardDialog(BottomFloadPromptBean bean) {
                // A null bean shows nothing; otherwise the single CardDialogFragment is reused
                // with the bean as its parcelable argument.
                if (bean == null) return;
                if (cardDialog == null) {
                    cardDialog = new CardDialogFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("parcelable", bean);
                cardDialog.setArguments(bundle);
                cardDialog.setCancelable(false);
                cardDialog.show(getSupportFragmentManager(), "CardDialogFragment");
            }

            @Override
            public void showRelationChain(List<ProjectRelationChainBean.ShareList> shareList, int count) {
                // Builds a one-off dialog for the share chain. Each ShareList entry is wrapped in
                // a ProjectRelationChainItemCard and shown through its own CardAdapter, and the
                // title embeds count through Html.fromHtml.
                View dialogView = getLayoutInflater().inflate(R.layout.layout_project_relation_chain_love_dialog, null);
                AlertDialog alertDialog = new AlertDialog.Builder(ProjectDetailLoveNewActivity.this, R.style.TransparentStyle).setView(dialogView).create();
                TextView tvTitle = dialogView.findViewById(2131298512);
                tvTitle.setText(Html.fromHtml(getString(R.string.project_detail_love_relation_chain_title, String.valueOf(count))));
                ImageView ivClose = dialogView.findViewById(R.id.iv_close);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                RecyclerView rvRecycler = dialogView.findViewById(R.id.rv_recycler);
                rvRecycler.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(ProjectDetailLoveNewActivity.this);
                rvRecycler.setLayoutManager(layoutManager);
                CardAdapter cardAdapter = new CardAdapter(ProjectDetailLoveNewActivity.this);
                rvRecycler.setAdapter(cardAdapter);
                List<ProjectRelationChainItemCard> list = new ArrayList<>();
                for (int i = 0; i < shareList.size(); i++) {
                    list.add(new ProjectRelationChainItemCard(shareList.get(i)));
                }
                cardAdapter.addAll(list);
                alertDialog.show();
            }
        });
        recyclerView.setAdapter(adapter);

        // Scroll tracking works on the inner RecyclerView that the wrapper exposes.
        customRecycler = recyclerView.getCustomRecyclerView();
        customRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // During a tab-driven scroll the tab is already chosen; otherwise the first
                // visible card's sort picks the highlighted tab. Example: if the first visible
                // card has sort 80, the tab tagged 80 is selected.
                if (!scrollingToCard) {
                    // Captures the layout manager into the field that scrollToCardBySort uses.
                    layoutManager = (LinearLayoutManager) customRecycler.getLayoutManager();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = adapter.getItemCount();
                    BaseCard bc = adapter.getItem(firstPosition);
                    if (bc != null) {
                        String message = "RecyclerView.onScrolled  bc.sort = " + bc.sort;
                        updateTabsForSort(bc.sort);
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saves the first child's position and top offset on every state change, for
                // finishLoad to restore.
                if (customRecycler.getLayoutManager() != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) customRecycler.getLayoutManager();
                    View firstView = layoutManager.getChildAt(0);
                    if (firstView != null) {
                        lastOffset = firstView.getTop();
                        lastPosition = layoutManager.getPosition(firstView);
                    }
                }
                // Going idle or a user drag ends a tab-driven scroll, so onScrolled resumes
                // syncing tabs; the settling state leaves the flag unchanged.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollingToCard = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrollingToCard = false;
                        break;
                }
            }
        });

        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (BaseCard baseCard : adapter.getData()) {
                    String message = "RecyclerView.onScrolled  bc.sort = " + baseCard.getClass().getSimpleName();
                }
            }
        }, 5000);
    }

    /**
     * Fills the collapsing header from headerCard: avatar, name, state line, title, amounts,
     * backer count, the spread row and the notice card.
     */
    private void bindHeader() {
        if (headerCard.user != null) {
            // The avatar loads only for a non-empty thumbnail; the default banner drawable serves
            // as both placeholder and error image.
            if (!TextUtils.isEmpty(headerCard.user.avatarThumb)) {
                GlideRequest<Drawable> error = GlideApp.with(context)
                        .load(headerCard.user.avatarThumb).placeholder(R.drawable.ic_banner_default)
                        .error(R.drawable.ic_banner_default);
                error.into(headerIcon);
            }
            name.setText(headerCard.user.nickname);
        }

        // Personal help shows only for the "love" template, compared without case, together with
        // category 3349.
        if ("love".equalsIgnoreCase(headerCard.template) && headerCard.categoryId == 3349) {
            personalHelp.setVisibility(View.VISIBLE);
        } else {
            personalHelp.setVisibility(View.GONE);
        }
        // States 1, 8, 16 and 512 show fixed strings, 8192 shows the remaining time, and any other
        // state hides the line.
        switch (headerCard.state) {
            case 1:
                lastDay.setVisibility(View.VISIBLE);
                lastDay.setText(context.getString(R.string.project_state_wait_audit));
                break;
            case 8:
                lastDay.setVisibility(View.VISIBLE);
                lastDay.setText(context.getString(R.string.project_state_failed));
                break;
            case 16:
                lastDay.setVisibility(View.VISIBLE);
                lastDay.setText(context.getString(R.string.project_state_freeze));
                break;
            case 512:
                lastDay.setVisibility(View.VISIBLE);
                lastDay.setText(context.getString(R.string.project_state_success));
                break;
            case 8192:
                if (!TextUtils.isEmpty(headerCard.timeLeft)) {
                    lastDay.setVisibility(View.VISIBLE);
                    // Colours the middle of the time text dark grey, from index 2 up to the unit
                    // suffix, with an exclusive end. Example: a six-character text ending in the
                    // two-character suffix gets the span [2, 4), and so does a five-character text
                    // ending in the one-character suffix. Any other ending leaves the text
                    // uncoloured.
                    SpannableStringBuilder builder = new SpannableStringBuilder(headerCard.timeLeft);
                    int grayColor = Color.parseColor("#333333");
                    if (headerCard.timeLeft.endsWith("小时")) {
                        builder.setSpan(new ForegroundColorSpan(grayColor), 2, (headerCard.timeLeft.length() - 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (headerCard.timeLeft.endsWith("天")) {
                        builder.setSpan(new ForegroundColorSpan(grayColor), 2, (headerCard.timeLeft.length() - 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    lastDay.setText(builder);
                } else {
                    lastDay.setVisibility(View.GONE);
                }
                break;
            default:
                lastDay.setVisibility(View.GONE);
                break;
        }
        projectTitle.setText(headerCard.title);
        targetAmount.setText(headerCard.totalAmount);
        moneyAmount.setText(headerCard.currentAmount);
        helpCount.setText(String.valueOf(headerCard.backedCount));

        if (headerCard.state == 8192) {
            llspread.setVisibility(View.VISIBLE);
        } else {
            llspread.setVisibility(View.GONE);
        }

        // A missing notice bean hides the notice card through the null path of showTowxCard.
        NoticeTextCardBean noticeTextCardBean = headerCard.textCardBean;
        if (noticeTextCardBean != null) {
            showTowxCard(noticeTextCardBean.textCardBean);
        } else {
            showTowxCard((TextCardBean) null);
        }
    }

    @Override
    public void addAll(List addAll) {
        adapter.addAll(addAll, true);
    }

    /**
     * For the manager entry, a header card goes to the collapsing header instead of the list;
     * every other card is placed in the list by its cardId.
     */
    @Override
    public void removeCard(BaseCard baseCard) {
        //从我发起的界面过来时直接刷新头部
        if (baseCard instanceof ProjectLoveHeaderCard && fromManager) {
            headerCard = (ProjectLoveHeaderCard) baseCard;
            bindHeader();
        } else {
            // The description card is also cached for goSharePicture.
            if (baseCard instanceof ProjectLoveDescriptionCard) {
                descriptionCard = (ProjectLoveDescriptionCard) baseCard;
            }
            // Stands in place of the shown card with the same cardId; a card not shown is added.
            if (adapter.contains(baseCard.cardId)) {
                int index = adapter.findIndexByCardId(baseCard.cardId);
                adapter.getList().set(index, baseCard);
                adapter.notifyItemChanged(index);
            } else {
                adapter.add(baseCard, true);
            }
        }
    }

    /**
     * Copies title, description and uuid from the bean into the reused ShareInfo. The picture is
     * the first cover's thumbnail; a null or empty cover list leaves the previous picture in
     * place.
     */
    private ShareInfo buildShareInfo(ProjectLoveBean bean) {
        if (shareInfo == null) {
            shareInfo = new ShareInfo();
        }
        shareInfo.title = bean.title;
        shareInfo.description = bean.description;
        shareInfo.uuid = bean.uuid;
        List<CommonCoverBean> cover = bean.cover;
        if (cover != null && cover.size() > 0) {
            shareInfo.picture = bean.cover.get(0).thumb;
        }
        return shareInfo;
    }

    /**
     * Removes the first list item whose cardId matches.
     */
    @Override
    public void setTabIndex(int cardId) {
        adapter.removeFirstItemViewByCardId(cardId);
    }

    @Override
    public void finishLoad() {
        // Waits 400 ms before scrolling back to the saved first position and offset, letting
        // pending layout passes run first.
        customRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("ProjectDetailLoveNewAct", "resetRecycleViewPosition onScrollStateChanged:  lastOffset=" + lastOffset + "  lastPosition=" + lastPosition);
                ((LinearLayoutManager) customRecycler.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
            }
        }, 400);

    }

    @Override
    public void clearList() {
        adapter.clear();
    }

    @Override
    public void setPosition(int position) {
        // Shows the number as the text of the share button.
        tvShare.setText(String.valueOf(position));
    }

    @Override
    public void setCount(int count) {
        tvSupport.setText(count);
    }

    /**
     * Opens the bottom share sheet after logging the popup event that matches pageId; an unknown
     * id logs nothing but still opens the sheet. When presenter.isShared() is true, only a message
     * is shown. pageId must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    @Override
    public void showNotice(String pageId) {
        if (presenter.isShared()) {
            showMessage(getString(R.string.project_detail_error_deleted));
            return;
        }

        switch (pageId) {
            case "have":
                StatisticsManager.getInstance().trackEvent("App_WA_Detail_Guide_share_Confirm_Pop", null, "PopupTrack");
                break;
            case "empty":
                StatisticsManager.getInstance().trackEvent("App_WA_Detail_0Guide_share_Confirm_Pop", null, "PopupTrack");
                break;
            case "MainBottom":
                StatisticsManager.getInstance().trackEvent("App_WA_Detail_bottom_share_Pop", null, "PopupTrack");
                break;
            case "GuestState":
                StatisticsManager.getInstance().trackEvent("App_WA_DonateDetail_share_pop", null, "PopupTrack");
                break;
        }

        NewShareDialogFragment fragment = NewShareDialogFragment.newInstance();
        fragment.setOtherHidden(true);
        // The chosen share index is sent to presenter.showCardStatus together with the pageId that
        // opened the sheet.
        fragment.setShareClickListener(new NewShareDialogFragment.OnShareIndexListener() {
            @Override
            public void onClickIndex(int i) {
                presenter.showCardStatus(i, pageId);
            }
        });
        // commitAllowingStateLoss lets the sheet be added even after state was saved, though it
        // will not be restored afterwards.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(fragment, "bottomSheetShareDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Asks for a link in a dialog. The reply button dismisses the dialog before checking, so empty
     * input only shows a toast and the dialog must be reopened; non-empty trimmed text goes to
     * presenter.updateTitle.
     */
    public void showReportDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_home_project_report, null);
        EditText msg = view.findViewById(R.id.msg);
        TextView reply = view.findViewById(R.id.tv_reply);
        ImageView close = view.findViewById(R.id.iv_close);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentStyle).setView(view).create();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String link = msg.getEditableText().toString().trim();
                if (TextUtils.isEmpty(link)) {
                    ToastUtil.show(ProjectDetailLoveNewActivity.this, "请输入举报链接");
                    return;
                }
                presenter.updateTitle(link);
            }
        });
        alertDialog.show();
    }

    @Override
    public void setHasMore(boolean hasMore) {
    }

    @Override
    public void setTitle(String title) {
        String message = "setToolbarTitle =====>" + title;
        // The manager entry shows a fixed title and ignores the one passed in.
        if(fromManager){
            tvToolbarTitle.setText("项目详情");
        }else {
            tvToolbarTitle.setText(title);
        }
    }

    @Override
    public void updateCount(String uuid, String template) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("template", template);
        PageRouter.startActivityWithExtras(this, ProjectProveEditorActivity.class, bundle);
    }

    @Override
    public void updateUserName(String uuid, String template) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("template", template);
        PageRouter.startActivityWithExtras(this, ProjectLoveReportActivity.class, bundle);
    }

    /**
     * Shows the support sheet: online support opens the help page in the web view, and phone
     * support opens the dialer through ACTION_DIAL, which fills in the number without placing the
     * call.
     */
    @Override
    public void initRecycler() {
        ProjectDetailSaleKehuDialogFragment fragment = new ProjectDetailSaleKehuDialogFragment();
        fragment.setListener(new ProjectDetailSaleKehuDialogFragment.KefuActionListener() {
            @Override
            public void onOnlineSupport() {
                PageRouter.openUri(ProjectDetailLoveNewActivity.this, ApiUrls.Pages.WEB.buildUpon()
                        .appendQueryParameter("url", "https://m2.app.example/help.html").build());
            }

            @Override
            public void onCallSupport() {
                PageRouter.openUriWithAction(ProjectDetailLoveNewActivity.this, Uri.parse("tel:10000000"), "android.intent.action.DIAL");
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(fragment, "bottomSheetKefuDialog");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setEnabled(boolean hasDynamic) {

    }

    @Override
    public void setMaxCount(int maxCount) {

    }

    @Override
    public void showDonateInfo(String title, String mobile, String templates) {
        PageRouter.openShareImage(this, title, mobile, templates);
    }

    /**
     * Opens the love page for the template, with uuid, template, project title and loveType as
     * query parameters, and waits for a result under request code 101. Example: love 3362 appends
     * a welfare segment after the template in the path.
     */
    @Override
    public void showProgress(String uuid, String template, String projectTitle, int love) {
        Uri uri = ApiUrls.Pages.PROJECT_LOVE.buildUpon()
                .appendPath(template)
                .appendQueryParameter("uuid", uuid)
                .appendQueryParameter("template", template)
                .appendQueryParameter("project_title", projectTitle)
                .appendQueryParameter("loveType", String.valueOf(love)).build();
        if (3362 == love) {
            uri = uri.buildUpon().appendPath("welfare").build();
        }
        PageRouter.openUriForResult(this, uri, 101);
    }

    /**
     * Full reload, run by initIntent and by every onResume after the first. It shows the loading
     * animation, closes the presenter's dialog, ends refreshing and loads the data again.
     */
    private void reloadAll() {
        showAnimation(false, true);
        presenter.dismissDialog();
        presenter.finishRefresh();
        presenter.loadData();
    }

    /**
     * Adds a card only when no card with the same cardId is listed, so repeated deliveries are not
     * duplicated; unlike removeCard it never replaces a card.
     */
    @Override
    public void addCard(BaseCard item) {
        if (!adapter.contains(item.cardId))
            adapter.add(item, true);
    }

    /**
     * Applies the permissions to the toolbar. Manage wins over report for the menu icon; the
     * manager text shows a new-message badge when presenter.isFavorite() is true, and
     * presenter.isSelf() disables the text and hides the badge. With neither permission the menu
     * is hidden. It then marks permissions as loaded, which may open the share dialog.
     */
    @Override
    public void setFollowState(boolean showManager, boolean showReport) {
        canManage = showManager;
        canReport = showReport;
        if (showManager || showReport) {
            ivToolbarMenu.setVisibility(View.VISIBLE);
            if (showManager) {
                ivToolbarMenu.setInnerDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_menu_manager_content));
                tvManager.setVisibility(View.VISIBLE);
                if (presenter.isFavorite()) {
                    ivNewMessage.setVisibility(View.VISIBLE);
                } else {
                    ivNewMessage.setVisibility(View.GONE);
                }
                if (presenter.isSelf()) {
                    tvManager.setEnabled(false);
                    ivNewMessage.setVisibility(View.GONE);
                }
            } else {
                ivToolbarMenu.setInnerDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_project_detail_menu_report));
                tvManager.setVisibility(View.GONE);
                ivNewMessage.setVisibility(View.GONE);
            }
        } else {
            ivToolbarMenu.setVisibility(View.GONE);
        }
        permissionsLoaded = true;
        tryShowShareDialog();
    }

    /**
     * Marks labels as loaded, the second condition for the share dialog.
     */
    @Override
    public void hideRefresh() {
        labelsLoaded = true;
        tryShowShareDialog();
    }

    /**
     * Rebuilds the label chips. Labels are walked from last to first and each is inserted at index
     * 0, so they end up in list order: for [a, b, c] the layout holds c, then b c, then a b c. A
     * grey chip is then appended (index -1 means append); its text depends on whether labels
     * exist, and either way it opens the label manager.
     */
    @Override
    public void setImages(List<String> strings) {
        //设置项目标签样式
        label.setVisibility(View.VISIBLE);
        label.removeAllViews();
        int size = strings.size();
        if (size > 0) {
            for (int i = size - 1; i >= 0; i--) {
                String s = strings.get(i);
                TextView labelText = new TextView(context);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = layoutParams.rightMargin = DisplayUtils.dp2px(context, 10);
                int pV = DisplayUtils.dp2px(context, 5);
                int hV = DisplayUtils.dp2px(context, 6);
                labelText.setPadding(pV, hV, pV, hV);
                labelText.setLayoutParams(layoutParams);
                labelText.setTextColor(Color.parseColor("#00B500"));
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                labelText.setText(s);
                labelText.setBackground(context.getResources().getDrawable(R.drawable.bg_project_detail_head_label_item));
                label.addView(labelText, 0);
            }
            TextView manage = new TextView(context);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = layoutParams.rightMargin = DisplayUtils.dp2px(context, 10);
            int pV = DisplayUtils.dp2px(context, 5);
            int hV = DisplayUtils.dp2px(context, 6);
            manage.setPadding(pV, hV, pV, hV);
            manage.setLayoutParams(layoutParams);
            manage.setTextColor(getResources().getColor(R.color.text_999));
            manage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            manage.setText("管理标签");
            manage.setBackground(context.getResources().getDrawable(R.drawable.bg_project_detail_head_label));
            label.addView(manage, -1);
            manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.getInstance().trackEvent("Button_LabelManagement", "App_WA_DetailPage", "FileClick");
                    openLabelManager();
                }
            });
        } else {
            TextView manage = new TextView(context);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = layoutParams.rightMargin = DisplayUtils.dp2px(context, 10);
            int pV = DisplayUtils.dp2px(context, 5);
            int hV = DisplayUtils.dp2px(context, 6);
            manage.setPadding(pV, hV, pV, hV);
            manage.setLayoutParams(layoutParams);
            manage.setTextColor(getResources().getColor(R.color.text_999));
            manage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            manage.setText("新增项目标签");
            manage.setBackground(context.getResources().getDrawable(R.drawable.bg_project_detail_head_label));
            label.addView(manage, -1);
            manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLabelManager();
                    StatisticsManager.getInstance().trackEvent("Button_LabelManagement", "App_WA_DetailPage", "FileClick");
                }
            });
        }
        // Restores the saved list position after the chips are rebuilt.
        finishLoad();
    }

    /**
     * On success, shows the home button and bottom bar and stops the loading animation; on
     * failure, hides the menu and bottom bar and passes code to netError.
     */
    @Override
    public void setPraiseState(boolean isEnabled, int code) {
        if (isEnabled) {
            ivToolbarHome.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            hideAnimation();

        } else {
            ivToolbarMenu.setVisibility(View.INVISIBLE);
            bottomContainer.setVisibility(View.GONE);
            netError(code);
        }
    }

    /**
     * Wires the bottom bar on every call, looking views up by id rather than through ButterKnife,
     * and swaps bottomContainer out for bottomRoot. shareText is a string resource id. The manager
     * area calls onClickManager, and the share button opens the share sheet for "MainBottom".
     */
    @Override
    public void setCommentState(boolean hasNewNews, boolean shareEnabled, int shareText) {
        bottomRoot = findViewById(R.id.ll_bottom_root);
        RelativeLayout managerLayout = findViewById(R.id.rl_fundraising_manager);
        ImageView newNews = findViewById(R.id.img_new_news);
        Button shareButton = findViewById(R.id.btn_share);
        managerLayout.setOnClickListener(v -> {
            onClickManager();
            StatisticsManager.getInstance().trackEvent("Button_BottomFundraisingManagement", "App_WA_DetailPage", "FileClick");
        });
        shareButton.setEnabled(shareEnabled);
        shareButton.setText(shareText);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotice("MainBottom");
                StatisticsManager.getInstance().trackEvent("Button_BottomShare", "App_WA_DetailPage", "FileClick");
            }
        });
        newNews.setVisibility(hasNewNews ? View.VISIBLE : View.GONE);
        bottomRoot.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.GONE);
    }

    /**
     * Closes the ad dialog and hides its entry, but only while the dialog is showing.
     */
    @Override
    public void hideEmptyView() {
        if (popupAd != null && popupAd.isShowing()) {
            popupAd.dismiss();
            flDonatiEnter.setVisibility(View.GONE);
        }
    }

    @Override
    public CardAdapter getAdapter() {
        return adapter;
    }

    /**
     * Shows the red dot on the third tab, which needs at least three tabs; selecting that tab
     * clears the dot.
     */
    @Override
    public void hideComments() {
        tabLayout.getTabAt(2).getCustomView().findViewById(R.id.v_red_dot).setVisibility(View.VISIBLE);
    }

    /**
     * Removes the given cards from the list.
     */
    @Override
    public void showComments(List commentBeanList) {
        adapter.removeAll(commentBeanList);
    }

    /**
     * Unless the ad dialog is showing, shows the floating ad entry and sends its close and image
     * clicks to onClick(View).
     */
    @Override
    public void showAdPopup(PopuAdInfoBean adInfoBean) {
        if (popupAd == null || !popupAd.isShowing()) {
            flDonatiEnter.setVisibility(View.VISIBLE);
            flImgClose.setOnClickListener(this);
            flImgBg.setOnClickListener(this);
        }
    }

    /**
     * Unless one is already showing, opens the donation dialog anchored at the ad image's screen
     * position. Dismissing it brings back the floating entry and reloads the data; a background
     * click also reloads.
     */
    @Override
    public void hideAdPopup(PopuAdInfoBean adInfoBean) {
        if (popupAd == null || !popupAd.isShowing()) {
            int[] location = new int[2];
            flImgBg.getLocationOnScreen(location);

            DonationDialogBuilder.Builder builder = new DonationDialogBuilder.Builder(this);
            builder.setType(DialogType.DONATION);
            builder.setUrl(adInfoBean.actionLink);
            builder.setDismissListener(new DonationDialogBuilder.OnDismissCallback() {
                @Override
                public void onDismiss() {
                    showAdPopup(adInfoBean);
                    presenter.loadData();
                }
            });
            builder.setClickListener(new DonationDialogBuilder.OnBackgroundClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData();
                }
            });
            builder.setLocation(location);
            builder.setBitmap(adInfoBean.imgBitmap);

            builder.setImageUrl(adInfoBean.imgUrl);
            popupAd = builder.build();

            popupAd.show();
        }
    }

    @Override
    public void refreshList() {
        // Runs only for intents whose location extra is "support", and only once per activity,
        // because handler is created here and never reset. After 300 ms it scrolls to the comment
        // title card; an index of 0, or -1 for a missing card, leaves the list where it is.
        if (getIntent() != null && "support".equals(getIntent().getStringExtra("location")) && handler == null) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseCard baseCard = adapter.findBaseCardIndexByClazz(ProjectCommentTitleCard.class);
                    int index = -1;
                    if (baseCard == null) {
                        index = -1;
                    } else {
                        index = adapter.getList().indexOf(baseCard);
                    }
                    if (index > 0) {
                        recyclerView.scrollToPosition(index);
                    }
                }
            }, 300);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inflates one tab and tags it with the card sort it jumps to: index 0 gets 20 and starts in
     * the selected style, 1 gets 80, 2 gets 100, and higher indices get no tag. Holders are added
     * in call order, which keeps tabHolders aligned with tab positions.
     */
    private View createTabView(String text, int index) {
        View tabBar = LayoutInflater.from(this).inflate(R.layout.tab_item_custom_with_red_dot, null);
        TextView tvTabTitle = tabBar.findViewById(R.id.tv_tab_title);
        View tabIndicator = tabBar.findViewById(R.id.tab_indicator);
        View tabRedDot = tabBar.findViewById(R.id.v_red_dot);
        tvTabTitle.setText(text);
        switch (index) {
            case 0:
                tabIndicator.setVisibility(View.VISIBLE);
                tvTabTitle.setTextColor(getResources().getColor(R.color.color_43AC43));
                tvTabTitle.setTextSize(17);
                tabBar.setTag(20);
                break;
            case 1:
                tabBar.setTag(80);
                break;
            case 2:
                tabBar.setTag(100);
                break;
        }
        tabHolders.add(new ProjectManageViewHolder(tvTabTitle, tabIndicator, tabRedDot));
        return tabBar;
    }
    /*
     ****************************************************
     * on click operations for the views in projects love new detail page
     * ***************************************************
     */

    @OnClick(R.id.iv_toolbar_home)
    void onClickHome() {
        onComplete();
    }

    @OnClick(2131298267)
    void onClickManager() {
        // The bottom bar's manager area calls this method directly as well.
        presenter.showError();
        onComplete();
    }

    @OnClick(R.id.iv_toolbar_menu)
    void onClickMenu() {
        // Manage takes precedence, so a user who may both manage and report gets the manage
        // action.
        if (canManage) {
            presenter.initView();
        } else if (canReport) {
            presenter.onClickReport();
        }
    }

    @OnClick(R.id.iv_project_detail_title_right_icon)
    void onClickRightIcon() {
        //自定义客服
        StatisticsManager.getInstance().trackEvent("Button_CustomerService", "App_WA_DetailPage", "FileClick");
        // Same choice as onClickMenu, made after the customer-service event is logged.
        if (canManage) {
            presenter.initView();
        } else if (canReport) {
            presenter.onClickReport();
        }
    }

    @OnClick(R.id.tvShare)
    void onClickShare() {
        showNotice("GuestState");
    }

    @OnClick(R.id.tvSupport)
    void onClickSupport() {
        presenter.showLoading();
    }

    /**
     * Handles the two ad views registered in showAdPopup; any other id goes only to the
     * superclass. Close hides the entry and calls presenter.setShareEnabled(false). Tapping the
     * image opens the ad's actionLink in the web view when ad info exists.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_img_close:
                //关闭
                flDonatiEnter.setVisibility(View.GONE);
                presenter.setShareEnabled(false);
                break;
            case R.id.fl_img_bg:
                //跳转
                if (presenter.getAdInfo() != null) {
                    PageRouter.openUri(this, ApiUrls.Pages.WEB.buildUpon().appendQueryParameter("url", presenter.getAdInfo().actionLink).build());
                }
                break;
        }
    }

    @OnClick(2131298255)
    void onClickLoveBroadcast() {
        presenter.showAdInfo();
    }

    /**
     * Confirms a comment deletion; only the red positive button passes commitId to
     * presenter.showToast.
     */
    @Override
    public void setHint(String commitId) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle("您确定要删除评论吗？");
        builder.setPositiveButtonTextStyled("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.showToast(commitId);
            }
        }, R.drawable.common_red_corner_selector);
        builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Replaces the comments of the card at clickedPosition with the given list, for trends,
     * publicity and comment cards. A card whose list is null is left alone, and any other card
     * type is ignored.
     */
    @Override
    public void setComments(List<TrendCommentBean> comments) {
        BaseCard baseCard = adapter.getItem(clickedPosition);
        if (baseCard instanceof ProjectTrendsCard) {
            ProjectTrendsCard card = (ProjectTrendsCard) baseCard;
            List<TrendCommentBean> list = card.comments;
            if (list != null) {
                list.clear();
                card.comments.addAll(comments);
                adapter.notifyItemChanged(clickedPosition);
            }
        } else if (baseCard instanceof ProjectPublicityCard) {
            ProjectPublicityCard card = (ProjectPublicityCard) baseCard;
            List<TrendCommentBean> list = card.comments;
            if (list != null) {
                list.clear();
                card.comments.addAll(comments);
                adapter.notifyItemChanged(clickedPosition);
            }
        } else if (baseCard instanceof ProjectCommentCard) {
            ProjectCommentCard card = (ProjectCommentCard) baseCard;
            List<TrendCommentBean> list = card.comments;
            if (list != null) {
                list.clear();
                card.comments.addAll(comments);
                adapter.notifyItemChanged(clickedPosition);
            }
        }
    }


    /**
     * Removes the comment at clickedCommentIndex from the card at clickedPosition and redraws that
     * card; null or empty lists are skipped. Both indices come from the last showShareInfo call.
     */
    @Override
    public void dismissLoading() {
        BaseCard baseCard = adapter.getItem(clickedPosition);
        if (baseCard instanceof ProjectTrendsCard) {
            ProjectTrendsCard projectTrendsCard = (ProjectTrendsCard) baseCard;
            if (projectTrendsCard.comments != null && !projectTrendsCard.comments.isEmpty()) {
                projectTrendsCard.comments.remove(clickedCommentIndex);
                adapter.notifyItemChanged(clickedPosition);
            }
        } else if (baseCard instanceof ProjectPublicityCard) {
            ProjectPublicityCard projectTrendsCard = (ProjectPublicityCard) baseCard;
            if (projectTrendsCard.comments != null && !projectTrendsCard.comments.isEmpty()) {
                projectTrendsCard.comments.remove(clickedCommentIndex);
                adapter.notifyItemChanged(clickedPosition);
            }
        } else if (baseCard instanceof ProjectCommentCard) {
            ProjectCommentCard projectTrendsCard = (ProjectCommentCard) baseCard;
            if (projectTrendsCard.comments != null && !projectTrendsCard.comments.isEmpty()) {
                projectTrendsCard.comments.remove(clickedCommentIndex);
                adapter.notifyItemChanged(clickedPosition);
            }
        }
    }

    /**
     * Appends one comment to the card at clickedPosition; unlike setComments, it also handles
     * ProjectDetailHelpCommentCard.
     */
    @Override
    public void addComment(TrendCommentBean comment) {
        BaseCard baseCard = adapter.getItem(clickedPosition);
        if (baseCard instanceof ProjectTrendsCard) {
            ProjectTrendsCard projectTrendsCard = (ProjectTrendsCard) baseCard;
            projectTrendsCard.comments.add(comment);
            adapter.notifyItemChanged(clickedPosition);
        } else if (baseCard instanceof ProjectPublicityCard) {
            ProjectPublicityCard publicityCard = (ProjectPublicityCard) baseCard;
            publicityCard.comments.add(comment);
            adapter.notifyItemChanged(clickedPosition);
        } else if (baseCard instanceof ProjectCommentCard) {
            ProjectCommentCard commentCard = (ProjectCommentCard) baseCard;
            commentCard.comments.add(comment);
            adapter.notifyItemChanged(clickedPosition);
        } else if (baseCard instanceof ProjectDetailHelpCommentCard) {
            ProjectDetailHelpCommentCard commentCard = (ProjectDetailHelpCommentCard) baseCard;
            commentCard.comments.add(comment);
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    public void netErrorReload() {

    }

    /**
     * Reply dialog with a live character count and preset replies; checking a radio button copies
     * its text into the field and moves the cursor to the end. Reply dismisses before checking, so
     * empty text only shows a toast; otherwise uuid, userName and the text go to
     * presenter.showDialog.
     */
    @Override
    public void showPraiseDialog(String uuid, String userName) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_self_commit_input, null);
        TextView num = view.findViewById(R.id.tv_num);
        num.setText(getString(R.string.project_comment_input_count, 0));
        EditText msg = view.findViewById(R.id.msg);
        msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                num.setText(getString(R.string.project_comment_input_count, s.length()));
            }
        });
        RadioGroup radioGroup = view.findViewById(R.id.rg_reply);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                CharSequence prompt = radioButton.getText();
                msg.setText(prompt);
                msg.setSelection(prompt.length());
            }
        });
        TextView reply = view.findViewById(R.id.tv_reply);
        ImageView close = view.findViewById(R.id.iv_close);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentStyle).setView(view).create();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String replyMessage = msg.getEditableText().toString();
                if (TextUtils.isEmpty(replyMessage)) {
                    ToastUtil.show(ProjectDetailLoveNewActivity.this, "内容不能为空");
                    return;
                }
                presenter.showDialog(uuid, userName, replyMessage);
            }
        });
        alertDialog.show();
    }

    /**
     * Opens the trend detail page with id as a path segment and type and isSelf as query
     * parameters.
     */
    @Override
    public void showReplyDialog(String id, String type, String isSelf) {
        intentToUri(ApiUrls.Pages.TREND_DETAIL.buildUpon().appendPath(id).appendQueryParameter("t", type)
                .appendQueryParameter("isSelf", isSelf).build());
    }

    @Override
    public void showLoadingView() {
        // Returns when the bound list is null; otherwise ends its loading state.
        QSCSwapRecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.stopLoading();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        tvSupport.setEnabled(enabled);
    }

    /**
     * Same flow as showPraiseDialog, but with a plain input layout, a cancel button and no preset
     * replies.
     */
    @Override
    public void setUserInfo(String uuid, String userName) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_commit_input, null);
        TextView num = view.findViewById(R.id.tv_num);
        num.setText(getString(R.string.project_comment_input_count, 0));
        EditText msg = view.findViewById(R.id.msg);
        msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                num.setText(getString(R.string.project_comment_input_count, s.length()));
            }
        });
        TextView reply = view.findViewById(R.id.tv_reply);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentStyle).setView(view).create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String replyMessage = msg.getEditableText().toString();
                if (TextUtils.isEmpty(replyMessage)) {
                    ToastUtil.show(ProjectDetailLoveNewActivity.this, "内容不能为空");
                    return;
                }
                presenter.showDialog(uuid, userName, replyMessage);
            }
        });
        alertDialog.show();
    }

    @Override
    public void onLoadMore() {
        // A load-more request highlights the tab tagged 100 before asking the presenter for more.
        updateTabsForSort(100);
        presenter.showMessage("loadMore");
    }

    @OnClick(R.id.iv_project_detail_title_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.tv_project_detail_share)
    void goDetailShare() {
        StatisticsManager.getInstance().trackEvent("Button_Share", "App_WA_DetailPage", "FileClick");
        showNotice("MainBottom");
    }

    @OnClick(R.id.tv_project_detail_share_picture)
    void goSharePicture() {
        StatisticsManager.getInstance().trackEvent("Button_SpreadFigure", "App_WA_DetailPage", "FileClick");
        // Without a header card nothing happens; a missing description card gives an empty
        // description.
        if (headerCard == null) {
            return;
        }
        String description = descriptionCard != null ? descriptionCard.description : "";
        PageRouter.openShareImage(context, projectUuid, headerCard.title, description);
    }

    /**
     * Shows the notice card for a bean with non-empty txt, inflating the stub only on the first
     * call; a null bean or empty txt hides the card if it was inflated. The inflate listener runs
     * inside inflate(), so towxInflated is already true when the views are looked up, and later
     * calls skip inflate(), which a ViewStub allows only once.
     */
    public void showTowxCard(TextCardBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.txt)) {
            if (towxInflated) {
                towxRoot.setVisibility(View.GONE);
            }
            return;
        }
        if (!towxInflated) {
            vsDonationTowxCard.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    towxInflated = true;
                }
            });
            vsDonationTowxCard.inflate();

            towxDescribe = findViewById(R.id.tv_describe);
            towxButton = findViewById(R.id.btn_gowx);
            towxRoot = findViewById(R.id.ll_donation_towx_root);
        }
        // The listener is replaced on each call so it captures the current bean. It posts a
        // KeyHolder with the bean's url on the default EventBus, the event type onEvent(KeyHolder)
        // receives.
        towxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.getInstance().trackEvent("Button_GoCheckMessage", "App_WA_DetailPage", "FileClick");
                EventBus.getDefault().post(new KeyHolder(bean.url));
            }
        });
        towxDescribe.setText(bean.txt);
    }

    /**
     * EventBus callback: a project refresh event calls presenter.finishRefresh.
     */
    public void onEvent(ProjectRefreshEvent event) {
        presenter.finishRefresh();
    }

    /**
     * A key equal to ApiUrls.Pages.WECHAT launches that app's launcher activity in a new task when
     * AppInstallUtil reports it installed; a failed launch or a missing app falls back to
     * presenter.showEmptyView. Any other non-empty key opens ApiUrls.Pages.WECHAT through the
     * router, and null or empty keys are ignored.
     */
    public void onEvent(KeyHolder keyHolder) {
        if (keyHolder != null && !TextUtils.isEmpty(keyHolder.key)) {
            if (ApiUrls.Pages.WECHAT.toString().equals(keyHolder.key)) {
                if (AppInstallUtil.isWeChatInstalled(this)) {
                    try {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.LAUNCHER");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } catch (Exception e) {
                        presenter.showEmptyView();
                    }
                } else {
                    //微信没安装
                    presenter.showEmptyView();
                }
            } else {
                PageRouter.openUri(this, ApiUrls.Pages.WECHAT);
            }
        }
    }

    /**
     * Shows the formatted keywords with copy and cancel buttons. When the marker character sits
     * among the last three characters (index + 3 > length), a formatted string is inserted right
     * before it and the result is read as HTML; otherwise the text is shown as is. Example: in a
     * 10-character text, the marker at index 8 qualifies (11 > 10) but at index 6 it does not (9 ≤
     * 10).
     */
    @Override
    public void showCommentHint(String keyWords) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_project_keyword_dialog, null);
        TextView tv = view.findViewById(R.id.message);
        Button button = view.findViewById(R.id.negativeButton);
        Button okButton = view.findViewById(R.id.positiveButton);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentStyle).setView(view).create();
        String text = TextHelper.formatKeyword(keyWords);

        int index = text.indexOf("轻");
        if (index >= 0 && index + 3 > text.length()) {
            String describe = "";
            describe = text.substring(0, index) + getString(R.string.share_project_keywords_app, "爱心帮") + text.substring(index);
            tv.setText(Html.fromHtml(describe));
        } else {
            tv.setText(text);
        }
        //第一项取消按钮
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Copying puts the keywords on the clipboard, saves them synchronously under "key", sets
        // isLaunchActivity and then runs ProjectShareHelper.openWeChat.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                ClipboardUtil.copyText(ProjectDetailLoveNewActivity.this, keyWords);
                PreferenceHelper.init(ProjectDetailLoveNewActivity.this).putStringSync("key", keyWords);
                isLaunchActivity = true;
                ProjectShareHelper.openWeChat(ProjectDetailLoveNewActivity.this);
            }
        });
        alertDialog.show();
    }

    /**
     * By default LinearSmoothScroller snaps by scroll direction, so a downward scroll stops with
     * the target at the bottom edge. Returning SNAP_TO_START on both axes puts the target card's
     * start at the top of the list instead.
     */
    public static class NoSnapSmoothScroller extends LinearSmoothScroller {


        NoSnapSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Card callbacks set on the adapter in initViews, where one anonymous class implements all of
     * them.
     */
    public interface CardActionListener extends CardAdapter.OnItemClickListener {
        void playVideo(int position, ProjectTrendsCard card);

        void showShareInfo(String uuid, String userName, String commid, int sort, int position);

        void showPromptDialog(String uuid, String userName, int position);

        void onReportProject();

        void refreshHeader();

        void startRefreshing();

        void collapseVerifyImages();

        void expandVerifyImages();

        void stopRefreshing();

        void dismissPopup();

        void removeAdCard(int position);

        void removeCard(int position);

        void onCommentClick(String id, int position);

        void onCardAction(int position, String id);

        void onClickReport();

        void openProtocol(String text, String title);

        void showPhotos(String[] arrayImage, String[] arrayThumbImage);

        void showCardDialog(BottomFloadPromptBean item);

        void showRelationChain(List<ProjectRelationChainBean.ShareList> shareList, int count);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks a programmatic scroll, so scroll callbacks around pausing and returning do not
        // move the tab highlight until the next idle or drag.
        scrollingToCard = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cover is refreshed here only after the share dialog has been shown. The first resume
        // follows onCreate's load, so only later resumes reload everything.
        if (shareShown) {
            showLoading();
            presenter.setCover(projectUuid);
        }
        if (resumed) {
            reloadAll();
        } else {
            resumed = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the animations, drops refreshList's pending scroll, releases the task dialog and
        // removes the donation timer task before the superclass tears down.
        if (animatorSet != null) {
            if (animatorSet.isStarted()) {
                animatorSet.cancel();
            }
        }
        if (objectAnimator != null) {
            if (objectAnimator.isStarted()) {
                objectAnimator.cancel();
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (taskDialog != null) {
            taskDialog.release();
        }
        TimerUtil.getInstance().removeTask("project_detail_donation_timer_key");
        super.onDestroy();
    }
}
