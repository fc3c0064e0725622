/*
 * Plain holder for a project's name, owner, description, status, enabled flag, amount, count and
 * start and end time strings.
 */
package com.melsarix.social.bean.project.detail;

import com.melsarix.social.bean.account.user.UserBean;

/**
 * 项目基本信息
 */
public class ProjectDetailBase {
    public String name;
    public UserBean user;
    public String desc;
    public int status;
    public boolean enabled;
    public double amount;
    public int count;
    public String startTime;
    public String endTime;
}
