/*
 * Copies the headline fields of a ProjectLoveBean into a summary: title, creation time, target and
 * raised amounts, backer count, progress, together-donate text and category.
 */
package com.melsarix.social.bean.project.detail;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.project.DonateBean;
import com.melsarix.social.bean.project.ProjectLoveBean;

import java.util.List;

public class ProjectSummary {
    public String title;
    public String createdAt;
    public String totalAmount;
    public String currentAmount;
    public int backerCount;
    public double progress;
    public String togetherDonate;
    public int categoryId;

    public ProjectSummary(ProjectLoveBean loveBean) {
        this.title = loveBean.title;
        int state = loveBean.state;
        int lifecycle = loveBean.active;
        this.createdAt = loveBean.createdAt;
        // Expects expiredAt as a decimal seconds timestamp; a null or non-numeric value makes
        // Long.parseLong throw NumberFormatException, so the constructor fails.
        parseRemainingDays(loveBean.expiredAt);
        this.totalAmount = loveBean.totalAmount;
        this.currentAmount = loveBean.currentAmount;
        this.backerCount = loveBean.backerCount;
        UserBean userBean = loveBean.user;
        DonateBean donate = loveBean.donate;
        List<String> backer = loveBean.backer;
        progress = loveBean.progress;
        togetherDonate = loveBean.togetherDonate;
        categoryId = loveBean.categoryId;
    }

    /**
     * Converts seconds to milliseconds, and if that point is after now, returns the whole days
     * left, rounded down; otherwise it returns 0.
     */
    private long parseRemainingDays(String expiredAt) {
        long currentTime = System.currentTimeMillis();
        long realExpiredAt = Long.parseLong(expiredAt) * 1000L;
        if (realExpiredAt > currentTime) {//项目还未过期
            long remainTime = realExpiredAt - currentTime;
            // The divisor 1000*60*60*24 is 86,400,000 ms and fits in an int; an expiry 36 hours
            // ahead gives 129,600,000 / 86,400,000 = 1, and 20 hours ahead gives 0.
            long remainDays = remainTime / (1000 * 60 * 60 * 24);
            if (remainDays > 0) {
                return remainDays;
            }
        }
        return 0;
    }
}
