/*
 * Drives the share dialog on the program management page, choosing among four layouts from two
 * flags. hasShared is set once by the first share result, and config.fastigium may change with
 * each update. show() opens either the peak countdown dialog or the plain share dialog. Afterwards
 * onUpdate and onPlatformCancelled rebuild the layout through refreshShareContent and push it to
 * the single ShareTaskView created in the constructor. Every layout choice and platform click is
 * also reported to StatisticsManager.
 */
package com.solnedex.base.dialog.taskdialog.impl;

import android.content.Context;

import com.solnedex.base.dialog.taskdialog.TaskDialog;
import com.solnedex.base.dialog.taskdialog.bean.ShareDialogBean;
import com.solnedex.base.dialog.taskdialog.bean.SimpleShareBean;
import com.solnedex.base.dialog.taskdialog.bean.TaskBaseInfo;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

public class ProgramManageTaskManager extends SubscriptionTaskController implements ShareDialogBean.ShareListener {
    private SimpleShareBean config;
    private ShareDialogBean shareConfig;
    private ShareTaskView shareDialog;
    private TaskDialog dialog;
    private Context context;
    /**
     * One flag serves both branches of onPlatformSelected, and whichever click comes first
     * consumes it.
     */
    private boolean firstClick = true;
    /**
     * Set on the first share outcome and never cleared, so every later refresh uses the success
     * layouts.
     */
    private boolean hasShared;
    private Map<Integer, String> channelNames;

    public ProgramManageTaskManager(TaskDialog dialog, SimpleShareBean config) {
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
    }

    /**
     * Every SimpleShareBean update redraws at once, even before any share; other types are
     * ignored.
     */
    @Override
    public void onUpdate(TaskBaseInfo config) {
        if (config instanceof SimpleShareBean) {
            this.config = (SimpleShareBean) config;
            refreshShareContent();
        }
    }

    /**
     * Shared during a peak gives the success label, countdown text and channel names (event pw3).
     * Shared outside a peak gives the success label and initPlatforms (pw4). Not shared during a
     * peak gives the countdown prompt (pw2). Not shared outside a peak gives the
     * guide_forward_to_wx prompt and channel names (pw1).
     */
    private void refreshShareContent() {
        if (hasShared) {
            shareConfig.shareButtonLabel = context.getResources().getString(R.string.forward_success);
            shareConfig.showShareButton = true;
            if (config.fastigium) {
                StatisticsManager.getInstance().onEvent("WA_AA_pm_page_sharepw3");
                //高峰文案
                shareConfig.fastigium = true;
                shareConfig.fastigiumText = context.getResources().getString(R.string.guide_forward_success_describe_content);
                shareConfig.platformNames = getChannelNames();

            } else {
                StatisticsManager.getInstance().onEvent("WA_AA_pm_page_sharepw4");
                //非高峰文案
                shareConfig.fastigium = false;
                shareConfig.initPlatforms();
            }
        }else {
            if (config.fastigium) {
                StatisticsManager.getInstance().onEvent("WA_AA_pm_page_sharepw2");
                shareConfig.shareButtonLabel = context.getResources().getString(R.string.fastigium_guide_forward_title);
                //高峰文案
                shareConfig.fastigium = true;
                shareConfig.fastigiumText = context.getResources().getString(R.string.fastigium_guide_tips);

            } else {
                StatisticsManager.getInstance().onEvent("WA_AA_pm_page_sharepw1");
                shareConfig.shareButtonLabel = context.getResources().getString(R.string.guide_forward_title);
                //非高峰文案
                shareConfig.fastigium = false;
                shareConfig.describe = context.getResources().getString(R.string.guide_forward_to_wx);
                shareConfig.platformNames = getChannelNames();
            }
        }
        shareDialog.setShareConfig(shareConfig);
    }

    /**
     * Ticks reach the view only while the current config is in a peak period.
     */
    @Override
    public void onCountDown(boolean isFastigium, long second) {
        if (config.fastigium) {
            shareDialog.updateCountDown(second);
        }
    }

    /**
     * The pm_page event is logged here and each helper logs a detail_page event too, so every show
     * records two events.
     */
    @Override
    public void show() {
        if (config.fastigium) {
            StatisticsManager.getInstance().onEvent("WA_AA_pm_page_sharepw2");
            //高峰期 计时弹窗
            showFastigiumShareDialog();
        } else {
            StatisticsManager.getInstance().onEvent("WA_AA_pm_page_sharepw1");
            //分享到微信
            showShareDialog();
        }
    }

    /**
     * Plain prompt: sets the forward title, the guide_forward_to_wx text and the channel names,
     * then shows the view.
     */
    private void showShareDialog() {
        StatisticsManager.getInstance().onEvent("WA_AA_detail_page_sharepw1");
        StatisticsManager.getInstance().trackFileEvent("App_WA_programmanage_sharepop", null, "PopupTrack");
        shareConfig.shareButtonLabel = context.getResources().getString(R.string.guide_forward_title);
        shareConfig.describe = context.getResources().getString(R.string.guide_forward_to_wx);
        shareConfig.platformNames = getChannelNames();
        shareDialog.setShareConfig(shareConfig);
        shareDialog.show();
    }

    /**
     * Peak prompt: the bean's fastigium flag is turned on along with the countdown tip text before
     * the view is shown.
     */
    private void showFastigiumShareDialog() {
        StatisticsManager.getInstance().onEvent("WA_AA_detail_page_sharepw2");
        StatisticsManager.getInstance().trackFileEvent("App_WA_programmanage_sharepop", null, "PopupTrack");

        shareConfig.shareButtonLabel = context.getResources().getString(R.string.fastigium_guide_forward_title);
        shareConfig.fastigium = true;
        shareConfig.fastigiumText = context.getResources().getString(R.string.fastigium_guide_tips);
        shareConfig.platformNames = getChannelNames();
        shareDialog.setShareConfig(shareConfig);
        shareDialog.show();
    }

    /**
     * During a peak the first click is pw1 and later ones pw4; outside a peak the first is pw2 and
     * later ones pw3. Because firstClick is shared, a first click during a peak makes a later
     * non-peak click report pw3. The channel id is sent as ExtraInfo.
     */
    @Override
    public void onPlatformSelected(int channelId) {
        Map<String, String> eventValue = new HashMap<>();
        if (config.fastigium) {
            if (firstClick) {
                eventValue.put("FileName", "Button_pop_sharepw1");
                firstClick = false;
            } else {
                eventValue.put("FileName", "Button_pop_sharepw4");
            }
        } else {
            if (firstClick) {
                eventValue.put("FileName", "Button_pop_sharepw2");
                firstClick = false;
            }else {
                eventValue.put("FileName", "Button_pop_sharepw3");
            }
        }
        eventValue.put("FileValue", "App_WA_programmanage_sharepop");
        eventValue.put("ExtraInfo", channelId + "");
        StatisticsManager.getInstance().trackMapEvent("FileClick", eventValue);
    }

    /**
     * Called for every share outcome; the first one flips hasShared and switches to the success
     * layouts.
     */
    @Override
    public void onPlatformCancelled(int channelId) {
        hasShared = true;
        refreshShareContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareDialog.onDestroy();
    }

    /**
     * Clears and refills the same map each time, so its two entries never vary.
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
