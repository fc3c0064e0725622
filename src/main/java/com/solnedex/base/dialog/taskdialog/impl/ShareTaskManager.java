/*
 * Runs the actual share for a task dialog through ShareServiceImpl and reports back to the
 * ShareDialogBean's listener. The constructor and setShareConfig both set shareConfig, which
 * share() reads directly.
 * share() notifies onPlatformSelected, shows progress, remembers the channel and starts the share.
 * Success, failure and cancel all hide the progress and report that channel through
 * onPlatformCancelled.
 */
package com.solnedex.base.dialog.taskdialog.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.solnedex.base.dialog.taskdialog.TaskDialog;
import com.solnedex.base.dialog.taskdialog.bean.ShareDialogBean;
import com.solnedex.base.dialog.taskdialog.bean.ShareInfo;
import com.melsarix.social.R;
import com.melsarix.social.bean.share.ShareInfoBean;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.ShareServiceImpl;

public class ShareTaskManager extends DialogTaskController implements ShareCallback {
    private ShareServiceImpl shareService;
    public ShareDialogBean shareConfig;
    /**
     * -1 means no share has started, so notifyShareResult stays silent until share() records a
     * channel.
     */
    private int shareChannel = -1;

    public ShareTaskManager(TaskDialog dialog, ShareDialogBean config) {
        super(dialog, config);
        this.shareConfig = config;
    }

    /**
     *
     * 若是通过set方式添加数据，需要额外调用show() 方法触发弹框
     */
    public void setShareConfig(ShareDialogBean config) {
        // Also hooks the bean's close listener into the dialog, replacing any earlier one.
        this.shareConfig = config;
        dialog.setCloseListener(config.listener);
    }

    public void share(int channelId) {
        if (shareConfig.shareListener != null) {
            shareConfig.shareListener.onPlatformSelected(channelId);
        }
        // Created on the first share and reused afterwards, with this manager as its callback.
        if (shareService == null) {
            shareService = new ShareServiceImpl(dialog.getContext(), this);
        }
        ShareInfo shareInfo = shareConfig.shareInfo;
        Bitmap defaultIcon = null;
        // A default cover bitmap is decoded only when share info exists but has no picture.
        if (shareInfo != null && TextUtils.isEmpty(shareInfo.picture)) {
            defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_cover);
        }
        // With no shareInfo the listener has already heard of the selection, but nothing is shared
        // and no progress is shown.
        if (shareInfo != null) {
            ShareInfoBean shareBean = new ShareInfoBean(shareInfo.uuid, channelId, shareInfo.title, shareInfo.description, shareService.buildShareUrl(shareInfo.uuid, channelId), shareInfo.picture, 0, "detail");
            shareChannel = channelId;
            shareBean.shareBitmap = defaultIcon;
            showProgress();
            shareBean.shareExtra = shareConfig.subtitle;
            shareService.shareContent(shareBean);
        }
    }

    @Override
    public void onShareSuccess() {
        dismissProgress();
        notifyShareResult();
    }

    @Override
    public void onShareFailed(String msg) {
        dismissProgress();
        notifyShareResult();
    }

    @Override
    public void onShareCancel() {
        dismissProgress();
        notifyShareResult();
    }

    private void notifyShareResult() {
        if (shareConfig != null && shareConfig.shareListener != null && shareChannel != -1) {
            shareConfig.shareListener.onPlatformCancelled(shareChannel);
        }
    }

    /**
     * Clearing the listener keeps share callbacks that arrive after teardown from reaching the
     * owning manager. The service is released and dropped, so a later share() would create a new
     * one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareConfig != null) {
            shareConfig.shareListener = null;
        }
        if (shareService != null) {
            shareService.release();
            shareService = null;
        }

    }
}
