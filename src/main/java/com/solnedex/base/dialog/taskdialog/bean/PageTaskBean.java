/*
 * Creates page-level share task beans only through PageTaskBuilder, because the constructor is
 * private. Each setter stores one value on the builder and returns it for chaining. build() then
 * copies those values into a new bean. Builder fields that are never set keep Java defaults (null,
 * false, 0).
 */
package com.solnedex.base.dialog.taskdialog.bean;

public class PageTaskBean extends BaseTaskBean {
    public app.task.dialog.ShareCompleteCallback pageInfo;


    /**
     * The implicit super() call has already filled shareChannels before these copies run.
     */
    private PageTaskBean(PageTaskBuilder pageTaskBuilder) {
        shareInfo = pageTaskBuilder.shareInfo;
        isFastigium = pageTaskBuilder.isFastigium;
        pageInfo = pageTaskBuilder.pageInfo;
        // The builder's name goes into tag, not into name, so name stays null on beans built here.
        tag = pageTaskBuilder.name;
        // Every bean built here is disabled, overriding the true default from BaseShareBean.
        isEnabled = false;
        peakEndTime = pageTaskBuilder.peakEndTime;
        extraText=pageTaskBuilder.extraText;
    }

    public static class PageTaskBuilder {

        ShareInfo shareInfo;
        String name;
        boolean isFastigium;
        app.task.dialog.ShareCompleteCallback pageInfo;
        long peakEndTime;
        String extraText;

        public PageTaskBuilder setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public PageTaskBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public PageTaskBuilder setFastigium(boolean fastigium) {
            this.isFastigium = fastigium;
            return this;
        }

        public PageTaskBuilder setPeakEndTime(long peakEndTime) {
            this.peakEndTime = peakEndTime;
            return this;
        }
        public PageTaskBuilder setExtraText(String extraText) {
            this.extraText = extraText;
            return this;
        }

        /**
         * Each call makes a new bean from the builder's current values, so one builder can produce
         * several beans that share the same ShareInfo reference.
         */
        public PageTaskBean build() {
            return new PageTaskBean(this);
        }
    }
}
