/*
 * Base adapter for picking and uploading media: it keeps its own list of ImageBean plus an
 * optional in-progress VideoBean, and subclasses supply view creation and binding. Upload
 * callbacks find images by uuid, update them in place and refresh only their row. setVideo and
 * clearVideo move through the video upload state, and clearVideo also deletes the local files and
 * tells the listener. Successful images are chosen by comparing uploadStatus with the SUCCESS
 * ordinal.
 */
package com.melsarix.social.ui.view.upload;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.ui.view.upload.bean.VideoBean;
import com.melsarix.social.ui.view.upload.listener.VideoUploadListener;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择adapter
 */
public abstract class MediaAdapter extends RecyclerView.Adapter {


    /**
     * The constructor fills a new list from the caller's list, so later adds or removes on the
     * caller's list do not reach this one.
     */
    List<ImageBean> images;

    Context context;

    /**
     * May be null; clearVideo checks it before calling.
     */
    VideoUploadListener actionListener;
    int maxCount = 1;
    /**
     * Stays -1 until setDefaultAddImage is called.
     */
    int defaultAddImageRes = -1;

    /**
     * Set by setVideo and cleared by clearVideo.
     */
    boolean uploadingFlag = false;

    boolean smallVideoEnabled = true;


    VideoBean currentVideo;

    public MediaAdapter(Context context) {
        this(context, null);
    }


    public MediaAdapter(Context context, List<ImageBean> list) {
        this(context, list, 1);
    }

    public MediaAdapter(Context context, List<ImageBean> list, int maxCount) {
        this.context = context;
        images = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            images.addAll(list);
        }
        this.maxCount = maxCount;
        // Reads the smallVideo flag once here; clearVideo reads it again.
        readSmallVideoConfig(context);
    }


    private void readSmallVideoConfig(Context context) {
        // A missing key counts as false.
        if (DeadlineReminder.getInstance(context).getBooleanOrDefault("smallVideo", false)) {
            smallVideoEnabled = true;
        } else {
            smallVideoEnabled = false;
        }

    }


    public void setActionListener(VideoUploadListener onItemClickListener) {
        this.actionListener = onItemClickListener;
    }

    /**
     * Based on the subclass's getItemCount, which may include rows other than images; it returns
     * -1 when there are no rows.
     */
    private int getLastIndex() {
        return getItemCount() - 1;
    }

    /**
     * Returns null instead of throwing for an out-of-range position, so callers must handle null.
     */
    protected ImageBean getItem(int position) {
        try {
            return images.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(int pos) {
        // Negative positions and an empty list are ignored; a position at or past the size still
        // throws from images.remove.
        if (pos < 0) return;
        if (images.isEmpty()) return;

        images.remove(pos);
        notifyItemRemoved(pos);
    }


    void setVideo(VideoBean video) {
        // Stores the video and redraws only the last adapter row.
        uploadingFlag = true;
        currentVideo = video;
        notifyItemChanged(getLastIndex());
    }

    void clearVideo() {
        if (currentVideo != null) {
            // Deletes the local video file and its thumbnail before the state is reset.
            FileUtil.deleteFiles(currentVideo.mVideoPath, currentVideo.mVideoTumbImgPath);
        }

        if (actionListener != null) {
            actionListener.onUploadFinish();
        }
        uploadingFlag = false;
        // Reads the flag again because the setting may have changed since construction, and the
        // full refresh then redraws every row with it.
        readSmallVideoConfig(context);
        notifyDataSetChanged();
    }

    public ArrayList<ImageBean> getSuccessImages() {
        ArrayList<ImageBean> successImages = new ArrayList<>();
        for (ImageBean imageBean : images) {
            // uploadStatus holds an ordinal, so an image counts as successful only when it equals
            // UploadStatus.SUCCESS.ordinal().
            if (imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal()) {
                successImages.add(imageBean);
            }
        }
        return successImages;
    }

    public int getImageCount() {
        return images.size();
    }

    /**
     * Builds one CommonCoverBean from each successful image's imageUrl; with no successes it
     * returns an empty list.
     */
    public List<CommonCoverBean> getCommonCoverList() {
        List<CommonCoverBean> commonCoverBeans = new ArrayList<>();
        if (getSuccessImages().size()!=0)
            for (ImageBean sucessImage : getSuccessImages()) {
                commonCoverBeans.add(new CommonCoverBean(sucessImage.imageUrl));
            }
        return commonCoverBeans;
    }

    public void updateImageStatus(ImageBean newImageBean) {
        int size = images.size();
        for(int i = 0; i < size; i++) {
            ImageBean imageBean = images.get(i);
            // Every stored bean needs a non-null uuid; only the first match is updated, and the
            // list index is used directly as the adapter position.
            if (imageBean.uuid.equals(newImageBean.uuid)) {
                imageBean.imageUrl = newImageBean.imageUrl;
                imageBean.uploadStatus = newImageBean.uploadStatus;
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void updateImageProgress(ImageBean newImageBean) {
        int size = images.size();
        for(int i = 0; i < size; i++) {
            ImageBean imageBean = images.get(i);
            if (imageBean.uuid.equals(newImageBean.uuid)) {
                // Copies only the byte counts; status and URL are left alone.
                imageBean.currentSize = newImageBean.currentSize;
                imageBean.totalSize = newImageBean.totalSize;
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setDefaultAddImage(int resId) {
        this.defaultAddImageRes = resId;
    }

    public void setMaxCount(int maxCount) {
        // Does not notify, so rows already on screen keep their old limit until they are rebound.
        this.maxCount = maxCount;
    }
}
