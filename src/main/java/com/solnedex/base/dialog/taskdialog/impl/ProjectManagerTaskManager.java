/*
 * Drives the share dialog on the project management page using one flag instead of a state
 * machine. show() always opens the non-peak dialog, forcing fastigium off on both the incoming
 * config and the dialog bean. After any share result, onPlatformCancelled sets shouldRefresh and
 * redraws with the success label. From then on every ShareTaskBean update redraws again, choosing
 * the peak countdown text or the normal platform list from the new config.
 */
package com.solnedex.base.dialog.taskdialog.impl;

import android.content.Context;

import com.solnedex.base.dialog.taskdialog.TaskDialog;
import com.solnedex.base.dialog.taskdialog.bean.ShareDialogBean;
import com.solnedex.base.dialog.taskdialog.bean.ShareTaskBean;
import com.solnedex.base.dialog.taskdialog.bean.TaskBaseInfo;
import com.melsarix.social.R;
import com.melsarix.social.util.DebugLog;

import java.util.HashMap;
import java.util.Map;

public class ProjectManagerTaskManager extends SubscriptionTaskController implements ShareDialogBean.ShareListener {
    private final String tag = "TaskForProjectManagerShareManager";
    private ShareTaskBean config;
    private ShareDialogBean shareConfig;
    private ShareTaskView shareDialog;
    private TaskDialog dialog;
    private Context context;
    /**
     * False until the first share result, and reset to false by every show().
     */
    private boolean shouldRefresh;
    private Map<Integer, String> channelNames;

    public ProjectManagerTaskManager(TaskDialog dialog, ShareTaskBean config) {
        DebugLog.logInfo(tag + "------>>config:\n" + config.toString());
        this.dialog = dialog;
        context = dialog.getContext();
        this.config = config;
        initShareConfig();
    }

    private void initShareConfig() {
        shareConfig = new ShareDialogBean();
        shareConfig.shareInfo = config.shareInfo;
        shareConfig.shareListener = this;
        shareConfig.subtitle = config.subtitle;
        shareDialog = new ShareTaskView(dialog, shareConfig);
        DebugLog.logInfo(tag + "------>>初始化shareConfig:");
    }


    @Override
    public void onUpdate(TaskBaseInfo config) {
        DebugLog.logInfo(tag + "------>>update:");
        if (config instanceof ShareTaskBean) {
            this.config = (ShareTaskBean) config;
            if (shouldRefresh) {
                refreshShareContent();
            }
        }
    }

    /**
     * Success layout: the label and share button are always shown. A peak config turns on the
     * countdown text and channel names; otherwise initPlatforms fills the platforms.
     */
    private void refreshShareContent() {
        shareConfig.shareButtonLabel = context.getResources().getString(R.string.forward_success);
        shareConfig.showShareButton = true;
        if (config.fastigium) {
            shareConfig.fastigium = true;
            shareConfig.fastigiumText = context.getResources().getString(R.string.guide_forward_success_describe_content);
            shareConfig.platformNames = getChannelNames();

        } else {
            shareConfig.fastigium = false;
            shareConfig.initPlatforms();
        }
        shareDialog.setShareConfig(shareConfig);
    }

    @Override
    public void onPlatformSelected(int channelId) {

    }

    @Override
    public void onCountDown(boolean isFastigium, long second) {
        DebugLog.logInfo(tag + "------>>onCountDown: isFastigium==" + isFastigium + "--" + "time==" + second);
        if (config.fastigium) {
            shareDialog.updateCountDown(second);
        }
    }

    /**
     * Setting config.fastigium to false changes the bean the caller passed in, so onCountDown
     * ignores ticks until an update brings a peak config.
     */
    @Override
    public void show() {
        DebugLog.logInfo(tag + "------>>show");
        config.fastigium = false;
        shareConfig.showShareButton = config.showShareButton;
        shareConfig.describe = config.describe;
        shareConfig.fastigium = false;
        shouldRefresh = false;
        shareConfig.initPlatforms();
        shareDialog.setShareConfig(shareConfig);
        shareDialog.show();
    }

    /**
     * Runs for every share outcome, and the callback fires before the dialog is redrawn.
     */
    @Override
    public void onPlatformCancelled(int channelId) {
        shouldRefresh = true;
        DebugLog.logInfo(tag + "------>>shareBack:shareId:" + channelId);
        if (config.callback != null) {
            config.callback.onAction();
        }
        refreshShareContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareDialog.onDestroy();
    }

    /**
     * Clears and refills the same map on every call, so any holder of it always sees the same two
     * entries.
     */
    private Map<Integer, String> getChannelNames() {
        if (channelNames == null) {
            channelNames = new HashMap<>();
        }
        channelNames.clear();
        channelNames.put(2, "转发给微信好友");
        channelNames.put(1, "分享到朋友圈");
        return channelNames;
    }
}
