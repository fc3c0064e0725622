/*
 * Common settings read when a task dialog is bound: description, title share label (shown by
 * default), peak-mode text and end time, and a close listener.
 */
package com.solnedex.base.dialog.taskdialog.bean;

import com.solnedex.base.dialog.taskdialog.TaskDialog;

/**
 * 任务中心基类实体
 */
public class TaskBaseInfo {

    public String describe; //描述
    public boolean showShareButton = true; //如果为true，显示分享按钮，否则不显示
    public String shareButtonLabel; //分享按钮的文案
    public boolean fastigium = false; //是否展示高峰期
    public String fastigiumText; //高峰期文案
    public long peakEndTime; //高峰期结束时间
    public TaskDialog.TaskDialogCloseListener listener;
}
