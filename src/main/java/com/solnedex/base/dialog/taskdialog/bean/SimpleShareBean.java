package com.solnedex.base.dialog.taskdialog.bean;

/**
 * 仅分享任务实体
 */
public class SimpleShareBean extends ShareDialogBean {
}
