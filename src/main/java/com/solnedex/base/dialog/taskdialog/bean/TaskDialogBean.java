/*
 * Creates dialog task beans only through TaskDialogBuilder, because the constructor is private.
 * Chained setters record state on the builder, including the shared flag, the uncompleted task
 * count, a token View, share content, peak timing, a completion callback and extra text. build()
 * copies all of these into a new bean. toString prints a subset of the fields for debug output.
 */
package com.solnedex.base.dialog.taskdialog.bean;

import android.view.View;

import app.task.dialog.ShareCompleteCallback;

public class TaskDialogBean extends BaseTaskBean {


    public boolean shared;
    /**
     * Taken as given from the builder, with no range check, so a negative or zero count passes
     * through unchanged.
     */
    public int unCompleteTaskCount;
    public View tokenView;
    public String sourceText;
    public ShareCompleteCallback pageInfo;

    @Override
    public String toString() {
        // Fields are joined with no separator. sourceText, extraText and pageInfo are left out,
        // and shareInfo is printed through its own toString.
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append("isShared=="+shared);
        stringBuffer.append("unCompleteTaskCount=="+unCompleteTaskCount);
        stringBuffer.append("tokenView=="+tokenView);
        // String concatenation turns a null shareInfo into the text "null" instead of throwing.
        stringBuffer.append("shareInfo==:"+shareInfo);
        stringBuffer.append("isFastigium=="+isFastigium);
        stringBuffer.append("peakEndTime=="+peakEndTime);
        return stringBuffer.toString();

    }

    /**
     * Copies every builder field. name, tag, subtitle, listener and shareCallback keep their
     * defaults, and isEnabled stays true, unlike PageTaskBean.
     */
    private TaskDialogBean(TaskDialogBuilder taskDialogBuilder) {
        this.shared = taskDialogBuilder.shared;
        this.unCompleteTaskCount = taskDialogBuilder.unCompleteTaskCount;
        this.tokenView = taskDialogBuilder.tokenView;
        this.shareInfo = taskDialogBuilder.shareInfo;
        this.isFastigium = taskDialogBuilder.isFastigium;
        this.peakEndTime = taskDialogBuilder.peakEndTime;
        this.pageInfo = taskDialogBuilder.pageInfo;
        this.sourceText = taskDialogBuilder.sourceText;
        this.extraText = taskDialogBuilder.extraText;
    }

    public static class TaskDialogBuilder {

        String extraText;
        String sourceText;
        boolean shared;
        int unCompleteTaskCount;
        View tokenView;
        ShareInfo shareInfo;
        boolean isFastigium;
        long peakEndTime;
        ShareCompleteCallback pageInfo;

        /**
         * Builder fields start at Java defaults: false for the flags, 0 for the count and time,
         * and null for the references.
         */
        public TaskDialogBuilder() {
        }

        /**
         * The View is stored by reference, so the bean holds that View for as long as the bean
         * itself is reachable.
         */
        public TaskDialogBuilder setTokenView(View tokenView) {
            this.tokenView = tokenView;
            return this;
        }

        public TaskDialogBuilder setShared(boolean shared) {
            this.shared = shared;
            return this;
        }

        public TaskDialogBuilder setUnCompleteTaskCount(int unCompleteTaskCount) {
            this.unCompleteTaskCount = unCompleteTaskCount;
            return this;
        }

        public TaskDialogBuilder setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public TaskDialogBuilder setFastigium(boolean fastigium) {
            this.isFastigium = fastigium;
            return this;
        }

        public TaskDialogBuilder setPeakEndTime(long peakEndTime) {
            this.peakEndTime = peakEndTime;
            return this;
        }

        public TaskDialogBuilder setPageInfo(ShareCompleteCallback pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }
        public TaskDialogBuilder setExtraText(String extraText) {
            this.extraText = extraText;
            return this;
        }

        /**
         * Each call makes a new bean from the current builder values, so beans built from one
         * builder share its View, ShareInfo and callback references.
         */
        public TaskDialogBean build() {
            return new TaskDialogBean(this);
        }
    }

}
