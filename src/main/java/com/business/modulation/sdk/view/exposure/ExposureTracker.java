/*
 * Reports a page view for a container once it is actually on screen. scheduleReport posts a
 * message that checks, 100 ms later, whether the container's centre lies within the screen. If it
 * does not, one retry runs 5.5 s later, after which the attempt ends. The template's
 * local_runtime_pv_reported flag, set on success, stops any further report for that template, and
 * the container is held weakly, so a pending check does nothing once it has been collected.
 */
package com.business.modulation.sdk.view.exposure;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.modulation.ModulationSdk;
import app.notify.fragment.FragmentLifecycleReporter;
import app.template.report.TemplateReporter;
import app.util.KeyFormat;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ScreenSize;

import java.lang.ref.WeakReference;

/**
 * Exposure (PV) tracking for container views: delayed reporting and
 * on-screen visibility detection.
 */
public class ExposureTracker {

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so the delayed
     * checks run on that thread.
     */
    public final ExposureHandler handler;
    private WeakReference<ContainerBase> containerRef;
    /**
     * Built from scene, subscene and channel; used to look up the lifecycle state of the hosting
     * fragment.
     */
    private final String sceneKey;

    public ExposureTracker(ContainerBase container, TemplateBase templateBase) {
        this.containerRef = new WeakReference<>(container);
        this.handler = new ExposureHandler(this);
        this.sceneKey = KeyFormat.sceneKeyWithTag(templateBase.scene, templateBase.subscene, templateBase.channel);
    }

    public void scheduleReport(TemplateBase templateBase) {
        if (containerRef == null) return;
        ContainerBase container = containerRef.get();
        if (container == null) return;
        // A template that was already reported or came from cache never schedules a report.
        if (templateBase == null || templateBase.local_runtime_pv_reported || templateBase.local_runtime_from_cache) return;
        Integer fragmentState = FragmentLifecycleReporter.getState(sceneKey);
        // Proceeds only when the state recorded for this scene is 1; a missing state also stops
        // here.
        if (fragmentState == null || fragmentState.intValue() != 1) return;
        Message message = handler.obtainMessage();
        message.what = 0;
        message.obj = templateBase;
        // arg1 = 1 marks the first attempt, the only one allowed to retry.
        message.arg1 = 1;
        handler.sendMessageDelayed(message, 100L);
    }

    private void reportIfVisible(TemplateBase templateBase, int retry) {
        if (containerRef == null) return;
        ContainerBase container = containerRef.get();
        if (container == null) return;
        if (templateBase == null || templateBase.local_runtime_pv_reported || templateBase.local_runtime_from_cache) return;
        if (isViewVisible(container, true, true, templateBase)) {
            TemplateReporter.reportPageView(AppContext.getContext(), templateBase);
            // Setting the flag after reporting makes every later scheduled or pending check return
            // early.
            templateBase.local_runtime_pv_reported = true;
            return;
        }
        // The retry carries arg1 = 0, so a second miss ends the attempt. Example: not visible at
        // 100 ms but visible at 5600 ms reports once; not visible both times reports nothing.
        if (retry != 1) return;
        Message message = handler.obtainMessage();
        message.what = 0;
        message.obj = templateBase;
        message.arg1 = 0;
        handler.sendMessageDelayed(message, 5500L);
    }

    /**
     * A view counts as visible when its measured size is positive and the centre of its on-screen
     * rectangle lies inside the screen on each checked axis.
     */
    public boolean isViewVisible(View view, boolean checkHorizontal, boolean checkVertical, TemplateBase templateBase) {
        final Context context = AppContext.getContext();
        final int[] locations = new int[2];
        int mImageWidth = 0;
        int mImageHeight = 0;
        // Any failure while reading location or size leaves width and height at 0, which counts as
        // not visible.
        try {
            view.getLocationOnScreen(locations);
            mImageWidth = view.getMeasuredWidth();
            mImageHeight = view.getMeasuredHeight();
        } catch (Throwable unused) {
        }
        boolean flag2 = false;
        if (mImageWidth > 0 && mImageHeight > 0) {
            int mImagePosX = locations[0];
            int mImagePosY = locations[1];
            int cx = mImageWidth / 2;
            int cy = mImageHeight / 2;
            boolean flag3 = true;
            boolean flag4 = true;
            // Example: x = -300 with width 400 puts the centre at -100, so the horizontal check
            // fails even though part of the view is on screen.
            if (checkHorizontal && (!checkHorizontal || ((mImagePosX + cx < 0 || mImagePosX + cx >= ScreenSize.getScreenWidth(context, true))))) {
                flag3 = false;
            }
            if (checkVertical && (!checkVertical || mImagePosY + cy < 0 || mImagePosY + cy >= ScreenSize.getScreenHeight(context, true))) {
                flag4 = false;
            }
            boolean ret = false;
            if (flag3 && flag4) {
                ret = true;
            }
            // In debug builds this log reads templateBase, so that argument must then be non-null.
            if (ModulationSdk.isDebug()) {
                int screenWidth = ScreenSize.getScreenWidth(context);
                int screenHeight = ScreenSize.getScreenHeight(context);
                DebugLog.log("ContainerBase", " templateid:" + templateBase.templateid + " isSee location[0]:" + locations[0] + " location[1]:" + locations[1] + " width:" + mImageWidth + " height:" + mImageHeight + " ScreenWidth:" + screenWidth + " ScreenHeight:" + screenHeight + " ret:" + ret + " horizotalOk:" + flag3 + " verticalOk:" + flag4 + " containerid:" + templateBase.containerid + " unique_id:" + templateBase.uniqueid);
            }
            return ret;
        }
        if (ModulationSdk.isDebug()) {
            int screenWidth = ScreenSize.getScreenWidth(context);
            int screenHeight = ScreenSize.getScreenHeight(context);
            DebugLog.log("ContainerBase", " templateid:" + templateBase.templateid + " isSee location[0]:" + locations[0] + " location[1]:" + locations[1] + " width:" + mImageWidth + " height:" + mImageHeight + " ScreenWidth:" + screenWidth + " ScreenHeight:" + screenHeight + " ret:" + false + " horizotalOk:" + false + " verticalOk:" + false + " containerid:" + templateBase.containerid + " unique_id:" + templateBase.uniqueid);
        }
        // Reached when the width or height is not positive; flag2 is never set, so this returns
        // false.
        return flag2;
    }

    private static class ExposureHandler extends Handler {
        private final ExposureTracker owner;

        public ExposureHandler(ExposureTracker tracker) {
            this.owner = tracker;
        }

        @Override
        public void handleMessage(Message msg) {
            ExposureTracker t = this.owner;
            if (t == null) return;
            // Only message type 0 is handled; arg1 carries the retry flag into reportIfVisible.
            if (msg.what != 0) return;
            t.reportIfVisible((TemplateBase) msg.obj, msg.arg1);
        }
    }
}
