/*
 * Collects feedback text and uploaded image attachments, then submits them through a
 * FeedbackService; it also serves as that service's callback view. uploadImage raises
 * uploadingCount, and each upload callback, success or failure, lowers it again. A successful
 * upload appends the returned attachment id. submitFeedback refuses while any upload is in flight;
 * otherwise it posts the content with the collected ids. On success it opens
 * FeedbackSucceedActivity and completes the view.
 */
package com.melsarix.social.interaction.setting.feedback;

import android.content.Context;

import com.melsarix.social.bean.account.feedback.FeedbackAttachmentBean;
import com.melsarix.social.bean.account.feedback.FeedbackPost;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.feedback.FeedbackService;
import com.melsarix.social.ui.activity.setting.FeedbackSucceedActivity;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenterImpl extends BasePresenter implements FeedbackPresenter,
        com.melsarix.social.service.feedback.FeedbackView {

    private FeedbackView view;
    private FeedbackService uploadService;
    /**
     * Attachment ids in the order uploads finish; failed uploads add nothing, and the list is
     * never cleared.
     */
    private List<String> attachments;
    /**
     * Example: two uploads start (2), one succeeds (1), one fails (0), and submitFeedback may then
     * proceed.
     */
    private int uploadingCount;

    public FeedbackPresenterImpl(Context context, FeedbackView view) {
        super(context);
        this.view = view;
        this.uploadService = new FeedbackService(context, this);
        this.attachments = new ArrayList<>();
    }

    private void finishFeedback() {
        PageRouter.startActivity(getContext(), FeedbackSucceedActivity.class);
        view.onComplete();
    }

    @Override
    public void onDestroy() {
        uploadService.onDestroy();
    }

    @Override
    public void onFeedbackSuccess() {
        view.hideLoading();
        finishFeedback();
    }

    @Override
    public void submitFeedback(String input) {
        // wait until every pending image upload has finished
        if (uploadingCount > 0) {
            view.showMessage("正在上传图片请稍等...");
            return;
        }
        FeedbackPost post = new FeedbackPost();
        post.content = input;
        // The list itself is attached, not a copy, so the post shares this presenter's ids.
        post.attachments = attachments;
        view.showLoading();
        uploadService.submitFeedback(post);
    }

    @Override
    public void onImageUploaded(String path, FeedbackAttachmentBean data) {
        uploadingCount--;
        view.showMessage("上传图片成功");
        attachments.add(data.attachmentId);
        view.onImageUploaded(path);
    }

    @Override
    public void onFeedbackError(String error) {
        view.hideLoading();
        view.showMessage(error);
    }

    @Override
    public void uploadImage(String path) {
        uploadingCount++;
        uploadService.uploadImage(path);
    }

    @Override
    public void onImageUploadError(String path, String errorMsg) {
        uploadingCount--;
        view.showMessage("上传图片失败，请重新上传");
        view.onImageUploadFailed(path);
    }
}
