/*
 * Drives the share prompt on a project's detail page as a small state machine held in state.
 * show() picks the first step from config: a plain share dialog if the user has not shared, a
 * countdown dialog during a peak period, or a bubble pointing at unfinished tasks. Every share
 * result arrives through onPlatformCancelled, which records SHARE_COMPLETE and notifies
 * config.callback. The next onUpdate then swaps in a follow-up dialog or hands over to
 * GuideCompletionTaskManager. One ShareDialogBean and one ShareTaskView are built in the
 * constructor and mutated for every step, and closing the dialog may leave a TipPopup bubble
 * anchored to config.tokenView.
 */
package com.solnedex.base.dialog.taskdialog.impl;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;

import com.solnedex.base.dialog.TipPopup;
import com.solnedex.base.dialog.taskdialog.TaskDialog;
import com.solnedex.base.dialog.taskdialog.bean.ExtendedTaskBean;
import com.solnedex.base.dialog.taskdialog.bean.ShareDialogBean;
import com.solnedex.base.dialog.taskdialog.bean.TaskBaseInfo;
import com.solnedex.base.dialog.taskdialog.bean.TaskProgressBean;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ScreenUtils;
import com.melsarix.social.util.UriRouter;

import java.util.HashMap;
import java.util.Map;

public class ProjectDetailTaskManager extends SubscriptionTaskController implements TaskDialog.TaskDialogCloseListener, ShareDialogBean.ShareListener {
    private final String tag = "TaskForProjectDetailManager";
    private TaskProgressBean config;
    private ShareDialogBean shareConfig;
    private ShareTaskView shareDialog;
    private TaskDialog dialog;
    private Context context;
    /**
     * Current step, read by onUpdate, onClose and onPlatformSelected to decide what happens next.
     * It starts at UNKNOW, and in states the onUpdate switch ignores, updates change only config.
     */
    public ShareState state;
    /**
     * A single flag shared by both analytics branches in onPlatformSelected: whichever branch sees
     * the first click consumes it, and every later click gets the "later" file name.
     */
    private boolean firstClick = true;
    /**
     * Built lazily once by getChannelNames; the same map instance is handed to
     * shareConfig.platformNames.
     */
    private Map<Integer, String> channelNames;

    /**
     * Only SHARE_TO_WX, COUNT_DOWN_SHARE_TO_WX and SHARE_COMPLETE make onUpdate act; onClose acts
     * only on SHARE_TO_WX and COUNT_DOWN_SHARE_TO_WX.
     */
    public enum ShareState {
        SHARE_TO_WX,
        COUNT_DOWN_SHARE_TO_WX,
        SHARE_COMPLETE,
        SHARE_SUCCESS_TO_ALL,
        COUNT_DOWN_SHARE_SUCCESS_TO_WX, SHARE_SUCCESS_TO_TASK, POPUP_SHARE_TO_WX, POPUP_TO_TASK, UNKNOW
    }

    /**
     * config must be non-null because it is logged and read at once; the dialog supplies the
     * context used for every string resource.
     */
    public ProjectDetailTaskManager(TaskDialog dialog, TaskProgressBean config) {
        DebugLog.logInfo(tag + "------>>config:\n" + config.toString());
        this.dialog = dialog;
        context = dialog.getContext();
        this.config = config;
        state = ShareState.UNKNOW;
        initShareConfig();
    }

    /**
     * Creates the one ShareDialogBean reused by every step. This manager is both its share
     * listener and its close listener, so platform picks, share results and manual closes all come
     * back to onPlatformSelected, onPlatformCancelled and onClose.
     */
    private void initShareConfig() {
        shareConfig = new ShareDialogBean();
        shareConfig.shareInfo = config.shareInfo;
        shareConfig.shareListener = this;
        shareConfig.listener = this;
        shareConfig.subtitle = config.subtitle;
        shareConfig.platformNames = getChannelNames();
        shareDialog = new ShareTaskView(dialog, shareConfig);
        DebugLog.logInfo(tag + "------>>初始化shareConfig:");
    }

    /**
     * Replaces config only when a TaskProgressBean arrives, then reacts according to state.
     * Example: in SHARE_TO_WX an update with fastigium true switches to the countdown dialog, and
     * in COUNT_DOWN_SHARE_TO_WX one with fastigium false switches back to the plain dialog.
     */
    @Override
    public void onUpdate(TaskBaseInfo config) {
        DebugLog.logInfo(tag + "------>>update:");
        if (config instanceof TaskProgressBean) {
            this.config = (TaskProgressBean) config;
            switch (state) {
                case SHARE_TO_WX:
                    if (this.config.fastigium) {
                        showFastigiumShareDialog();
                    }
                    break;
                case COUNT_DOWN_SHARE_TO_WX:
                    if (!this.config.fastigium) {
                        showShareDialog();
                    }
                    break;
                // Reached only after onPlatformCancelled. Unfinished tasks take priority over the
                // peak check, so a count of 3 leads to the task guide even during a peak.
                case SHARE_COMPLETE:
                    if (this.config.unfinishedTaskCount > 0) {  //cross config: 待完成任务数   fastigium：是否高峰期
                        showGuideCompletionTask();
                    } else if (this.config.fastigium) {
                        showCountDownShareSuccess();
                    } else {
                        showShareSuccess();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Non-peak follow-up after a share: it switches the existing view to the success label and the
     * guide_forward_to_all text, and calls setShareConfig without show().
     */
    private void showShareSuccess() {
        DebugLog.logInfo(tag + "------>>showShareSuccess:非高峰 分享成功dialog");
        state = ShareState.SHARE_SUCCESS_TO_ALL;
        shareConfig.shareButtonLabel = context.getResources().getString(R.string.forward_success);
        shareConfig.describe = context.getResources().getString(R.string.guide_forward_to_all);
        shareConfig.fastigium = false;
        shareConfig.initPlatforms();
        shareDialog.setShareConfig(shareConfig);
    }

    /**
     * Peak follow-up: fastigium stays on in the bean, and platformNames is reset to the
     * two-channel map.
     */
    private void showCountDownShareSuccess() {
        DebugLog.logInfo(tag + "------>>showCountDownShareSuccess:高峰 分享成功dialog");
        state = ShareState.COUNT_DOWN_SHARE_SUCCESS_TO_WX;
        shareConfig.shareButtonLabel = context.getResources().getString(R.string.forward_success);
        shareConfig.fastigiumText = context.getResources().getString(R.string.guide_forward_success_describe_content);
        shareConfig.fastigium = true;
        shareConfig.platformNames = getChannelNames();
        shareDialog.setShareConfig(shareConfig);
    }

    /**
     * Replaces the share content with a GuideCompletionTaskManager on the same dialog. Its bean
     * carries the unfinished count as level, the project uuid as tag and config.label as link,
     * which that class turns into the project-manage page path.
     */
    private void showGuideCompletionTask() {
        DebugLog.logInfo(tag + "------>>showGuideCompletionTask:引导完成任务dialog");
        state = ShareState.SHARE_SUCCESS_TO_TASK;
        ExtendedTaskBean extendedConfig = new ExtendedTaskBean();
        extendedConfig.level = config.unfinishedTaskCount;  //cross config: level =待完成任务数
        extendedConfig.tag = shareConfig.shareInfo.uuid;    //projectId
        extendedConfig.link = config.label;
        extendedConfig.shareButtonLabel = context.getResources().getString(R.string.forward_success);
        // When the guide triggers its listener, the same unfinished-tasks bubble used by onClose
        // appears.
        extendedConfig.listener = () -> showUncompletedPrompt();
        GuideCompletionTaskManager helper = new GuideCompletionTaskManager(dialog, extendedConfig);
        helper.show();
    }

    /**
     * Forwards ticks only while the current config is in a peak period; the isFastigium argument
     * is only logged.
     */
    @Override
    public void onCountDown(boolean isFastigium, long second) {
        DebugLog.logInfo(tag + "------>>onCountDown: isFastigium==" + isFastigium + "--" + "time==" + second);
        if (config.fastigium) {
            shareDialog.updateCountDown(second);
        }
    }

    /**
     * Not shared leads to the plain share dialog. Shared during a peak leads to the countdown
     * dialog. Shared outside a peak with unfinishedTaskCount above 0 leads to the bubble.
     * Otherwise nothing is shown and state stays UNKNOW.
     */
    @Override
    public void show() {
        DebugLog.logInfo(tag + "------>>show");
        if (!config.shared) {   //cross config: shared=是否分享过
            //分享到微信
            showShareDialog();
        } else {
            if (config.fastigium) {
                //高峰计时弹窗
                showFastigiumShareDialog();
            } else {
                if (config.unfinishedTaskCount > 0) {
                    //弹出小气泡
                    state = ShareState.POPUP_TO_TASK;
                    // uncompleted_prompt is formatted with the count and parsed as HTML, and the
                    // resulting Spanned is passed on with its spans intact.
                    showBubblePrompt(true, Html.fromHtml(context.getResources().getString(R.string.uncompleted_prompt, config.unfinishedTaskCount)), context.getResources().getString(R.string.to_accomplish_the_task));
                }
            }
        }
    }

    /**
     * Both this method and showFastigiumShareDialog log the same popup track event before
     * configuring and showing the view.
     */
    private void showShareDialog() {
        StatisticsManager.getInstance().trackFileEvent("App_WA_detail_sharepop", null, "PopupTrack");
        DebugLog.logInfo(tag + "------>>showShareDialog:非倒计时弹窗");
        state = ShareState.SHARE_TO_WX;
        shareConfig.shareButtonLabel = context.getResources().getString(R.string.guide_forward_title);
        shareConfig.describe = context.getResources().getString(R.string.guide_forward_to_wx);
        shareConfig.fastigium = false;
        shareDialog.setShareConfig(shareConfig);
        shareDialog.show();
    }

    private void showFastigiumShareDialog() {
        DebugLog.logInfo(tag + "------>>showFastigiumShareDialog:高峰期 计时弹窗");
        StatisticsManager.getInstance().trackFileEvent("App_WA_detail_sharepop", null, "PopupTrack");

        state = ShareState.COUNT_DOWN_SHARE_TO_WX;
        shareConfig.shareButtonLabel = context.getResources().getString(R.string.fastigium_guide_forward_title);
        shareConfig.fastigium = true;
        shareConfig.fastigiumText = context.getResources().getString(R.string.fastigium_guide_tips);
        shareDialog.setShareConfig(shareConfig);
        shareDialog.show();
    }

    /**
     * Shows a TipPopup above config.tokenView and returns silently if that view is null. isPullUp
     * selects the task bubble (left corner, navigates and closes on click) over the share reminder
     * (right corner, centred, click does nothing).
     */
    private void showBubblePrompt(boolean isPullUp, CharSequence title, String leftText) {
        DebugLog.logInfo(tag + "------>>showBubblePrompt:展示popup");
        if (config.tokenView == null) {
            return;
        }

        int[] location = new int[2];
        config.tokenView.getLocationOnScreen(location);
        // Default width is 69/75 of the screen: a 1080 px screen gives (int)(1080 * 69 / 75f) =
        // 993 px.
        int width = (int) (ScreenUtils.getScreenWidth(context) * 69 / 75f);
        int height = DisplayUtils.dp2px(52);
        // Places the 52 dp bubble 15 dp above the anchor's top edge, in screen coordinates.
        int y = location[1] - height - DisplayUtils.dp2px(15);
        // Centres the bubble over the anchor: a 1080 px anchor with a 993 px bubble gives x = 43.
        int x = (config.tokenView.getWidth() - width) / 2;
        TipPopup.CornerPosition cornerPosition = TipPopup.CornerPosition.RIGHT_BOTTOM;
        if (isPullUp) {
            // -2 equals Android's WRAP_CONTENT value, so the pull-up bubble is sized by its
            // content and sits 25 dp from the left.
            width = -2;
            x = DisplayUtils.dp2px(25);
            cornerPosition = TipPopup.CornerPosition.LEFT_BOTTOM;
        }
        new TipPopup.TipPopupBuilder(context)
                .setCorner(cornerPosition)
                .setText(title)
                .setSubText(leftText)
                .setOnClickListener(v -> {
                    if (isPullUp) {
                        toProjectMessagePage();
                    }
                })
                .setCloseOnClick(isPullUp)
                .setAnchor(config.tokenView)
                .setWidth(width)
                .setHeight(height)
                .setOffsetY(y)
                .setOffsetX(x)
                .setGravity(Gravity.NO_GRAVITY)
                .build()
                .show();
    }

    /**
     * Opens the project-manage page at path label/uuid with from=detail; shareConfig.shareInfo
     * must be non-null because its uuid is read.
     */
    private void toProjectMessagePage() {
        DebugLog.logInfo(tag + "------>>toProjectMessagePage:跳转项目管理页");
        Uri uri = Router.RouterUris.projectManagerUri.buildUpon()
                .appendPath(config.label)
                .appendPath(shareConfig.shareInfo.uuid)// 项目id
                .appendQueryParameter("from", "detail")// 跳转来源
                .build();
        UriRouter.openUri(context, uri);
    }

    /**
     * Not shared yet: pw1 for the first click, pw4 afterwards. Already shared: pw2 then pw3 in the
     * countdown dialog, and always pw3 in the peak success dialog. In any other state no FileName
     * is put, but the event is still sent with FileValue and the channel id.
     */
    @Override
    public void onPlatformSelected(int channelId) {
        Map<String, String> eventValue = new HashMap<>();
        if (!config.shared) {
            if (firstClick) {
                eventValue.put("FileName", "Button_pop_sharepw1");
                firstClick = false;
            } else {
                eventValue.put("FileName", "Button_pop_sharepw4");
            }
        } else {
            if (state == ShareState.COUNT_DOWN_SHARE_TO_WX) {
                if (firstClick) {
                    eventValue.put("FileName", "Button_pop_sharepw2");
                    firstClick = false;
                } else {
                    eventValue.put("FileName", "Button_pop_sharepw3");
                }
            } else if (state == ShareState.COUNT_DOWN_SHARE_SUCCESS_TO_WX) {
                eventValue.put("FileName", "Button_pop_sharepw3");
            }
        }
        eventValue.put("FileValue", "App_WA_detail_sharepop");
        eventValue.put("ExtraInfo", "" + channelId);
        StatisticsManager.getInstance().trackMapEvent("FileClick", eventValue);
    }

    /**
     * Called for every share outcome. Setting SHARE_COMPLETE is what lets the next onUpdate choose
     * the follow-up dialog, and the callback is optional.
     */
    @Override
    public void onPlatformCancelled(int channelId) {
        DebugLog.logInfo(tag + "------>>shareBack:shareId:" + channelId);
        state = ShareState.SHARE_COMPLETE;
        if (config.callback != null) {
            config.callback.onAction();
        }
    }

    /**
     * From the plain share dialog a non-clickable reminder bubble appears, and the move to
     * POPUP_SHARE_TO_WX makes a second close do nothing. From the countdown dialog the
     * unfinished-tasks bubble appears if any tasks remain. Any other state ignores the close.
     */
    @Override
    public void onClose() {
        DebugLog.logInfo(tag + "------>>onClickCloce:手动触发关闭弹窗");
        if (state == ShareState.SHARE_TO_WX) {
            state = ShareState.POPUP_SHARE_TO_WX;
            showBubblePrompt(false, context.getResources().getString(R.string.bubble_rorwarding_wx_for_help), context.getResources().getString(R.string.project_report_dialog_ok));
        } else if (state == ShareState.COUNT_DOWN_SHARE_TO_WX) {
            showUncompletedPrompt();
        }
    }

    /**
     * String.valueOf turns the parsed HTML into plain text, so unlike show() this bubble carries
     * no spans. Nothing happens when the count is 0 or less.
     */
    private void showUncompletedPrompt() {
        if (config.unfinishedTaskCount > 0) {
            //弹出小气泡
            state = ShareState.POPUP_TO_TASK;
            showBubblePrompt(true, String.valueOf(Html.fromHtml(context.getResources().getString(R.string.uncompleted_prompt, config.unfinishedTaskCount))), context.getResources().getString(R.string.to_accomplish_the_task));
        }
    }

    /**
     * Destroys the shared view after the superclass teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        shareDialog.onDestroy();
    }

    /**
     * Maps channel ids 2 and 1 to their display labels; the map is created on the first call and
     * the same instance is returned afterwards.
     */
    private Map<Integer, String> getChannelNames() {
        if (channelNames == null) {
            channelNames = new HashMap<>();
            channelNames.put(2, "转发给微信好友");
            channelNames.put(1, "分享到朋友圈");
        }
        return channelNames;
    }
}
