/*
 * Shows a swipeable row of top tabs, one fragment page per TopTabTemplate, for the scene decoded
 * by loadSceneData. Cached tabs are shown first, then a fetch through TopTabCache is started. The
 * view registers itself as a listener for the result and posts a 6 second timeout to its Handler.
 * The listener callback posts the result to the same Handler, which cancels the timeout and either
 * rebuilds the pages or shows the error state. A CommonLoadLayout overlay shows loading, error or
 * nothing; its retry buttons restart the fetch. Re-attaching to a window reloads, and detaching
 * unregisters the listener.
 */
package com.business.modulation.sdk.export.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.modulation.ModulationSdk;
import app.util.KeyFormat;
import app.template.cache2.TopTabCache;
import app.template.cache.tab.TopTabTemplate;
import app.notify.fragment.FragmentLifecycleReporter;
import app.listing.config.ListingConfig;
import app.listing.session.SessionStamper;
import app.modulation.scene.SceneBundleCodec;
import app.template.pager.TemplatePagerAdapter;

import com.business.modulation.sdk.model.TemplateBase;
import com.solnedex.base.loading.CommonLoadLayout;
import com.solnedex.base.loading.common.LoadErrorLayout;
import com.solnedex.base.loading.common.LoadNoneLayout;
import com.solnedex.base.loading.common.LoadingLayout;
import com.solnedex.base.pagersliding.PagerSlidingTab;
import com.solnedex.base.viewpager.LockScrollViewPager;
import com.melsarix.social.R;
import com.melsarix.social.util.DebugLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EmbedTopTabView extends LinearLayout implements TopTabCache.TopTabListener, PagerSlidingTab.OnTabItemDoubleClickListener {

    /**
     * Log tag, also used in the exception text when the context is not a FragmentActivity.
     */
    private static final String TAG = EmbedTopTabView.class.getSimpleName();
    /**
     * Receives each tab list passed to setTabs, with a flag telling whether it came from the
     * network or the cache.
     */
    private SessionStamper presenter = new SessionStamper();
    private FragmentActivity activity;

    private LockScrollViewPager mPager;
    private TemplatePagerAdapter mAdapter;
    private PagerSlidingTab mTab;
    private FragmentManager fragmentManager;
    /**
     * Saved and restored with the instance state under "currentSelected".
     */
    private int currentSelected;
    /**
     * Created by the Handler default constructor, so it runs on the Looper of the thread that
     * constructs the view.
     */
    protected ResponseHandler handler = new ResponseHandler(this);
    private ListingConfig sceneData = new ListingConfig();
    /**
     * Set once by loadSceneData; until then onAttachedToWindow does not load anything.
     */
    private boolean initialized = false;
    private CommonLoadLayout loadLayout;
    /**
     * Last status passed to showStatus; it starts at 0, so the first call with 1, 2 or 3 always
     * updates the overlay.
     */
    private int status;

    public EmbedTopTabView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Holds the view weakly, so a pending delayed timeout message does not keep the view
     * reachable.
     */
    private static class ResponseHandler extends Handler {
        private WeakReference<EmbedTopTabView> viewRef;

        public ResponseHandler(EmbedTopTabView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            EmbedTopTabView view = viewRef.get();
            // Messages are dropped once the view is gone or its Activity is finishing, so no UI is
            // touched after teardown.
            if (view == null || view.getContext() == null || !(view.getContext() instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) view.getContext();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // 1: network response, 2: request timeout
            switch (msg.what) {
                case 1:
                    // A response cancels any pending timeout, so a fetch that answers within 6
                    // seconds never shows the error state.
                    removeMessages(2);
                    view.handleNetResponse(msg);
                    break;
                case 2:
                    // Also clears timeouts queued by earlier retries, so only one error transition
                    // happens for a burst of requests.
                    removeMessages(2);
                    view.handleTimeout(msg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inflates the layout, puts the load overlay over the root, styles the tab strip and wires
     * both retry buttons. The context must be a FragmentActivity because the pager adapter needs
     * its support FragmentManager.
     */
    private void initView(Context context) {
        LinearLayout.inflate(context, R.layout.embed_multi_top_fragments_tab, this);
        ViewGroup mRoot = (ViewGroup) findViewById(R.id.embed_tab_root);
        mPager = (LockScrollViewPager) findViewById(R.id.embed_tab_view_pager);
        mTab = (PagerSlidingTab) findViewById(R.id.embed_tab_tab_layout);
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
            fragmentManager = activity.getSupportFragmentManager();
        } else {
            throw new UnsupportedOperationException(TAG + "is only supported in Activity!");
        }
        //create loading layouts
        loadLayout = new CommonLoadLayout(context);
        mRoot.addView(loadLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Converts 0dp and 3dp into pixels for the current screen density.
        mTab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        mTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        mTab.setSelectedTextColor(Color.WHITE);
        // White at partial alpha for unselected tabs, against fully white selected text.
        mTab.setTextColor(Color.parseColor("#88ffffff"));
        mTab.setOnTabItemDoubleClickListener(this);
        LoadingLayout loadingLayout = new LoadingLayout(getContext());
        LoadErrorLayout errorLayout = new LoadErrorLayout(getContext());
        LoadNoneLayout noneLayout = new LoadNoneLayout(getContext());
        errorLayout.findViewById(R.id.loading_error).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        noneLayout.findViewById(R.id.common_refresh_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        loadLayout.setLayouts(loadingLayout, errorLayout, noneLayout);
    }

    /**
     * With cached tabs already shown, the fetch runs without the loading overlay; with no cache,
     * the overlay shows loading until the response or the timeout.
     */
    private void refreshData() {
        if (sceneData == null) {
            if (ModulationSdk.isDebug()) {
                throw new IllegalArgumentException("EmbedBottomTabView has't SceneCommData!");
            }
            return;
        }
        boolean cacheLoaded = loadCache();
        if (cacheLoaded) {
            loadData(true);
        } else {
            loadData(false);
        }
    }

    public void reportShow() {
        if (sceneData != null) {
            // The key is built from scene, subscene and channel, and is passed to reportDestroy.
            FragmentLifecycleReporter.reportDestroy(KeyFormat.sceneKeyWithTag(sceneData.scene, sceneData.subscene, sceneData.channel));
        }
    }

    public void reportClick() {
        if (sceneData != null) {
            // Same key as the other report methods, passed to reportEnter.
            FragmentLifecycleReporter.reportEnter(KeyFormat.sceneKeyWithTag(sceneData.scene, sceneData.subscene, sceneData.channel));
        }
    }

    public void reportExpose() {
        if (sceneData != null) {
            // Same key, passed to reportLeave.
            FragmentLifecycleReporter.reportLeave(KeyFormat.sceneKeyWithTag(sceneData.scene, sceneData.subscene, sceneData.channel));
        }
    }

    /**
     * Returns true only for a non-null, non-empty cached list, which is then shown with fromUpdate
     * false.
     */
    protected boolean loadCache() {
        List<TopTabTemplate> result = TopTabCache.loadTopTabs(getContext(), sceneData);
        boolean loaded = result != null && result.size() > 0;
        if (loaded) {
            setTabs(result, false);
        }
        return loaded;
    }

    /**
     * Called by the error and empty layouts: shows loading, then fetches again with action 0.
     */
    protected void retry() {
        showStatus(1, 0);
        requestData(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads on every attach once scene data is set, so a view that is re-added fetches
        // again.
        reloadIfReady();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters so no further tab results are delivered to a detached view; requestData
        // registers it again.
        TopTabCache.removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast relies on onSaveInstanceState always returning a Bundle with "currentSelected"
        // and "super_data".
        Bundle bundle = (Bundle) state;
        currentSelected = bundle.getInt("currentSelected");
        Parcelable superData = bundle.getParcelable("super_data");
        super.onRestoreInstanceState(superData);
        if (mTab != null) {
            mTab.notifyDataSetChanged();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putInt("currentSelected", currentSelected);

        Parcelable superData = super.onSaveInstanceState();

        bundle.putParcelable("super_data", superData);

        return bundle;
    }

    public void setFragmentManager(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * 超时处理
     */
    protected void handleTimeout(Message msg) {
        if (DebugLog.isEnabled()) DebugLog.log(TAG, "handleTimeout");
        if (null != msg) {
            int action = msg.arg1;
            int endStatus = msg.arg2;
            if (action == 0) {
                showStatus(2, endStatus);
            }
        }
    }

    /**
     * The first call creates the adapter and binds the pager to the tab strip; later calls swap in
     * the new templates and refresh both. Nothing happens if the views, the FragmentManager or the
     * list is null.
     */
    private void setTabs(List<TopTabTemplate> data, boolean fromUpdate) {
        if (null != mPager && null != fragmentManager && null != mTab && null != data) {
            if (mAdapter == null) {
                mAdapter = new TemplatePagerAdapter(fragmentManager);
                mAdapter.setTemplates(data);
                // An offscreen limit equal to the tab count keeps every page's fragment alive; for
                // 4 tabs the pager retains all 4.
                mPager.setOffscreenPageLimit(data.size());
                mPager.setAdapter(mAdapter);
                mTab.setViewPager(mPager);
            } else {
                mPager.setOffscreenPageLimit(data.size());
                mAdapter.setTemplates(data);
                mAdapter.notifyDataSetChanged();
                mTab.notifyDataSetChanged();
            }
            presenter.stampSessions(data, fromUpdate);
        }
    }

    protected void reloadIfReady() {
        if (initialized) {
            refreshData();
        }
    }

    /**
     * The first call sets initialized to true, so later calls do not decode the bundle again or
     * refetch.
     */
    public void loadSceneData(Bundle extras) {
        if (!initialized) {
            DebugLog.isEnabled();
            sceneData = SceneBundleCodec.toSceneInfo(extras);
            initialized = true;
            refreshData();
        }
    }

    /**
     * hasCache false shows the loading overlay first; either way a fetch with action 0 follows.
     */
    protected void loadData(boolean hasCache) {
        if (!hasCache) {
            showStatus(1, 0);
        }
        requestData(0);
    }

    /**
     * Posts the timeout before registering and fetching, so a result that arrives on the Handler
     * thread still finds it queued and cancels it.
     */
    protected void requestData(int action) {
        if (DebugLog.isEnabled()) DebugLog.log(TAG, "requestData, action = " + action);
        Message msg = handler.obtainMessage();
        // timeout message, fired after 6 seconds
        msg.what = 2;
        msg.arg1 = action;
        handler.sendMessageDelayed(msg, 6000L);
        System.currentTimeMillis();
        TopTabCache.addListener(this);
        TopTabCache.fetchTopTabs(sceneData);
    }

    /**
     * 处理网络结果
     */
    protected void handleNetResponse(Message msg) {
        if (DebugLog.isEnabled()) DebugLog.log(TAG, "handleNetResponse");
        if (null != msg) {
            Object obj = msg.obj;
            if (null != obj) {
                List<TopTabTemplate> data = (List<TopTabTemplate>) (msg.obj);
                int action = msg.arg1;
                int endStatus = msg.arg2;
                int count = data.size();
                if (DebugLog.isEnabled())
                    DebugLog.log(TAG, "handleNetResponse step1 action:" + action + " count:" + count);
                if (action == 0) {
                    // An empty list shows the error state and leaves the current tabs untouched.
                    if (data.size() > 0) {
                        showStatus(3, endStatus);
                        setTabs(data, true);
                    } else {
                        showStatus(2, endStatus);
                    }
                }
            }
        }
    }

    /**
     * 展示当前加载状态
     */
    protected void showStatus(int status, int endStatus) {
        if (this.status != status) {//状态不同,更新页面
            if (DebugLog.isEnabled())
                DebugLog.log(TAG, "showStaus staus：" + status + " endState:" + endStatus);
            if (null != mPager && null != loadLayout && null != mTab) {
                if (status == 1) {
                    loadLayout.showLoading();
                } else if (status == 2) {
                    loadLayout.showError();
                } else if (status == 3) {
                    loadLayout.hideAll();
                }
            }
            this.status = status;
        }
    }

    @Override
    public void onTabsLoaded(ListingConfig listingConfig, List<TemplateBase> tabs) {
        if (listingConfig == sceneData) {
            List<TopTabTemplate> data = new ArrayList<>();
            for (TemplateBase item : tabs) {
                if (item instanceof TopTabTemplate) {
                    data.add((TopTabTemplate) item);
                }
            }
            handler.sendMessage(handler.obtainMessage(1, 0, 0, data));
        }
    }
}
