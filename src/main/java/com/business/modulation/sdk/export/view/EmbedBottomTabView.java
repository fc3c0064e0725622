/*
 * Shows a bottom tab bar above a ViewPager of template fragments inside a FragmentActivity, with
 * tabs loaded once per scene from a Bundle. initWithBundle decodes the scene and calls loadTabs,
 * which shows any cached tabs at once and then asks BottomTabCache for fresh ones, posting a
 * 6-second timeout to a handler that holds the view weakly. The cache callback posts the tabs to
 * that handler, which cancels the timeout and rebuilds the tab bar and the pager pages.
 * currentPosition is shared by the pager listener, tab selection, saved state and showTabs. Tab
 * taps switch pages and post TabSelectedEvent, except the placeholder tab, which goes to
 * SeizeSeatListener; InfoBean2 events rename a tab.
 */
package com.business.modulation.sdk.export.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.modulation.ModulationSdk;
import app.template.report.TemplateReporter;
import app.listing.config.ListingConfig;
import app.listing.session.SessionStamper;
import app.modulation.scene.SceneBundleCodec;
import app.template.pager.TemplatePagerAdapter;
import app.template.router.TemplateRouter;
import app.util.KeyFormat;
import app.template.cache2.BottomTabCache;
import app.template.cache.tab.BottomTabTemplate;
import app.notify.fragment.FragmentLifecycleReporter;
import app.notify.visibility.VisibilityRegistry;
import app.util2.ColorUtils;

import com.business.jsbrige.lifecycle.TabSelectedEvent;
import com.business.modulation.sdk.view.support.widget.bottomtab.TabItemData;
import com.business.modulation.sdk.view.support.widget.bottomtab.TabItemView;
import com.business.modulation.sdk.view.support.widget.bottomtab.TabLayoutView;
import com.solnedex.base.loading.common.LoadErrorLayout;
import com.solnedex.base.loading.common.LoadNoneLayout;
import com.solnedex.base.loading.common.LoadingLayout;
import com.solnedex.base.viewpager.LockScrollViewPager;
import com.melsarix.social.R;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.home.bean.info.InfoBean2;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.Logger;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部Tab嵌入视图
 */
public class EmbedBottomTabView extends LinearLayout implements BottomTabCache.BottomTabListener {

    private FragmentManager fragmentManager;//fragment管理
    /**
     * Overwritten in initView by the AB-test group, then moved by page changes, state restore,
     * setCurrentFragmentItem and showTabs.
     */
    private int currentPosition = 1;//当前选中的顺序
    /**
     * Changed only in onPageSelected, where it takes the value currentPosition held before the
     * switch.
     */
    private int lastSelectedPosition;//上一次选中的Tab顺序
    private SeizeSeatListener seizeSeatListener;//点击占位Tab监听器
    /**
     * Stamps each shown template list and records whether it came from cache or network.
     */
    private SessionStamper session = new SessionStamper();

    /**
     * Compared with TabItemData.extra in showTabs and cleared after that one use.
     */
    private String defaultFragmentItem; //指定要选中的Fragment的标识
    private static final String TAG = EmbedBottomTabView.class.getSimpleName();

    private TemplatePagerAdapter pagerAdapter;//PagerAdapter
    private LockScrollViewPager viewPager;//ViewPager
    private TabLayoutView tabLayout;//Tab组件

    /**
     * Carries both the delayed timeout message and the response message, so the tabs are always
     * applied on its thread.
     */
    protected TabHandler handler = new TabHandler(this);
    /**
     * Holds the last code passed to showStatus and starts at 0: requests set 1, a timeout or an
     * empty response sets 2, and a non-empty response sets 3.
     */
    private int status;
    /**
     * Replaced by the decoded bundle in initWithBundle, and afterwards used as an identity key in
     * onBottomTabsLoaded.
     */
    private ListingConfig sceneData = new ListingConfig();
    /**
     * Set to true by initWithBundle, so attaching to a window again after a detach reloads.
     */
    private boolean initialized = false;
    private FragmentActivity activity;

    /**
     * initView throws unless the context is a FragmentActivity, so the view cannot be built from a
     * plain Context.
     */
    public EmbedBottomTabView(Context context) {
        super(context);

        initView(context);
    }

    /**
     * Undoing both registrations stops the cache and the bus from calling a detached view;
     * requestData adds the cache listener again on the next request.
     */
    @Override
    protected void onDetachedFromWindow() {
        //脱离窗口时解除数据监听
        BottomTabCache.removeListener(this);
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a reattach finds the view unregistered by onDetachedFromWindow; the first attach
        // keeps what initWithBundle loaded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            loadIfInitialized();
        }
    }

    /**
     * EventBus callback on the main thread that rewrites one tab's title and icons. An unmatched
     * desc falls back to index 0; the event is ignored if the tab list is empty or null.
     */
    public void onEventMainThread(InfoBean2 infoBean2) {
        if (infoBean2 != null) {
            // findTabPosition returns either a loop index or 0, so the index is never negative and
            // only the size check below is needed.
            int targetIndex = findTabPosition(infoBean2.desc, 0);
            List<TabItemData> tabItemData = tabLayout.getData();
            if (tabItemData == null || targetIndex >= tabItemData.size()) {
                return;
            }

            TabItemData selectedItemData = tabItemData.get(targetIndex);
            selectedItemData.title = infoBean2.name;
            // image goes to the selected icon and url to the normal icon; the item is changed in
            // place and then redrawn by updateTab.
            selectedItemData.selectedIconUrl = infoBean2.image;
            selectedItemData.normalIconUrl = infoBean2.url;
            tabLayout.updateTab(selectedItemData, targetIndex);
        }

    }

    /**
     * sceneData is null here only when SceneBundleCodec returned null: a debug build throws, and
     * other builds skip loading.
     */
    private void loadTabs() {
        if (sceneData == null) {
            if (ModulationSdk.isDebug()) {
                throw new IllegalArgumentException("EmbedBottomTabView has't SceneCommData!");
            }

            return;
        }

        // The network request is made in both branches; the flag only decides whether the status
        // moves to 1 while the request runs.
        if (tryLoadLocalTabs()) {
            refreshTabs(true);
        } else {
            refreshTabs(false);
        }
    }

    /**
     * A null or empty cache returns false and shows nothing; otherwise the cached tabs are shown
     * as non-network data.
     */
    protected boolean tryLoadLocalTabs() {
        List<BottomTabTemplate> cachedEntities = BottomTabCache.loadBottomTabs(getContext(), sceneData);
        if (cachedEntities != null && cachedEntities.size() > 0) {
            showTabs(cachedEntities, false);
            return true;
        }

        return false;
    }

    /**
     * Wired to the retry buttons of the error and empty layouts built in initView.
     */
    protected void retryRequest() {
        showStatus(1, 0);
        requestData(0);
    }


    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Assumes the Bundle written by onSaveInstanceState; any other Parcelable makes this cast
        // throw.
        Bundle bundle = (Bundle) parcelable;
        currentPosition = bundle.getInt("currentSelected");
        super.onRestoreInstanceState(bundle.getParcelable("super_data"));
        if (tabLayout != null) {
            tabLayout.setSelected(currentPosition);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putInt("currentSelected", currentPosition);
        // The superclass state is nested under its own key so that onRestoreInstanceState can hand
        // it back unchanged.
        bundle.putParcelable("super_data", super.onSaveInstanceState());
        return bundle;
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    /**
     * Called only for a tab whose extra equals "local@seize_seat", ignoring case.
     */
    public void setClickSeizSeatTabListener(SeizeSeatListener listener) {
        this.seizeSeatListener = listener;
    }

    /**
     * 设置当前显示的Fragment项
     */
    public void setCurrentFragmentItem(String fragmentItem) {
        // Selects the first tab whose extra matches; with no match, or before tabs exist, the
        // selection stays as it is and the name is not kept for later.
        if (!TextUtils.isEmpty(fragmentItem) && tabLayout != null && tabLayout.getData() != null) {
            List<TabItemData> tabItemDataList = tabLayout.getData();
            for (int i = 0; i < tabItemDataList.size(); i++) {
                TabItemData tabItemData = tabItemDataList.get(i);
                if (tabItemData != null && TextUtils.equals(fragmentItem, tabItemData.extra)) {
                    currentPosition = i;
                    tabLayout.setSelected(currentPosition);
                    return;
                }
            }
        }
    }

    /**
     * Takes effect at the next showTabs, so it must be set before tabs load to pick the first
     * selection; an empty value keeps the previous one.
     */
    public void setDefaultFragmentItem(String fragmentItem) {
        if (!TextUtils.isEmpty(fragmentItem)) {
            defaultFragmentItem = fragmentItem;
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setOnTabClickInterceptor(TabLayoutView.OnTabClickInterceptor onTabClickInterceptor) {
        // No null check here, unlike the other setters; it relies on initView having found the tab
        // layout.
        tabLayout.setOnTabClickInterceptor(onTabClickInterceptor);
    }

    /**
     * 根据position切换
     *
     * @param position position
     */
    public void setSelectedByPosition(int position) {
        if (tabLayout != null) {
            tabLayout.setSelected(position);
        }
    }

    /**
     * The three report methods build the same key from scene, subscene and channel and differ only
     * in which FragmentLifecycleReporter method they call; each one does nothing when sceneData is
     * null.
     */
    public void reportPageExpose() {
        if (sceneData != null) {
            FragmentLifecycleReporter.reportEnter(KeyFormat.sceneKeyWithTag(sceneData.scene, sceneData.subscene, sceneData.channel));
        }
    }

    public void reportPageShow() {
        if (sceneData != null) {
            FragmentLifecycleReporter.reportDestroy(KeyFormat.sceneKeyWithTag(sceneData.scene, sceneData.subscene, sceneData.channel));
        }
    }

    public void reportPageHide() {
        if (sceneData != null) {
            FragmentLifecycleReporter.reportLeave(KeyFormat.sceneKeyWithTag(sceneData.scene, sceneData.subscene, sceneData.channel));
        }
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {

        // Group B starts on tab 0 and the others on tab 1; the pager and the tab bar use this
        // value when the first tabs are shown.
        if (AbTestUtil.isGroupB()) {
            currentPosition = 0;//默认选中的Tab
        } else {
            currentPosition = 1;//默认选中的Tab
        }
        lastSelectedPosition = currentPosition;
        // Registered for InfoBean2 events; unregistered on detach and registered again on attach.
        EventBus.getDefault().register(this);

        // The layout must be inflated before the findViewById calls below, or they find nothing.
        LinearLayout.inflate(context, R.layout.embed_multi_bottom_fragments_tab, this);

        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.embed_tab_root);
        viewPager = (LockScrollViewPager) findViewById(R.id.embed_tab_view_pager);//视图切换器
        tabLayout = (TabLayoutView) findViewById(R.id.embed_tab_tab_layout);

        // A context that only wraps an activity also fails this instanceof check and throws.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
            fragmentManager = activity.getSupportFragmentManager();

        } else {
            throw new UnsupportedOperationException(TAG + "is only supported in Activity!");
        }

        //ViewPager页面切换事件处理
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 页面被选中时触发
             * @param position 当前位置
             */
            @Override
            public void onPageSelected(final int position) {
                // The old value is saved before it is overwritten: with tab 1 selected and page 3
                // chosen, last becomes 1 and current becomes 3.
                lastSelectedPosition = currentPosition;
                currentPosition = position;//记录当前位置

                Logger.log("----->>>:" + lastSelectedPosition + "---" + currentPosition);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setOnTabClickListener(new TabLayoutView.OnTabClickListener() {

            /**
             * Tab点击回调
             * @param position 点击位置
             * @param tabItemView{@link TabItemView}
             */
            @Override
            public void onClick2(int position, TabItemView tabItemView, TabLayoutView tabLayout) {

                // The placeholder tab neither moves the pager nor posts TabSelectedEvent; it only
                // notifies the listener, if one is set.
                if (tabItemView.getData() != null && "local@seize_seat".equalsIgnoreCase(tabItemView.getData().extra)) {
                    if (seizeSeatListener != null) {
                        seizeSeatListener.onSeizeSeatClick();//占位Tab点击回调
                    }

                } else if (viewPager != null) {
                    // Passing false jumps straight to the page without a scroll animation;
                    // onPageSelected then updates the positions.
                    viewPager.setCurrentItem(position, false);//Tab切换处理

                    //发送Tab切换事件
                    EventBus.getDefault().post(new TabSelectedEvent(position));
                }

                // The title check runs for every tap, whichever branch above was taken.
                if (tabItemView.getData() != null && tabItemView.getData().title != null && tabItemView.getData().title.equals("我的筹款")) {
                    EventTracker.trackEvent("FileClick", "Button_MyProject", "APP_WA_MyProject", AbTestUtil.isGroupB());
                }
            }
        });
        tabLayout.setOnTabDoubleClickListener(new TabLayoutView.OnTabDoubleClickListener() {
            @Override
            public void onDoubleClick(int position, ListingConfig config) {
                // The key comes from the tapped tab's own config rather than from sceneData, so
                // each tab reaches its own visibility target.
                if (viewPager != null && config != null) {

                    String key = KeyFormat.sceneKeyWithTag(config.scene, config.subscene, config.channel);
                    VisibilityRegistry.getInstance().dispatchVisibility(key, position);
                }
            }
        });
        new LoadingLayout(getContext());
        LoadErrorLayout errorLayout = new LoadErrorLayout(getContext());
        LoadNoneLayout noneLayout = new LoadNoneLayout(getContext());

        // The error and empty layouts both retry through retryRequest, which shows status 1 again
        // and repeats the request.
        errorLayout.findViewById(R.id.loading_error).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EmbedBottomTabView.this.retryRequest();
            }
        });

        noneLayout.findViewById(R.id.common_refresh_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EmbedBottomTabView.this.retryRequest();
            }
        });
    }

    /**
     * 如果初始化标记为true，则加载Tab数据
     */
    protected void loadIfInitialized() {
        // Reached from onAttachedToWindow, so a reattach loads again only after initWithBundle has
        // run.
        if (initialized) {
            loadTabs();
        }
    }

    /**
     * 根据Bundle加载Tab数据
     *
     * @param bundle 包含有场景信息的Bundle
     */
    public void initWithBundle(Bundle bundle) {
        if (!initialized) {
            DebugLog.isEnabled();

            // Runs only while initialized is false, so only the first call sets the scene data and
            // loads.
            sceneData = SceneBundleCodec.toSceneInfo(bundle);
            initialized = true;
            loadTabs();
        }
    }

    /**
     * 查找指定Tab项的下标
     *
     * @param remark              要查找的Tab项备注
     * @param defaultSelectedItem 默认下标
     * @return 返回指定Tab项的下标
     */
    private int findTabPosition(String remark, int defaultSelectedItem) {
        // A linear search where the first match wins: with extras [a, b, b] a search for "b"
        // returns 1, and an empty remark or no tabs returns the default.
        if (!TextUtils.isEmpty(remark) && tabLayout != null && tabLayout.getData() != null) {
            List<TabItemData> tabsItemDataList = tabLayout.getData();
            for (int i = 0; i < tabsItemDataList.size(); i++) {
                TabItemData tabItemData = tabsItemDataList.get(i);
                if (tabItemData != null && TextUtils.equals(remark, tabItemData.extra)) {
                    return i;
                }
            }
        }

        return defaultSelectedItem;
    }

    /**
     * 刷新Tab数据和视图
     *
     * @param hasLocalTab 是否已经存在有本地Tab数据
     */
    protected void refreshTabs(boolean hasLocalTab) {
        // With cached tabs already on screen the status is left alone, so those tabs stay visible
        // while the new request runs.
        if (!hasLocalTab) {
            showStatus(1, 0);
        }

        requestData(0);
    }

    /**
     * 请求Tab数据
     *
     * @param action 请求标识
     */
    protected void requestData(final int action) {
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "requestData, action = " + action);
        }

        // Only what and arg1 are set, so arg2, read as seq in handleTimeout, is 0.
        Message msgNet = handler.obtainMessage();
        msgNet.what = TabHandler.ON_NET_TIMEOUT;

        msgNet.arg1 = action;
        // If no response arrives within 6000 ms, the timeout is handled; a response removes any
        // pending timeout first.
        handler.sendMessageDelayed(msgNet, 6000);

        System.currentTimeMillis();
        // The listener is added before the request starts, so even a callback made during
        // requestBottomTabs reaches this view.
        BottomTabCache.addListener(this);
        BottomTabCache.requestBottomTabs(sceneData);
    }

    /**
     * Tabs answered for this view's own request go to the main thread as a response message.
     */
    @Override
    public void onBottomTabsLoaded(ListingConfig config, List<BottomTabTemplate> tabs) {
        // The configs are compared by reference, so callbacks for other views' configs are ignored
        // even when their values are equal; arg1 = 0 sends the response down the action-0 path.
        if (config == sceneData) {
            handler.sendMessage(handler.obtainMessage(TabHandler.ON_NET_RESPONSE, 0, 0, tabs));
        }
    }

    /**
     * 处理请求超时
     *
     * @param msg 超时消息
     */
    protected void handleTimeout(Message msg) {
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "handleTimeout");
        }

        if (msg != null) {
            int action = msg.arg1;
            int seq = msg.arg2;
            // Only action 0 changes the status, to 2; the tabs already on screen are kept.
            if (action == 0) {
                showStatus(2, seq);
            }
        }
    }

    protected void handleNetResponse(Message msg) {
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "handleNetResponse");
        }

        // A null list is ignored, but an empty one still sets status 2 and goes through showTabs,
        // where buildTabItems turns it into null tab data.
        if (msg != null && msg.obj != null) {
            List<BottomTabTemplate> entities = (List<BottomTabTemplate>) msg.obj;
            int action = msg.arg1;
            int seq = msg.arg2;
            int count = entities.size();
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, "handleNetResponse step1 action:" + action + " count:" + count);
            }

            if (action == 0) {
                if (entities.size() > 0) {
                    showStatus(3, seq);
                } else {
                    showStatus(2, seq);
                }

                showTabs(entities, true);
            }
        }
    }

    /**
     * 展示TAB
     */
    private void showTabs(List<BottomTabTemplate> templates, boolean isNetSources) {
        if (viewPager == null || fragmentManager == null || tabLayout == null || templates == null) {
            return;
        }

        // If defaultFragmentItem matches the tab at index 2, selection moves to 2; with no match
        // the current tab is kept, and clearing the field lets later refreshes keep the user's
        // choice.
        currentPosition = findTabPosition(defaultFragmentItem, currentPosition);
        defaultFragmentItem = null;//只使用一次
        // The tabs come before the pages: a page shown at once (the pager is laid out already) renames its tab
        // (InfoBean2), which finds no tab to rename before this.
        tabLayout.setTabs(buildTabItems(templates), currentPosition);

        // Only the first call creates the adapter and moves the pager; later calls swap in the
        // templates and notify, so the pager stays on its current page.
        if (pagerAdapter == null) {
            pagerAdapter = new TemplatePagerAdapter(fragmentManager);
            // The offscreen limit equals the page count, so every page stays alive once it has
            // been created.
            viewPager.setOffscreenPageLimit(templates.size());
            pagerAdapter.setTemplates(templates);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentPosition);
        } else {
            viewPager.setOffscreenPageLimit(templates.size());
            pagerAdapter.setTemplates(templates);
            pagerAdapter.notifyDataSetChanged();
        }

        session.stampSessions(templates, isNetSources);
    }

    protected void showStatus(int status, int seq) {
        // A repeated status is neither stored nor logged, so only changes appear in the debug log.
        if (this.status != status) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, "showStaus staus：" + status + " endState:" + seq);
            }

            this.status = status;
        }
    }

    /**
     * Returns null for a null or empty list; null templates are skipped, and extra is set only
     * when the template has a center section.
     */
    private List<TabItemData> buildTabItems(List<BottomTabTemplate> templates) {
        if (templates != null && templates.size() > 0) {
            List<TabItemData> tabItemDatas = new ArrayList<>();
            for (BottomTabTemplate template : templates) {
                if (template != null) {
                    TabItemData tabItemData = new TabItemData();
                    String itemId = "" + template.containerid;
                    tabItemData.title = template.mBottomTab.title;
                    tabItemData.titleNormalColor = ColorUtils.parseColor(template.mBottomTab.titleColor);
                    tabItemData.titleSelectedColor = ColorUtils.parseColor(template.mBottomTab.titleColorSelected);
                    tabItemData.normalIconUrl = template.mBottomTab.icon;
                    tabItemData.selectedIconUrl = template.mBottomTab.iconSelected;
                    String tagUrl = template.mBottomTab.redPointType;
                    if (template.mCenter != null) {
                        tabItemData.listingConfig = TemplateRouter.parseRoute(template.mCenter.viewType);
                        tabItemData.extra = template.mCenter.viewType;
                    }
                    // A largeIcon value of exactly 1 sets isUserID; any other value clears it.
                    tabItemData.isUserID = (template.mBottomTab.largeIcon == 1 ? true : false);
                    tabItemDatas.add(tabItemData);

                    // A page view is reported for every template on every build, so a cached load
                    // followed by a network load reports twice.
                    TemplateReporter.reportPageView(getContext(), template);
                }
            }
            return tabItemDatas;
        }

        return null;
    }

    /**
     * Static and weakly linked so that a pending delayed timeout does not keep the view alive;
     * messages are dropped once the view is collected, its context is not an Activity, or the
     * activity is finishing.
     */
    private static class TabHandler extends Handler {

        public static final int ON_NET_RESPONSE = 1; //请求响应
        public static final int ON_NET_TIMEOUT = 2;  //超时

        private WeakReference<EmbedBottomTabView> viewRef;

        public TabHandler(EmbedBottomTabView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewRef != null && viewRef.get() != null) {
                EmbedBottomTabView theView = viewRef.get();
                if (theView != null) {
                    if (theView.getContext() != null && theView.getContext() instanceof Activity) {
                        Activity act = (Activity) theView.getContext();
                        if (act != null && !act.isFinishing()) {
                            switch (msg.what) {
                                case ON_NET_RESPONSE:
                                    // A response clears any pending timeout, so the 6-second
                                    // message from requestData never fires after the tabs arrive.
                                    removeMessages(ON_NET_TIMEOUT);//移除超时
                                    theView.handleNetResponse(msg);
                                    break;
                                case ON_NET_TIMEOUT:
                                    // Clears any other timeouts still queued from earlier
                                    // requests, so a single timeout is handled for them.
                                    removeMessages(ON_NET_TIMEOUT);
                                    theView.handleTimeout(msg);
                                default:
                                    break;
                            }
                        }
                    }


                }
            }
        }

    }

    /**
     * Set through setClickSeizSeatTabListener and called only from the tab click listener built in
     * initView.
     */
    public interface SeizeSeatListener {
        /**
         * 点击占位Tab事件通知
         */
        void onSeizeSeatClick();
    }
}
