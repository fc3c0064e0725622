/*
 * Runs the invite-to-forward dialog for an item on the project management page. show always resets
 * to the normal non-peak view and opens the share dialog. Selecting a channel marks the share
 * complete, notifies pageInfo and switches the same dialog to a success view. Later setData calls
 * redraw that success view using the new bean's peak flag. Closing the dialog posts a
 * ProjectManageDefaults event on the default EventBus.
 */
package app.task.dialog.manager;

import android.content.Context;

import app.task.dialog.TaskBaseDialog;

import com.solnedex.base.dialog.taskdialog.bean.BaseShareBean;
import com.solnedex.base.dialog.taskdialog.bean.BaseTaskBean;
import com.solnedex.base.dialog.taskdialog.bean.PageTaskBean;
import com.melsarix.social.R;
import com.melsarix.social.project.manage.ProjectManageDefaults;
import com.melsarix.social.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>项目管理页面Item 邀请转发 控制</p>
 */

public class ProjectManageShareController extends BaseTaskController implements
        BaseTaskBean.ChannelCallback,
        TaskBaseDialog.CloseListener {

    private BaseTaskBean shareConfig;
    private TaskBaseDialog dialog;
    private Context context;
    private PageTaskBean config;
    private ShareTaskDialog dialogManager;

    public ProjectManageShareController(TaskBaseDialog dialog, PageTaskBean config) {
        Logger.log("TaskForProjectManagerShareManager------>>config:\n" + config.toString());

        this.dialog = dialog;
        this.context = dialog.getContext();
        this.config = config;
        initShareConfig();
    }

    private Map<Integer, String> shareOptions;

    private Map<Integer, String> getShareOptions() {
        if (shareOptions == null) {
            shareOptions = new HashMap<>();
        }
        // The map is cleared and refilled on every call, so it always holds exactly the two
        // entries keyed 2 and 1.
        shareOptions.clear();
        shareOptions.put(2, "转发给微信好友");
        shareOptions.put(1, "分享到朋友圈");
        return shareOptions;
    }

    private void initShareConfig() {
        shareConfig = new BaseTaskBean();

        shareConfig.shareInfo = config.shareInfo;
        shareConfig.shareCallback = this;
        shareConfig.listener = this;

        shareConfig.extraText = config.extraText;
        dialogManager = new ShareTaskDialog(dialog, shareConfig);

        Logger.log("TaskForProjectManagerShareManager------>>初始化shareConfig:");
    }

    @Override
    public void release() {
        super.release();
        dialogManager.release();
    }

    @Override
    public void show() {
        Logger.log("TaskForProjectManagerShareManager------>>show");
        // Turning off the peak flag on the bean makes updateCountDown ignore ticks until setData
        // brings a bean with the peak on.
        config.isFastigium = false;

        shareConfig.isEnabled = config.isEnabled;
        shareConfig.tag = config.tag;
        shareConfig.isFastigium = false;
        // Resetting this flag stops setData from redrawing the success view until the next channel
        // selection.
        shareCompleted = false;

        shareConfig.initShareChannels();
        dialogManager.setShareInfo(shareConfig);
        dialogManager.show();
    }

    @Override
    public void setData(BaseShareBean data) {
        Logger.log("TaskForProjectManagerShareManager------>>update:");
        if (data instanceof PageTaskBean) {
            config = (PageTaskBean) data;
            // Before any share completes, new data is only stored and the visible dialog is not
            // changed.
            if (shareCompleted) {
                refreshShareState();
            }
        }
    }

    private boolean shareCompleted;

    private void refreshShareState() {
        shareConfig.name = this.context.getResources().getString(R.string.forward_success);
        // The success view is always enabled, whatever isEnabled was copied from the page bean in
        // show.
        shareConfig.isEnabled = true;
        if (config.isFastigium) {
            shareConfig.isFastigium = true;
            shareConfig.subtitle = this.context.getResources().getString(R.string.guide_forward_success_describe_content);
            shareConfig.shareChannels = getShareOptions();
        } else {
            shareConfig.isFastigium = false;
            shareConfig.initShareChannels();
        }
        dialogManager.setShareInfo(shareConfig);
    }

    @Override
    public void onChannelSelected(int shareId) {
        // The flag is set before refreshing, so later setData calls keep the success view current.
        shareCompleted = true;
        Logger.log("TaskForProjectManagerShareManager------>>shareBack:shareId:" + shareId);
        if (config.pageInfo != null) {
            config.pageInfo.onShareComplete();
        }
        refreshShareState();
    }

    @Override
    public void onChannelDismissed(int shareId) {

    }

    @Override
    public void updateCountDown(boolean isFastigium, long peakEndTime) {
        Logger.log("TaskForProjectManagerShareManager------>>onCountDown: isFastigium==" + isFastigium + "--time==" + peakEndTime);
        // The stored bean's peak flag decides this, so no countdown is shown after show until
        // setData turns the peak on.
        if (config.isFastigium) {
            dialogManager.setCountDown(peakEndTime);
        }
    }

    @Override
    public void onClose() {
        // Closing only posts the event; the share state and the dialog content are left unchanged.
        EventBus.getDefault().post(new ProjectManageDefaults());
    }
}
