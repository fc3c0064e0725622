/*
 * Base ManagerCallback that shows and dismisses a given TaskDialog and keeps the current
 * TaskBaseInfo's close listener wired to it. It also offers a lazily created LoadingDialog for
 * work in progress. Its countdown callback does nothing.
 */
package com.solnedex.base.dialog.taskdialog.impl;

import android.content.Context;

import com.solnedex.base.dialog.taskdialog.TaskDialog;
import com.solnedex.base.dialog.taskdialog.bean.TaskBaseInfo;
import com.melsarix.social.widget.dialog.loading.LoadingDialog;

public class DialogTaskController implements ManagerCallback {

    public TaskDialog dialog;

    public TaskBaseInfo config;
    public Context context;
    private LoadingDialog progressDialog;

    public DialogTaskController(TaskDialog dialog, TaskBaseInfo config) {
        this.dialog = dialog;
        this.config = config;
        this.context = dialog.getContext();

        if (config.listener != null) {
            dialog.setCloseListener(config.listener);
        }

        // Empties the dialog's content area, so views from an earlier controller on the same
        // dialog are gone.
        dialog.disableOutsideCancel();
    }

    @Override
    public void onUpdate(TaskBaseInfo config) {
        this.config = config;
        // Set even when null, which drops any close listener left over from the previous config.
        dialog.setCloseListener(config.listener);
    }

    @Override
    public void onCountDown(boolean isFastigium, long seconds) {

    }

    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Clears the listener on the bean itself, so every other holder of that bean loses it too.
        config.listener = null;
        context = null;
    }

    public void showProgress() {
        // Created on first use. The back key can cancel it, but outside touches cannot.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.show();
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
