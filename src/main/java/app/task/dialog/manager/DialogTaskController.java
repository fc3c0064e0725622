/*
 * A controller that drives a TaskBaseDialog directly: show and dismiss go straight to the dialog,
 * and setData swaps the bean and its close listener. It also manages a LoadingDialog that is
 * created on demand by showDialog and cleared by dismissDialog or release. Countdown updates are
 * ignored.
 */
package app.task.dialog.manager;

import android.content.Context;

import app.task.dialog.TaskBaseDialog;

import com.solnedex.base.dialog.taskdialog.bean.BaseShareBean;
import com.melsarix.social.widget.dialog.loading.LoadingDialog;

/**
 * <p>弹框类型的管理类 抽取基本操作</p>
 */

public class DialogTaskController implements TaskController {

    public TaskBaseDialog dialog;
    public Context context;
    public BaseShareBean config;
    private LoadingDialog cachedDialog;

    public DialogTaskController(TaskBaseDialog dialog, BaseShareBean config) {
        this.dialog = dialog;
        this.config = config;
        this.context = dialog.getContext();

        // The constructor installs the close listener only when the bean has one, but setData
        // installs it unconditionally, so a bean with a null listener removes the previous one.
        if (config.listener != null) {
            dialog.setCloseListener(config.listener);
        }
        // Removes content left in the shared dialog by an earlier controller.
        this.dialog.clearContent();
    }


    @Override
    public void setData(BaseShareBean config) {
        this.config = config;
        this.dialog.setCloseListener(config.listener);
    }


    public void showDialog() {
        // The loading dialog is cached; because dismissDialog nulls it, the next showDialog builds
        // a new one.
        if (cachedDialog == null) {
            cachedDialog = new LoadingDialog(context);
            cachedDialog.setCanceledOnTouchOutside(false);
            cachedDialog.setCancelable(true);
            cachedDialog.show();
        } else {
            if (!cachedDialog.isShowing()) {
                cachedDialog.show();
            }
        }
    }

    public void dismissDialog() {
        if (cachedDialog != null && cachedDialog.isShowing()) {
            cachedDialog.dismiss();
            cachedDialog = null;
        }
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void release() {
        if (cachedDialog != null) {
            cachedDialog.dismiss();
            cachedDialog = null;
        }
        // Clears the listener on the bean itself, so anything else holding the same bean loses it
        // too.
        config.listener = null;
        context = null;
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void updateCountDown(boolean isFastigium, long peakEndTime) {

    }
}
