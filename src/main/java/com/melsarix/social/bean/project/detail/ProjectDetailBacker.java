/*
 * Describes one backer entry with user details, identifiers, type, level, a time value, an
 * anonymity flag and an amount.
 */
package com.melsarix.social.bean.project.detail;

import com.melsarix.social.bean.account.user.UserBean;

public class ProjectDetailBacker {
    public UserBean user;
    public String uuid, title;
    public String nickname;
    public String avatar;
    public int type, level;
    public long time;
    public boolean anonymous;
    public double amount;
}
