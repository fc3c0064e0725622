/*
 * Drives a share guide through one ShareTaskDialog, reusing a single BaseTaskBean, guideInfo, for
 * every state. show picks the fastigium or normal guide from the task bean, fills guideInfo and
 * pushes it with setShareInfo. setData and onChannelSelected both go through refreshGuide, which
 * rewrites guideInfo for the not-yet-forwarded or forwarded state. guideInfo names this object as
 * its callback, so the controller reports clicks to onChannelDismissed for analytics and finished
 * shares to onChannelSelected. updateCountDown passes ticks on only for fastigium tasks.
 */
package app.task.dialog.manager;

import android.content.Context;

import app.task.dialog.TaskBaseDialog;

import com.solnedex.base.dialog.taskdialog.bean.BaseShareBean;
import com.solnedex.base.dialog.taskdialog.bean.BaseTaskBean;
import com.solnedex.base.dialog.taskdialog.bean.EmptyTaskBean;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享指导弹窗
 */

public class TaskShareGuide extends BaseTaskController implements BaseTaskBean.ChannelCallback {
    private BaseTaskBean guideInfo;
    private Map<Integer, String> channelNames;
    private TaskBaseDialog host;
    private EmptyTaskBean taskBean;
    private Context context;
    private boolean firstClick = true;
    /**
     * Set once a share callback arrives and never cleared here, so every later refresh shows the
     * success state.
     */
    private boolean forwarded;

    private ShareTaskDialog shareDialog;

    public TaskShareGuide(final TaskBaseDialog taskBaseDialog, EmptyTaskBean emptyTaskBean) {
        this.host = taskBaseDialog;
        this.context = taskBaseDialog.getContext();
        this.taskBean = emptyTaskBean;
        initGuide();
    }

    private void initGuide() {
        this.guideInfo = new BaseTaskBean();
        guideInfo.shareInfo = taskBean.shareInfo;
        // Registering this object as the callback routes the dialog's clicks and share results
        // back into onChannelDismissed and onChannelSelected.
        guideInfo.shareCallback = this;
        guideInfo.extraText = taskBean.extraText;
        shareDialog = new ShareTaskDialog(host, guideInfo);
    }

    /**
     * 显示精选任务的转发指导
     */
    private void showFastigiumGuide() {
        StatisticsManager.getInstance().onEvent("WA_AA_detail_page_sharepw2");
        StatisticsManager.getInstance().trackFileEvent("App_WA_programmanage_sharepop", null, "PopupTrack");
        guideInfo.name = context.getResources().getString(R.string.fastigium_guide_forward_title);
        guideInfo.isFastigium = true;
        guideInfo.subtitle = context.getResources().getString(R.string.fastigium_guide_tips);
        guideInfo.shareChannels = buildChannelNames();
        shareDialog.setShareInfo(guideInfo);
        shareDialog.show();
    }

    /**
     * 显示普通任务的转发指导
     */
    private void showNormalGuide() {
        StatisticsManager.getInstance().onEvent("WA_AA_detail_page_sharepw1");
        StatisticsManager.getInstance().trackFileEvent("App_WA_programmanage_sharepop", null, "PopupTrack");
        guideInfo.name = context.getResources().getString(R.string.guide_forward_title);
        guideInfo.tag = context.getResources().getString(R.string.guide_forward_to_wx);
        guideInfo.shareChannels = buildChannelNames();
        shareDialog.setShareInfo(guideInfo);
        shareDialog.show();
    }

    /**
     * 进度任务弹窗更新接口
     */
    private void refreshGuide() {
        // Changes guideInfo in place and pushes it without calling show. Forwarded fastigium tasks
        // keep the two-row channel map under a success subtitle; forwarded normal tasks turn
        // fastigium off and leave the channels to initShareChannels.
        if (forwarded) {
            // 已转发过，显示转发成功
            guideInfo.name = context.getResources().getString(R.string.forward_success);
            guideInfo.isEnabled = true;
            if (taskBean.isFastigium) {
                StatisticsManager.getInstance().onEvent("WA_AA_pm_page_sharepw3");
                guideInfo.isFastigium = true;
                guideInfo.subtitle = context.getResources().getString(R.string.guide_forward_success_describe_content);
                guideInfo.shareChannels = buildChannelNames();
            } else {
                StatisticsManager.getInstance().onEvent("WA_AA_pm_page_sharepw4");
                guideInfo.isFastigium = false;
                guideInfo.initShareChannels();
            }
        } else {
            if (taskBean.isFastigium) {
                StatisticsManager.getInstance().onEvent("WA_AA_pm_page_sharepw2");
                guideInfo.name = context.getResources().getString(R.string.fastigium_guide_forward_title);
                guideInfo.isFastigium = true;
                guideInfo.subtitle = context.getResources().getString(R.string.fastigium_guide_tips);
            } else {
                StatisticsManager.getInstance().onEvent("WA_AA_pm_page_sharepw1");
                guideInfo.name = context.getResources().getString(R.string.guide_forward_title);
                guideInfo.isFastigium = false;
                guideInfo.tag = context.getResources().getString(R.string.guide_forward_to_wx);
                guideInfo.shareChannels = buildChannelNames();
            }
        }
        shareDialog.setShareInfo(guideInfo);
    }

    @Override
    public void setData(BaseShareBean baseShareBean) {
        // Beans of any other type are ignored; an EmptyTaskBean replaces taskBean so isFastigium
        // is read afresh.
        if (baseShareBean instanceof EmptyTaskBean) {
            this.taskBean = (EmptyTaskBean) baseShareBean;
            refreshGuide();
        }
    }

    @Override
    public void onChannelDismissed(int channel) {
        Map<String, String> eventMap = new HashMap<>();
        // firstClick starts true and is cleared on the first click, so only that click logs
        // sharepw1 or sharepw2 and later clicks log sharepw4 or sharepw3.
        if (taskBean.isFastigium) {
            if (firstClick) {
                eventMap.put("FileName", "Button_pop_sharepw1");
                firstClick = false;
            } else {
                eventMap.put("FileName", "Button_pop_sharepw4");
            }
        } else {
            if (firstClick) {
                eventMap.put("FileName", "Button_pop_sharepw2");
                firstClick = false;
            } else {
                eventMap.put("FileName", "Button_pop_sharepw3");
            }
        }
        eventMap.put("FileValue", "App_WA_programmanage_sharepop");
        eventMap.put("ExtraInfo", channel + "");
        StatisticsManager.getInstance().trackMapEvent("FileClick", eventMap);
    }

    @Override
    public void release() {
        super.release();
        shareDialog.release();
    }

    @Override
    public void show() {
        // The page event is logged here, and the chosen guide then logs its own popup events.
        if (taskBean.isFastigium) {
            StatisticsManager.getInstance().onEvent("WA_AA_pm_page_sharepw2");
            showFastigiumGuide();
        } else {
            StatisticsManager.getInstance().onEvent("WA_AA_pm_page_sharepw1");
            showNormalGuide();
        }
    }

    @Override
    public void updateCountDown(boolean day, long value) {
        // day is not used; value goes straight to setCountDown as seconds.
        if (taskBean.isFastigium) {
            shareDialog.setCountDown(value);
        }
    }

    @Override
    public void onChannelSelected(int channel) {
        // The channel argument is unused. Cancel and failure also arrive here, so forwarded
        // becomes true for those as well.
        forwarded = true;
        refreshGuide();
    }

    /**
     * Reuses one map, clearing and refilling it, so guideInfo holds the same instance each time.
     * Keys 2 and 1 show wechatLayout and wechatMomentLayout with these labels, and with two keys
     * the container gets 50dp side padding.
     */
    private Map<Integer, String> buildChannelNames() {
        if (channelNames == null) {
            this.channelNames = new HashMap<>();
        }
        channelNames.clear();
        channelNames.put(2, "转发给微信好友");
        channelNames.put(1, "分享到朋友圈");
        return channelNames;
    }
}
