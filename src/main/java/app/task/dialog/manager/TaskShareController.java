/*
 * Turns a channel choice into a share through SharePresenter and reports the chosen channel back
 * through the bean's callback. shareTo first tells the callback which channel was clicked, then
 * builds a ShareBean from the bean's ShareInfo and starts the share. SharePresenter answers
 * through the three ShareCallback methods; each dismisses and then calls onChannelSelected with
 * the channel shareTo stored. release drops the callback and destroys the presenter.
 */
package app.task.dialog.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.task.dialog.TaskBaseDialog;

import com.solnedex.base.dialog.taskdialog.bean.BaseTaskBean;
import com.solnedex.base.dialog.taskdialog.bean.ShareInfo;
import com.melsarix.social.R;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;

/**
 * 分享弹窗的基础类
 */

public class TaskShareController extends DialogTaskController implements ShareCallback {
    public BaseTaskBean shareInfo;
    private SharePresenter shareService;
    /**
     * -1 means no share has started, and notifyShareResult stays silent until shareTo sets a
     * channel.
     */
    private int shareChannel = -1;

    public TaskShareController(TaskBaseDialog taskBaseDialog, BaseTaskBean shareBean) {
        super(taskBaseDialog, shareBean);
        this.shareInfo = shareBean;
    }

    /**
     * 分享结束后通知所分享的渠道
     */
    private void notifyShareResult() {
        if (shareInfo != null && shareInfo.shareCallback != null && shareChannel != -1) {
            shareInfo.shareCallback.onChannelSelected(shareChannel);
        }
    }

    public void setShareInfo(BaseTaskBean shareInfo) {
        this.shareInfo = shareInfo;
        // Also rebinds the dialog's close listener to the new bean's listener.
        this.dialog.setCloseListener(shareInfo.listener);
    }

    @Override
    public void onShareCancel() {
        dismissDialog();
        notifyShareResult();
    }

    @Override
    public void onShareFailed(String errorMessage) {
        dismissDialog();
        notifyShareResult();
    }

    @Override
    public void onShareSuccess() {
        dismissDialog();
        notifyShareResult();
    }

    @Override
    public void release() {
        super.release();
        if (shareInfo != null) {
            shareInfo.shareCallback = null;
        }
        if (shareService != null) {
            shareService.onDestroy();
            shareService = null;
        }
    }

    /**
     * The presenter is created on the first call and reused after. With no ShareInfo nothing is
     * shared, though onChannelDismissed has already fired. An empty picture gets the default cover
     * bitmap as its icon.
     */
    public void shareTo(int channel) {
        if (shareInfo.shareCallback != null) {
            shareInfo.shareCallback.onChannelDismissed(channel);
        }
        if (shareService == null) {
            shareService = new SharePresenter(dialog.getContext(), this);
        }
        ShareInfo info = shareInfo.shareInfo;
        Bitmap icon = null;
        if (info != null && TextUtils.isEmpty(info.picture)) {
            icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_cover);
        }
        if (info != null) {
            ShareBean shareBean = new ShareBean(info.uuid, channel, info.title, info.description, shareService.buildShareUrl(info.uuid, channel, info.pageId),
                    info.picture, 0, "detail");
            // Stored before the share starts, so whichever callback answers reports this channel.
            shareChannel = channel;
            shareBean.bitmap = icon;
            showDialog();
            shareBean.tag = shareInfo.extraText;
            shareService.share(shareBean);
        }
    }
}
