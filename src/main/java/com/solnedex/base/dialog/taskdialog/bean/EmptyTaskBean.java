/*
 * Adds nothing to BaseTaskBean, so an instance carries only the default share channels.
 */
package com.solnedex.base.dialog.taskdialog.bean;

public class EmptyTaskBean extends BaseTaskBean {
}
