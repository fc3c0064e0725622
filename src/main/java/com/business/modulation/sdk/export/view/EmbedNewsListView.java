/*
 * Hosts a pull-to-refresh list of templates for one scene, configured once through loadScene, and
 * drives it through first load, pull-down refresh and next-page paging. Each load starts in
 * requestData, which queues a 6000 ms timeout and calls the static requestNet; the loader's
 * callback posts a TYPE_NET or TYPE_TIMEOUT message to ViewHandler, which calls back into this
 * view on the main thread. The requesting flag, shared by requestData, the handler and the detach
 * path, keeps one request in flight at a time. showStatus turns integer status codes into states
 * of the load layout, refresh layout and footer. Scene-keyed registries receive lifecycle,
 * visibility and scroll events under one key built from scene, subscene and channel.
 */
package com.business.modulation.sdk.export.view;

import android.app.Activity;
import android.content.Context;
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
import app.template.report.ResultCallback;
import app.template.report.TemplateLoader;
import app.listing.config.ListingConfig;
import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.listing.session.PageCounter;
import app.listing.session.SessionStamper;
import app.modulation.scene.SceneBundleCodec;
import app.util.KeyFormat;
import app.template.cache.TemplateCacheManager;
import app.notify.fragment.FragmentLifecycleReporter;
import app.notify.scroll.ScrollListenerRegistry;
import app.notify.scrollevent.ScrollEventSender;
import app.notify.visibility.VisibilityListener;
import app.notify.visibility.VisibilityRegistry;
import app.tab.template.TabTemplateLoader;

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
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ScreenSize;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 新闻列表视图
 */
public class EmbedNewsListView extends LinearLayout implements VisibilityListener {

	private static final String TAG = EmbedNewsListView.class.getSimpleName();

	/**
	 * Wraps the refresh layout, with the load layout added over it, so loading, error and empty
	 * states can cover the list.
	 */
	private ViewGroup container;
	private PullRefreshLayout refreshLayout;
	private LoadMoreListView listView;
	private CommonLoadLayout loadLayout;
	private LoadMoreFooterView footerView;

	private TemplateListAdapter adapter;

	/**
	 * True from requestData until ViewHandler handles a TYPE_NET or TYPE_TIMEOUT message, or the
	 * view is detached; while set, further requestData calls are ignored.
	 */
	private boolean requesting;

	/**
	 * Stamps session data onto templates: disk results with false, fresh network results with
	 * true.
	 */
	private SessionStamper dataStore = new SessionStamper();

	/**
	 * Created in the field initializer, so it is bound to the looper of the thread that constructs
	 * the view.
	 */
	protected ViewHandler handler = new ViewHandler(this);

	/**
	 * Starts as a default config and is replaced in loadScene by the decoded bundle, which may be
	 * null; most methods dereference it without a check.
	 */
	protected ListingConfig sceneComm = new ListingConfig();

	/**
	 * Set once by loadScene so that later loadScene calls do nothing and re-attaching the view
	 * reloads the scene.
	 */
	private boolean bundleLoaded = false;

	/**
	 * Before loadScene has run there is no scene to show, so attaching does nothing; after it,
	 * each re-attach starts a fresh load.
	 */
	private void handleAttach() {
		if (bundleLoaded) {
			DebugLog.isEnabled();
			handleShow();
		}
	}

	/**
	 * Order matters: templates are cleared and the page counter reset before any load, so paging
	 * restarts from its first page. The memory step then the disk step are tried; disk data is
	 * shown at once and a request follows 500 ms later without the loading layout, while with no
	 * disk data the loading layout is shown before that request.
	 */
	private void handleShow() {
		//如果没有sceneComm，则直接报异常
		if (sceneComm == null) {
			if (ModulationSdk.isDebug()) {
				throw new IllegalArgumentException("EmbedListView has't SceneCommData!");
			}
			return;
		}

		//标记没有模板数据
		sceneComm.applyTemplates((List<TemplateBase>) null);

		//清除计数器
		PageCounter.removeScene(sceneComm.scene, sceneComm.subscene);
		//从内存缓存中获取
		if (!loadFromCache()) {
			//从硬盘缓存中获取
			if (loadFromDisk()) {
				//先强制刷一次
				retryAfterDelay(true);
			} else {
				//从网络获取数据
				if (DebugLog.isEnabled()) {
					DebugLog.log(TAG, "handleShow step4 requestNet");
				}

				// Shows the loading layout and sends the first request after 500 ms.
				retryAfterDelay(false);
			}
		}
	}

	/**
	 * 暂停
	 */
	public void pauseCache() {
		if (sceneComm != null) {
			// The same scene, subscene and channel key is used by every registry call in this
			// class, so all events for one list share a key.
			String key = KeyFormat.sceneKeyWithTag(sceneComm.scene, sceneComm.subscene, sceneComm.channel);
			FragmentLifecycleReporter.reportLeave(key);
		}
	}

	/**
	 * 重新恢复
	 */
	public void resumeCache() {
		if (sceneComm != null) {
			String key = KeyFormat.sceneKeyWithTag(sceneComm.scene, sceneComm.subscene, sceneComm.channel);
			FragmentLifecycleReporter.reportEnter(key);
		}
	}

	/**
	 * Only runs for an auto-loading scene with a positive scene id; returns true when it has put a
	 * non-empty list on screen.
	 */
	protected boolean loadFromDisk() {
		//从硬盘缓存中获取，先强制刷一次
		if (sceneComm.autoLoad && sceneComm.scene > 0) {
			if (DebugLog.isEnabled()) {
				DebugLog.log(TAG, "handleShow step3 requestDisk");
			}
			String key = KeyFormat.sceneKeyWithTag(sceneComm.scene, sceneComm.subscene, sceneComm.channel);
			List<TemplateBase> templates = TemplateCacheManager.getInstance().load(key);
			// An empty or missing disk cache falls back to the tab templates built from the scene
			// config.
			if (templates == null || templates.size() == 0) {
				templates = TabTemplateLoader.getTabTemplates(sceneComm);
			}
			if (templates != null && templates.size() > 0) {
				if (DebugLog.isEnabled()) {
					DebugLog.log(TAG, "handleShow step3 requestDisk count=" + templates.size());
				}
				//时间戳
				dataStore.stampSessions(templates, false);
				//消息
				Message message = handler.obtainMessage(ViewHandler.TYPE_CACHE_MSG);
				// The message is passed to onCacheMessage directly rather than sent, so the list
				// shows synchronously; arg1 0 and arg2 0 lead to showStatus(3, 0), which leaves
				// the footer in its finished state.
				message.arg1 = 0;
				message.arg2 = 0;
				message.obj = templates;

				onCacheMessage(message);

				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false, so handleShow always goes on to the disk step.
	 */
	protected boolean loadFromCache() {
		//从内存缓存中获取
		if (DebugLog.isEnabled()) {
			DebugLog.log(TAG, "handleShow step1 requestCache");
		}
		return false;
	}

	/**
	 * Each trigger pairs a start status with a request action: pull-down is status 4 with action
	 * 1, paging is 7 with 2, retry is 1 with 0.
	 */
	protected void pullRefresh() {
		showStatus(4, 0);
		requestData(1);
	}

	protected void loadNextPage() {
		showStatus(7, 0);
		requestData(2);
	}

	protected void retryLoad() {
		showStatus(1, 0);
		requestData(0);
	}

	/**
	 * Instantiates a new list view and builds its child views.
	 */
	public EmbedNewsListView(Context context) {
		super(context);
		initViews(context);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		handleAttach();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Clears pending timeouts, delayed results and the retry runnable so none of them touch
		// the view after it leaves the window; requesting is reset here as its timeout is gone.
		handler.removeCallbacksAndMessages(null);
		requesting = false;
		super.onDetachedFromWindow();
	}

	/**
	 * Builds the refresh layout, the list view, the footer and the load layouts.
	 */
	protected void initViews(Context context) {
		refreshLayout = new PullRefreshLayout(context);
		listView = (LoadMoreListView) LayoutInflater.from(context)
				.inflate(R.layout.modulation_list_view, null);
		loadLayout = new CommonLoadLayout(context);
		footerView = new LoadMoreFooterView(context);

		listView.setFooterView(footerView);
		refreshLayout.setTargetView(listView);

		// The load layout is added after the refresh layout, so it is drawn above the list.
		container = NoSaveStateRelativeLayout.wrapView(refreshLayout);
		container.addView(loadLayout);
		addView(container);

		/* 加载失败布局 */
		LoadingLayout loadingView = new LoadingLayout(getContext());
		LoadErrorLayout errorView = new LoadErrorLayout(getContext());
		LoadNoneLayout noneView = new LoadNoneLayout(getContext());
		errorView.findViewById(R.id.loading_error).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				retryLoad();
			}
		});
		noneView.findViewById(R.id.common_refresh_retry).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				retryLoad();
			}
		});

		loadLayout.setLayouts(loadingView, errorView, noneView);

		// The list, the refresh gesture and its spinner stay disabled until status 3 enables them
		// from the scene config.
		listView.setEnabled(false);

		/* 下拉刷新 */
		refreshLayout.setRefreshType(0, -1);
		refreshLayout.setRefreshDrawable(new NormalRefreshLayout(getContext(), refreshLayout));
		refreshLayout.setRefreshingEnable(false);
		refreshLayout.setEnabled(false);

		// The drag distance scales with screen width; a 1080 px wide screen gives 1080 / 3.6 = 300
		// px.
		int totalDistance = (int) (ScreenSize.getScreenWidth(AppContext.getContext()) / 3.6f);
		refreshLayout.setTotalDragDistance(totalDistance);
		refreshLayout.setSpinnerFinalOffset(totalDistance);
		refreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (DebugLog.isEnabled()) DebugLog.log(TAG, "onRefresh");
				pullRefresh();
			}
		});

		/* 上拉翻页 */
		footerView.setOnLoadNextPageListener(
				new LoadMoreFooterView.OnLoadNextPageListener() {
					@Override
					public void onLoadNextPage() {
						if (DebugLog.isEnabled()) DebugLog.log(TAG, "onLoadNextPage");
						loadNextPage();
					}
				});

		/* 列表滚动 */
		listView.setOnInterceptScrollListener(
				new LoadMoreListView.OnInterceptScrollListener() {
					// Built on the first event after the scene id is positive and reused
					// afterwards.
					private String key;
					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
						if (sceneComm != null && sceneComm.scene > 0) {
							if (TextUtils.isEmpty(key)) {
								key = KeyFormat.sceneKeyWithTag(sceneComm.scene, sceneComm.subscene, sceneComm.channel);
							}
							ScrollListenerRegistry.getInstance().dispatchScroll(key,
									view, firstVisibleItem, visibleItemCount, totalItemCount);
						}
					}

					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
						if (sceneComm != null && sceneComm.scene > 0) {
							if (TextUtils.isEmpty(key)) {
								key = KeyFormat.sceneKeyWithTag(sceneComm.scene, sceneComm.subscene, sceneComm.channel);
							}
							ScrollEventSender.sendScrollStateChanged(key);
						}
					}
				});

		// The adapter is created only once and is the single source of the rows that
		// handleNetResponse reads back for append and paging.
		if (adapter == null) {
			adapter = new TemplateListAdapter(getContext());
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Shows disk-cached templates: stores them in the scene config, marks the first load done with
	 * arg2 as the total, replaces the adapter rows and stops any refresh spinner.
	 */
	private void onCacheMessage(Message msg) {
		if (DebugLog.isEnabled()) {
			DebugLog.log(TAG, "handleCacheResponse");
		}
		if (msg == null || msg.obj == null) {
			return;
		}

		@SuppressWarnings("unchecked")
		List<TemplateBase> items = (List<TemplateBase>) msg.obj;
		int action = msg.arg1;
		int total = msg.arg2;
		int count = items.size();
		if (DebugLog.isEnabled()) {
			DebugLog.log(TAG, "handleCacheResponse step1 action:" + action + " count:" + count);
		}

		//设置到场景配置数据中
		sceneComm.applyTemplates(items);

		showStatus(3, total);
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
		refreshLayout.setRefreshing(false);
	}

	//action：0 首次加载，1 下拉刷新，2 上拉翻页
	protected void handleTimeout(Message msg) {
		if (DebugLog.isEnabled()) {
			DebugLog.log(TAG, "handleTimeout");
		}
		if (msg == null) {
			return;
		}

		// Maps the action to its failure status: 0 to 2, 1 to 5, 2 to 8; any other action changes
		// nothing.
		int action = msg.arg1;
		int total = msg.arg2;
		if (action == 0) {
			showStatus(2, total);
		} else if (action == 1) {
			showStatus(5, total);
		} else if (action == 2) {
			showStatus(8, total);
		}
	}

	/**
	 * Callers may fire freely; a call made while requesting is set is dropped, not queued.
	 */
	protected void requestData(int action) {
		if (!requesting) {
			requesting = true;

			if (DebugLog.isEnabled()) {
				DebugLog.log(TAG, "requestData, action = " + action);
			}

			//定时器
			Message message = handler.obtainMessage();
			message.what = ViewHandler.TYPE_TIMEOUT;
			message.arg1 = action;
			// This timeout reports failure if no result message removes it first; requestNet also
			// skips its own failure message when the load took 6000 ms or more, leaving this one
			// to report.
			handler.sendMessageDelayed(message, 6000L);

			//请求网络
			requestNet(dataStore, this.sceneComm, action, handler, 6000L);
		}
	}

	/**
	 * Handles TYPE_CACHE messages with the same steps as onCacheMessage.
	 */
	private void onCacheResponse(Message msg) {
		if (DebugLog.isEnabled()) {
			DebugLog.log(TAG, "handleCacheResponse");
		}
		if (msg == null || msg.obj == null) {
			return;
		}

		@SuppressWarnings("unchecked")
		List<TemplateBase> items = (List<TemplateBase>) msg.obj;
		int action = msg.arg1;
		int total = msg.arg2;
		int count = items.size();
		if (DebugLog.isEnabled()) {
			DebugLog.log(TAG, "handleCacheResponse step1 action:" + action + " count:" + count);
		}

		//设置到场景配置数据中
		sceneComm.applyTemplates(items);

		showStatus(3, total);
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
		refreshLayout.setRefreshing(false);
	}

	/**
	 * Only the first call decodes the bundle; handleShow runs even if the decoded config is null,
	 * which in debug builds throws from handleShow.
	 */
	public void loadScene(Bundle bundle) {
		if (!bundleLoaded) {
			DebugLog.isEnabled();
			sceneComm = SceneBundleCodec.toSceneInfo(bundle);
			bundleLoaded = true;
			handleShow();

			if (sceneComm != null) {
				String key = KeyFormat.sceneKeyWithTag(sceneComm.scene, sceneComm.subscene, sceneComm.channel);
				// The view's hash code is the entry id, so release can unregister this exact view
				// under the shared scene key.
				VisibilityRegistry.getInstance().register(key, "" + hashCode(), this);
			}
		}
	}

	/**
	 * Reports destroy and drops the visibility entry; there is no guard, so a second call repeats
	 * both.
	 */
	public void release() {
		if (sceneComm != null) {
			String key = KeyFormat.sceneKeyWithTag(sceneComm.scene, sceneComm.subscene, sceneComm.channel);
			FragmentLifecycleReporter.reportDestroy(key);
			VisibilityRegistry.getInstance().unregister(key, "" + hashCode());
		}
	}

	/**
	 * skipLoading is true when cached rows are already on screen, so the loading layout does not
	 * hide them.
	 */
	protected void retryAfterDelay(boolean skipLoading) {
		if (!skipLoading) {
			showStatus(1, 0);
		}
		//延迟多少毫秒重新请求数据
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				requestData(0);
			}
		}, 500L);
	}

	/**
	 * A null list is ignored; for a list that arrives, action 0 replaces the rows and saves to
	 * memory and disk, action 1 does the same unless pulldownType is append, and action 2 appends
	 * a page. Templates are applied to the scene config only when non-empty.
	 */
	protected void handleNetResponse(Message msg) {
		if (DebugLog.isEnabled()) {
			DebugLog.log(TAG, "handleNetResponse");
		}
		//如果没有或者没有数据，直接忽略
		if (msg == null || msg.obj == null) {
			return;
		}

		@SuppressWarnings("unchecked")
		List<TemplateBase> items = (List<TemplateBase>) msg.obj;
		int action = msg.arg1;
		int total = msg.arg2;
		int count = items.size();
		if (DebugLog.isEnabled()) {
			DebugLog.log(TAG, "handleNetResponse step1 action:" + action + " count:" + count);
		}

		//设置到场景配置数据中
		if (items != null && items.size() > 0) {
			sceneComm.applyTemplates(items);
		}

		// Example: first load with 10 items and total 1 gives status 3 and a footer in its
		// load-all state; with 0 items it gives status 2.
		if (action == 0) {
			//如果count个数大于0，则显示Done，否则显示Error
			if (items.size() > 0) {
				showStatus(3, total);
			} else {
				showStatus(2, total);
			}
			String key = KeyFormat.sceneKeyWithTag(sceneComm.scene, sceneComm.subscene, sceneComm.channel);
			TemplateCacheManager.getInstance().saveToMemory(key, items);
			TemplateCacheManager.getInstance().saveToDisk(key, items);

			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		} else if (action == 1) {
			if (items.size() > 0) {
				showStatus(6, total);
			} else {
				showStatus(5, total);
			}

			//加载到缓存中去
			String key = KeyFormat.sceneKeyWithTag(sceneComm.scene, sceneComm.subscene, sceneComm.channel);
			TemplateCacheManager.getInstance().saveToMemory(key, items);
			TemplateCacheManager.getInstance().saveToDisk(key, items);

			// In append mode new items are prepended to the adapter's current list, e.g. 5 fresh
			// plus 20 shown gives 25 rows, while the caches hold only the 5 fresh items.
			if ("append".equals(sceneComm.pulldownType)) {
				List<TemplateBase> list = adapter.getItems();
				if (items != null) {
					list.addAll(0, items);
				}

				adapter.setItems(list);
				adapter.notifyDataSetChanged();
			} else {
				adapter.setItems(items);
				adapter.notifyDataSetChanged();
			}
		} else if (action == 2) {
			if (items.size() > 0) {
				showStatus(9, total);
			} else {
				showStatus(8, total);
			}

			// The adapter's own list is extended in place; only the new page goes to the memory
			// cache and nothing goes to disk.
			List<TemplateBase> list = adapter.getItems();
			list.addAll(items);
			//加载到内存缓存中去
			String key = KeyFormat.sceneKeyWithTag(sceneComm.scene, sceneComm.subscene, sceneComm.channel);
			TemplateCacheManager.getInstance().saveToMemory(key, items);

			adapter.setItems(list);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * The visibility value is ignored; any change scrolls to the top and starts a refresh unless a
	 * request or refresh is already running.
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

	// ============================================================================================
	// Handler
	// ============================================================================================

	private static class ViewHandler extends Handler {

		/**
		 * Message codes; TYPE_TIMEOUT is both the timeout queued by requestData and the failure
		 * message sent by requestNet.
		 */
		public static final int TYPE_CACHE = 0;
		public static final int TYPE_CACHE_MSG = 1;
		public static final int TYPE_NET = 2;
		public static final int TYPE_TIMEOUT = 3;

		/**
		 * Held weakly so queued messages do not keep a released view alive.
		 */
		private WeakReference<EmbedNewsListView> viewRef;

		public ViewHandler(EmbedNewsListView view) {
			this.viewRef = new WeakReference<>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (viewRef == null) {
				return;
			}
			// Messages are dropped once the view is collected, or when its context is not an
			// Activity or that Activity is finishing.
			EmbedNewsListView view = this.viewRef.get();
			if (view == null) {
				return;
			}
			//忽略不对应Activity
			if (!(view.getContext() instanceof Activity) || ((Activity) view.getContext()).isFinishing()) {
				return;
			}

			switch (msg.what) {
				case TYPE_CACHE:
					//移除超时事件
					removeMessages(TYPE_TIMEOUT);

					view.onCacheResponse(msg);
					break;
				case TYPE_CACHE_MSG:
					//移除超时事件
					removeMessages(TYPE_TIMEOUT);

					view.onCacheMessage(msg);
					break;
				case TYPE_NET:
					//移除超时事件
					removeMessages(TYPE_TIMEOUT);

					view.handleNetResponse(msg);
					// Cleared after the response is applied, so a request started from within the
					// response handling would be dropped.
					view.requesting = false;
					break;
				case TYPE_TIMEOUT:
					//移除超时事件
					removeMessages(TYPE_TIMEOUT);

					view.handleTimeout(msg);
					view.requesting = false;
					break;
			}
		}

	}

	/**
	 * Static and reaches the view only through the handler, so the callback holds no strong
	 * reference to it.
	 */
	public static void requestNet(SessionStamper dataStore, ListingConfig sceneComm, int action, ViewHandler handler, long delay) {
		final long startTime = System.currentTimeMillis();
		//先Peek一下，不+1
		sceneComm.action = PageCounter.peekCount(sceneComm.scene, sceneComm.subscene, sceneComm.channel, action);
		// peekCount reads the page counter without advancing it; nextCount advances it only after
		// a successful, non-empty result, so failed pages are requested again.
		TemplateLoader.load(AppContext.getContext(), sceneComm, new ResultCallback() {
			@Override
			public void onResult(UrlBuilderBase builder, ListingPayload result, List<TemplateBase> resultList) {
				//延迟，用于显示刷新的动画
				final long endTime = System.currentTimeMillis();
				// Elapsed load time, used both to spot late results and to pad fast ones.
				final long interval = endTime - startTime;
				//再分两种情况，一种是成功，一种是超时
				if (interval < delay && resultList != null && resultList.size() > 0) {
					//设置时间
					dataStore.stampSessions(resultList, true);

					//成功情况直接发送
					Message msg2 = handler.obtainMessage();
					msg2.what = ViewHandler.TYPE_NET;
					msg2.obj = resultList;
					msg2.arg1 = action;
					msg2.arg2 = result.total;

					//发消息到handler里面
					if (action != 0) {
						// Refresh and paging results are padded to at least 800 ms so the spinner
						// stays visible, e.g. a 300 ms load is delivered after 500 ms; past 800 ms
						// the negative delay is treated by Handler as zero.
						handler.sendMessageDelayed(msg2, 800L - interval);
					} else {
						//第一次要刷新，直接发
						handler.sendMessage(msg2);
					}

					//addCount
					PageCounter.nextCount(sceneComm.scene, sceneComm.subscene, sceneComm.channel, action);
				} else {
					//失败情况要包装一下，否则会立即返回
					Message msg3 = handler.obtainMessage();
					msg3.what = ViewHandler.TYPE_TIMEOUT;
					msg3.arg1 = action;
					// The total is 1 only for a first load whose response has json, error code 0
					// and no list, which makes status 2 show the empty layout instead of the error
					// one.
					msg3.arg2 = (action != 0 || result.json == null || result.errorCode != 0 || result.list != null) ? result.total : 1;

					//延迟发送
					if (interval < delay) {
						// A load that took 6000 ms or more sends nothing here.
						handler.sendMessageDelayed(msg3, 800L - interval);
					}
				}
			}
		});
	}

	//状态码：1-3 首次加载（加载中/失败/完成），4-6 下拉刷新，7-9 上拉翻页
	protected void showStatus(int status, int total) {

		if (DebugLog.isEnabled()) {
			DebugLog.log(TAG, "showStaus staus：" + status
					+ " endState:" + total);
		}

		// Returns early if any of the three views is missing.
		if (listView == null || loadLayout == null || footerView == null) {
			return;
		}

		// The full-screen layouts are used only when the list reports a size of at most 1;
		// otherwise failures go to the spinner and footer.
		if (status == 1) {
			if (listView.getSize() <= 1) {
				loadLayout.showLoading();
			}
		} else if (status == 2) {
			// On the empty-list path a total of 0 shows the error layout and any other total shows
			// the empty layout.
			if (listView.getSize() <= 1) {
				if (total == 0) {
					loadLayout.showError();
				} else {
					loadLayout.showNone();
				}
			} else {
				refreshLayout.setRefreshingEnable(true);
				refreshLayout.setEnabled(sceneComm.pulldownEnable);
				refreshLayout.setRefreshing(false);
				if (sceneComm.pullupEnable) {
					footerView.notifyLoadFail();
				} else {
					footerView.notifyLoadFinished();
				}
			}
		} else if (status == 3) {
			refreshLayout.setEnabled(sceneComm.pulldownEnable);
			listView.setEnabled(true);
			loadLayout.hideAll();
			listView.setVisibility(VISIBLE);

			listView.setPullMoreEnable(sceneComm.pullupEnable);

			// The fully transparent string maps straight to 0; any other value goes through
			// ColorUtils.
			listView.setBackgroundColor(TextUtils.equals(sceneComm.bgColor, "#00000000") ? 0x00000000 : ColorUtils.parseColor(sceneComm.bgColor));

			// Across statuses 3, 5, 6, 8 and 9, a total of 1 puts the footer in its load-all
			// state.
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
				// A failed page leaves the footer in its failed state so paging can be tried
				// again.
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
}
