/*
 * Owns one TaskDialog, the ManagerCallback that fills and drives it, and a one-second countdown.
 * initController picks the controller from the concrete TaskBaseInfo type and updateByConfig
 * pushes new data to it; both restart the countdown from the bean's fastigium and peakEndTime.
 * show and dismiss go through the controller, and show works only for an Activity context.
 * release() stops ticks and tears everything down.
 */
package com.solnedex.base.dialog.taskdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.solnedex.base.dialog.taskdialog.bean.ShareTaskBean;
import com.solnedex.base.dialog.taskdialog.bean.SimpleShareBean;
import com.solnedex.base.dialog.taskdialog.bean.TaskBaseInfo;
import com.solnedex.base.dialog.taskdialog.bean.TaskProgressBean;
import com.solnedex.base.dialog.taskdialog.impl.ManagerCallback;
import com.solnedex.base.dialog.taskdialog.impl.ProgramManageTaskManager;
import com.solnedex.base.dialog.taskdialog.impl.ProjectDetailTaskManager;
import com.solnedex.base.dialog.taskdialog.impl.ProjectManagerTaskManager;
import com.melsarix.social.util.DebugLog;

/**
 * @description :  弹窗系统管理类，管理弹窗内容 & 弹窗倒计时
 */
public class TaskDialogManager {

    private TaskDialog dialog;

    private ManagerCallback controller;

    private Context context;

    /**
     * Message code for countdown ticks, used both to post ticks and to remove them.
     */
    private final int countDownWhat = 1;
    private CountDownHandler handler;
    /**
     * Seconds left. startCountDown resets this value and the handler decrements it.
     */
    private long countDownSeconds;

    public TaskDialogManager(Context context) {
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        dialog = new TaskDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        handler = new CountDownHandler();
    }

    public void updateByConfig(TaskBaseInfo taskBaseInfo) {
        DebugLog.logInfo("TaskDialogManager------>>updateByConfig");
        // Data is forwarded only while the dialog shows in an Activity that is not finishing. The
        // countdown below restarts regardless.
        if (controller != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                //更新数据
                DebugLog.logInfo("TaskDialogManager------>>update()");
                controller.onUpdate(taskBaseInfo);
            }
        }

        //更新倒计时
        startCountDown(taskBaseInfo.fastigium, taskBaseInfo.peakEndTime);
    }

    public void initController(TaskBaseInfo taskBaseInfo) {
        DebugLog.logInfo("TaskDialogManager------>>initManagerConfig");

        // A controller of the matching type is kept, and its config is not replaced here; new data
        // reaches it only through updateByConfig. An unknown bean type leaves the previous
        // controller in place.
        if (taskBaseInfo instanceof TaskProgressBean) {
            if (!(controller instanceof ProjectDetailTaskManager))
                controller = new ProjectDetailTaskManager(dialog, (TaskProgressBean) taskBaseInfo);
        } else if (taskBaseInfo instanceof ShareTaskBean) {
            if (!(controller instanceof ProjectManagerTaskManager))
                controller = new ProjectManagerTaskManager(dialog, (ShareTaskBean) taskBaseInfo);
        } else if (taskBaseInfo instanceof SimpleShareBean) {
            if (!(controller instanceof ProgramManageTaskManager))
                controller = new ProgramManageTaskManager(dialog, (SimpleShareBean) taskBaseInfo);
        }

        startCountDown(taskBaseInfo.fastigium, taskBaseInfo.peakEndTime);

    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void startCountDown(boolean fastigium, long peakEndTime) {
        // Pending ticks are cancelled first, so repeated calls never run two countdowns. Example:
        // peakEndTime 3 ticks at once to 2 and notifies true, a second later to 1 and true, then
        // to 0 and false, and stops.
        handler.removeMessages(countDownWhat);
        DebugLog.logInfo("TaskDialogManager------>>fastigiumCountDown:倒计时停止");
        countDownSeconds = peakEndTime;

        // In this case the counter still takes the new value, but no tick is posted.
        if (!fastigium || countDownSeconds <= 0) {
            return;
        }

        DebugLog.logInfo("TaskDialogManager------>>fastigiumCountDown:开始 执行倒计时：" + countDownSeconds);
        handler.sendEmptyMessage(countDownWhat);

    }

    public void show() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (dialog.isShowing() || activity.isFinishing())
                return;

            if (controller != null) {
                DebugLog.logInfo("TaskDialogManager------>>show()");
                controller.show();
            }
        }

    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing() && controller != null) {
                DebugLog.logInfo("TaskDialogManager------>>dismiss()");
                controller.dismiss();
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * created the manager.
     */
    private class CountDownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == countDownWhat) {
                countDownSeconds--;
                if (countDownSeconds <= 0) {
                    countDownSeconds = 0;
                    notifyCountDown(false);
                    removeMessages(countDownWhat);
                } else {
                    notifyCountDown(true);
                    sendEmptyMessageDelayed(countDownWhat, 1000);
                }
            }
        }
    }

    private void notifyCountDown(boolean fastigium) {
        DebugLog.logInfo("TaskDialogManager------>>countDownNotify:isFastigium:" + fastigium + "--peakEndTime:" + countDownSeconds);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            if (dialog.isShowing() && !activity.isFinishing()) {
                controller.onCountDown(fastigium, countDownSeconds);
            }
        }
    }

    /**
     * Ticks stop first so none reaches the controller during teardown. dismiss runs while the
     * controller is still set, because it delegates to it. initDialog runs only from the
     * constructor, so this manager cannot show again afterwards.
     */
    public void release() {
        if (handler != null) {
            handler.removeMessages(countDownWhat);
            handler = null;
        }
        dismiss();
        if (controller != null) {
            controller.onDestroy();
            controller = null;
        }
        dialog = null;
    }
}
