/*
 * Renders every template of a list as stacked children of this vertical layout, replacing earlier
 * children on each load. The list comes from a bundle's initial data or from a ShareLauncher fetch
 * for the scene in mSceneCommData. The callback posts either the list as code 0 or the header as
 * code 1 to ViewHandler on the main looper. handleResponse removes duplicate uniqueids, assigns
 * positions and notifies the load listener, while errors go to the base handleError. forceRefresh
 * lets a later manualStart reload instead of being ignored after the first start.
 */
package com.lantanor.template.sdk.exportui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.core.SdkConfig;
import app.bundle.BundleConverter;
import app.share.launch.ShareLauncher;
import app.template.BaseTemplate;

import com.melsarix.social.R;
import com.lantanor.template.sdk.protocol.data.ProtocolHeader;
import com.lantanor.template.sdk.view.ContainerBase;
import com.lantanor.template.sdk.view.ContainerFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EmbedView extends EmbedViewBase {
    private static final boolean DEBUG = SdkConfig.isDebug();

    private static final String TAG = EmbedView.class.getSimpleName();
    static class ViewHandler extends Handler {
        private final WeakReference<EmbedView> viewRef;

        public ViewHandler(EmbedView context) {
            // Bound to the main looper, so results posted from the ShareLauncher callback are
            // handled on the UI thread whichever thread delivers them.
            super(Looper.getMainLooper());
            viewRef = new WeakReference<EmbedView>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            EmbedView view = viewRef.get();
            if (view == null)
                return;

            switch (msg.what) {
                case 0:
                    view.handleResponse((List<BaseTemplate>) msg.obj);
                    break;

                case 1:
                    view.handleError((ProtocolHeader) msg.obj);
                    break;

                default:
                    break;
            }
        }

    }

    private final ViewHandler mHandler = new ViewHandler(this);

    private boolean bInited = false;
    private boolean bAutoStart = false;
    private boolean forceRefresh = false;

    private void handleResponse(List<BaseTemplate> data) {
        if (data != null && data.size() > 0) {
            // Removes later templates whose uniqueid was already seen and keeps the first; the
            // list passed in is changed in place, so ids A, B, A become A, B.
            Map<String, Integer> idx = new HashMap<>();
            Iterator<BaseTemplate> iterator = data.iterator();
            while (iterator.hasNext()) {
                BaseTemplate t = iterator.next();
                if (t != null) {
                    if (idx.containsKey(t.uniqueid)) {
                        iterator.remove();
                    }
                    idx.put(t.uniqueid, 0);
                }
            }
        }

        // Old children are dropped even when the new list is null or empty, so an empty result
        // clears the view.
        this.removeAllViews();
        if (data != null && data.size() > 0) {
            int count = data.size();
            for (int i = 0; i < count; ++i) {
                BaseTemplate t = data.get(i);
                if (t != null) {
                    // Positions are 1-based by list index: after A, B, A is reduced to A, B, A
                    // gets locationY 1 and B gets 2; a null entry still uses up an index.
                    t.locationX = 1;
                    t.locationY = i + 1;

                    ContainerBase view = ContainerFactory.create(getContext(), t);
                    if (view != null) {
                        this.addView(view);
                    }
                }
            }
        }

        // The listener is told the load completed even when nothing was shown.
        if (onDataLoadListener != null) {
            onDataLoadListener.onComplete();
        }
    }

    public EmbedView(Context context) {
        // This constructor reads no attributes, so the view starts only through manualStart.
        super(context);

        setOrientation(LinearLayout.VERTICAL);
    }

    public EmbedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        setOrientation(LinearLayout.VERTICAL);
    }

    public EmbedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(LinearLayout.VERTICAL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TemplateSDKAttr);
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

    private void init() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bAutoStart) {
            innerStart(null);
        }
    }

    /**
     * 手动初始模板
     */
    public void manualStart(Bundle bundle) {
        // Ignored when layout attributes already set a positive scene; otherwise the bundle
        // supplies the scene and an optional initial list.
        if (!bAutoStart) {
            mSceneCommData = BundleConverter.toProtocol(bundle);

            String dataStr = BundleConverter.getInitialTemplateList(bundle);
            List<BaseTemplate> initialDatas = BundleConverter.parseTemplateList(dataStr);

            innerStart(initialDatas);
        }
    }

    public void setForceRefresh(boolean force) {
        this.forceRefresh = force;
    }

    /**
     * 内部启动
     */
    private void innerStart(List<BaseTemplate> initialDatas) {
        if (!bInited) {
            this.init();
        }

        // The first call always starts; later calls start again only with forceRefresh set, so a
        // second manualStart after setForceRefresh(true) reloads and replaces the children.
        if (!bInited || forceRefresh)
            start(initialDatas);

        bInited = true;
    }

    private void start(List<BaseTemplate> initialDatas) {
        // A non-empty initial list goes straight to the handler without a fetch.
        if (initialDatas != null && initialDatas.size() > 0) {
            mHandler.obtainMessage(0, initialDatas).sendToTarget();
        } else {
            ShareLauncher.launch(getContext(), mSceneCommData, (scene, header, list) -> {
                // A code of 0 posts the list as message 0; any other code posts the header as
                // message 1 for handleError.
                if (header.code == 0) {
                    mHandler.obtainMessage(0, list).sendToTarget();
                } else {
                    mHandler.obtainMessage(1, header).sendToTarget();
                }
            });
        }
    }

    /**
     * 获取视图对应的数据json字符串
     */
    public List<String> getViewDatas() {
        List<String> jsons = new ArrayList<>();
        // Walks the children in order and serializes the template of each container, skipping
        // other views and containers without a template.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ContainerBase) {
                ContainerBase childView = (ContainerBase) child;
                BaseTemplate t = childView.getTemplate();
                if (t != null) {
                    jsons.add(t.toJsonString());
                }
            }
        }

        return jsons;
    }
}
