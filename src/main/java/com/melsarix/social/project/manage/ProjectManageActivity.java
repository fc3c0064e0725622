/*
 * Runs the project management screen: a header with project figures, a tab strip, and a
 * RecyclerView of cards that the presenter fills through the ProjectManageView callbacks. Each
 * tab's view is tagged with a card id (99, 199, 300, 400, 500). Tapping a tab smooth-scrolls to
 * the first card with that id. A user's own scroll highlights the tab of the first visible card,
 * and isProgrammaticScroll keeps these two paths from fighting each other. The bottom forward bar
 * fades in as the scroll offset builds up against the task cards' total height, which is measured
 * again after each list replacement in onLayoutChange. Share and task popups go through
 * TaskDialogManager; on first open, share-state arguments are held back until the guidance dialog
 * is dismissed.
 */
package com.melsarix.social.project.manage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.modulation.sdk.cache.prefs.DiskTemplateCache;
import com.solnedex.base.dialog.TipPopup;
import com.solnedex.base.dialog.taskdialog.TaskDialogManager;
import com.solnedex.base.dialog.taskdialog.bean.ShareInfo;
import com.solnedex.base.dialog.taskdialog.bean.ShareTaskBean;
import com.solnedex.base.dialog.taskdialog.bean.SimpleShareBean;
import com.solnedex.base.dialog.taskdialog.impl.GuidanceDialog;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.project.ProjectManageCommentCard;
import com.melsarix.social.bean.card.project.ProjectPublicityCard;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleKehuDialogFragment;
import com.melsarix.social.project.manage.card.ProjectDynamicCard;
import com.melsarix.social.project.manage.card.ProjectTaskCard;
import com.melsarix.social.project.manage.card.ProjectTaskTimeCard;
import com.melsarix.social.project.manager.ProjectManageItemListener;
import com.melsarix.social.project.manager.bean.ProjectManageProjectBean;
import com.melsarix.social.project.manager.bean.ProjectManageViewHolder;
import com.melsarix.social.project.manager.card.ManageNavigationCard;
import com.melsarix.social.project.manager.bean.TextCardBean;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.prove.ProjectProveEditorActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.ad.dialog.AdDialog;
import com.melsarix.social.ui.view.ad.dialog.AdType;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.AppInstallUtil;
import com.melsarix.social.util.CountDownUtil;
import com.melsarix.social.bean.support.ProjectRefreshEvent;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.RoundedCornersTransformation;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 项目管理页
 */
public class ProjectManageActivity extends BaseActivity implements
        ProjectManageDetailView,
        View.OnLayoutChangeListener {

    /*-********************
     * View 绑定
     ********************-*/
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @Bind(R.id.tv_current_amount)
    TextView tvCurrentAmount;
    @Bind(R.id.ll_backed_count)
    TextView llBackedCount;
    @Bind(R.id.img_project_ico)
    ImageView imgProjectIco;
    @Bind(R.id.tv_abstract_title)
    TextView tvAbstractTitle;
    @Bind(R.id.tv_abstract_content)
    TextView tvAbstractContent;
    @Bind(R.id.tv_abstract_whole)
    TextView tvAbstractWhole;
    @Bind(R.id.rl_abstract_whole_root)
    RelativeLayout rlAbstractWholeRoot;
    @Bind(R.id.ll_head_root)
    LinearLayout llHeadRoot;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;
    @Bind(R.id.appBar)
    AppBarLayout appBar;
    @Bind(R.id.img_float_cs)
    ImageView imgFloatCs;
    /**
     * 转发按钮
     */
    @Bind(R.id.ll_forward)
    LinearLayout llForward;
    @Bind(R.id.btn_forward)
    Button btnForward;

    @Bind(R.id.ll_project_abstract)
    LinearLayout llProjectAbstract;

    /**
     * These three views live inside the ViewStub layout. They stay null until showTextCard
     * inflates the stub and looks them up.
     */
    TextView tvDescribe;
    Button btnGoWx;
    @Bind(R.id.vs_donation_towx_card)
    ViewStub vsDonationTowxCard;
    LinearLayout llDonationTowxRoot;
    /**
     * 累计的滑动偏移量，用于计算转发按钮的透明度
     */
    private int scrollOffset = 0;
    /**
     * 任务列表的高度
     */
    private int tasksListHeight = 0;
    /**
     * Set by showList and used up by the next onLayoutChange, so the re-scroll and re-measure
     * run once per list replacement rather than on every layout pass.
     */
    private boolean needsLayout = false;
    /**
     * isHighTime and popupTime are held back together with the fields below, so the guidance
     * dialog's dismiss listener can replay them through showShareState.
     */
    boolean isHighTime;
    long popupTime;
    /**
     * forwardVisible and hasTaskList come from updateBottomStatus. When both are true, and
     * tasksListHeight is positive, scrolling drives the bar's visibility and alpha.
     */
    private boolean forwardVisible;
    private boolean hasTaskList;

    @Bind(R.id.fl_donati_enter)
    RelativeLayout flDonatiEnter;
    @Bind(R.id.fl_img_bg)
    ImageButton flImgBg;
    @Bind(R.id.fl_img_close)
    ImageButton flImgClose;

    /**
     * 广告弹窗
     */
    private AdDialog adPopup;
    /**
     * Built in initPresenter. Almost every user action and lifecycle step is passed on to it.
     */
    private ProjectManageActionView presenter;

    private CardAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Shared by tab selection, scrollToCard and the empty-card click. setTargetPosition is called
     * on it before each startSmoothScroll.
     */
    private PositionSmoothScroller smoothScroller;
    /**
     * Filled in tab-creation order, so index i always matches tab position i in the TabLayout.
     */
    private List<ProjectManageViewHolder> tabHolders;
    private int clickedPosition = -1;//记录当前评论的位置
    /**
     * Index into the comments list of the card at clickedPosition, taken from onCardAction's
     * position argument and read by dismissProgress.
     */
    private int commentIndex;
    /**
     * Built once from the first project passed to initShareInfo and then reused by every share
     * dialog.
     */
    private ShareInfo shareInfo;
    private String projectUuid;

    private TipPopup guideDialog;// 未回复患者动态引导浮层
    /**
     * Set only by the ViewStub inflate listener. A ViewStub can inflate only once, so later calls
     * of showTextCard reuse the inflated views.
     */
    private boolean towxCardShown = false;
    /**
     * 首次打开时暂存的分享弹窗参数，引导关闭后再使用
     */
    boolean showPopup;
    String popupType;
    boolean needGuide;
    /**
     * Code taken from showTabPosition. onForwardClick reads it to pick the bottom button's action.
     */
    private int state = 0;
    /**
     * Set when an item is bound and cleared in onPause. While it is true, showShareState only
     * dismisses the task dialog.
     */
    boolean pendingForward = false;
    private ProjectManageProjectBean projectBean;
    private TaskDialogManager taskDialog;

    /**
     * True from scrollToCard until the list reaches IDLE or the user starts dragging. While it
     * holds, onScrolled does not change the tab highlight.
     */
    private boolean isProgrammaticScroll;

    /**
     * True while highlightTab selects a tab to follow the user's scroll.
     */
    private boolean selectingFromScroll;

    /// 用户选中的Tab 的TagId
    private int selectedTagId = 0;

    /**
     * Views must be bound before initViews uses them. The guidance dialog is created first, so on
     * first open it is already queued when the presenter starts sending share state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_manager_layout);
        ButterKnife.bind(this);
        showFirstOpenGuide();
        initViews();
        initPresenter();
        taskDialog = new TaskDialogManager(this);
    }

    /**
     * The preference flag defaults to true, so the guide shows when the key is absent. On dismiss
     * it replays the held-back share arguments; showShareState acts on them only once the flag
     * reads false, and while it still reads true it stores them again.
     */
    private void showFirstOpenGuide() {
        if (PreferenceHelper.init(Application.getInstance()).getBooleanOr(
                "IS_FITST_OPNE_PROJECT_MANAGER", true)) {
            GuidanceDialog dialog = new GuidanceDialog(this);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showShareState(showPopup, isHighTime, popupTime, popupType, needGuide);
                }
            });
            dialog.show();
        }
    }


    /**
     * loadMore installs the toolbar as the support action bar. It has to run before
     * getSupportActionBar() is dereferenced below, or that call returns null.
     */
    private void initViews() {
        loadMore();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CardAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnLayoutChangeListener(this);
        // Most callbacks first store the adapter position in clickedPosition. The later view
        // callbacks (showTrendComment, dismissProgress) use it to find the card the presenter's result
        // belongs to.
        adapter.setOnItemClickListener(new ProjectManageItemListener() {


            @Override
            public void onItemOnclick(int position) {

            }

            @Override
            public void onDynamicCardClick(int position, ProjectDynamicCard card) {

            }

            @Override
            public void onLoadMoreClick() {
                presenter.hidePopup();
            }

            @Override
            public void onFooterClick() {
                presenter.loadMore();
            }

            @Override
            public void onRetryClick(int position) {
                clickedPosition = position;
                presenter.showGuide();
            }

            @Override
            public void onItemBound(int position, OperationResult result) {
                pendingForward = true;
                presenter.showStatus(position);
            }

            @Override
            public void onEmptyClick() {
                // Targets the last adapter item, so the list scrolls smoothly to its end.
                smoothScroller.setTargetPosition(adapter.getItemCount() - 1);
                layoutManager.startSmoothScroll(smoothScroller);
            }

            @Override
            public void onStateClick(int position) {
                StatisticsManager
                        .getInstance()
                        .trackEvent("Button_view_patient_share_dynamic", "App_WA_programmanage", "FileClick");
                // Removes the card from the adapter's backing list in place and then tells the
                // presenter.
                adapter.getList().remove(position);
                presenter.showEmptyView();
            }

            @Override
            public void onHeaderClick() {
                presenter.showLoading();
            }

            @Override
            public void onItemRemoved(int position) {
                StatisticsManager
                        .getInstance()
                        .trackEvent("Button_manage_money_share", "App_WA_programmanage", "FileClick");
                adapter.getList().remove(position);
                presenter.hideEmptyView();
            }

            @Override
            public void onShareClick(String module, String id, int position) {
                clickedPosition = position;
                presenter.showResult(module, id);

            }

            @Override
            public void onProgressClick(String uuid, int position) {
                clickedPosition = position;
                presenter.showToast(uuid);
            }

            @Override
            public void onCheckChanged(String field, boolean checked) {
                presenter.setOptionEnabled(field, checked);
            }

            @Override
            public void onCardAction(String module, String uuid, String action, int position, int id) {
                // The card's adapter position comes in the id argument. The position argument is
                // the comment's index inside that card.
                commentIndex = position;
                clickedPosition = id;
                presenter.showConfirm(module, uuid, action);
            }

            @Override
            public void onItemLongClick(int position) {
                showShareGuide(position);
            }
        });

        initTabs();

        // Alpha is the collapsed fraction of the app bar. For example, a height of 600 and an
        // offset of -300 give 0.5. At offset 0 the floating button is hidden and disabled, so it
        // cannot take clicks.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            float appHeight = appBar.getHeight() * 1f;
            float percent = Math.abs(verticalOffset) / appHeight;
            if (percent <= 0) {
                imgFloatCs.setEnabled(false);
                imgFloatCs.setVisibility(View.GONE);
                percent = 0f;
            } else {
                imgFloatCs.setEnabled(true);
                imgFloatCs.setVisibility(View.VISIBLE);
            }
            imgFloatCs.setAlpha(percent);
        });

        imgFloatCs.setOnClickListener(this);
        btnForward.setOnClickListener(this);
        flImgClose.setOnClickListener(this);
        // One listener handles both the forward-bar fade and the tab sync for user scrolls.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                DebugLog.logInfo("------>>>onScrolled:scrollOffY:" + scrollOffset);
                // The offset only builds up while the bar is under scroll control and a task
                // height has been measured; otherwise updateForwardVisibility would divide by
                // zero.
                if (forwardVisible
                        && hasTaskList
                        && tasksListHeight > 0) {
                    /**
                     * 计入滚动
                     */
                    scrollOffset += dy;
                    updateForwardVisibility();
                }

                // Programmatic scrolls are skipped here. Otherwise the cards passing by during a
                // tab-triggered smooth scroll would move the highlight back and forth.
                if (!isProgrammaticScroll) {// 用户手指滑动
                    int currentFirstId = layoutManager.findFirstVisibleItemPosition();
                    BaseCard card = adapter.getItem(currentFirstId);
                    if (card != null) {
                        highlightTab(card.cardId);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Both IDLE and DRAGGING end a programmatic scroll. After a tab scroll settles, or
                // as soon as the user touches the list, scroll events update the tab highlight
                // again.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isProgrammaticScroll = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isProgrammaticScroll = false;
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Only the five anchor card ids change the highlight; scrolling past any other card leaves the
     * current tab as it is. Selecting a tab that was not already selected fires the
     * OnTabSelectedListener, which then only updates the tab style and the guide tip.
     */
    private void highlightTab(int cardId) {
        if (cardId == 99
                || cardId == 199
                || cardId == 300
                || cardId == 400
                || cardId == 500) {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                if (tab == null || tab.getCustomView() == null) {
                    continue;
                }
                Object o = tab.getCustomView().getTag();
                if (o != null) {
                    // Tags are the Integer ids assigned in createTabView, so this unboxing cast
                    // matches them.
                    int tagId = (Integer) o;
                    ProjectManageViewHolder holder = tabHolders.get(i);
                    if (cardId == tagId) {
                        holder.indicator.setVisibility(View.VISIBLE);
                        holder.title.setTextColor(getResources().getColor(R.color.color_43AC43));
                        holder.title.setTextSize(17f);
                        selectedTagId = cardId;
                        if (!tab.isSelected()) {
                            selectingFromScroll = true;
                            tab.select();
                            selectingFromScroll = false;
                        }
                    } else {
                        holder.indicator.setVisibility(View.INVISIBLE);
                        holder.title.setTextColor(getResources().getColor(R.color.color_666));
                        holder.title.setTextSize(15f);
                    }
                }
            }
        }

    }

    /**
     * The ratio is clamped to [0, 1] and used directly as alpha. For example, scrollOffset 150
     * over tasksListHeight 600 gives 0.25, so the bar is shown at quarter opacity. At 0 or below
     * it is GONE, so it is hidden and cannot be touched.
     */
    private void updateForwardVisibility() {
        float v = scrollOffset / (tasksListHeight * 1f);
        if (v <= 0) {
            v = 0;
        } else if (v >= 1) {
            v = 1f;
        }
        if (forwardVisible) {
            if (v > 0) {// to show
                llForward.setVisibility(View.VISIBLE);
            } else {// to hide and touch
                llForward.setVisibility(View.GONE);
            }
        } else {
            llForward.setVisibility(View.GONE);
        }
        llForward.setAlpha(v);
    }

    /**
     * Sets the title and colours, installs the toolbar as the support action bar, and makes the
     * navigation icon record a back event and finish the activity.
     */
    private void loadMore() {
        toolbar.setTitle(getString(R.string.fundraising_manager));
        setSupportActionBar(toolbar);
        // get support ActionBar.
        ActionBar actionBar = getSupportActionBar();
        // mast set this, or don't show back button.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setNavigationIcon(R.mipmap.back_rrrow);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color333));
        toolbar.setBackgroundColor(getResources().getColor(R.color.common_white));
        // if set this, Navigation Icon can click!
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                StatisticsManager
                        .getInstance()
                        .trackEvent("Button_back", "App_WA_programmanage", "FileClick");
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 初始化Tab
     */
    private void initTabs() {
        // One custom tab per label in the string array. The first addTab makes tab 0 selected
        // before the listener below is attached, so no selection callback fires; that is why
        // createTabView styles position 0 by hand. The smooth scroller is created here so it
        // exists before any tab callback can use it.
        String[] labels = getResources().getStringArray(R.array.project_manager_tabs);
        tabHolders = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            tabs.addTab(tabs.newTab().setCustomView(createTabView(labels[i], i)));
        }
        smoothScroller = new PositionSmoothScroller(this);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the tab's card-id tag into selectedTagId. It then applies the selected
                // style and, unless a user scroll made the selection, collapses the app bar and
                // scrolls to that card. If the tag is missing,
                // the previous selectedTagId is used.
                int position = tab.getPosition();
                trackTabSelected(position);
                if (tab.getCustomView() != null) {
                    Object o = tab.getCustomView().getTag();
                    if (o != null) {
                        selectedTagId = (int) o;
                    }
                }
                ProjectManageViewHolder holder = tabHolders.get(position);
                holder.indicator.setVisibility(View.VISIBLE);
                holder.title.setTextColor(getResources().getColor(R.color.color_43AC43));
                holder.title.setTextSize(17f);
                if (!selectingFromScroll) {
                    collapseAppBar();
                    scrollToCard(selectedTagId);
                } else {
                    updatePatientDynamicGuide(selectedTagId);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Puts back the unselected style: hidden indicator, grey colour, 15sp text.
                ProjectManageViewHolder holder = tabHolders.get(tab.getPosition());
                holder.indicator.setVisibility(View.INVISIBLE);
                holder.title.setTextColor(getResources().getColor(R.color.color_666));
                holder.title.setTextSize(15f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sends one analytics event per tab position 0 to 4. Other positions send nothing.
     */
    private void trackTabSelected(int position) {
        switch (position) {
            case 0:
                StatisticsManager
                        .getInstance()
                        .trackEvent("Button_table_task", "App_WA_programmanage", "FileClick");
                break;
            case 1:
                StatisticsManager
                        .getInstance()
                        .trackEvent("Button_table_helprecord", "App_WA_programmanage", "FileClick");
                break;
            case 2:
                StatisticsManager
                        .getInstance()
                        .trackEvent("Button_table_confirm", "App_WA_programmanage", "FileClick");
                break;
            case 3:
                StatisticsManager
                        .getInstance()
                        .trackEvent("Button_table_patientdynamic", "App_WA_programmanage", "FileClick");
                break;
            case 4:
                StatisticsManager
                        .getInstance()
                        .trackEvent("Button_table_management", "App_WA_programmanage", "FileClick");
                break;
            default:
                break;
        }
    }

    /**
     * Inflated with a null parent, so the layout's own root layout params are not applied.
     * Position maps to tag as 0→99, 1→199, 2→300, 3→400, 4→500. A position beyond 4 gets no tag,
     * so highlightTab and onTabSelected ignore it.
     */
    private View createTabView(String title, int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_custom_with_red_dot, null);
        TextView text = (TextView) view.findViewById(R.id.tv_tab_title);
        View indicator = view.findViewById(R.id.tab_indicator);
        View redDot = view.findViewById(R.id.v_red_dot);
        text.setText(title);
        switch (position) {
            case 0:
                indicator.setVisibility(View.VISIBLE);
                text.setTextColor(getResources().getColor(R.color.color_43AC43));
                text.setTextSize(17f);
                view.setTag(99);
                break;
            case 1:
                view.setTag(199);
                break;
            case 2:
                view.setTag(300);
                break;
            case 3:
                view.setTag(400);
                break;
            case 4:
                view.setTag(500);
                break;
            default:
                break;
        }
        tabHolders.add(new ProjectManageViewHolder(text, indicator, redDot));
        return view;
    }

    /**
     * projectUuid is read from the "uuid" extra before the presenter handles the intent. It later
     * forms the wallet URL and the cache key for the daily patient-dynamics guide.
     */
    private void initPresenter() {
        presenter = new ProjectManagePresenter(this, this);
        Intent intent = getIntent();
        projectUuid = intent.getStringExtra("uuid");
        presenter.handleIntent(intent);
        presenter.dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.showPopup();
        presenter.finishPage();
    }

    /**
     * Dispatches clicks from the views that were given this activity as their listener, by view
     * id, after the base class has handled the click.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_float_cs://右上角小客服
                showKefuDialog();
                break;
            case R.id.btn_forward:
                StatisticsManager.getInstance().trackEvent("Button_manage_bottom_button", "App_WA_programmanage", "FileClick");
                onForwardClick();
                break;
            case R.id.fl_img_bg:
                // Opens the ad's actionLink through the jump URI only if the presenter still holds
                // an ad.
                if (presenter.getPopupAd() != null) {
                    UriRouter.openUri(this, Router.RouterUris.jumpUri.buildUpon()
                            .appendQueryParameter("url", presenter.getPopupAd().actionLink)
                            .build());
                }
                break;
            case R.id.fl_img_close:
                // Closing the floating entry hides it and passes false to presenter.setRefreshing.
                flDonatiEnter.setVisibility(View.GONE);
                presenter.setRefreshing(false);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Acts on the state code from showTabPosition. 1 and 5 open the share dialog with point -1; 9 to 11
     * open the wallet page; 13 to 15 ask the presenter to scroll to the top. Any other code does
     * nothing.
     */
    private void onForwardClick() {
        switch (state) {
            case 1:
            case 5:
                showShareGuide(-1);
                break;
            case 11:
            case 10:
            case 9:
                //跳转到钱包界面
                UriRouter.openWebPage(this, new StringBuffer(getResources().getString(R.string.url_wallet)).append("?").append("projuuid=").append(projectUuid).toString());
                break;
            case 15:
            case 14:
            case 13:
                presenter.scrollToTop();
                break;
        }
    }

    /**
     * Maps the point to the analytics subtitle shown in the dialog. Any point other than 201, 300,
     * 301 or -1 leaves subTitle null: the dialog still opens, but without a subtitle and without a
     * popup tracking event.
     */
    private void showShareGuide(int point) {

        String subTitle = null;
        switch (point) {
            case 201:
                subTitle = "App_WA_programmanage_0help_share_Pop";
                break;
            case 300:
                subTitle = "App_WA_programmanage_Guide_share_Confirm_Pop";
                break;
            case 301:
                subTitle = "App_WA_programmanage_0Guide_share_Confirm_Pop";
                break;
            case -1:
                subTitle = "App_WA_programmanage_bottom_share_Pop";
                break;
        }
        ShareTaskBean bean = new ShareTaskBean.ShareTaskBeanBuilder()
                .setDescription(getResources().getString(R.string.guide_forward_to_all))
                .setShareInfo(shareInfo)
                .setSubtitle(subTitle)
                .build();
        taskDialog.initController(bean);
        taskDialog.show();
        if (subTitle != null) {
            StatisticsManager
                    .getInstance()
                    .trackEvent(subTitle, null, "PopupTrack");
        }
    }

    //联系客服
    public void showKefuDialog() {
        ProjectDetailSaleKehuDialogFragment bottomKefu = new ProjectDetailSaleKehuDialogFragment();
        bottomKefu.setListener(new ProjectDetailSaleKehuDialogFragment.KefuActionListener() {
            /**
             *
             * 在线客服
             */
            @Override
            public void onOnlineSupport() {
                UriRouter.openUri(ProjectManageActivity.this, Router.RouterUris.jumpUri.buildUpon()
                        .appendQueryParameter("url", "https://m2.app.example/help.html")
                        .build());
            }

            @Override
            public void onCallSupport() {
                // ACTION_DIAL only fills in the number in the dialer; the user still has to place
                // the call.
                UriRouter.openUri(ProjectManageActivity.this, Uri.parse("tel:10000000"), Intent.ACTION_DIAL);
            }
        });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(bottomKefu, "bottomSheetKefuDialog");
        ft.commitAllowingStateLoss();
    }


    /** 以下为视图更新代码 */

    @Override
    public void showNotice(String uuid, String module) {
    }

    @Override
    public void showComments(List<TrendCommentBean> temp) {
    }

    /**
     * Adds the cards to what the adapter already holds.
     */
    @Override
    public void showTasks(List cards) {
        adapter.addAll(cards, true);
    }

    /**
     * Replaces the whole list and resets the scroll offset, because the old offset no longer fits
     * the new content. It also sets needsLayout, so the next layout pass scrolls back to the
     * selected tab and measures the task cards again.
     */
    @Override
    public void showList(List cards) {
        DebugLog.logInfo("------->>>ProjectManageActivity:updateCards");
        adapter.clear();
        scrollOffset = 0;
        needsLayout = true;
        adapter.addAll(cards, true);
    }

    /**
     * Attaches the new comment to the card at clickedPosition and redraws that row. Only the three
     * comment-bearing card types are updated; any other card is left as it is.
     */
    @Override
    public void showTrendComment(TrendCommentBean comment) {
        BaseCard temp = adapter.getItem(clickedPosition);
        if (temp instanceof ProjectDynamicCard) {
            ((ProjectDynamicCard) temp).comments.add(comment);
            adapter.notifyItemChanged(clickedPosition);
        } else if (temp instanceof ProjectPublicityCard) {
            ((ProjectPublicityCard) temp).comments.add(comment);
            adapter.notifyItemChanged(clickedPosition);
        } else if (temp instanceof ProjectManageCommentCard) {
            ((ProjectManageCommentCard) temp).comments.add(comment);
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    /**
     * Removes the comment at commentIndex from the card at clickedPosition. Both values were
     * recorded in onCardAction. A card with a null or empty comments list is skipped.
     */
    @Override
    public void dismissProgress() {
        BaseCard temp = adapter.getItem(clickedPosition);
        if (temp instanceof ProjectDynamicCard) {
            ProjectDynamicCard card = (ProjectDynamicCard) temp;
            if (card.comments != null && !card.comments.isEmpty()) {
                card.comments.remove(commentIndex);
                adapter.notifyItemChanged(clickedPosition);
            }
        } else if (temp instanceof ProjectPublicityCard) {
            ProjectPublicityCard card = (ProjectPublicityCard) temp;
            if (card.comments != null && !card.comments.isEmpty()) {
                card.comments.remove(commentIndex);
                adapter.notifyItemChanged(clickedPosition);
            }
        } else if (temp instanceof ProjectManageCommentCard) {
            ProjectManageCommentCard card = (ProjectManageCommentCard) temp;
            if (card.comments != null && !card.comments.isEmpty()) {
                card.comments.remove(commentIndex);
                adapter.notifyItemChanged(clickedPosition);
            }
        }

    }

    @Override
    public void showErrorAlert(String uuid, String userUUid) {
        // REPLY_SOMEONE and REPLY_COMMENT differ only in which quick-reply radio buttons the
        // dialog hides.
        showReplyDialog(CommentReplyType.REPLY_SOMEONE, uuid, userUUid);

    }

    @Override
    public void showTips(String uuid, String upstream) {
        showReplyDialog(CommentReplyType.REPLY_COMMENT, uuid, upstream);
    }

    private enum CommentReplyType {
        REPLAY_ALL, REPLY_SOMEONE, REPLY_COMMENT
    }

    /**
     * REPLY_COMMENT sets the header text and hides buttons rb_2 and rb_4 with their dividers.
     * Every other type hides rb_5 and v_4. The same input layout serves both kinds of reply.
     */
    private void showReplyDialog(CommentReplyType replyType, String uuid, String userUUid) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_self_commit_input_orange, null);
        if (replyType == CommentReplyType.REPLY_COMMENT) {/** 回复评论 */
            TextView tvHead = (TextView) contentView.findViewById(R.id.tv_prize_detail);
            tvHead.setText(getResources().getString(R.string.reply_ta_comment));
            contentView.findViewById(R.id.rb_2).setVisibility(View.GONE);
            contentView.findViewById(R.id.v_2).setVisibility(View.GONE);
            contentView.findViewById(R.id.rb_4).setVisibility(View.GONE);
            contentView.findViewById(R.id.v_4).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.rb_5).setVisibility(View.GONE);
            contentView.findViewById(R.id.v_4).setVisibility(View.GONE);
        }
        EditText msgEdit = (EditText) contentView.findViewById(R.id.msg);
        RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.rg_reply);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing a quick reply copies its label into the input and puts the cursor at
                // the end, so the user can keep typing after it.
                RadioButton radioButton = (RadioButton) group
                        .findViewById(checkedId);
                CharSequence text = radioButton.getText();
                msgEdit.setText(text);
                msgEdit.setSelection(text.length());
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        TextView tvCommit = (TextView) contentView.findViewById(R.id.tv_reply);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        AlertDialog bottomDialog = new AlertDialog.Builder(this, R.style.TransparentStyle)
                .setView(contentView)
                .create();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The dialog closes before the check. Empty input only shows a toast, and the
                // typed text is lost with the dialog.
                bottomDialog.dismiss();
                String content = msgEdit.getEditableText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(ProjectManageActivity.this, "内容不能为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Non-empty text goes to the presenter together with both ids given to
                // showReplyDialog.
                presenter.showShareDialog(uuid, userUUid, content);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        bottomDialog.show();

    }

    /**
     * 评论删除弹框
     * 参数
     *
     * @param uuid 评论Id
     */
    @Override
    public void showError(final String uuid) {
        CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(this);
        dialogBuilder.setTitleText("您确定要删除评论吗？");
        dialogBuilder.setPositiveButtonTextStyled("删除", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                presenter.showError(uuid);
                SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
            }
        }, R.drawable.common_red_corner_selector);
        dialogBuilder.setNegativeButtonRes(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
            }
        });
        dialogBuilder.create().show();

    }

    @Override
    public void showProject(ProjectManageProjectBean project) {
        this.projectBean = project;
        tvTotalAmount.setText(project.targetAmount);//目标金额：
        tvCurrentAmount.setText(project.raisedAmount);//已筹金额
        llBackedCount.setText(project.supportNumber);//支持人次

        if (!AppContextHolder.isActivityFinishing(this)) {
            if (project.frontCover != null) {
                RoundedCornersTransformation cornerTransformation = new RoundedCornersTransformation(ProjectManageActivity.this, DisplayUtils.dp2px(8.0F), RoundedCornersTransformation.CornerType.ALL);
                ImageLoader.with(ProjectManageActivity.this)
                        .load(project.frontCover.thumb)
                        .transform(cornerTransformation)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(imgProjectIco);
            }
        }
        tvAbstractTitle.setText(project.name);//项目名称：
        tvAbstractContent.setText(project.introduction);//项目介绍
        initShareInfo(project);
    }

    /**
     * Builds shareInfo only the first time. Later projects do not change it, because shareInfo is
     * no longer null. A null project leaves it unset.
     */
    private void initShareInfo(ProjectManageProjectBean project) {
        if (project != null && shareInfo == null) {
            shareInfo = new ShareInfo();
            shareInfo.uuid = project.uuid;
            shareInfo.title = project.name;
            shareInfo.description = project.introduction;
            if (project.frontCover != null) {
                shareInfo.picture = project.frontCover.thumb;
            }
        }
    }

    @Override
    public void showAlert(String uuid, String template) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("template", template);
        UriRouter.startActivity(this, ProjectProveEditorActivity.class, bundle);
    }

    @Override
    public void showConfirmDialog(String uuid, String type, String isSelf) {
        intentToUri(Router.RouterUris.commentUri.buildUpon()
                .appendPath(uuid)
                .appendQueryParameter("t", type)
                .appendQueryParameter("isSelf", isSelf)
                .build());
    }

    @Override
    public void showTabPosition(int count) {
        this.state = count;
    }

    /**
     * Shows the project's information quality score; a negative value means it is not known and
     * hides the label.
     */
    @Override
    public void showProgress(int progress) {
        TextView tvQualityScore = (TextView) findViewById(R.id.tv_quality_score);
        if (tvQualityScore == null) {
            return;
        }
        if (progress < 0) {
            tvQualityScore.setVisibility(View.GONE);
        } else {
            tvQualityScore.setVisibility(View.VISIBLE);
            tvQualityScore.setText(String.valueOf(progress));
        }
    }

    /**
     * The navigation card is added once; its sort value places it in the list.
     */
    @Override
    public void showNavigationCard(ManageNavigationCard card) {
        if (!adapter.contains(card.cardId)) {
            adapter.add(card, true);
        }
    }

    @Override
    public void setRefreshing(boolean isShow) {
        // INVISIBLE rather than GONE keeps the dot's space, so the tab layout does not move when
        // the dot toggles.
        tabHolders.get(0).redDot.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showCountDown(boolean isHighTime, long time) {
        if (taskDialog.isShowing()) {
            ShareTaskBean shareTaskBean = new ShareTaskBean.ShareTaskBeanBuilder()
                    .setFastigium(isHighTime)
                    .setDescription(getResources().getString(R.string.guide_forward_to_all))
                    .setShareInfo(shareInfo)
                    .setSubtitle(isHighTime ? "App_WA_programmanage_HighTime_Pop" : null)
                    .setPeakEndTime(time)
                    .build();
            taskDialog.updateByConfig(shareTaskBean);
            if (isHighTime && !TextUtils.isEmpty(shareTaskBean.subtitle)) {
                StatisticsManager
                        .getInstance()
                        .trackEvent(shareTaskBean.subtitle, null, "PopupTrack");
            }
        }

    }

    @Override
    public void updateBottomStatus(String msg, boolean enable, boolean visible, boolean hasList) {
        btnForward.setText(msg);
        btnForward.setEnabled(enable);
        forwardVisible = visible;
        hasTaskList = hasList;
        if (forwardVisible) {
            if (hasTaskList) {
                DebugLog.logInfo("------>>>底部按钮的展示状态又任务列表滚动位置决定");
            } else {//直接展现
                llForward.setAlpha(1f);
                llForward.setVisibility(View.VISIBLE);
            }
        } else {
            llForward.setVisibility(View.GONE);
        }

        if (!enable || !visible) {
            taskDialog.dismiss();
        }
    }

    @Override
    public void showUserInfo(UserBean user) {
        if (!AppContextHolder.isActivityFinishing(this)) {

            RoundedCornersTransformation cornerTransformation = new RoundedCornersTransformation(ProjectManageActivity.this, DisplayUtils.dp2px(90.0F), RoundedCornersTransformation.CornerType.ALL);
            ImageLoader.with(ProjectManageActivity.this)
                    .load(user.avatarThumb)
                    .transform(cornerTransformation)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
                    .into(imgHead);
        }
        tvName.setText(user.nickname);
    }

    @Override
    public void showShareState(boolean showPopup, boolean isHighTime, long popupTime, final String popupType, boolean needGuide) {
        if (PreferenceHelper.init(Application.getInstance()).getBooleanOr(
                "IS_FITST_OPNE_PROJECT_MANAGER", true)) {//第一次打开时先保存参数，引导关闭后再处理
            this.showPopup = showPopup;
            this.isHighTime = isHighTime;
            this.popupTime = popupTime;
            this.popupType = popupType;
            this.needGuide = needGuide;
        } else if (presenter.hasPendingTasks()) {
            presenter.startCountdown();
        } else if (needGuide) {
            presenter.showGuideDialog();
        } else if (pendingForward) {
            taskDialog.dismiss();
        } else if (!TextUtils.isEmpty(popupType) && popupType.equals("8192")) {
            SimpleShareBean simpleShareBean = new SimpleShareBean();
            // Tries again to build shareInfo from the last project. It stays null if showProject
            // has not run yet, and then the dialog is closed instead.
            initShareInfo(projectBean);
            if (shareInfo == null) {
                DebugLog.logInfo("----->>>管理页引导分享数据异常");
                taskDialog.dismiss();
                return;
            }
            simpleShareBean.shareInfo = shareInfo;
            // showPopup false opens a plain share dialog. showPopup true with isHighTime opens it
            // with the peak end time and the HighTime subtitle.
            if (!showPopup) {
                simpleShareBean.fastigium = false;
                simpleShareBean.peakEndTime = 0;
                showTaskDialog(simpleShareBean);
            } else if (isHighTime) {
                simpleShareBean.fastigium = true;
                simpleShareBean.peakEndTime = popupTime;
                simpleShareBean.subtitle = "App_WA_programmanage_HighTime_Pop";
                showTaskDialog(simpleShareBean);
                StatisticsManager
                        .getInstance()
                        .trackEvent(simpleShareBean.subtitle, null, "PopupTrack");
            } else {
                taskDialog.dismiss();
            }
        } else {
            taskDialog.dismiss();
        }

    }

    @Override
    public void showPopuAd(PopuAdInfoBean bean) {

        if (adPopup == null || !adPopup.isShowing()) {

            int[] location = new int[2];
            flImgBg.getLocationOnScreen(location);
            adPopup = new AdDialog.AdDialogBuilder(this)
                    .setAdType(AdType.DONATION)
                    .setTargetUrl(bean.actionLink)
                    .setDismissCallback(new AdDialog.OnDismissCallback() {
                        @Override
                        public void onDismiss3() {
                            ProjectManageActivity.this.hidePopuAd(bean);
                            ProjectManageActivity.this.presenter.stopCountdown();
                        }
                    })
                    .setClickListener(new AdDialog.OnAdClickListener() {
                        @Override
                        public void onAdClick(View v) {
                            ProjectManageActivity.this.presenter.stopCountdown();
                        }
                    })
                    .setLocation(location)
                    .setBitmap(bean.imgBitmap)
                    .setImageUrl(bean.imgUrl)
                    .build2();
            adPopup.show();
        }
    }

    @Override
    public void refreshCompleted() {
        if (adPopup != null) {
            if (adPopup.isShowing()) {
                adPopup.dismiss();
                flDonatiEnter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hidePopuAd(PopuAdInfoBean bean) {
        if (adPopup == null || !adPopup.isShowing()) {
            flDonatiEnter.setVisibility(View.VISIBLE);
            flImgClose.setOnClickListener(this);
            flImgBg.setOnClickListener(this);
        }
    }

    /**
     * 显示文字卡片
     */
    @Override
    public void showTextCard(final TextCardBean card) {
        if (card == null || TextUtils.isEmpty(card.txt)) {
            if (towxCardShown) {
                llDonationTowxRoot.setVisibility(View.GONE);
            }
            return;
        }

        if (!towxCardShown) {
            vsDonationTowxCard.setLayoutResource(R.layout.layout_donation_jump_wx_card);
            vsDonationTowxCard.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    towxCardShown = true;
                }
            });
            vsDonationTowxCard.inflate();
            // These lookups must come after inflate(), because the views do not exist in the
            // hierarchy before that.
            tvDescribe = (TextView) findViewById(R.id.tv_describe);
            btnGoWx = (Button) findViewById(R.id.btn_gowx);
            llDonationTowxRoot = (LinearLayout) findViewById(R.id.ll_donation_towx_root);
        }
        llDonationTowxRoot.setVisibility(View.VISIBLE);
        btnGoWx.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // An empty url makes the button do nothing apart from tracking.
                if (!TextUtils.isEmpty(card.url)) {
                    if (card.url.equalsIgnoreCase(Router.RouterUris.wxUri.toString())) {
                        shareToWeChat();
                    } else {
                        UriRouter.openUri(ProjectManageActivity.this, Uri.parse(card.url));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvDescribe.setText(card.txt);
    }

    /**
     * 打开微信
     */
    private void shareToWeChat() {
        String packageName = "com.tencent.mm";
        boolean isInstall = AppInstallUtil.isWeChatInstalled(this);
        if (isInstall) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cmp = new ComponentName(packageName, "com.tencent.mm.ui.LauncherUI");
                intent.setComponent(cmp);
                startActivity(intent);
            } catch (Exception e) {
                presenter.reloadData();
            }
        } else {
            presenter.reloadData();
        }
    }

    /**
     * An open dialog is updated in place; otherwise the dialog is initialised and shown, so it
     * never opens twice.
     */
    private void showTaskDialog(SimpleShareBean simpleShareBean) {

        if (taskDialog.isShowing()) {
            taskDialog.updateByConfig(simpleShareBean);
        } else {
            taskDialog.initController(simpleShareBean);
            taskDialog.show();
        }
    }

    /**
     * Bound to the ll_project_abstract click by ButterKnife. It records the event and asks the
     * presenter to open the article.
     */
    @OnClick(R.id.ll_project_abstract)
    public void onLoadMoreClick() {
        StatisticsManager
                .getInstance()
                .trackEvent("Button_article", "App_WA_programmanage", "FileClick");
        presenter.refreshData();
    }

    @Override
    public void netErrorReload() {
        presenter.showPopup();
    }

    /**
     * A RESULT_OK for request 114 is passed on as this activity's own RESULT_OK, so whichever
     * screen started it can refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, null);
        }
    }

    /**
     * Opens the same wallet URL as forward states 9 to 11: url_wallet followed by "?projuuid=" and
     * the project uuid.
     */
    @OnClick(R.id.btn_wallet)
    void btnWallet() {
        StatisticsManager
                .getInstance()
                .trackEvent("Button_wallet", "App_WA_programmanage", "FileClick");
        UriRouter.openWebPage(this, new StringBuffer(getResources().getString(R.string.url_wallet)).append("?").append("projuuid=").append(projectUuid).toString());
    }


    /**
     * The presenter, the dialog manager and the shared countdown are released before
     * super.onDestroy, so none of them outlives the activity.
     */
    @Override
    protected void onDestroy() {
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
        if (adPopup != null && adPopup.isShowing()) {
            adPopup.dismiss();
        }
        presenter.release();
        taskDialog.release();
        CountDownUtil.getInstance().release();
        super.onDestroy();
    }

    /**
     * 事件总线回调
     */
    public void onEventMainThread(ProjectRefreshEvent params) {
        if (presenter != null) {
            presenter.showPopup();
        }
    }

    /**
     * Fires on every layout of the list. The needsLayout gate limits the work to the first layout
     * after showList, when the new cards have real views to scroll to and measure.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        DebugLog.logInfo("------->>>onLayoutChange");
        if (needsLayout) {
            scrollToCard(selectedTagId);
            updateTasksListHeight();
            needsLayout = false;
        }
    }

    /**
     * 计算任务列表的高度
     */
    private void updateTasksListHeight() {
        DebugLog.logInfo("------->>>updateTasksListHigh");
        tasksListHeight = 0;
        if (hasTaskList) {
            int timeTaskHeight = 0, taskCardHeight = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                BaseCard card = adapter.getData().get(i);
                if (card instanceof ProjectTaskTimeCard) {
                    if (timeTaskHeight > 0) {
                        tasksListHeight += timeTaskHeight;
                    } else {
                        View view = layoutManager.findViewByPosition(i);
                        if (view != null) {
                            timeTaskHeight = view.getHeight();
                            tasksListHeight += timeTaskHeight;
                        }
                    }
                } else if (card instanceof ProjectTaskCard) {
                    if (taskCardHeight > 0) {
                        tasksListHeight += taskCardHeight;
                    } else {
                        View view = layoutManager.findViewByPosition(i);
                        if (view != null) {
                            taskCardHeight = view.getHeight();
                            tasksListHeight += taskCardHeight;
                        }
                    }
                }
            }
        }

        DebugLog.logInfo("------>>>updateTasksListHigh:tasksListHigh:" + tasksListHeight);
    }

    /**
     * 选中患者动态Tab时每天显示一次更新引导浮层，否则关闭浮层
     */
    private void updatePatientDynamicGuide(int selectedTagId) {
        if (selectedTagId == 400) {// 选中该tab时

            String key = projectUuid + "_project_patient_dynamics";
            String cache = DiskTemplateCache.get(key);

            long value = 0;
            try {
                // A missing or non-numeric cache value throws NumberFormatException and leaves
                // value at 0. isToday(0) is false, so the tip shows.
                value = Long.parseLong(cache);
            } catch (NumberFormatException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }

            if (isToday(value)) {// 今天已经显示过
                return;
            }

            if (guideDialog == null) {
                // The tip spans the list width minus 16dp on each side, matching the 16dp X
                // offset.
                int screenWidth = recyclerView.getWidth();
                int width = screenWidth - DisplayUtils.dp2px(16) * 2;
                int height = DisplayUtils.dp2px(52);
                guideDialog = new TipPopup.TipPopupBuilder(this)
                        .setCorner(TipPopup.CornerPosition.RIGHT_BOTTOM)
                        .setText("爱心人士非常关心患者的近况，您的每次更新都会带来更多帮助！")
                        .setSubText("我知道了")
                        .setCloseOnClick(false)
                        .setAnchor(tabs)
                        .setWidth(width)
                        .setHeight(height)
                        .setOffsetX(DisplayUtils.dp2px(16))
                        .setGravity(Gravity.BOTTOM)
                        .setOnClickListener(view -> {
                        })
                        .build();
            }

            DiskTemplateCache.put(key, "" + System.currentTimeMillis());
            guideDialog.show();

        } else {
            if (guideDialog != null) {
                guideDialog.dismiss();
                guideDialog = null;
            }
        }
    }

    /**
     * Compares yyyy-MM-dd strings in the default time zone, so any two times on the same local
     * date match. For example, 08:00 and 23:59 of one day give true, while 23:59 and 00:01 of the
     * next day give false. A value of 0 always gives false.
     */
    public static boolean isToday(long millis) {
        if (millis != 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            String currentDate = formatter.format(calendar.getTimeInMillis());
            calendar.setTimeInMillis(millis);
            String targetDate = formatter.format(calendar.getTimeInMillis());
            if (currentDate != null) {
                return currentDate.equals(targetDate);
            }
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pendingForward = false;
    }

    /**
     * 滚动到指定卡片
     */
    private void scrollToCard(int cardId) {
        DebugLog.logInfo("------->>>scrollToSpecifyCardByCardId");

        isProgrammaticScroll = true;

        int position = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BaseCard card = adapter.getItem(i);
            if (card.cardId == cardId) {
                position = i;
                break;
            }
        }
        if ((adapter.getItemCount() - 1) >= position) {
            smoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(smoothScroller);
        }

        updatePatientDynamicGuide(selectedTagId);
    }

    /**
     * 收起 AppBar
     */
    public void collapseAppBar() {
        appBar.setExpanded(false, true);
    }

    /**
     * Snaps to the start, so the target card's top edge lines up with the top of the list instead
     * of just coming into view.
     */
    public static class PositionSmoothScroller extends LinearSmoothScroller {

        PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

    }
}
