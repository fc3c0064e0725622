/*
 * Feeds a RecyclerView grid of upload tiles: images, an add-image tile, and one video slot that
 * shows either the video or an add-video tile. It reads state kept by UploadAdapter (images,
 * maxCount, showAddItem, hasVideo, videoBean, placeholderRes, listener, context), so getItemCount
 * and getItemViewType must change together. Binding turns each bean's upload status into progress,
 * status text, delete and failure visibility, plus a thumbnail load. Clicks go to the holders,
 * which call the listener or the base class's remove methods and rebind with notifyItemChanged.
 */
package com.melsarix.social.ui.view.upload;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.ui.view.VideoPlayImageView;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.widget.lvmaomao.progress.ProgressView;

import java.io.File;

public class ImageUploadAdapter extends UploadAdapter {

    public ImageUploadAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // With showAddItem, two slots follow the images (add image, then video slot); without it,
        // one (add image); the total is capped at maxCount. Example with maxCount 9: 3 images
        // gives 5 items and 7 or more gives 9; without showAddItem, 8 or more gives 9.
        int imageSize = images.size();
        if (showAddItem) {
            if (imageSize >= maxCount - 2) {
                imageSize = maxCount;
            } else {
                imageSize = imageSize + 2;
            }
        } else {
            if (imageSize >= maxCount - 1) {
                imageSize = maxCount;
            } else {
                imageSize = imageSize + 1;
            }
        }
        return imageSize;
    }

    // view types: 0 image item, 1 add image, 2 video item, 3 add video
    @Override
    public int getItemViewType(int position) {
        // Positions below images.size() are always image tiles (0); the slots after them mirror
        // getItemCount. With maxCount 9 and showAddItem: 3 images puts add-image at 3 and the
        // video slot at 4; 8 images leaves room only for the video slot at 8; 9 images gives image
        // tiles only. Without showAddItem, the add tile sits right after the images until the list
        // is full.
        int imageSize = images.size();
        if (showAddItem) {
            if (imageSize <= maxCount - 2) {
                if (position == imageSize) {
                    return 1;
                } else if (position == imageSize + 1) {
                    return hasVideo ? 2 : 3;
                } else {
                    return 0;
                }
            } else if (imageSize == maxCount - 1) {
                if (position == imageSize) {
                    return hasVideo ? 2 : 3;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        } else {
            if (imageSize < maxCount) {
                if (position == imageSize) {
                    return 1;
                } else {
                    return 0;
                }
            } else if (imageSize == maxCount) {
                return 0;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_upload_image_item, parent, false);
                return new ImageItemHolder(view);
            case 1:
                view = inflater.inflate(R.layout.item_upload_image_add, parent, false);
                return new ImageAddHolder(view);
            // The video tile inflates the same layout as an image tile; both holders look up the
            // same ids, and VideoItemHolder casts iv_show_img to VideoPlayImageView.
            case 2:
                view = inflater.inflate(R.layout.item_upload_image_item, parent, false);
                return new VideoItemHolder(view);
            case 3:
                view = inflater.inflate(R.layout.item_upload_video_add, parent, false);
                return new VideoAddHolder(view);
            default:
                // Any view type other than 0 to 3 fails fast, so a new type needs a case here and
                // in getItemViewType.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type; only image tiles need the position, and
        // the other binds read state that covers the whole adapter.
        if (holder instanceof ImageItemHolder) {
            bindImageItem((ImageItemHolder) holder, position);
        } else if (holder instanceof ImageAddHolder) {
            bindAddImage((ImageAddHolder) holder);
        } else if (holder instanceof VideoItemHolder) {
            bindVideoItem((VideoItemHolder) holder);
        } else if (holder instanceof VideoAddHolder) {
            bindAddVideo((VideoAddHolder) holder);
        }
    }

    private void bindImageItem(ImageItemHolder holder, int position) {
        // A null bean returns early and leaves the recycled views as they were.
        UploadImageBean imageBean = getImage(position);
        if (imageBean == null) {
            return;
        }
        // Statuses 0, 1 and 2 mean success, failure and uploading; any other value skips the
        // visibility changes but still loads the thumbnail. Each branch sets all four views
        // because holders are reused between beans.
        switch (imageBean.uploadStatus) {
            case 0:
                //上传成功
                holder.progressView.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.failureView.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.upload_success);
                break;
            case 1:
                //上传失败
                holder.progressView.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.failureView.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                break;
            case 2:
                //正在上传
                holder.progressView.setVisibility(View.VISIBLE);
                holder.deleteButton.setVisibility(View.GONE);
                holder.failureView.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                // Float division, so a totalSize of 0 gives NaN or Infinity instead of throwing.
                // Example: currentSize 512 of totalSize 2048 gives 0.25, shown as 上传中25%.
                float progress = imageBean.currentSize * 1f / (imageBean.totalSize * 1f);
                holder.progressView.setProgress(progress);
                // Until some bytes are counted, the status text is not rewritten and keeps its
                // previous content.
                if (imageBean.currentSize != 0) {
                    holder.statusText.setText("上传中" + (int) (progress * 100) + "%");
                }
                break;
        }

        // Thumbnail source priority: local path first, then thumbUrl, then imageUrl, else the
        // default mipmap.
        String path = imageBean.path;
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.fromFile(new File(path));
            if (uri == null) {
                return;
            }

            // Loads are skipped whenever AppContextHolder reports the context's activity as
            // finishing.
            if (!AppContextHolder.isActivityFinishing(context)) {
                ImageLoader.with(context)
                        .load(Uri.decode(uri.toString()))
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(holder.thumbnail);
                // Stores the decoded local URI on the view under img_tag_key; remote sources set
                // no tag, so a reused view keeps its earlier tag.
                holder.thumbnail.setTag(R.id.img_tag_key, Uri.decode(uri.toString()));
            }
        } else if (!TextUtils.isEmpty(imageBean.thumbUrl)) {
            if (!AppContextHolder.isActivityFinishing(context)) {
                // Remote images are resized to thumbnailSize and center-cropped; the local file
                // load above is not.
                ImageLoader.with(context)
                        .load(imageBean.thumbUrl)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .override(holder.thumbnailSize, holder.thumbnailSize)
                        .centerCrop()
                        .into(holder.thumbnail);
            }
        } else if (!TextUtils.isEmpty(imageBean.imageUrl)) {
            if (!AppContextHolder.isActivityFinishing(context)) {
                ImageLoader.with(context)
                        .load(imageBean.imageUrl)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .override(holder.thumbnailSize, holder.thumbnailSize)
                        .centerCrop()
                        .into(holder.thumbnail);
            }
        } else {
            holder.thumbnail.setImageResource(R.mipmap.ic_avatar_default);
        }
    }

    private void bindAddImage(ImageAddHolder holder) {
        // 设置添加图片样式的背景
        if (placeholderRes == -1) {
            if (maxCount == 1) {
                holder.defaultImage.setBackgroundResource(R.drawable.upload_one_image_selector);
            } else {
                holder.defaultImage.setBackgroundResource(R.drawable.upload_image_selector);
            }
        } else {
            holder.defaultImage.setBackgroundResource(placeholderRes);
        }
    }

    private void bindVideoItem(VideoItemHolder holder) {
        // Resets every view to the uploading look first, since the holder may carry an earlier
        // state; with a null videoBean the tile stays in that look and no thumbnail is loaded.
        holder.progressView.setVisibility(View.VISIBLE);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.failureView.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.GONE);
        holder.thumbnail.setSuspendViewIsShow(false);
        if (videoBean != null) {
            // Video statuses are numbered differently from image statuses: 1 complete, 2 failed, 3
            // uploading. Only completed videos show the play overlay and use the remote thumbnail
            // URL; the others load the local thumbnail file.
            switch (videoBean.mUploadStatus) {
                case 1:
                    //上传完成
                    holder.progressView.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.statusText.setText(R.string.upload_complete);
                    holder.thumbnail.setSuspendViewIsShow(true);
                    if (!AppContextHolder.isActivityFinishing(context)) {
                        ImageLoader.with(context)
                                .load(videoBean.mVideoTumbImgUrl)
                                .placeholder(R.mipmap.ic_avatar_default)
                                .error(R.mipmap.ic_avatar_default)
                                .into(holder.thumbnail);
                    }
                    break;
                case 2:
                    //上传失败
                    holder.progressView.setVisibility(View.GONE);
                    holder.statusText.setVisibility(View.GONE);
                    // Delete stays hidden on failure; the failure view is the click target for a
                    // retry.
                    holder.failureView.setVisibility(View.VISIBLE);
                    if (!AppContextHolder.isActivityFinishing(context)) {
                        ImageLoader.with(context)
                                .load(new File(videoBean.mVideoTumbImgPath))
                                .placeholder(R.mipmap.ic_avatar_default)
                                .error(R.mipmap.ic_avatar_default)
                                .into(holder.thumbnail);
                    }
                    break;
                case 3:
                    //正在上传
                    holder.progressView.setProgress(videoBean.progress * 1f / 100f);
                    holder.statusText.setText("上传中" + videoBean.progress + "%");
                    if (!AppContextHolder.isActivityFinishing(context)) {
                        ImageLoader.with(context)
                                .load(new File(videoBean.mVideoTumbImgPath))
                                .placeholder(R.mipmap.ic_avatar_default)
                                .error(R.mipmap.ic_avatar_default)
                                .into(holder.thumbnail);
                    }
                    break;
            }
        }
    }

    private void bindAddVideo(VideoAddHolder holder) {

    }

    /**
     * Holder for one image tile; thumbnail and delete clicks both go to onClick.
     */
    class ImageItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView thumbnail;
        private ImageView deleteButton;
        private ProgressView progressView;
        private TextView statusText;
        private View failureView;
        /**
         * Pixel size for remote thumbnail loads: 90dp converted through DensityUtil with the
         * adapter's context.
         */
        private int thumbnailSize;

        public ImageItemHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.iv_show_img);
            deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
            progressView = (ProgressView) view.findViewById(R.id.pb_uploading);
            statusText = (TextView) view.findViewById(R.id.tv_upload_success);
            failureView = view.findViewById(R.id.ll_upload_failure);

            thumbnail.setOnClickListener(this);
            deleteButton.setOnClickListener(this);

            thumbnailSize = DisplayUtils.dp2px(context, 90);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored without a listener, and also while the holder has no adapter
            // position, such as right after its item was removed.
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_delete:
                    // Removal goes through the base class; the status text is then cleared so a
                    // reused view does not show the old text.
                    removeImage(position);
                    statusText.setText("");
                    break;
                case R.id.iv_show_img:
                    UploadImageBean imageBean = getImage(position);
                    if (imageBean == null) {
                        return;
                    }
                    // Only finished (0) and failed (1) images react; taps on an uploading image do
                    // nothing.
                    switch (imageBean.uploadStatus) {
                        case 0:
                            //上传成功
                            listener.onImageClick(v, position);
                            break;
                        case 1:
                            //上传失败，点击重新上传
                            imageBean.uploadStatus = UploadStatus.UPLOADING.ordinal();
                            notifyItemChanged(position);
                            listener.retryUploadImage(imageBean);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * The whole add tile is clickable.
     */
    class ImageAddHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView defaultImage;

        public ImageAddHolder(View view) {
            super(view);
            defaultImage = (ImageView) view.findViewById(R.id.iv_default_img);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Calls onAddClick unless the image list holds exactly maxCount items, in which case a
            // short toast is shown instead.
            if (images.size() != maxCount) {
                listener.onAddClick();
            } else {
                if (context != null) {
                    ToastUtil.showShort("已达上限");
                }
            }
        }
    }

    class VideoAddHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public VideoAddHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Asks the listener to start adding a video; the tile itself holds no state.
            listener.addVideo();
        }
    }

    class VideoItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private VideoPlayImageView thumbnail;
        private ImageView deleteButton;
        private ProgressView progressView;
        private TextView statusText;
        private View failureView;
        private int thumbnailSize;

        public VideoItemHolder(View view) {
            super(view);
            thumbnail = (VideoPlayImageView) view.findViewById(R.id.iv_show_img);
            deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
            progressView = (ProgressView) view.findViewById(R.id.pb_uploading);
            statusText = (TextView) view.findViewById(R.id.tv_upload_success);
            failureView = view.findViewById(R.id.ll_upload_failure);

            thumbnail.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            // Here the failure overlay is clickable too, while an image tile retries through a
            // thumbnail tap.
            failureView.setOnClickListener(this);

            thumbnailSize = DisplayUtils.dp2px(context, 90);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_delete:
                    // The single video is removed through the base class, whatever the position.
                    removeVideo();
                    break;
                case R.id.iv_show_img:
                    // Playback only for completed (1) uploads; taps on uploading or failed
                    // thumbnails do nothing.
                    switch (videoBean.mUploadStatus) {
                        case 1:
                            //上传完成，播放视频
                            listener.playVideo(videoBean);
                            break;
                        default:
                            break;
                    }
                    break;

                case R.id.ll_upload_failure:
                    listener.retryUpload(videoBean);
                    break;
            }
        }
    }

}
