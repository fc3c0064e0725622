/*
 * Shows a list of templates fetched through ShareLauncher and switches between init, loading,
 * shown and error states. Scene data comes from layout attributes, which enable auto start on
 * window attach, or from a Bundle passed to manualStart. Either path runs innerStart once, which
 * inflates the list and then issues a request. Each request posts a timeout to WeakHandler; the
 * launch callback posts a success or timeout message through the same handler, which dispatches to
 * handleResponse or handleTimeout.
 */
package com.lantanor.template.sdk.exportui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.widget.ListView;

import app.core.SdkConfig;
import app.bundle.BundleConverter;
import app.share.launch.ResultCallback;
import app.share.launch.ShareLauncher;
import app.share.params.UrlBuilder;
import app.template.BaseTemplate;

import com.melsarix.social.R;
import com.lantanor.template.sdk.exportui.adapter.LegacyTemplateAdapter;
import com.lantanor.template.sdk.protocol.data.ProtocolHeader;
import com.lantanor.template.sdk.protocol.data.SceneInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A trivial container of templates
 */
@Deprecated
public class EmbedListView extends EmbedViewBase implements View.OnClickListener {
    private static final boolean DEBUG = SdkConfig.isDebug();
    private static final String TAG = EmbedView.class.getSimpleName();

    private static final int STATE_INIT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_SHOW = 2;
    private static final int STATE_ERROR = 3;

    /**
     * Created in a field initializer, so the handler binds to the Looper of the thread that
     * constructs the view, and callback results, whatever thread they arrive on, are handled
     * there.
     */
    private final WeakHandler mHandler = new WeakHandler(EmbedListView.this);

    private boolean bInited = false;
    /**
     * True only when the layout attributes carry a positive main id; onAttachedToWindow then
     * starts the view, and manualStart ignores its Bundle.
     */
    private boolean bAutoStart = false;
    private SceneInfo mSceneCommData = new SceneInfo();

    private View mNetErrorView;
    private View mLoading;
    private View mNoContentView;

    private LegacyTemplateAdapter mAdapter;
    private ListView mListView;

    public EmbedListView(Context context) {
        super(context);
    }

    public EmbedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index within TemplateSDKAttr; missing integers default to 0 and
        // missing strings to null, and the TypedArray is recycled once the values are copied.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TemplateSDKAttr);
        int mainId = arr.getInteger(3, 0);
        int subId = arr.getInteger(4, 0);
        int action = arr.getInteger(0, 0);
        String carrier = arr.getString(1);
        String ext = arr.getString(2);

        // a positive main id in the layout attributes enables auto start
        if (mainId > 0) {
            mSceneCommData.scene = mainId;
            mSceneCommData.subscene = subId;
            mSceneCommData.userAction = action;
            mSceneCommData.channel = carrier;
            mSceneCommData.extra2 = ext;

            bAutoStart = true;
        }
        arr.recycle();
    }

    public EmbedListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The adapter's items are replaced wholesale, and an empty list shows the error state rather
     * than an empty list.
     */
    private void handleResponse(Message message) {
        if (message == null || message.obj == null) return;
        List<BaseTemplate> content = (List<BaseTemplate>) message.obj;
        int action = message.arg1;
        int realAction = message.arg2;
        int count = content.size();

        mAdapter.setItems(content);
        mAdapter.notifyDataSetChanged();

        if (content.size() > 0) showState(STATE_SHOW);
        else showState(STATE_ERROR);
    }

    private void handleTimeout(Message message) {
        if (message == null) return;

        showState(STATE_ERROR);
    }

    private void show() {
        request(0);
        showState(STATE_LOADING);
    }

    private void start() {
        try {
            inflate(getContext(), R.layout.layout_listview, this);

            mListView = (ListView) findViewById(R.id.lv_portal_fragment);

            mAdapter = new LegacyTemplateAdapter(getContext());
            mListView.setAdapter(mAdapter);

            showState(STATE_INIT);
        } catch(InflateException e) {
        }
    }

    /**
     * The timeout is posted before the launch so it covers the whole call; if no success is
     * handled within 6000 ms, handleTimeout shows the error state, though a later success still
     * refills the list.
     */
    private void request(final int action) {
        final Message timeoutMsg = mHandler.obtainMessage();
        timeoutMsg.what = WeakHandler.MSG_TIMEOUT;
        mHandler.sendMessageDelayed(timeoutMsg, 6000L);

        ShareLauncher.launch(getContext(), mSceneCommData, new ResultCallback() {
            @Override
            public void onResult(UrlBuilder scene, ProtocolHeader header, List<BaseTemplate> templates) {
                if (templates != null && templates.size() > 0) {
                    final Message message = mHandler.obtainMessage();
                    message.what = WeakHandler.MSG_SUCCESS;
                    message.obj = templates;
                    message.arg1 = action;

                    BaseTemplate template = templates.get(0);
                    // Elapsed time is measured from the first template's requestTs. With a
                    // negative action and 200 ms elapsed, the message waits 400 ms so loading
                    // stays visible for at least 600 ms; with action 0, as both callers here pass,
                    // it is sent at once.
                    long elapsed = System.currentTimeMillis() - template.requestTs;
                    // At least the loading view
                    if (action < 0 && elapsed < 600) {
                        mHandler.sendMessageDelayed(message, 600-elapsed);
                    } else {
                        mHandler.sendMessage(message);
                    }
                } else {
                    // A null or empty result drops the pending timeout and sends one immediately,
                    // so the error appears without the 6-second wait.
                    mHandler.removeMessages(WeakHandler.MSG_TIMEOUT);
                    final Message message = mHandler.obtainMessage();
                    message.what = WeakHandler.MSG_TIMEOUT;
                    message.arg1 = action;
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    private void showState(int state) {
    }

    /***************************************************************************
     ********************************** Handlers *******************************
     **************************************************************************/
    static class WeakHandler extends Handler {
        static final int MSG_SUCCESS = 0;
        static final int MSG_TIMEOUT = 1;
        /**
         * Held weakly so queued messages, such as a pending timeout, do not keep a detached view
         * alive; once the view is collected, its messages are ignored.
         */
        private final WeakReference<EmbedListView> viewRef; 
        public WeakHandler(EmbedListView view) {  
            viewRef = new WeakReference<>(view);  
        }  

        @SuppressWarnings("unchecked")
        @Override  
        public void handleMessage(Message message) {  
            EmbedListView view = viewRef.get();  
            if (view != null) {  
                switch(message.what) {  
                case MSG_SUCCESS:
                    removeMessages(MSG_TIMEOUT);
                    view.handleResponse(message);
                    break;
                case MSG_TIMEOUT:
                    view.handleTimeout(message);
                    break;
                }
            }  
        }  
    }

    /**
     * bInited makes repeated attaches or calls a no-op; start must precede show because
     * handleResponse fills the adapter that start creates.
     */
    private void innerStart() {
        if (bInited == false) {
            bInited = true;

            start();
            show();
        }
    }

    /**
     * When auto start is off, the Bundle replaces the scene data and the view starts at once,
     * attached or not.
     */
    public void manualStart(Bundle bundle) {
        if (!bAutoStart) {
            mSceneCommData = BundleConverter.toProtocol(bundle);
            innerStart();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bAutoStart) {
            innerStart();
        }
    }

    @Override
    public void onClick(View view) {
        // Each click starts a new request with its own timeout; messages still pending from
        // earlier requests are not removed.
        showState(STATE_LOADING); 
        request(0);
    }


}
