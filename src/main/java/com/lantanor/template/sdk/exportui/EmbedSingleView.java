/*
 * Shows a single template, the first of a list, as a child of this vertical layout. The list comes
 * either from a bundle's initial template data or from a ShareLauncher fetch. Layout attributes
 * with a positive scene start it on attachment; otherwise manualStart supplies the scene from a
 * bundle. Results pass through SingleViewHandler as message code 0, and getViewDatas reads back
 * the JSON of any template views that were added.
 */
package com.lantanor.template.sdk.exportui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.core.SdkConfig;
import app.bundle.BundleConverter;
import app.share.launch.ShareLauncher;
import app.template.BaseTemplate;

import com.melsarix.social.R;
import com.lantanor.template.sdk.protocol.data.SceneInfo;
import com.lantanor.template.sdk.view.ContainerBase;
import com.lantanor.template.sdk.view.ContainerFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EmbedSingleView extends EmbedViewBase {
    private static final boolean DEBUG = SdkConfig.isDebug();
    private static final String TAG = EmbedView.class.getSimpleName();

    /**
     * Holds the view weakly so a late fetch result does not keep a detached view alive.
     */
    private final SingleViewHandler mHandler = new SingleViewHandler(this);

    private boolean bInited = false;
    private boolean bAutoStart = false;
    /**
     * This field hides the protected mSceneCommData of EmbedViewBase, so code here reads and
     * writes its own copy, while base-class methods see the other one.
     */
    private SceneInfo mSceneCommData = new SceneInfo();

    static class SingleViewHandler extends Handler {
        private final WeakReference<EmbedSingleView> viewRef;

        public SingleViewHandler(EmbedSingleView context) {
            viewRef = new WeakReference<EmbedSingleView>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            EmbedSingleView view = viewRef.get();
            if (view == null)
                return;

            switch (msg.what) {
                case 0:
                    // Code 0 is the only message acted on; it carries the template list, which may
                    // be null.
                    view.handleResponse((List<BaseTemplate>) msg.obj);
                    break;

                default:
                    break;
            }
        }
    }

    private void handleResponse(List<BaseTemplate> data) {
        if (data != null && data.size() > 0) {
            // Only the first template is shown and further items are ignored; a null or empty list
            // adds nothing.
            BaseTemplate t = data.get(0);

            ContainerBase view = ContainerFactory.create(getContext(), t);
            if (view != null)
                this.addView(view);
        }
    }


    public EmbedSingleView(Context context) {
        // No attributes are read here, so bAutoStart stays false and the view starts only through
        // manualStart.
        super(context);

        setOrientation(LinearLayout.VERTICAL);
    }

    public EmbedSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmbedSingleView(Context context, AttributeSet attrs, int defStyle) {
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
        // The bundle both replaces the scene data and may carry an initial template list that
        // skips the fetch.
        if (!bAutoStart) {
            mSceneCommData = BundleConverter.toProtocol(bundle);

            String dataStr = BundleConverter.getInitialTemplateList(bundle);
            List<BaseTemplate> initialDatas = BundleConverter.parseTemplateList(dataStr);

            innerStart(initialDatas);
        }
    }

    /**
     * 内部启动
     */
    private void innerStart(List<BaseTemplate> initialDatas) {
        // Starts at most once and only with a positive scene; a bundle without one leaves the view
        // empty and still allows a later call.
        if (!bInited && mSceneCommData.scene > 0) {

            bInited = true;

            if (initialDatas != null && initialDatas.size() > 0) {
                mHandler.obtainMessage(0, initialDatas).sendToTarget();
            } else {
                ShareLauncher.launch(getContext(), mSceneCommData, (scene, header, list) -> {
                    // The header code is not checked; the list is posted as is, and a null or
                    // empty one adds nothing.
                    mHandler.obtainMessage(0, list).sendToTarget();
                });
            }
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
