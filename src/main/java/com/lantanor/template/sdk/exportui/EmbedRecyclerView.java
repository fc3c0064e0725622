/*
 * Hosts a swipe-to-refresh, load-more list of templates fetched through ShareLauncher for the
 * scene held in mSceneCommData. The fetch begins either on attachment to a window, when layout
 * attributes gave a positive scene, or through manualStart. Both run innerStart, which inflates
 * the list once in start() and then requests data. Each request arms a 6-second timeout on
 * mHandler, and the ShareLauncher callback posts a success, timeout or error message back to that
 * handler. Refresh resets the page counter in userAction to 0 and load-more increments it, and
 * that counter decides whether a result replaces the list or is appended to it.
 */
package com.lantanor.template.sdk.exportui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.InflateException;
import android.widget.LinearLayout;

import com.melsarix.social.util.CollectionUtils;
import com.melsarix.social.util.ToastUtil;
import app.core.SdkConfig;
import app.bundle.BundleConverter;
import app.share.launch.ShareLauncher;
import app.template.BaseTemplate;
import com.lantanor.template.sdk.util.TemplateRouter;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.melsarix.social.R;
import com.melsarix.social.community.api2.TemplateDotPresenter;
import com.melsarix.social.seriousIllness.bean.TemplateDotBean;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.lantanor.template.sdk.exportui.adapter.TemplateRecyclerAdapter;
import com.lantanor.template.sdk.protocol.data.ProtocolHeader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EmbedRecyclerView extends EmbedViewBase implements com.aspsine.swipetoloadlayout.OnRefreshListener, OnLoadMoreListener {
    private static final boolean DEBUG = SdkConfig.isDebug();
    private static final String TAG = EmbedView.class.getSimpleName();

    /**
     * Message codes shared by request() and RecyclerViewHandler; a timeout message is also sent at
     * once when a fetch returns an empty list.
     */
    private static final int MSG_FETCH_SUCCESS = 0;
    private static final int MSG_TIMEOUT = 1;
    private static final int MSG_ERROR = 3;
    /**
     * Minimum time in milliseconds a result is held back when the page index is negative, measured
     * from the first item's requestTs.
     */
    private static final long MIN_LOADING_TIME = 600L;

    /**
     * The handler keeps only a weak reference to this view, so queued timeout or fetch messages do
     * not keep a detached view alive; messages that arrive after it is collected are dropped.
     */
    private final RecyclerViewHandler mHandler = new RecyclerViewHandler(this);

    private boolean bInited = false;
    private boolean bAutoStart = false;
    private boolean forceRefresh = false;
    private boolean loadMoreEnabled = true;
    private boolean refreshEnabled = true;
    private boolean dot = false;
    private RecyclerView mRecyclerView;
    private QSCSwapRecyclerView mQscSwapRecyclerView;
    private TemplateRecyclerAdapter mAdapter;
    private List<BaseTemplate> mData;

    private TemplateDotPresenter templateService;

    public EmbedRecyclerView(Context context) {
        this(context, null);
    }

    public EmbedRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmbedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mData = new ArrayList<>();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TemplateSDKAttr);

        // Reads the integer and string attributes by index into the scene data; a scene of 0, the
        // default when the attribute is absent, leaves the view waiting for manualStart.
        int scene = typedArray.getInteger(3, 0);
        int subscene = typedArray.getInteger(4, 0);
        int userAction = typedArray.getInteger(0, 0);
        String channel = typedArray.getString(1);
        String platSummary = typedArray.getString(2);
        if (scene > 0) {
            mSceneCommData.scene = scene;
            mSceneCommData.subscene = subscene;
            mSceneCommData.userAction = userAction;
            mSceneCommData.channel = channel;
            mSceneCommData.extra2 = platSummary;
            bAutoStart = true;
        }
        typedArray.recycle();
    }

    static class RecyclerViewHandler extends Handler {
        private final WeakReference<EmbedRecyclerView> viewRef;

        public RecyclerViewHandler(EmbedRecyclerView context) {
            viewRef = new WeakReference<EmbedRecyclerView>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            EmbedRecyclerView view = viewRef.get();
            if (view == null)
                return;

            switch (msg.what) {
                // A success cancels the pending 6-second timeout before the result is applied, so
                // the timeout branch does not also run for the same request.
                case MSG_FETCH_SUCCESS:
                    removeMessages(MSG_TIMEOUT);
                    view.handleResponse(msg);
                    break;

                case MSG_TIMEOUT:
                    view.handleTimeout(msg);
                    break;

                case MSG_ERROR:
                    view.handleError((ProtocolHeader) msg.obj);
                    break;

                default:
                    break;
            }
        }
    }

    private void handleResponse(Message msg) {
        if (msg == null) {
            return;
        }
        List<BaseTemplate> data = (List<BaseTemplate>) msg.obj;
        if (data == null) {
            return;
        }

        int action = msg.arg1;
        int realAction = msg.arg2;

        int count = data.size();

        if (DEBUG) {
            String s = "handleResponse action:" + action + " realAction:" + realAction + " count:" + count;
        }

        // A userAction of 0 means a first page or a refresh, so the adapter is rebuilt from an
        // emptied list before the new items are appended; later pages only append. The check reads
        // the current counter, not the msg.arg1 captured when the request was made.
        if (mSceneCommData.userAction == 0) {
            initAdapter();

            if (onDataLoadListener != null) {
                onDataLoadListener.onComplete();
            }

            // Posting defers the exposure report until the list has laid out the new items, so
            // visible positions can be read.
            mRecyclerView.post(() -> templateViewDot());
        }

        mData.addAll(data);
        mQscSwapRecyclerView.stopLoading();
        // The whole accumulated list is handed to the adapter again: 20 loaded items plus a page
        // of 10 gives 30 rows.
        mAdapter.setNewData(mData);
    }

    private void handleTimeout(Message msg) {
        if (msg == null)
            return;

        // A timeout or an empty result ends the loading indicator and disables load-more on the
        // list view; nothing after start() in this class turns load-more back on.
        mQscSwapRecyclerView.stopLoading();
        mQscSwapRecyclerView.setLoadMoreEnabled(false);

        // On the first page an empty adapter replaces the old content and the listener still gets
        // onComplete; on a later page a short toast says there is no more data.
        if (mSceneCommData.userAction == 0) {
            initAdapter();

            if (onDataLoadListener != null) {
                onDataLoadListener.onComplete();
            }

        } else if (mSceneCommData.userAction > 0) {
            ToastUtil.showShort("没有更多数据了");
        }

    }

    @Override
    protected void handleError(ProtocolHeader header) {
        // Stops the refresh or load-more indicator before the base class hands the error to the
        // listener or shows a toast.
        mQscSwapRecyclerView.stopLoading();
        super.handleError(header);
    }

    private void initAdapter() {
        // Clears the shared list before a new adapter is wired, so a first-page response starts
        // from nothing and a first-page timeout leaves an empty list.
        mData.clear();

        mAdapter = new TemplateRecyclerAdapter();
        mAdapter.setNewData(mData);
        mQscSwapRecyclerView.setAdapter(mAdapter);
    }


    /**
     * start() runs only on the first call; show() runs then, and on later calls when forceRefresh
     * is set, clearing the data and requesting again.
     */
    private void innerStart() {
        if (!bInited) {
            start();
        }

        if (!bInited || forceRefresh) {
            show();
        }

        bInited = true;
    }

    private void request() {
        // The page counter is captured now because onLoadMore or onRefresh may change
        // mSceneCommData.userAction before the callback arrives.
        final int pageIndex = mSceneCommData.userAction;

        Message msgTimeOut = mHandler.obtainMessage();
        msgTimeOut.what = MSG_TIMEOUT;
        // After 6000 ms this message runs handleTimeout unless a success message has removed it
        // first.
        mHandler.sendMessageDelayed(msgTimeOut, 6000);

        ShareLauncher.launch(getContext(), mSceneCommData, (scene, header, list) -> {
            if (header.code == 0) {
                if (list != null && list.size() > 0) {
                    Message msgFetch = mHandler.obtainMessage();
                    msgFetch.what = MSG_FETCH_SUCCESS;
                    msgFetch.obj = list;
                    msgFetch.arg1 = pageIndex;

                    // pageIndex 小于 0 时保证最短加载时长
                    long delta = System.currentTimeMillis() - list.get(0).requestTs;
                    // Example: with pageIndex -1 and a first item whose requestTs is 200 ms old,
                    // the message is delayed 400 ms; a pageIndex of 0 or more is delivered at once
                    // whatever the elapsed time.
                    if (pageIndex < 0 && delta < MIN_LOADING_TIME) {
                        mHandler.sendMessageDelayed(msgFetch, MIN_LOADING_TIME - delta);
                    } else {
                        mHandler.sendMessage(msgFetch);
                    }

                } else {
                    // A code of 0 with a null or empty list cancels the delayed timeout and sends
                    // an immediate one, which stops loading and disables load-more.
                    mHandler.removeMessages(MSG_TIMEOUT);
                    Message message = mHandler.obtainMessage();
                    message.what = MSG_TIMEOUT;
                    message.arg1 = pageIndex;
                    mHandler.sendMessage(message);
                }
            } else {
                // A non-zero header code reaches handleError through the handler, so the indicator
                // is stopped from the handler's thread rather than from inside the callback.
                mHandler.obtainMessage(MSG_ERROR, header).sendToTarget();
            }
        });
    }

    private void show() {
        mData.clear();
        request();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bAutoStart) {
            innerStart();
        }
    }

    /**
     * Ignored when layout attributes already configured a scene; otherwise the bundle replaces the
     * scene data, then the view starts or, with forceRefresh set, re-requests.
     */
    public void manualStart(Bundle bundle) {
        if (!bAutoStart) {
            mSceneCommData = BundleConverter.toProtocol(bundle);
            innerStart();
        }
    }

    /**
     * This flag and the one in setLoadMoreEnabled are read only in start(), so they must be set
     * before the first attachment or manualStart to take effect.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    private void start() {
        try {
            // Inflates the list layout into this view and wires its refresh and load-more
            // callbacks to this class; innerStart runs it only once through bInited.
            LinearLayout.inflate(getContext(), R.layout.layout_recyclerview, this);

            mQscSwapRecyclerView = (QSCSwapRecyclerView) findViewById(R.id.swap_qsc);
            mQscSwapRecyclerView.setOnRefreshListener(this);
            mQscSwapRecyclerView.setOnLoadMoreListener(this);
            mQscSwapRecyclerView.setRefreshEnabled(refreshEnabled);
            mQscSwapRecyclerView.setLoadMoreEnabled(loadMoreEnabled);
            mData.clear();

            mRecyclerView = mQscSwapRecyclerView.getCustomRecyclerView();
            // Each time scrolling comes to rest, the currently visible items are reported for
            // exposure.
            mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        templateViewDot();
                    }
                }
            });

        } catch (InflateException e) {
        }
    }

    @Override
    public void onRefresh() {
        mData.clear();
        // Setting the counter and the offset in extra1 back to 0 makes the next response take the
        // first-page path in handleResponse.
        mSceneCommData.userAction = 0;

        mSceneCommData.extra1 = 0;

        request();
    }

    @Override
    public void onLoadMore() {
        // Advances the page counter and sends the current item count as the offset: with 20 items
        // loaded and userAction 0, the request goes out with userAction 1 and extra1 20.
        mSceneCommData.userAction++;
        mSceneCommData.extra1 = mData.size();

        request();
    }

    public void setForceRefresh(boolean force) {
        forceRefresh = force;
    }

    // 上报模版曝光点
    private void templateViewDot() {
        // Nothing is reported unless setDot(true) was called and data is loaded.
        if(CollectionUtils.isEmpty(mData) || !dot) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int startPosition = manager.findFirstVisibleItemPosition();
        int endPosition = manager.findLastVisibleItemPosition();
        // Skips the report when the visible range does not fit the data: first 0 and last 10 over
        // 10 items gives 11 > 10, while a range of 0 to 4 over 10 items reports those 5.
        if (mData.size() <= 0 || startPosition < 0 || endPosition + 1 > mData.size()) {
            return;
        }
        List<BaseTemplate> items = mData.subList(startPosition, endPosition + 1);
        String appKey = TemplateRouter.getPageName(this.getContext());
        // A new session id is made for every report, so each scroll stop counts as its own
        // session.
        String sessionId = UUID.randomUUID().toString();
        List<TemplateDotBean.TemplateBean> beans = TemplateDotBean.getTemplates(items, 1, appKey, sessionId);
        if (!CollectionUtils.isEmpty(beans)) {
            // The presenter is created on the first non-empty report and reused afterwards.
            if (templateService == null)
                templateService = new TemplateDotPresenter();
            templateService.reportTemplateDots(beans);
        }
    }

    /**
     * Returns null until start() has inflated the layout.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setDot(boolean dot) {
        this.dot = dot;
    }

}
