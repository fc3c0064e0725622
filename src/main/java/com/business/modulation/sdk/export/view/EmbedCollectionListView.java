/*
 * Shows a scene-driven template list with pull-to-refresh, load-more paging and full-screen
 * loading, empty and error layouts. onInit decodes the scene bundle into sceneCommData and calls
 * handleShow, which resets the scene's page count and, after 500 ms, calls requestData(0); pull,
 * load-more and retry call requestData with actions 1, 2 and 0. requestData arms a 6 s TIMEOUT
 * message and passes the query to the static loadData, whose callback posts SHOW_NET or TIMEOUT
 * back through WeakHandler. Those messages reach handleNetResponse or handleTimeout, which update
 * the adapter and pick a numbered status for showStatus. The requesting flag lets only one request
 * run and is cleared only when a SHOW_NET or TIMEOUT message is handled or the view detaches.
 */
package com.business.modulation.sdk.export.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import app.modulation.ModulationSdk;
import app.template.report.ResultCallback;
import app.template.report.TemplateLoader;
import app.listing.config.ListingConfig;
import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.listing.data.ListingSettings;
import app.listing.session.PageCounter;
import app.listing.session.SessionStamper;
import app.util.KeyFormat;
import app.notify.fragment.FragmentLifecycleReporter;
import app.notify.scroll.ScrollListenerRegistry;
import app.notify.scrollevent.ScrollEventSender;
import app.notify.visibility.VisibilityListener;
import app.notify.visibility.VisibilityRegistry;
import app.modulation.scene.SceneBundleCodec;
import app.util2.ColorUtils;
import com.business.router.RouterNavigator;

import com.business.modulation.sdk.export.view.adapter.TemplateListAdapter;
import com.business.modulation.sdk.model.TemplateBase;
import com.solnedex.base.fragment.NoSaveStateRelativeLayout;
import com.solnedex.base.listview.base.LoadMoreListView;
import com.solnedex.base.loading.CommonLoadLayout;
import com.solnedex.base.loading.LoadStateCallback;
import com.solnedex.base.loading.collection.LoadCollectionNoneLayout;
import com.solnedex.base.loading.common.LoadErrorLayout;
import com.solnedex.base.loading.common.LoadingLayout;
import com.solnedex.base.loadmore.LoadMoreFooterView;
import com.solnedex.base.pullrefreshlayout.PullRefreshLayout;
import com.solnedex.base.pullrefreshlayout.impl.normal.NormalRefreshLayout;
import com.melsarix.social.R;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ScreenSize;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EmbedCollectionListView extends LinearLayout implements VisibilityListener {
    private static final String TAG = EmbedCollectionListView.class.getSimpleName();

    /**
     * Set once onInit has decoded non-null scene data; after that, onInit does nothing and every
     * attach to a window reloads through resumeShow.
     */
    private boolean started;
    /**
     * Set by pauseLoading; resumeLoading reads it to decide whether to clear the list and reload,
     * then resets it.
     */
    private boolean pendingReset;
    /**
     * Replaced by the decoded bundle in onInit, which can also make it null; before onInit the
     * default instance has whatever scene value ListingConfig starts with.
     */
    protected ListingConfig sceneCommData = new ListingConfig();

    private ViewGroup container;
    private PullRefreshLayout refreshLayout;
    private LoadMoreListView listView;
    private CommonLoadLayout loadLayout;
    private LoadMoreFooterView footerView;
    /**
     * Guards against overlapping requests: requestData returns at once while this is true.
     */
    private boolean requesting;

    /**
     * Holds the view only through a WeakReference, so pending delayed messages and the loader
     * callback do not keep a detached view alive.
     */
    protected WeakHandler handler = new WeakHandler(this);
    private TemplateListAdapter adapter;
    /**
     * Passed to loadData, which stamps each loaded template with session data before it is shown.
     */
    private SessionStamper cacheManager = new SessionStamper();


    public EmbedCollectionListView(Context context) {
        super(context);
        initViews(context);

    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view re-attached after onInit reloads from page one; before onInit nothing happens
        // here.
        resumeShow();
    }

    @Override
    protected void onDetachedFromWindow() {
        //此处需要处理资源
        handler.removeCallbacksAndMessages(null);
        requesting = false;
        super.onDetachedFromWindow();
    }

    protected void initViews(Context context) {

        refreshLayout = new PullRefreshLayout(context);
        // The inflated root must be a LoadMoreListView, or this cast throws.
        listView = (LoadMoreListView) LayoutInflater.from(context).inflate(R.layout.modulation_list_view, null);
        loadLayout = new CommonLoadLayout(context);
        footerView = new LoadMoreFooterView(context);
        //  第一步：找到listview对象,填充数据;并添加FootView
        listView.setFooterView(footerView);
        refreshLayout.setTargetView(listView);

        // The load layout is added on top of the refresh layout in the same wrapper, so hideAll in
        // showStatus is what exposes the list.
        container = NoSaveStateRelativeLayout.wrapView(refreshLayout);
        container.addView(loadLayout);
        this.addView(container);

        LoadingLayout loadingLayout = new LoadingLayout(getContext());
        LoadErrorLayout loadErrorLayout = new LoadErrorLayout(getContext());
        LoadCollectionNoneLayout loadCollectionNoneLayout = new LoadCollectionNoneLayout(getContext());


        loadErrorLayout.findViewById(R.id.loading_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetry();
            }
        });

        loadCollectionNoneLayout.findViewById(R.id.common_refresh_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });
        loadLayout.setLayouts(loadingLayout, loadErrorLayout, loadCollectionNoneLayout);
        //添加刷新各个事件监听
        listView.setEnabled(false);
        refreshLayout.setRefreshType(0, -1);
        refreshLayout.setRefreshDrawable(new NormalRefreshLayout(getContext(), refreshLayout));
        refreshLayout.setRefreshingEnable(false);
        refreshLayout.setEnabled(false);
        // Drag distance is a fixed share of the screen width, e.g. a 1080 px wide screen gives
        // 1080 / 3.6 = 300 px for both the drag distance and the spinner's final offset.
        int mOffsetTop = (int) (ScreenSize.getScreenWidth(AppContext.getContext()) / 3.6f);
        refreshLayout.setTotalDragDistance(mOffsetTop);
        refreshLayout.setSpinnerFinalOffset(mOffsetTop);
        refreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                //  第一步：监听刷新
                if (DebugLog.isDebug()) {
                    DebugLog.log(TAG, "onRefresh");
                }
                onPullRefresh();
            }
        });
        footerView.setOnLoadNextPageListener(new LoadMoreFooterView.OnLoadNextPageListener() {

            @Override
            public void onLoadNextPage() {
                //  第二步：监听加载下一页
                //此处处理加载下一页的请求
                if (DebugLog.isDebug()) {
                    DebugLog.log(TAG, "onLoadNextPage");
                }
                onLoadMore();
            }
        });

        listView.setOnInterceptScrollListener(new LoadMoreListView.OnInterceptScrollListener() {

            // Built lazily on the first scroll event and then reused, so a scene change after that
            // point would not change the key.
            private String key;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scroll events are forwarded only for a positive scene number; the key uses the
                // same scene, subscene and channel format as the visibility and lifecycle reports.
                if (sceneCommData != null && sceneCommData.scene > 0) {
                    if (TextUtils.isEmpty(key)) {
                        key = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
                    }
                    ScrollListenerRegistry.getInstance().dispatchScroll(key, view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (sceneCommData != null && sceneCommData.scene > 0) {
                    if (TextUtils.isEmpty(key)) {
                        key = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
                    }
                    ScrollEventSender.sendScrollStateChanged(key);
                }
            }
        });
        // The adapter is created once per view; resumeLoading and the response handlers later swap
        // its item list instead of creating a new adapter.
        if (adapter == null) {
            adapter = new TemplateListAdapter(getContext());
            listView.setAdapter(adapter);
        }


    }

    private void resumeShow() {
        if (started) {
            DebugLog.isDebug();
            handleShow();
        }
    }

    /**
     * The visibility listener is registered under this view's hashCode as its id; unregister must
     * run with the same scene data to remove that entry.
     */
    public void onInit(Bundle sceneInfoBundle) {
        // The first call that yields scene data sets started, so later calls do not decode,
        // reload or register again.
        if (!started) {
            DebugLog.isDebug();
            this.sceneCommData = SceneBundleCodec.toSceneInfo(sceneInfoBundle);
            // Runs before the null check below, so a bundle that decodes to null reaches
            // handleShow's null branch: it throws in debug builds and returns otherwise, leaving
            // started false.
            handleShow();
            if (sceneCommData != null) {
                String key = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
                VisibilityRegistry.getInstance().register(key, "" + this.hashCode(), this);
                started = true;
            }
        }
    }

    private void handleShow() {
        //第一步 检查数据
        ListingConfig commCodec = sceneCommData;
        if (commCodec == null) {
            if (ModulationSdk.isDebug()) {
                throw new IllegalArgumentException("EmbedListView has't SceneCommData!");
            } else {
                return;
            }
        }
        // Clearing the stored templates and page count makes the next request start from the first
        // page.
        commCodec.applyTemplates((List<TemplateBase>) null);
        //第二步：重置场景页码
        PageCounter.removeScene(commCodec.scene, commCodec.subscene);
        //第三步：尝试从本地缓存中拉取数据
        if (!requestCache()) {
            //第四步：开始重新网络刷置拉取数据
            if (DebugLog.isDebug()) {
                DebugLog.log(TAG, "handleShow step4 requestNet");
            }
            scheduleRefresh(false);
        }
    }

    /**
     * Uses the same key and hashCode id as onInit, so the registry entry it removes is the one
     * this view added.
     */
    public void unregister() {
        if (null != sceneCommData) {
            //告诉 模块页已经离开bizso
            String key = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
            FragmentLifecycleReporter.reportDestroy(key);
            VisibilityRegistry.getInstance().unregister(key, "" + this.hashCode());
        }
    }

    @Override
    public void onVisibilityChanged(int status) {
        //触发下拉刷新
        if (listView != null && refreshLayout != null && !requesting && !refreshLayout.isRefreshing()) {
            listView.setSelection(0);
            refreshLayout.setRefreshImmediate(true);
        }
    }

    public void pauseLoading() {
        if (sceneCommData != null) {
            //告诉 模块页已经离开bizso
            String key = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
            FragmentLifecycleReporter.reportLeave(key);
        }
        // Set even when sceneCommData is null, so the next resumeLoading can still force a reload.
        pendingReset = true;
    }

    public void resumeLoading() {
        if (sceneCommData != null) {
            //告诉 模块页已经回到bizso
            String key = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
            FragmentLifecycleReporter.reportEnter(key);
        }
        // If a request is still running at resume time, the reset is skipped, and the flag is
        // cleared anyway, so it is not retried later.
        if (pendingReset) {
            if (!requesting) {
                // Emptying the adapter first makes onRetry's status 1 show the full-screen loading
                // layout instead of stale rows.
                adapter.setItems(new ArrayList<>());
                adapter.notifyDataSetChanged();
                onRetry();
            }
        }
        pendingReset = false;
    }

    /**
     * Returning true would make handleShow skip the network request entirely.
     */
    protected boolean requestCache() {
        if (DebugLog.isDebug()) {
            DebugLog.log(TAG, "handleShow step1 requestCache");
        }
        return false;
    }

    /**
     * Status 4 hides the load layouts and resets the footer; action 1 tells loadData and
     * handleNetResponse this is a pull refresh.
     */
    protected void onPullRefresh() {
        showStatus(4, 0);
        requestData(1);
    }

    /**
     * Status 7 only hides the load layouts; action 2 means the next page is appended.
     */
    protected void onLoadMore() {
        showStatus(7, 0);
        requestData(2);
    }

    /**
     * Status 1 shows the loading layout when the list is empty, and action 0 replaces all items on
     * success.
     */
    protected void onRetry() {
        showStatus(1, 0);
        requestData(0);
    }


    /*
     * 处理缓存数据的返回结果
     */
    private void handleCacheResult(Message msg) {
        if (DebugLog.isDebug()) {
            DebugLog.log(TAG, "handleCacheResponse");
        }
        if (msg != null && msg.obj != null) {
            List<TemplateBase> templates = (List<TemplateBase>) msg.obj;
            int action = msg.arg1;
            int total = msg.arg2;
            int count = templates.size();
            if (DebugLog.isDebug()) {
                DebugLog.log(TAG, "handleCacheResponse step1 action:" + action + " count:" + count);
            }
            sceneCommData.applyTemplates(templates);
            showStatus(3, total);
            adapter.setItems(templates);
            adapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Same steps as handleCacheResult: store the templates, show status 3, replace the adapter
     * items and stop the refresh spinner.
     */
    private void handleCacheResponse(Message msg) {
        if (DebugLog.isDebug()) {
            DebugLog.log(TAG, "handleCacheResponse");
        }
        if (msg != null && msg.obj != null) {
            List<TemplateBase> templates = (List<TemplateBase>) msg.obj;
            int action = msg.arg1;
            int total = msg.arg2;
            int count = templates.size();
            if (DebugLog.isDebug()) {
                DebugLog.log(TAG, "handleCacheResponse step1 action:" + action + " count:" + count);
            }
            sceneCommData.applyTemplates(templates);
            showStatus(3, total);
            adapter.setItems(templates);
            adapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * The 500 ms post goes through the handler, so onDetachedFromWindow cancels it if the view
     * leaves the window first.
     */
    protected void scheduleRefresh(boolean cached) {
        if (!cached) {
            showStatus(1, 0);
        }
        //释放当前，开始拉去最新的数据
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //瀑布流,都是从服务端拉取数据,也就是requestNet;
                requestData(0);
            }
        }, 500);

    }


    /**
     * Covers both the 6 s guard message and an empty result from loadData; arg1 picks the failure
     * status: action 0 gives status 2, 1 gives 5 and 2 gives 8.
     */
    protected void handleTimeout(Message msg) {
        if (DebugLog.isDebug()) {
            DebugLog.log(TAG, "handleTimeout");
        }
        if (msg != null) {
            // The 6 s guard message built in requestData carries no obj and an arg2 of 0, so for
            // action 0 with no rows it leads to the error layout.
            ListingSettings settings = (ListingSettings) msg.obj;
            int action = msg.arg1;
            int total = msg.arg2;
            sceneCommData.applySettings(settings);
            if (action == 0) {
                showStatus(2, total);
            } else if (action == 1) {
                showStatus(5, total);
            } else if (action == 2) {
                showStatus(8, total);
            }
        }
    }

    /*
     * 第四步 从数据网络拉取数据
     * * */
    protected void requestData(int action) {
        // A second call while a request runs is dropped rather than queued, so its action is lost.
        if (!requesting) {
            requesting = true;
            if (DebugLog.isDebug()) {
                DebugLog.log(TAG, "requestData, action = " + action);
            }
            //设置一个handler 来标志当前的请求，6*1000超时
            long delayMillis = 1000 * 6;
            Message msg = handler.obtainMessage();
            msg.what = WeakHandler.TIMEOUT;
            msg.arg1 = action;
            // This guard message is removed by the handler when any result message arrives first;
            // if it fires first, it ends the request as a timeout.
            handler.sendMessageDelayed(msg, delayMillis);
            loadData(cacheManager, sceneCommData, action, handler, delayMillis);
        }
    }


    /**
     * Static and given every collaborator as an argument, so the loader callback holds no direct
     * reference to the view, only the weak handler.
     */
    public static void loadData(final SessionStamper cacheManager, final ListingConfig commCodec, final int action, final WeakHandler handler, final long timeout) {
        final long start = System.currentTimeMillis();
        //组装页码
        int nextCount = PageCounter.peekCount(commCodec.scene, commCodec.subscene, commCodec.channel, action);
        commCodec.action = nextCount;
        TemplateLoader.load(AppContext.getContext(), commCodec, new ResultCallback() {
            @Override
            public void onResult(UrlBuilderBase config, ListingPayload payload, List<TemplateBase> templates) {
                long loadTime = System.currentTimeMillis() - start;
                // A result with no templates is turned into a TIMEOUT message. A result arriving
                // after the 6 s timeout is dropped, since that request's TIMEOUT has already fired.
                if (loadTime < timeout && templates != null && templates.size() > 0) {
                    //给每个模板加上加载参数
                    cacheManager.stampSessions(templates, true);
                    //开始 net以及缓存解析成功
                    Message msg = handler.obtainMessage();
                    msg.what = WeakHandler.SHOW_NET;
                    msg.obj = templates;
                    msg.arg1 = action;
                    msg.arg2 = payload.total;
                    if (action == 0) {
                        handler.sendMessage(msg);
                    } else {
                        // Makes a refresh or next-page result appear no earlier than 800 ms after
                        // the request, e.g. a 300 ms load waits 500 ms more; a load over 800 ms
                        // gives a negative delay, which Handler treats as zero.
                        long delay = (800 - loadTime);
                        //延迟800*，作为timout
                        handler.sendMessageDelayed(msg, delay);
                    }
                    PageCounter.nextCount(commCodec.scene, commCodec.subscene, commCodec.channel, action);
                } else if (loadTime < timeout) {
                    Message msg = handler.obtainMessage();
                    msg.what = WeakHandler.TIMEOUT;
                    msg.obj = payload.settings;
                    msg.arg1 = action;
                    // arg2 becomes 1 only for a first load whose payload has JSON, error code 0
                    // and no list; showStatus(2, 1) then shows the empty layout instead of the
                    // error layout.
                    if (action != 0 || payload.json == null || payload.errorCode != 0 || payload.list != null) {
                        msg.arg2 = payload.total;
                    } else {
                        msg.arg2 = 1;
                    }
                    long delay = (800 - loadTime);
                    handler.sendMessageDelayed(msg, delay);
                }
            }
        });
    }


    /*
     * 第五步 判断是网络请求之后的结果
     * 1、整理缓存
     * 2、根据当前的加载状态，进行view的刷新
     * * */
    protected void handleNetResponse(Message msg) {
        if (DebugLog.isDebug()) {
            DebugLog.log(TAG, "handleNetResponse");
        }
        if (msg == null || msg.obj == null) {
            // Must precede the size call below, which would otherwise throw on a null list.
            return;
        }
        List<TemplateBase> templates = (List<TemplateBase>) msg.obj;
        int action = msg.arg1;
        int total = msg.arg2;
        int count = templates.size();
        if (DebugLog.isDebug()) {
            DebugLog.log(TAG, "handleNetResponse step1 action:" + action + " count:" + count);
        }
        if (templates != null && templates.size() > 0) {
            sceneCommData.applyTemplates(templates);
        }

        if (action == 0) {
            if (templates.size() > 0) {
                showStatus(3, total);
            } else {
                showStatus(2, total);
            }
            adapter.setItems(templates);
            adapter.notifyDataSetChanged();
        } else if (action == 1) {
            if (templates.size() > 0) {
                showStatus(6, total);

            } else {
                showStatus(5, total);
            }
            // With pulldownType "append", a pull refresh puts the new templates before the rows
            // already shown; any other value replaces them.
            if ("append".equals(sceneCommData.pulldownType)) {
                List<TemplateBase> items = adapter.getItems();
                if (templates != null) {
                    items.addAll(0, templates);
                }
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setItems(templates);
                adapter.notifyDataSetChanged();
            }

        } else if (action == 2) {
            if (templates.size() > 0) {
                showStatus(9, total);
            } else {
                showStatus(8, total);
            }
            // The adapter's own list is extended in place and set back, so the previous pages stay
            // shown.
            List<TemplateBase> items = adapter.getItems();
            items.addAll(templates);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    /*
     * view的判断 展示
     * * */
    protected void showStatus(int status, int total) {
        if (DebugLog.isDebug()) {
            DebugLog.log(TAG, "showStaus staus：" + status + " endState:" + total);
        }
        if (listView == null || loadLayout == null || footerView == null) {
            return;
        }
        // The empty and error layouts are refilled on every call from the scene's settings, whose
        // button routes through RouterNavigator to the configured action.
        if (null != sceneCommData.loadingEmpty && loadLayout.getLoadNoneLayout() != null
                && loadLayout.getLoadNoneLayout() instanceof LoadStateCallback) {
            final String buttonAction = sceneCommData.loadingEmpty.buttonAction;

            ((LoadStateCallback) loadLayout.getLoadNoneLayout()).showAction(sceneCommData.loadingEmpty.imageUrl,
                    sceneCommData.loadingEmpty.description, sceneCommData.loadingEmpty.buttonText, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterNavigator.navigate(buttonAction, false);
                        }
                    });
        }
        if (null != sceneCommData.loadingError && loadLayout.getLoadErrorLayout() != null
                && loadLayout.getLoadErrorLayout() instanceof LoadStateCallback) {
            final String buttonAction = sceneCommData.loadingError.buttonAction;

            ((LoadStateCallback) loadLayout.getLoadErrorLayout()).showAction(sceneCommData.loadingError.imageUrl,
                    sceneCommData.loadingError.description, sceneCommData.loadingError.buttonText, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterNavigator.navigate(buttonAction, false);
                        }
                    });
        }
        if (status == 1) {
            // The loading and empty screens are used only while the list size is at most 1; with
            // more rows, failures go through the refresh header and footer instead.
            if (listView.getSize() <= 1) {
                loadLayout.showLoading();
            }
        } else if (status == 2) {
            if (listView.getSize() <= 1) {
                // A total of 0, as set by the 6 s guard message, shows the error layout; any other
                // total shows the empty layout.
                if (total == 0) {
                    loadLayout.showError();
                } else {
                    loadLayout.showNone();
                }
            } else {
                refreshLayout.setRefreshingEnable(true);
                refreshLayout.setEnabled(sceneCommData.pulldownEnable);
                refreshLayout.setRefreshing(false);
                if (sceneCommData.pullupEnable) {
                    footerView.notifyLoadFail();
                } else {
                    footerView.notifyLoadFinished();
                }
            }
        } else if (status == 3) {
            refreshLayout.setEnabled(sceneCommData.pulldownEnable);
            listView.setEnabled(true);
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
            listView.setPullMoreEnable(sceneCommData.pullupEnable);
            // A background of exactly "#00000000" maps to Color.TRANSPARENT; any other value goes
            // through ColorUtils.parseColor.
            listView.setBackgroundColor(TextUtils.equals(sceneCommData.bgColor, "#00000000") ? Color.TRANSPARENT
                    : ColorUtils.parseColor(sceneCommData.bgColor));
            if (total == 1) {
                footerView.notifyLoadAll();
            } else {
                footerView.notifyLoadFinished();
            }
        } else if (status == 4) {
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
            footerView.reset();
        } else if (status == 5) {
            refreshLayout.setRefreshing(false);
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
            if (total == 1) {
                footerView.notifyLoadAll();
            } else {
                footerView.notifyLoadFinished();
            }
        } else if (status == 6) {
            refreshLayout.setRefreshing(false);
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
            if (total == 1) {
                footerView.notifyLoadAll();
            } else {
                footerView.notifyLoadFinished();
            }
        } else if (status == 7) {
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
        } else if (status == 8) {
            refreshLayout.setRefreshing(false);
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
            if (total == 1) {
                footerView.notifyLoadAll();
            } else {
                // Unlike statuses 3, 5, 6 and 9, an unfinished load-more shows the footer's
                // failure state so the user can page again.
                footerView.notifyLoadFail();
            }
        } else if (status == 9) {
            refreshLayout.setRefreshing(false);
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
            if (total == 1) {
                footerView.notifyLoadAll();
            } else {
                footerView.notifyLoadFinished();
            }
        }
    }

    /**
     * Message codes: AUTO_COMPLETE and CACHE_RESPONSE deliver templates without ending the
     * request; SHOW_NET and TIMEOUT end it by clearing requesting.
     */
    private static class WeakHandler extends Handler {
        private final static int AUTO_COMPLETE = 0;

        private final static int CACHE_RESPONSE = 1;

        private final static int SHOW_NET = 2;

        private final static int TIMEOUT = 3;
        private WeakReference<EmbedCollectionListView> viewRef;

        public WeakHandler(EmbedCollectionListView view) {
            this.viewRef = new WeakReference<>(view);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewRef != null) {
                EmbedCollectionListView view = viewRef.get();
                if (view == null) {
                    return;
                }
                // 只在未结束的 Activity 中处理消息
                if (!(view.getContext() instanceof Activity)) {
                    return;
                }
                Activity activity = (Activity) view.getContext();
                if (activity.isFinishing()) {
                    return;
                }
                if (msg.what == AUTO_COMPLETE) {
                    // Each branch removes pending TIMEOUT messages first, so the 6 s guard cannot
                    // fire after a result has already been shown.
                    removeMessages(TIMEOUT);
                    view.handleCacheResult(msg);
                } else if (msg.what == TIMEOUT) {
                    // A TIMEOUT posted by loadData for an empty result also removes the 6 s guard
                    // from requestData, so only one failure is reported per request.
                    removeMessages(TIMEOUT);
                    view.handleTimeout(msg);
                    view.requesting = false;
                } else if (msg.what == SHOW_NET) {
                    removeMessages(TIMEOUT);
                    view.handleNetResponse(msg);
                    view.requesting = false;
                } else if (msg.what == CACHE_RESPONSE) {
                    removeMessages(TIMEOUT);
                    view.handleCacheResponse(msg);
                }
            }
        }
    }

}
