/*
 * Base view for template containers. The template constructor runs inflate, init and update in
 * that order, and each step is guarded so a failure is only logged. Update registers the container
 * with NotifyCenter under a scene, subscene and channel key. onNotify turns lifecycle, scroll and
 * page messages into onResume, onPause, onDestory, exposure reports or onContainerMsg, and
 * detaching from the window unregisters. A bottom divider found by id is handled alongside the
 * subclass hooks.
 */
package com.business.modulation.sdk.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.util.KeyFormat;
import app.notify.NotifyCenter;
import app.notify.NotifyListener;
import app.notify.fragment.FragmentLifecycleReporter;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.view.containers.divider.ContainerBottomDivider;
import com.business.modulation.sdk.view.exposure.ExposureTracker;
import com.melsarix.social.R;

public abstract class ContainerBase extends LinearLayout implements NotifyListener {
    /**
     * True between a handled enter and the next leave; it keeps onResume and onPause from firing
     * twice in a row.
     */
    private   boolean                  bEntered;
    protected Context                  mContext;
    protected Handler                  mHandler;
    protected ContainerBottomDivider   mBottomDivider;
    protected ExposureTracker mPvReport;

    public ContainerBase(Context context, TemplateBase base) {
        super(context);
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
        mPvReport = new ExposureTracker(this, base);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        inflateView();
        // The inner hooks run inside this super constructor, before the subclass's own field
        // initialisers. A subclass field with an initialiser would overwrite a value set in a
        // hook, so fields set there should have none.
        initView(base);
        updateView(base);
    }

    /**
     * These constructors do no setup: mContext, mHandler and mPvReport stay null, and the inflate,
     * init and update steps do not run.
     */
    public ContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ContainerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract void inflateViewInner();

    protected abstract void initViewInner(final TemplateBase template);

    protected abstract void updateViewInner(final TemplateBase template);

    public abstract TemplateBase getTemplate();

    public final void inflateView() {
        try {
            inflateViewInner();
        } catch (Throwable t) {
            Log.e("TEMPLATESDK_INFLATE", "ContainerBase inflateView t:" + t);
        }
    }

    protected ContainerBottomDivider getDividerInner() {
        return mBottomDivider;
    }

    protected void initDividerInner(final TemplateBase template) {
        // The divider is looked up once by id and cached. If the layout has no such view, or the
        // view is of another type, divider init and update are skipped.
        if (mBottomDivider == null) {
            View v = findViewById(R.id.container_bottom_divider);
            if (v != null && v instanceof ContainerBottomDivider) {
                mBottomDivider = (ContainerBottomDivider) v;
            }
        }
        if (mBottomDivider != null) {
            mBottomDivider.init(template);
        }
    }

    public final void initView(final TemplateBase template) {
        try {
            // The divider comes first, so it is set up even if initViewInner throws. If
            // initDividerInner throws, initViewInner is skipped and the error is only logged.
            initDividerInner(template);
            initViewInner(template);
        } catch (Throwable t) {
            Log.e("TEMPLATESDK_INFLATE", "ContainerBase initView t:" + t);
        }
    }

    protected void setViewVisibility(final int id, final int visibility) {
        View v = findViewById(id);
        if (v != null) {
            // Ids not found in this view are ignored, and the view is touched only when its
            // visibility differs.
            if (v.getVisibility() != visibility) {
                v.setVisibility(visibility);
            }
        }
    }

    protected int getColor(int res) {
        return mContext.getResources().getColor(res);
    }

    protected int getDimensionPixelSize(int res) {
        return mContext.getResources().getDimensionPixelSize(res);
    }

    protected void updateDividerInner(final TemplateBase template) {
        if (mBottomDivider != null) {
            mBottomDivider.update(template);
        }
    }

    public final void updateView(final TemplateBase template) {
        try {
            // Registration uses the template's uniqueid under the scene key, the same pair that
            // onDetachedFromWindow later unregisters.
            String tag = KeyFormat.sceneKeyWithTag(template.scene, template.subscene, template.channel);
            NotifyCenter.register(tag, template.uniqueid, this);
            Integer state = FragmentLifecycleReporter.getState(tag);
            if (state != null && state == 1) {
                //通知一下自进入
                onNotify("method_call_on_fragment_enter", null, null, null);
            }
            // Exposure is scheduled before the divider and the subclass view are refreshed. If any
            // step throws, the later steps are skipped.
            checkPvReport(template);
            updateDividerInner(template);
            updateViewInner(template);
        } catch (Throwable t) {
            Log.e("TEMPLATESDK_INFLATE", "ContainerBase updateView t:" + t);
        }
    }

    protected void checkPvReport(final TemplateBase template) {
        mPvReport.scheduleReport(template);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The key comes from getTemplate, so if getTemplate returns null the container stays
        // registered.
        TemplateBase template = getTemplate();
        if (template != null) {
            String tag = KeyFormat.sceneKeyWithTag(template.scene, template.subscene, template.channel);
            NotifyCenter.unregister(tag, template.uniqueid);
        }
    }

    @Override
    public void onNotify(String method_type, String aid, String key, Bundle extra) {
        if (TextUtils.equals(method_type, "method_call_on_fragment_enter")) {
            if (!bEntered) {
                onResume();
                bEntered = true;
            }
        }
        if (TextUtils.equals(method_type, "method_call_on_fragment_leave")) {
            if (bEntered) {
                onPause();
                bEntered = false;
            }
        }
        if (TextUtils.equals(method_type, "method_call_on_fragment_destory")) {
            onDestory();
        }
        if (TextUtils.equals(method_type, "method_call_on_scroll_changed")) {
            // The four scroll and page messages all reschedule the exposure report for the current
            // template.
            checkPvReport(getTemplate());
        }
        if (TextUtils.equals(method_type, "method_call_on_scroll_state_changed")) {
            checkPvReport(getTemplate());
        }
        if (TextUtils.equals(method_type, "method_call_on_page_SELECTED")) {
            checkPvReport(getTemplate());
        }
        if (TextUtils.equals(method_type, "method_call_on_page_scroll_state_changed")) {
            checkPvReport(getTemplate());
        }
        if (TextUtils.equals(method_type, "method_call_on_msg_to_container")) {
            // aid and key reach onContainerMsg as its action and msg arguments.
            onContainerMsg(aid, key, extra);
        }
    }

    /**
     * Synchronous hook that returns false by default.
     */
    public boolean onNotifySync(final String method_type, final String aid, final String key, final Bundle extra) {
        return false;
    }

    protected void onDestory() {}

    protected void onPause() {}

    protected void onContainerMsg(String action, String msg, Bundle param) {}

    protected void onResume() {}
}
