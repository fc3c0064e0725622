/*
 * Share-dialog settings plus task progress, created only through the nested builder because the
 * constructor is private. build copies the builder's values into this bean's own fields and the
 * inherited ones. Anything not set keeps Java defaults (false, 0, null). Parent constructors still
 * run first, so showShareButton starts true and platformNames holds the five default platforms.
 */
package com.solnedex.base.dialog.taskdialog.bean;

import android.view.View;

import com.solnedex.base.dialog.taskdialog.TaskCallback;

/**
 * 任务进度实体
 */
public class TaskProgressBean extends ShareDialogBean {

    public boolean shared;
    public int unfinishedTaskCount; //未完成的任务数目
    public View tokenView;
    public TaskCallback callback;
    public String label;

    private TaskProgressBean(TaskProgressBeanBuilder builder) {
        shared = builder.shared;
        unfinishedTaskCount = builder.unfinishedTaskCount;
        tokenView = builder.tokenView;
        shareInfo = builder.shareInfo;
        fastigium = builder.fastigium;
        peakEndTime = builder.peakEndTime;
        callback = builder.callback;
        label = builder.label;
        subtitle = builder.subtitle;
    }

    /**
     * Mutable and reusable: each setter returns the builder for chaining, and each build call
     * makes a new bean from the current values.
     */
    public static class TaskProgressBeanBuilder {
        boolean shared;
        int unfinishedTaskCount; //未完成的任务数目
        View tokenView;
        ShareInfo shareInfo;
        boolean fastigium;
        long peakEndTime;
        TaskCallback callback;
        String label;
        String subtitle;

        public TaskProgressBeanBuilder setShared(boolean shared) {
            this.shared = shared;
            return this;
        }

        public TaskProgressBeanBuilder setTokenView(View tokenView) {
            this.tokenView = tokenView;
            return this;
        }

        public TaskProgressBeanBuilder setUnfinishedTaskCount(int unfinishedTaskCount) {
            this.unfinishedTaskCount = unfinishedTaskCount;
            return this;
        }

        public TaskProgressBeanBuilder setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public TaskProgressBeanBuilder setFastigium(boolean fastigium) {
            this.fastigium = fastigium;
            return this;
        }

        public TaskProgressBeanBuilder setPeakEndTime(long peakEndTime) {
            this.peakEndTime = peakEndTime;
            return this;
        }

        public TaskProgressBeanBuilder setCallback(TaskCallback callback) {
            this.callback = callback;
            return this;
        }

        public TaskProgressBeanBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public TaskProgressBean build() {
            return new TaskProgressBean(this);
        }
    }

    /**
     * Lists the progress fields and the share info's own toString; label, callback and subtitle
     * are left out.
     */
    @Override
    public String toString() {
        return new StringBuffer()
                .append("isShared==" + this.shared)
                .append("unCompleteTaskCount==" + this.unfinishedTaskCount)
                .append("tokenView==" + this.tokenView)
                .append("shareInfo==:" + this.shareInfo)
                .append("isFastigium==" + this.fastigium)
                .append("peakEndTime==" + this.peakEndTime)
                .toString();
    }
}
