/*
 * Share entry that also carries an icon URL, a jump URL and a count.
 */
package com.solnedex.base.dialog.taskdialog.bean;

public class ExtendedShareBean extends BaseShareBean {

    public String iconUrl;
    public String jumpUrl;
    public int count;
}
