/*
 * Runs the invite-to-forward flow on the project detail page as a state machine over ShareState.
 * show opens either the normal or the peak share dialog, or a bubble pointing to uncompleted
 * tasks. Selecting a channel moves the state to SHARE_COMPLETE and notifies pageInfo, and the next
 * setData then picks a completion or success view. Closing a share dialog turns it into a bubble
 * anchored to config.tokenView. A single BaseTaskBean is changed by each step and pushed to one
 * ShareTaskDialog, which also receives countdown values.
 */
package app.task.dialog.manager;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;

import app.project.dialog.TipPopup;
import app.task.dialog.TaskBaseDialog;

import com.solnedex.base.dialog.taskdialog.bean.BaseShareBean;
import com.solnedex.base.dialog.taskdialog.bean.BaseTaskBean;
import com.solnedex.base.dialog.taskdialog.bean.ExtendedShareBean;
import com.solnedex.base.dialog.taskdialog.bean.TaskDialogBean;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ScreenSize;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>项目详情  邀请转发 控制</p>
 */

public class ProjectDetailShareController extends BaseTaskController implements BaseTaskBean.ChannelCallback, TaskBaseDialog.CloseListener {

    /**
     * Every show method changes this one bean, so fields it does not set keep earlier values; for
     * example, showFastigiumShareDialog keeps the tag set by showShareDialog.
     */
    private BaseTaskBean shareConfig;
    private TaskBaseDialog dialog;
    private Context context;
    private TaskDialogBean config;
    private ShareTaskDialog dialogManager;

    public ProjectDetailShareController(TaskBaseDialog dialog, TaskDialogBean config) {
        Logger.log("TaskForProjectDetailManager------>>config:\n" + config.toString());

        this.dialog = dialog;
        this.context = dialog.getContext();
        this.config = config;
        // In UNKNOW, setData changes nothing until show or a callback sets a real state.
        this.state = ShareState.UNKNOW;
        initShareConfig();
    }


    public enum ShareState {
        /**
         * 非高峰期 转发给微信好友弹窗
         */
        SHARE_TO_WX,
        /**
         * 高峰期 倒计时转发弹窗
         */
        COUNT_DOWN_SHARE_TO_WX,
        /**
         * 转发成功
         */
        SHARE_COMPLETE,
        /**
         * 分享成功->转发到所有渠道
         */
        SHARE_SUCCESS_TO_ALL,
        /**
         * 高峰-分享成功
         */
        COUNT_DOWN_SHARE_SUCCESS_TO_WX,
        /**
         * 有待完成任务->点击任务气泡->打开未完成任务列表(管理中心)
         */
        SHARE_SUCCESS_TO_TASK,
        /**
         * 气泡->转发给微信好友
         */
        POPUP_SHARE_TO_WX,
        /**
         * 有待完成任务->点击气泡->打开未完成任务列表(管理中心)
         */
        POPUP_TO_TASK,
        /**
         * 未知类型
         */
        UNKNOW,
    }

    /**
     * Used only for click tracking; once cleared it is never set back to true, so later clicks go
     * to the "repeat" event names.
     */
    private boolean isFirstClick = true;
    public ShareState state;

    /**
     * Built once and cached; a lookup always returns the same two entries, keyed 2 and 1.
     */
    private Map<Integer, String> shareOptions;

    @Override
    public void setData(BaseShareBean data) {
        Logger.log("TaskForProjectDetailManager------>>update:");
        if (data instanceof TaskDialogBean) {
            config = (TaskDialogBean) data;
            // In SHARE_TO_WX, the view switches to the peak dialog once a peak starts; in
            // COUNT_DOWN_SHARE_TO_WX, it switches back once the peak ends. SHARE_COMPLETE picks a
            // result view. All other states ignore new data apart from storing it.
            switch (state) {
                case SHARE_TO_WX:
                    if (config.isFastigium)
                        showFastigiumShareDialog();
                    break;
                case COUNT_DOWN_SHARE_TO_WX:
                    if (!config.isFastigium)
                        showShareDialog();
                    break;
                case SHARE_COMPLETE:
                    // Uncompleted tasks take priority over either success view.
                    if (config.unCompleteTaskCount > 0) {
                        showCompletionTaskDialog();
                    } else {
                        if (config.isFastigium) {
                            showCountDownShareSuccess();
                        } else {
                            showShareSuccess();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private Map<Integer, String> getShareOptions() {
        if (shareOptions == null) {
            shareOptions = new HashMap<>();

            shareOptions.put(2, "转发给微信好友");
            shareOptions.put(1, "分享到朋友圈");
        }
        return shareOptions;
    }

    private void initShareConfig() {
        shareConfig = new BaseTaskBean();

        shareConfig.shareInfo = config.shareInfo;
        // This controller receives both channel events and close events from the share dialog.
        shareConfig.shareCallback = this;
        shareConfig.listener = this;

        shareConfig.extraText = config.extraText;

        shareConfig.shareChannels = getShareOptions();

        dialogManager = new ShareTaskDialog(dialog, shareConfig);

        Logger.log("TaskForProjectDetailManager------>>初始化shareConfig:");
    }

    @Override
    public void release() {
        super.release();
        dialogManager.release();
    }

    @Override
    public void show() {
        Logger.log("TaskForProjectDetailManager------>>show");
        // Checks run in order: not yet shared opens the normal dialog; shared during a peak opens
        // the peak dialog; shared outside a peak with tasks left shows the task bubble; otherwise
        // nothing is shown.
        if (!config.shared) {
            showShareDialog();
        } else if (config.isFastigium) {
            showFastigiumShareDialog();
        } else if (config.unCompleteTaskCount > 0) {
            //气泡-有待完成任务->点击任务气泡->打开未完成任务列表(管理中心)
            state = ShareState.POPUP_TO_TASK;
            // The prompt is formatted with the task count and rendered as HTML before it goes into
            // the bubble.
            showBubblePrompt(true, Html.fromHtml(this.context.getResources().getString(R.string.uncompleted_prompt, config.unCompleteTaskCount)), this.context.getResources().getString(R.string.to_accomplish_the_task));
        }
    }

    /**
     * 非倒计时
     */
    private void showShareDialog() {
        StatisticsManager.getInstance().trackFileEvent("App_WA_detail_sharepop", null, "PopupTrack");
        Logger.log("TaskForProjectDetailManager------>>showShareDialog:非倒计时弹窗");
        state = ShareState.SHARE_TO_WX;
        // Clears the peak flag and subtitle that a previous peak dialog may have left on the
        // shared bean.
        shareConfig.isFastigium = false;
        shareConfig.subtitle = null;
        shareConfig.name = this.context.getResources().getString(R.string.guide_forward_title);
        shareConfig.tag = this.context.getResources().getString(R.string.guide_forward_to_wx);

        dialogManager.setShareInfo(shareConfig);
        dialogManager.show();
    }

    /**
     * 倒计时
     */
    private void showFastigiumShareDialog() {
        Logger.log("TaskForProjectDetailManager------>>showFastigiumShareDialog:高峰期 计时弹窗");
        StatisticsManager.getInstance().trackFileEvent("App_WA_detail_sharepop", null, "PopupTrack");
        state = ShareState.COUNT_DOWN_SHARE_TO_WX;

        shareConfig.name = this.context.getResources().getString(R.string.fastigium_guide_forward_title);
        shareConfig.isFastigium = true;
        shareConfig.subtitle = this.context.getResources().getString(R.string.fastigium_guide_tips);
        dialogManager.setShareInfo(shareConfig);
        dialogManager.show();
    }

    private void showCompletionTaskDialog() {
        Logger.log("TaskForProjectDetailManager------>>showGuideCompletionTask:引导完成任务dialog");
        state = ShareState.SHARE_SUCCESS_TO_TASK;
        ExtendedShareBean shareBean = new ExtendedShareBean();

        shareBean.count = config.unCompleteTaskCount;
        // The UUID from the share info and the page's sourceText are copied into the bean exactly
        // as the code assigns them.
        shareBean.jumpUrl = shareConfig.shareInfo.uuid;
        shareBean.iconUrl = config.sourceText;
        shareBean.name = this.context.getResources().getString(R.string.forward_success);
        // Closing the completion dialog leads to the task bubble, which appears only when the
        // count is still above zero.
        shareBean.listener = () -> showPopupToTask();
        // A new dialog is created on each call and no reference is kept.
        new UncompletedTasksDialog(dialog, shareBean).show();
    }

    private void showShareSuccess() {
        Logger.log("TaskForProjectDetailManager------>>showShareSuccess:非高峰 分享成功dialog");
        state = ShareState.SHARE_SUCCESS_TO_ALL;
        shareConfig.isFastigium = false;
        shareConfig.name = this.context.getResources().getString(R.string.forward_success);
        shareConfig.tag = this.context.getResources().getString(R.string.guide_forward_to_all);
        shareConfig.initShareChannels();
        // The content of the existing share dialog is updated without calling show again.
        dialogManager.setShareInfo(shareConfig);
    }

    //高峰期 分享成功弹窗
    private void showCountDownShareSuccess() {
        Logger.log("TaskForProjectDetailManager------>>showCountDownShareSuccess:高峰 分享成功dialog");
        state = ShareState.COUNT_DOWN_SHARE_SUCCESS_TO_WX;

        shareConfig.name = this.context.getResources().getString(R.string.forward_success);
        shareConfig.subtitle = this.context.getResources().getString(R.string.guide_forward_success_describe_content);
        shareConfig.isFastigium = true;
        // Puts back the cached two-entry channel map in place of whatever a previous
        // initShareChannels call left.
        shareConfig.shareChannels = getShareOptions();
        dialogManager.setShareInfo(shareConfig);
    }

    @Override
    public void onChannelDismissed(int shareId) {
        Map<String, String> params = new HashMap<>();
        if (!config.shared) {
            if (isFirstClick) {
                params.put("FileName", "Button_pop_sharepw1");
                isFirstClick = false;
            } else {
                params.put("FileName", "Button_pop_sharepw4");
            }
        } else {
            if (state == ShareState.COUNT_DOWN_SHARE_TO_WX) {
                if (isFirstClick) {
                    params.put("FileName", "Button_pop_sharepw2");
                    isFirstClick = false;
                } else {
                    params.put("FileName", "Button_pop_sharepw3");
                }
            } else if (state == ShareState.COUNT_DOWN_SHARE_SUCCESS_TO_WX) {
                params.put("FileName", "Button_pop_sharepw3");
            }
        }
        params.put("FileValue", "App_WA_detail_sharepop");
        params.put("ExtraInfo", shareId + "");
        StatisticsManager.getInstance().trackMapEvent("FileClick", params);
    }

    @Override
    public void onChannelSelected(int shareId) {
        Logger.log("TaskForProjectDetailManager------>>shareBack:shareId:" + shareId);
        // Any selected channel counts as a completed share; the next setData turns this state into
        // a result view.
        state = ShareState.SHARE_COMPLETE;
        if (config.pageInfo != null)
            config.pageInfo.onShareComplete();
    }

    @Override
    public void updateCountDown(boolean isFastigium, long peakEndTime) {
        Logger.log("TaskForProjectDetailManager------>>onCountDown: isFastigium==" + isFastigium + "--time==" + peakEndTime);
        // The stored config's peak flag decides this, not the argument, so the final tick of 0 is
        // still forwarded while the config says peak.
        if (config.isFastigium) {
            dialogManager.setCountDown(peakEndTime);
        }
    }

    @Override
    public void onClose() {
        Logger.log("TaskForProjectDetailManager------>>onClickCloce:" + "手动触发关闭弹窗");
        //分享弹框状态下手动关闭则弹出气泡弹窗
        //气泡-引导转发给微信好友
        if (state == ShareState.SHARE_TO_WX) {
            state = ShareState.POPUP_SHARE_TO_WX;
            showBubblePrompt(false, this.context.getResources().getString(R.string.bubble_rorwarding_wx_for_help), this.context.getResources().getString(R.string.project_report_dialog_ok));
        } else if (state == ShareState.COUNT_DOWN_SHARE_TO_WX) {
            if (!AppContext.isActivityFinishing(context))
                //气泡-有待完成任务->点击任务气泡->打开未完成任务列表(管理中心)
                showPopupToTask();
        }
    }

    private void showPopupToTask() {
        if (config.unCompleteTaskCount > 0) {
            state = ShareState.POPUP_TO_TASK;
            showBubblePrompt(true, Html.fromHtml(this.context.getResources().getString(R.string.uncompleted_prompt, config.unCompleteTaskCount)), this.context.getResources().getString(R.string.to_accomplish_the_task));
        }

    }


    private void showBubblePrompt(boolean isURL, CharSequence message, String confirmBtn) {
        Logger.log("TaskForProjectDetailManager------>>showBubblePrompt:展示popup");
        // Without an anchor view, no bubble is shown and the state set by the caller stays.
        if (config.tokenView == null) return;
        int[] location = new int[2];
        config.tokenView.getLocationOnScreen(location);

        TipPopup.Corner corner = TipPopup.Corner.RIGHT_BOTTOM;

        // The bubble is 69/75 of the screen width; for example, 1080 gives 993. It sits 52 dp tall
        // and 15 dp above the anchor's top on screen. Its x offset centres it: an anchor 1080 wide
        // gives (1080 - 993) / 2 = 43.
        int width = (int) (69 * ScreenSize.getScreenWidth(context) / 75.0f);
        int height = DisplayUtils.dp2px(52);
        int offsetY = location[1] - height - DisplayUtils.dp2px(15);
        int offsetX = (config.tokenView.getWidth() - width) / 2;

        // The task variant uses a left-bottom corner, wraps its width, sits 25 dp from the left,
        // and opens the project management page when tapped.
        if (isURL) {
            corner = TipPopup.Corner.LEFT_BOTTOM;
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
            offsetX = DisplayUtils.dp2px(25);
        }

        TipPopup.Builder builder = new TipPopup.Builder(context);
        builder.setCorner(corner);
        builder.setContent(message);
        builder.setTitle(confirmBtn);
        builder.setClickListener(v -> {
            if (isURL) {
                toProjectMessagePage();
            }
        });
        builder.setClickOnContent(isURL);
        builder.setAnchor(config.tokenView);
        builder.setWidth2(width);
        builder.setHeight(height);
        builder.setOffsetY(offsetY);
        builder.setOffsetX(offsetX);
        builder.setGravity(Gravity.NO_GRAVITY);
        builder.build().showAtLocation();
    }

    private void toProjectMessagePage() {
        Logger.log("TaskForProjectDetailManager------>>toProjectMessagePage:跳转项目管理页");
        // Builds the project management URI with sourceText and the share UUID as path segments
        // and from=detail as a query parameter.
        Uri uri = ApiUrls.Page.projectManageUrl.buildUpon().appendPath(config.sourceText)
                .appendPath(shareConfig.shareInfo.uuid)
                .appendQueryParameter("from", "detail")
                .build();
        PageRouter.openUri(context, uri);
    }
}
