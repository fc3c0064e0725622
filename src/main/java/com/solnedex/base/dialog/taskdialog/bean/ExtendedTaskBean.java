/*
 * Task settings plus a tag, jump link and level.
 */
package com.solnedex.base.dialog.taskdialog.bean;

/**
 * 扩展实体
 */
public class ExtendedTaskBean extends TaskBaseInfo {

    public String tag; //扩展任务的tag

    public String link; //扩展任务的跳转链接

    public int level; //任务等级

}
