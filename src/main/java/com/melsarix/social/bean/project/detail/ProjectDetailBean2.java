package com.melsarix.social.bean.project.detail;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.project.detail.dream.bean.LabelBean;

import java.util.List;

/**
 * Header data of the dream detail screen, taken from the project detail response.
 */
public class ProjectDetailBean2 {
    public UserBean user;
    public List<LabelBean> labels;
    public String title;
    public String description;
    public int state;
    public int remainingDays;
    public double progress;
    public String targetAmount;
    public String raisedAmount;
    public int supportCount;
    public boolean chatDisabled;

    public ProjectDetailBean2(ProjectLoveBean project) {
        this.user = project.user;
        this.title = project.title;
        this.description = project.description;
        this.state = project.state;
        this.remainingDays = (int) parseRemainingDays(project.expiredAt);
        this.progress = project.progress;
        this.targetAmount = project.totalAmount;
        this.raisedAmount = project.currentAmount;
        this.supportCount = project.backerCount;
        // Chat goes to the initiator, so it is off when the project has none.
        this.chatDisabled = project.user == null;
    }

    /**
     * expiredAt is Unix seconds in decimal text; whole days left, rounded down, or 0 when it has
     * passed or is missing.
     */
    private long parseRemainingDays(String expiredAt) {
        if (expiredAt == null || expiredAt.isEmpty()) {
            return 0;
        }
        long remainTime = Long.parseLong(expiredAt) * 1000L - System.currentTimeMillis();
        return remainTime > 0 ? remainTime / (1000 * 60 * 60 * 24) : 0;
    }
}
