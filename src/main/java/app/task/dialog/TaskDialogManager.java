/*
 * Owns one TaskBaseDialog and at most one TaskController, and routes calls to that controller.
 * initManagerConfig picks the controller class from the bean's runtime type. show2 and dismiss2
 * delegate to the controller, and updateByConfig forwards new data while the dialog is visible.
 * Both config methods restart a one-second countdown, run on a Handler, that decrements the shared
 * peakEndTime field and pushes each value to the controller. release stops the ticks, dismisses
 * the dialog, releases the controller and drops the dialog, so it must be the last call.
 */
package app.task.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.task.dialog.manager.ProjectDetailShareController;
import app.task.dialog.manager.ProjectManageShareController;
import app.task.dialog.manager.TaskController;
import app.task.dialog.manager.TaskShareGuide;

import com.solnedex.base.dialog.taskdialog.bean.BaseShareBean;
import com.solnedex.base.dialog.taskdialog.bean.EmptyTaskBean;
import com.solnedex.base.dialog.taskdialog.bean.PageTaskBean;
import com.solnedex.base.dialog.taskdialog.bean.TaskDialogBean;
import com.melsarix.social.util.Logger;

/**
 * <p>任务弹框管理</p>
 */

public class TaskDialogManager {

    private Context context;
    private TaskBaseDialog dialog;
    private TaskController controller;

    public TaskDialogManager(Context context) {
        this.context = context;
        initDialog();
    }


    private void initDialog() {
        dialog = new TaskBaseDialog(context);
        // Back presses and outside taps cannot close the dialog, which leaves the close button or
        // dismiss2 as the way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // A no-argument Handler binds to the looper of the thread that constructs this manager, so
        // ticks run on that thread.
        timerHandler = new CountDownHandler();
    }

    public void release() {
        if (timerHandler != null) {
            // Removing queued ticks first means no countdown message reaches a controller that is
            // about to be released.
            timerHandler.removeMessages(1);
            timerHandler = null;
        }
        // This must run before the controller is nulled, because dismiss2 only acts through the
        // controller.
        dismiss2();
        if (controller != null) {
            controller.release();
            controller = null;
        }
        dialog = null;
    }

    public void show2() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Nothing is shown when the context is not an Activity, when the dialog is already
            // visible, or when the Activity is finishing.
            if (!dialog.isShowing() && !activity.isFinishing()) {

                if (controller != null) {
                    Logger.log("TaskDialogManager------>>show()");
                    controller.show();
                }
            }
        }
    }

    /**
     * 通过传入数据配置当前dialog
     */
    public void updateByConfig(BaseShareBean config) {
        Logger.log("TaskDialogManager------>>updateByConfig");
        if (controller != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;

                // New data is forwarded only while the dialog is visible; otherwise it is dropped,
                // but the countdown below still restarts from it.
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    Logger.log("TaskDialogManager------>>update()");
                    controller.setData(config);
                }
            }
        }
        //开始倒计时
        startCountDown(config.isFastigium, config.peakEndTime);
    }

    /**
     * 基础配置
     */
    public void initManagerConfig(BaseShareBean config) {
        Logger.log("TaskDialogManager------>>initManagerConfig");
        // A controller of the matching type is reused through setData; any other controller is
        // replaced by a new one built on the same dialog. A bean of any other type leaves the
        // controller unchanged.
        if (config instanceof TaskDialogBean) {
            if (!(controller instanceof ProjectDetailShareController)) {
                controller = new ProjectDetailShareController(dialog, (TaskDialogBean) config);
            } else {
                controller.setData(config);
            }
        } else if (config instanceof PageTaskBean) {
            if (!(controller instanceof ProjectManageShareController)) {
                controller = new ProjectManageShareController(dialog, (PageTaskBean) config);
            } else {
                controller.setData(config);
            }
        } else if (config instanceof EmptyTaskBean) {
            if (!(controller instanceof TaskShareGuide)) {
                controller = new TaskShareGuide(dialog, (EmptyTaskBean) config);
            } else {
                controller.setData(config);
            }
        }
        //开始倒计时
        startCountDown(config.isFastigium, config.peakEndTime);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private CountDownHandler timerHandler;
    private long peakEndTime;

    /**
     * Clears any pending tick and stores the new end time, then posts the first tick at once only
     * for a peak period with a positive time. For example, with a value of 3 the ticks report 2
     * (true), then 1 (true) a second later, then 0 (false), and then stop.
     */
    private void startCountDown(boolean isFastigium, long peakEndTime) {
        try {
            if (timerHandler != null) {
                timerHandler.removeMessages(1);
                Logger.log("TaskDialogManager------>>fastigiumCountDown:倒计时停止");
                // The value is stored even when no countdown starts, so a later notification
                // reports it.
                this.peakEndTime = peakEndTime;
                if (isFastigium && peakEndTime > 0) {
                    Logger.log("TaskDialogManager------>>fastigiumCountDown:开始 执行倒计时：" + this.peakEndTime);
                    timerHandler.sendEmptyMessage(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss2() {
        if (dialog != null && dialog.isShowing() && controller != null) {
            Logger.log("TaskDialogManager------>>dismiss()");
            controller.dismiss();
        }
    }

    private void notifyCountDown(boolean isFastigium) {
        Logger.log("TaskDialogManager------>>countDownNotify:isFastigium:" + isFastigium + "--peakEndTime:" + peakEndTime);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Ticks are passed to the controller only while the dialog is showing and the Activity
            // is alive; otherwise they are ignored, but the handler keeps counting.
            if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                controller.updateCountDown(isFastigium, peakEndTime);
            }
        }
    }

    /**
     * This is an inner class, so each tick reads and changes the manager's peakEndTime field
     * directly.
     */
    private class CountDownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                peakEndTime--;
                // Clamping to 0 and removing message 1 ends the loop; otherwise the handler
                // reposts itself every 1000 ms.
                if (peakEndTime <= 0) {
                    peakEndTime = 0;
                    notifyCountDown(false);
                    removeMessages(1);
                } else {
                    notifyCountDown(true);
                    sendEmptyMessageDelayed(1, 1000L);
                }
            }
        }
    }
}
