/*
 * Holds one share entry's public fields; isEnabled starts true and isFastigium starts false, while
 * the other fields start null or zero.
 */
package com.solnedex.base.dialog.taskdialog.bean;

import app.task.dialog.TaskBaseDialog;

public class BaseShareBean {

    public String name;
    public boolean isEnabled = true;
    public String tag;
    public boolean isFastigium = false;
    public long peakEndTime;
    public String subtitle;
    public TaskBaseDialog.CloseListener listener;

}
