/*
 * A list component that is embedded in a page, fed by a configuration Bundle, and filled with
 * templates from local storage and then from the network, with pull-down refresh and load-more
 * paging. bindData decodes the config and runs handleShow. handleShow clears old state and tries
 * the local sources, then calls retryLoad, which posts requestData(0) after 500 ms. requestData
 * posts its own timeout message and calls requestNetwork, whose callback posts a reply or a
 * timeout to ViewHandler. ViewHandler hands the reply to handleNetResponse or handleTimeout and
 * clears the requesting flag. Every visible state change goes through showStatus codes 1 to 9,
 * which reconcile the load layout, the pull layout and the footer.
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
import app.util2.ColorUtils;
import app.modulation.scene.SceneBundleCodec;
import app.util.KeyFormat;
import app.template.cache.TemplateCacheManager;
import app.notify.fragment.FragmentLifecycleReporter;
import app.notify.scroll.ScrollListenerRegistry;
import app.notify.scrollevent.ScrollEventSender;
import app.notify.visibility.VisibilityListener;
import app.notify.visibility.VisibilityRegistry;
import app.tab.template.TabTemplateLoader;
import app.template.report.ResultCallback;
import app.template.report.TemplateLoader;
import app.listing.config.ListingConfig;
import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.listing.session.PageCounter;
import app.listing.session.SessionStamper;

import com.business.modulation.sdk.export.view.adapter.TemplateListAdapter;
import com.business.modulation.sdk.model.TemplateBase;
import com.solnedex.base.fragment.NoSaveStateRelativeLayout;
import com.solnedex.base.listview.base.LoadMoreListView;
import com.solnedex.base.loading.CommonLoadLayout;
import com.solnedex.base.loading.common.LoadErrorLayout;
import com.solnedex.base.loading.common.LoadNoneLayout;
import com.solnedex.base.loading.common.LoadingLayout;
import com.solnedex.base.loadmore.LoadMoreFooterView;
import com.solnedex.base.pullrefreshlayout.PullRefreshLayout;
import com.solnedex.base.pullrefreshlayout.impl.normal.NormalRefreshLayout;
import com.melsarix.social.R;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ScreenSize;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 嵌入式组件
 */

public class EmbedListView extends LinearLayout implements VisibilityListener {
    private static final String TAG = EmbedListView.class.getSimpleName();
    /**
     * True from the moment requestData starts until ViewHandler handles what=2 or what=3, or until
     * the view detaches; onVisibilityChanged also reads it.
     */
    private boolean requesting;
    /**
     * Stamps session data onto lists before they are shown: with false for disk or tab lists and
     * with true for network lists.
     */
    private SessionStamper dataManager = new SessionStamper();
    private LoadMoreListView listView;
    private CommonLoadLayout loadLayout;
    private PullRefreshLayout refreshLayout;
    private ViewGroup contentContainer;
    private LoadMoreFooterView footerView;
    private TemplateListAdapter adapter;
    /**
     * Shared by the request, timeout and retry paths, so onDetachedFromWindow can cancel all of
     * them with one call.
     */
    protected ViewHandler handler = new ViewHandler(this);
    /**
     * Replaced by bindData with the decoded Bundle; the null checks elsewhere cover the case where
     * decoding gives null.
     */
    protected ListingConfig sceneCommData = new ListingConfig();
    /**
     * Set once by bindData and never reset, so it gates both later binds and the show flow on
     * attach.
     */
    private boolean initialized = false;

    /**
     * Builds the whole view tree at once; no data is requested until bindData supplies a config.
     */
    public EmbedListView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 尝试进行首次展示
     */
    private void handleShowIfReady() {
        // Before bindData nothing happens on attach; after it, each re-attach reruns the full show
        // flow from the start.
        if (initialized) {
            DebugLog.isEnabled();
            handleShow();
        }
    }

    /**
     * 首次展示的核心流程，依次进行缓存加载，本地持久化，网络拉取三个步骤
     */
    private void handleShow() {
        // A missing config throws in debug builds; in other builds the show flow stops silently.
        if (sceneCommData == null) {
            if (ModulationSdk.isDebug()) {
                throw new IllegalArgumentException("EmbedListView has't SceneCommData!");
            }
            return;
        }
        // Clears the templates held by the config before any source fills it again.
        sceneCommData.applyTemplates((List<TemplateBase>) null);
        // Drops the stored page counter for this scene and subscene, which requestNetwork later
        // reads with peekCount and advances with nextCount.
        PageCounter.removeScene(sceneCommData.scene, sceneCommData.subscene);
        // Returns false in this class, so the flow always goes on to the disk step unless a
        // subclass overrides it.
        boolean isShownByCache = loadFromCache();
        if (isShownByCache) {
            return;
        }

        boolean isShownByDb = loadFromDisk();
        if (isShownByDb) {
            // Disk data is already on screen, so true skips the loading indicator while the
            // network request follows after 500 ms.
            retryLoad(true);
            return;
        }

        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "handleShow step4 requestNet");
        }
        // Nothing local was found, so false shows the full loading state (status 1) before the
        // request.
        retryLoad(false);
    }

    /**
     * The same scene, subscene and channel key is used here, in resumeSync, and by the visibility
     * registration in bindData and unbindData.
     */
    public void pauseSync() {
        if (sceneCommData != null) {
            FragmentLifecycleReporter.reportLeave(KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel));
        }
    }

    /**
     * 如果配置开启了autoLoad并且scene>0，尝试从磁盘加载，这里可能是在UI线程中的
     */
    protected boolean loadFromDisk() {
        // Runs only when the config enables autoLoad and has a positive scene id; otherwise the
        // caller goes straight to the network.
        if (sceneCommData.autoLoad && (sceneCommData.scene > 0)) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, "handleShow step3 requestDisk");
            }
            String caller = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
            List<TemplateBase> cacheList = TemplateCacheManager.getInstance().load(caller);
            if (cacheList == null || cacheList.size() == 0) {
                // An empty or null cache result falls back to the tab templates built from the
                // config.
                cacheList = TabTemplateLoader.getTabTemplates(sceneCommData);
            }
            if (cacheList != null && cacheList.size() > 0) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log(TAG, "handleShow step3 requestDisk count=" + cacheList.size());
                }
                dataManager.stampSessions(cacheList, false);
                // The message is only a carrier and is never sent. handleCachedList runs
                // synchronously with action 0 and total 0, so the footer ends in
                // notifyLoadFinished.
                Message message = handler.obtainMessage(1);
                message.arg1 = 0;
                message.arg2 = 0;
                message.obj = cacheList;
                handleCachedList(message);
                return true;
            }
        }
        return false;
    }

    /**
     * 默认无实现
     * 子类的实现中，可以加载本地的数据缓存
     */
    protected boolean loadFromCache() {
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "handleShow step1 requestCache");
        }
        return false;
    }

    /**
     * 刷新当前页面
     */
    protected void refresh() {
        // Status 4 hides the load layout and resets the footer; action 1 marks the result as a
        // pull-down refresh in handleNetResponse.
        showStatus(4, 0);
        requestData(1);
    }

    /**
     * 拉取下页数据，注意数据会追加到adapter的元素列表里
     */
    protected void loadNextPage() {
        // Status 7 keeps the list visible; action 2 makes handleNetResponse append the result.
        showStatus(7, 0);
        requestData(2);
    }

    /**
     * 加载当前页面
     */
    protected void reload() {
        // Status 1 shows the loading layout only when the list is nearly empty; action 0 is the
        // first-page path.
        showStatus(1, 0);
        requestData(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handleShowIfReady();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing every pending message also drops the timeout that would clear requesting, so
        // the flag is reset here or later requests would be ignored.
        handler.removeCallbacksAndMessages(null);
        requesting = false;
        super.onDetachedFromWindow();
    }

    public void resumeSync() {
        if (sceneCommData != null) {
            FragmentLifecycleReporter.reportEnter(KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel));
        }
    }

    /**
     * Layering: the list sits inside the pull layout, which is wrapped in a container that also
     * holds the loading, error and none overlays.
     */
    protected void initView(Context context) {
        refreshLayout = new PullRefreshLayout(context);
        listView = (LoadMoreListView) LayoutInflater.from(context).inflate(R.layout.modulation_list_view, null);

        loadLayout = new CommonLoadLayout(context);
        footerView = new LoadMoreFooterView(context);
        listView.setFooterView(footerView);
        refreshLayout.setTargetView(listView);
        contentContainer = NoSaveStateRelativeLayout.wrapView(refreshLayout);
        contentContainer.addView(loadLayout);
        addView(contentContainer);

        LoadingLayout loadingLayout = new LoadingLayout(getContext());
        LoadErrorLayout loadErrorLayout = new LoadErrorLayout(getContext());
        LoadNoneLayout loadNoneLayout = new LoadNoneLayout(getContext());
        // Both the error and the empty layouts retry through reload, so a tap runs the first-page
        // request again.
        loadErrorLayout.findViewById(R.id.loading_error).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        loadNoneLayout.findViewById(R.id.common_refresh_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        loadLayout.setLayouts(loadingLayout, loadErrorLayout, loadNoneLayout);

        // The list and pull-down stay disabled until showStatus 3, or status 2 with rows present,
        // enables them from the config.
        listView.setEnabled(false);
        refreshLayout.setRefreshType(0, -1);
        refreshLayout.setRefreshDrawable(new NormalRefreshLayout(getContext(), refreshLayout));
        refreshLayout.setRefreshingEnable(false);
        refreshLayout.setEnabled(false);

        // The drag distance scales with screen width; for example, a 1080 px wide screen gives
        // 1080 / 3.6 = 300 px for both the drag distance and the spinner offset.
        int totalDragDistance = (int) (ScreenSize.getScreenWidth(AppContext.getContext()) / 3.6f);
        refreshLayout.setTotalDragDistance(totalDragDistance);
        refreshLayout.setSpinnerFinalOffset(totalDragDistance);

        refreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (DebugLog.isEnabled()) {
                    DebugLog.log(TAG, "onRefresh");
                }
                refresh();
            }
        });

        footerView.setOnLoadNextPageListener(new LoadMoreFooterView.OnLoadNextPageListener() {
            @Override
            public void onLoadNextPage() {
                if (DebugLog.isEnabled()) {
                    DebugLog.log(TAG, "onLoadNextPage");
                }
                loadNextPage();
            }
        });

        listView.setOnInterceptScrollListener(new LoadMoreListView.OnInterceptScrollListener() {
            // Built on the first scroll event with a positive scene and then reused, so later
            // config changes do not alter it.
            private String key;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (sceneCommData != null && sceneCommData.scene > 0) {
                    if (TextUtils.isEmpty(key)) {
                        key = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
                    }
                    ScrollEventSender.sendScrollStateChanged(key);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (sceneCommData != null && sceneCommData.scene > 0) {
                    if (TextUtils.isEmpty(key)) {
                        key = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
                    }
                    ScrollListenerRegistry.getInstance().dispatchScroll(key, absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });

        // adapter is still null when the constructor calls this, so one adapter is created and
        // attached; it is kept if a subclass calls initView again.
        if (adapter == null) {
            adapter = new TemplateListAdapter(getContext());
            listView.setAdapter(adapter);
        }
    }

    /**
     * 处理缓存读取结果，如果成功则尝试刷新UI
     */
    private void handleCachedList(Message message) {
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "handleCacheResponse");
        }
        // A null message or list leaves the screen unchanged.
        if (message == null || message.obj == null) {
            return;
        }
        List<TemplateBase> list = (List<TemplateBase>) message.obj;
        int action = message.arg1;
        int total = message.arg2;
        int count = list.size();

        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "handleCacheResponse step1 action:" + action + " count:" + count);
        }

        sceneCommData.applyTemplates(list);
        // The total comes from arg2; loadFromDisk passes 0, so status 3 ends with
        // notifyLoadFinished rather than notifyLoadAll.
        showStatus(3, total);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        // Stops any refresh spinner started by onVisibilityChanged or a pull.
        refreshLayout.setRefreshing(false);
    }

    protected void handleTimeout(Message message) {
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "handleTimeout");
        }
        if (message != null) {
            int action = message.arg1;
            int total = message.arg2;
            // Each action maps to its failure status. For example, action 2 maps to status 8, and
            // there a total of 1 means all items are loaded, while any other total marks the
            // footer as failed.
            if (action == 0) {  //第一次加载都超时
                showStatus(2, total);
            } else if (action == 1) {   //下拉刷新都超时
                showStatus(5, total);
            } else if (action == 2) {   //加载下页都超时
                showStatus(8, total);
            }
        }
    }

    /**
     * 既有可能是用户主动触发，也有可能是本地持久化内容回调
     */
    protected void requestData(int action) {
        // Only one request runs at a time. The flag is cleared by the handler on message 2 or 3 and
        // on detach, so every request must end in one of those or later calls are ignored.
        if (requesting) {
            return;
        }
        requesting = true;
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "requestData, action = " + action);
        }

        // arg2 stays at its default 0, so a true timeout on the first page leads to the error
        // layout rather than the none layout.
        Message message = handler.obtainMessage();
        message.what = 3;
        message.arg1 = action;
        // The same 6000 is passed as the timeout to requestNetwork. A reply slower than this is
        // dropped there, as the message above has already timed the request out.
        handler.sendMessageDelayed(message, 6000);
        requestNetwork(dataManager, sceneCommData, action, handler, 6000);
    }

    /**
     * Handles what=0 from ViewHandler with the same steps as handleCachedList.
     */
    private void handleCachedData(Message message) {
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "handleCacheResponse");
        }
        if (message == null || message.obj == null) {
            return;
        }

        List<TemplateBase> list = (List<TemplateBase>) message.obj;
        int action = message.arg1;
        int total = message.arg2;
        int count = list.size();

        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "handleCacheResponse step1 action:" + action + " count:" + count);
        }

        sceneCommData.applyTemplates(list);
        showStatus(3, total);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    /**
     * 提供给外部的接口，传递当前组件需要用到的所有数据
     */
    public void bindData(Bundle bundle) {
        // Binding applies only before initialized is set. The show flow runs immediately here, and
        // again on each later attach.
        if (!initialized) {
            DebugLog.isEnabled();
            // The decoded config may replace the default instance with null, which the check below
            // and handleShow both cover.
            sceneCommData = SceneBundleCodec.toSceneInfo(bundle);
            initialized = true;
            handleShow();
            if (sceneCommData != null) {
                String key = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
                // Registers this view under the scene key with its hashCode as id, so
                // onVisibilityChanged is called; unbindData removes the entry with the same key
                // and id.
                VisibilityRegistry.getInstance().register(key, "" + hashCode(), this);
            }
        }
    }

    /**
     * initialized is left true, so a later bindData on the same view has no effect.
     */
    public void unbindData() {
        if (sceneCommData != null) {
            String key = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
            FragmentLifecycleReporter.reportDestroy(key);
            VisibilityRegistry.getInstance().unregister(key, "" + hashCode());
        }
    }

    /**
     * The flag decides only whether status 1 is shown first. The 500 ms runnable is cancelled if
     * the view detaches before it runs.
     */
    protected void retryLoad(boolean removeCallbackQueue) {
        if (!removeCallbackQueue) {
            showStatus(1, 0);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(0);
            }
        }, 500);
    }

    /**
     * 处理网络拉取，不管是下拉刷新还是上拉加载，都会走到这一步
     */
    protected void handleNetResponse(Message message) {
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "handleNetResponse");
        }

        // A null list means nothing changes, but requesting is still cleared by ViewHandler after
        // this returns.
        if (message == null || message.obj == null) {
            return;
        }

        List<TemplateBase> list = (List<TemplateBase>) message.obj;
        int action = message.arg1;
        int total = message.arg2;
        int count = list.size();

        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "handleNetResponse step1 action:" + action + " count:" + count);
        }

        if (list != null && list.size() > 0) {
            sceneCommData.applyTemplates(list);
        }

        // For a first load, the list replaces the adapter items and is saved to both memory and
        // disk under the scene key.
        if (action == 0) { //第一次加载
            if (list.size() > 0) {
                showStatus(3, total);
            } else {
                showStatus(2, total);
            }
            String caller = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
            TemplateCacheManager.getInstance().saveToMemory(caller, list);
            TemplateCacheManager.getInstance().saveToDisk(caller, list);
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        } else if (action == 1) { //下拉刷新
            if (list.size() > 0) {
                showStatus(6, total);
            } else {
                showStatus(5, total);
            }
            String caller = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
            TemplateCacheManager.getInstance().saveToMemory(caller, list);
            TemplateCacheManager.getInstance().saveToDisk(caller, list);
            // With "append" the new rows go before the existing ones; for example, 10 old rows and
            // 3 new give 13, with the new rows first. Any other value replaces the items.
            if ("append".equals(sceneCommData.pulldownType)) {
                List<TemplateBase> old = adapter.getItems();
                if (list != null) {
                    old.addAll(0, list);
                }
                adapter.setItems(old);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }
        } else if (action == 2) { //加载下页
            if (list.size() > 0) {
                showStatus(9, total);
            } else {
                showStatus(8, total);
            }
            // Next-page rows are added after the current items, and only the new page is written
            // to memory under the scene key, with nothing written to disk.
            List<TemplateBase> old = adapter.getItems();
            old.addAll(list);
            String caller = KeyFormat.sceneKeyWithTag(sceneCommData.scene, sceneCommData.subscene, sceneCommData.channel);
            TemplateCacheManager.getInstance().saveToMemory(caller, list);
            adapter.setItems(old);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The visibility value is not read. When no request is running and no refresh is shown, the
     * list jumps to the top and the pull layout enters its refreshing state.
     */
    @Override
    public void onVisibilityChanged(int visibility) {
        if (listView != null && refreshLayout != null) {
            if (!requesting && !refreshLayout.isRefreshing()) {
                listView.setSelection(0);
                refreshLayout.setRefreshImmediate(true);
            }
        }
    }

    /**
     * Static, with a weak reference, so queued messages do not keep the view alive. Messages are
     * dropped if the view is gone or its context is not a running Activity.
     */
    private static class ViewHandler extends Handler {
        private WeakReference<EmbedListView> viewRef;

        public ViewHandler(EmbedListView view) {
            viewRef = new WeakReference<EmbedListView>(view);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (viewRef != null) {
                EmbedListView view = viewRef.get();
                if (view != null && view.getContext() instanceof Activity && !((Activity) view.getContext()).isFinishing()) {
                    switch (message.what) {
                        case 0:
                            // Each case first removes the pending what=3 message, so a handled
                            // reply cancels the timeout and only one result is applied.
                            removeMessages(3);
                            view.handleCachedData(message);
                            break;
                        case 1:
                            removeMessages(3);
                            view.handleCachedList(message);
                            break;
                        case 2:
                            removeMessages(3);
                            view.handleNetResponse(message);
                            // Only a network reply or a timeout ends the request; the what=0 and
                            // what=1 cases leave requesting unchanged.
                            view.requesting = false;
                            break;
                        case 3:
                            removeMessages(3);
                            view.handleTimeout(message);
                            view.requesting = false;
                            break;
                    }
                }
            }
        }

    }

    /**
     * Sends what=2 only when the call returns a non-empty list within the timeout; any other reply
     * within it becomes a what=3 timeout message, and a later reply is dropped. Non-first actions
     * are held back so that about 800 ms pass from the request before the UI changes. For example,
     * a 300 ms reply is delayed 500 ms. If wasteTime already exceeds 800, the delay is negative,
     * which Handler treats as immediate.
     */
    public static void requestNetwork(final SessionStamper dataManager, final ListingConfig config, final int action, final ViewHandler handler, final long timeout) {
        final long startTime = System.currentTimeMillis();
        // Writes the peeked page count for this action into the config before loading, and
        // nextCount advances it only after a successful reply.
        config.action = PageCounter.peekCount(config.scene, config.subscene, config.channel, action);
        TemplateLoader.load(AppContext.getContext(), config, new ResultCallback() {
            @Override
            public void onResult(UrlBuilderBase request, ListingPayload response, List<TemplateBase> list) {
                long wasteTime = System.currentTimeMillis() - startTime;
                if (wasteTime < timeout && list != null && list.size() > 0) {
                    dataManager.stampSessions(list, true);
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    message.obj = list;
                    message.arg1 = action;
                    // total is the end state that showStatus reads: 1 switches the footer to
                    // notifyLoadAll.
                    message.arg2 = response.total;
                    if (message.arg1 != 0) {
                        handler.sendMessageDelayed(message, 800 - wasteTime);
                    } else {
                        // A first-page reply is shown at once, while other actions wait for the
                        // 800 ms floor.
                        handler.sendMessage(message);
                    }
                    PageCounter.nextCount(config.scene, config.subscene, config.channel, action);
                } else if (wasteTime < timeout) {
                    Message message = handler.obtainMessage();
                    message.what = 3;
                    message.arg1 = action;
                    // 首次加载返回了数据但列表为空时，结束状态为1
                    if (action != 0 || response.json == null || response.errorCode != 0 || response.list != null) {
                        // If the first load has JSON, error code 0 and a null response list, arg2
                        // becomes 1. handleTimeout then shows status 2, and with an empty list
                        // that displays the none layout instead of the error layout.
                        message.arg2 = response.total;
                    } else {
                        message.arg2 = 1;
                    }
                    // This what=3 goes through handleTimeout, which also removes the original
                    // pending timeout from requestData.
                    handler.sendMessageDelayed(message, 800 - wasteTime);
                }
            }
        });
    }

    /**
     * Status codes: 1 to 3 cover the first load (start, failure, success), 4 to 6 pull-down
     * refresh, and 7 to 9 next page. total is the end state from the reply.
     */
    protected void showStatus(int status, int total) {
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "showStaus staus：" + status + " endState:" + total);
        }
        if (listView == null || loadLayout == null || footerView == null) {
            return;
        }
        if (status == 1) { // if is first page,
            // Full-page layouts are used only while getSize reports at most 1; otherwise the rows
            // stay and only the pull layout and footer change.
            if (listView.getSize() <= 1) {
                loadLayout.showLoading();
            }
        } else if (status == 2) { // first page load failed,
            if (listView.getSize() <= 1) {
                // A total of 0 shows the error layout and any other value the none layout; both
                // retry through reload.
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
        } else if (status == 3) { // first page load success,
            refreshLayout.setEnabled(sceneCommData.pulldownEnable);
            listView.setEnabled(true);
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
            listView.setPullMoreEnable(sceneCommData.pullupEnable);
            // The exact text "#00000000" maps straight to transparent; any other string goes
            // through ColorUtils.parseColor.
            listView.setBackgroundColor(TextUtils.equals(sceneCommData.bgColor, "#00000000") ? Color.TRANSPARENT : ColorUtils.parseColor(sceneCommData.bgColor));
            if (total == 1) {
                footerView.notifyLoadAll();
            } else {
                footerView.notifyLoadFinished();
            }
        } else if (status == 4) {  // if is refresh
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
            footerView.reset();
        } else if (status == 5) {// if pull down refresh failed
            refreshLayout.setRefreshing(false);
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
            if (total == 1) {
                footerView.notifyLoadAll();
            } else {
                footerView.notifyLoadFinished();
            }
        } else if (status == 6) {// if pull down refresh succeeded
            refreshLayout.setRefreshing(false);
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
            if (total == 1) {
                footerView.notifyLoadAll();
            } else {
                footerView.notifyLoadFinished();
            }
        } else if (status == 7) {  // if is LoadNextPage
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
        } else if (status == 8) {// if LoadNextPage failed
            refreshLayout.setRefreshing(false);
            loadLayout.hideAll();
            listView.setVisibility(VISIBLE);
            if (total == 1) {
                footerView.notifyLoadAll();
            } else {
                // Unlike statuses 5, 6 and 9, a failed next page that is not at the end marks the
                // footer as failed, not finished.
                footerView.notifyLoadFail();
            }
        } else if (status == 9) {// if LoadNextPage succeeded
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

}
