/*
 * Flattens a ProjectLoveBean into a set of project summary fields, converting its expiry timestamp
 * into a count of whole days remaining.
 */
package com.melsarix.social.bean.project.detail;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.project.DonateBean;
import com.melsarix.social.bean.project.ProjectLoveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目基本信息
 */
public class ProjectDetailInfo {

    public UserBean user;
    public int backerCount;
    public List<String> backers;

    public String title;
    public String currentAmount, totalAmount;
    public String createdAt;
    public long remainingDays;

    public int state;
    public int active;
    public int categoryId;

    public double progress;

    public String togetherDonate;

    public DonateBean donate;

    /**
     * Placeholder values: empty strings, zero counts and progress, an empty backer list, state -1
     * and active 1, while user and donate stay null.
     */
    public ProjectDetailInfo() {
        title = "";
        active = 1;
        state = -1;
        createdAt = "";
        remainingDays = 0;
        totalAmount = "";
        currentAmount = "";
        backerCount = 0;
        backers = new ArrayList<>();
        progress = 0;
        togetherDonate = "";
        categoryId = 0;
    }

    /**
     * Every field except remainingDays is assigned straight from the bean, so backers refers to
     * the bean's own list rather than a new one.
     */
    public ProjectDetailInfo(ProjectLoveBean project) {
        title = project.title;
        state = project.state;
        active = project.active;
        createdAt = project.createdAt;
        remainingDays = calcRemainingDays(project.expiredAt);
        totalAmount = project.totalAmount;
        currentAmount = project.currentAmount;
        backerCount = project.backerCount;
        user = project.user;
        donate = project.donate;
        backers = project.backer;
        progress = project.progress;
        togetherDonate = project.togetherDonate;
        categoryId = project.categoryId;
    }

    /**
     * Expects expiredAt as Unix seconds in decimal text; a null or non-numeric value makes
     * Long.parseLong throw.
     */
    private long calcRemainingDays(String expiredAt) {
        long expiredMillis = Long.parseLong(expiredAt) * 1000;
        long current = System.currentTimeMillis();
        if (expiredMillis <= current) {
            return 0;
        }
        // Integer division truncates to whole days: 36 hours left gives 1, 20 hours gives 0, and
        // an already passed expiry returned 0 above.
        long days = (expiredMillis - current) / (1000 * 60 * 60 * 24);
        if (days > 0) {
            return days;
        }
        return 0;
    }


}
