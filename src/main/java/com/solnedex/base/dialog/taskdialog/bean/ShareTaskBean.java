/*
 * Settings for a single share task, created only through its builder. The constructor copies the
 * builder's values, maps description to the inherited describe field and forces showShareButton to
 * false. A dialog bound from this bean therefore hides its title and zeroes the description's top
 * margin. platformNames keeps the five defaults set by ShareDialogBean.
 */
package com.solnedex.base.dialog.taskdialog.bean;

import com.solnedex.base.dialog.taskdialog.TaskCallback;

/**
 * 分享任务实体
 */
public class ShareTaskBean extends ShareDialogBean {

    public TaskCallback callback;

    private ShareTaskBean(ShareTaskBeanBuilder builder) {
        shareInfo = builder.shareInfo;
        fastigium = builder.fastigium;
        callback = builder.callback;
        describe = builder.description;
        showShareButton = false;
        peakEndTime = builder.peakEndTime;
        subtitle = builder.subtitle;
    }

    public static class ShareTaskBeanBuilder {

        ShareInfo shareInfo;
        boolean fastigium;
        TaskCallback callback;
        String description;
        long peakEndTime;
        String subtitle;

        public ShareTaskBeanBuilder setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public ShareTaskBeanBuilder setFastigium(boolean fastigium) {
            this.fastigium = fastigium;
            return this;
        }

        public ShareTaskBeanBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ShareTaskBeanBuilder setPeakEndTime(long peakEndTime) {
            this.peakEndTime = peakEndTime;
            return this;
        }

        public ShareTaskBeanBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }


        public ShareTaskBean build() {
            return new ShareTaskBean(this);
        }
    }
}
