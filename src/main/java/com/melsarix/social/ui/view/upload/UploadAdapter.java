/*
 * Drives a RecyclerView grid for choosing and uploading media: image cells come first, then an
 * add-image cell and, when smallVideoEnabled is set, one video cell, with the total capped at
 * maxCount. getItemCount and getItemViewType use the same slot arithmetic over the inherited
 * images, maxCount, smallVideoEnabled and uploadingFlag, and onCreateViewHolder maps each view
 * type to one of four holders. onBindViewHolder dispatches by holder class to a bind method that
 * sets visibilities from the upload status and loads thumbnails with Glide. Taps go back out
 * through actionListener for add, retry, preview and video events, while deletes call the
 * inherited remove or clearVideo.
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
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.ui.view.VideoPlayImageView;
import com.melsarix.social.ui.view.upload.bean.VideoBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.lvmaomao.progress.ProgressView;

import java.io.File;

/**
 * Reads the inherited list and flags on every call, so a change to images, maxCount,
 * smallVideoEnabled or uploadingFlag shows only after the adapter is notified.
 */
public class UploadAdapter extends MediaAdapter {

    //列表项的类型
    private static final int TYPE_MEDIA_ADD = 1;
    /**
     * Type 0 has no constant but is returned for every image position. TYPE_MEDIA_PROGRESS and
     * TYPE_VIDEO_ADD are two forms of the same video slot, chosen by uploadingFlag.
     */
    private static final int TYPE_MEDIA_PROGRESS = 2;
    private static final int TYPE_VIDEO_ADD = 3;

    public UploadAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Adds trailing slots after the images, two with video (add-image and video) and one
        // without, but never exceeds maxCount. With video on and maxCount 9, 3 images give 5
        // cells, 7 give 9, and 8 still give 9, so the add-image slot is the first one dropped.
        int imageCount = images.size();
        if (smallVideoEnabled) {
            if (imageCount >= maxCount - 2) {
                return maxCount;
            } else {
                return imageCount + 2;
            }
        } else {
            if (imageCount >= maxCount - 1) {
                return maxCount;
            } else {
                return imageCount + 1;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount. Positions below images.size() are always image cells. With
        // video on and maxCount 9, 7 images put add-image at 7 and video at 8, 8 images leave only
        // position 8 for video, and 9 images make every cell an image.
        int imageCount = images.size();
        if (smallVideoEnabled) {
            if (imageCount <= maxCount - 2) {
                if (position == imageCount) {
                    return TYPE_MEDIA_ADD;
                } else if (position == imageCount + 1) {
                    if (uploadingFlag) {
                        return TYPE_MEDIA_PROGRESS;
                    } else {
                        return TYPE_VIDEO_ADD;
                    }
                } else {
                    return 0;
                }
            } else if (imageCount == maxCount - 1) {
                if (position == imageCount) {
                    if (uploadingFlag) {
                        return TYPE_MEDIA_PROGRESS;
                    } else {
                        return TYPE_VIDEO_ADD;
                    }
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        } else {
            // Without video the only trailing slot is add-image, and there is none once images
            // reach maxCount.
            if (imageCount < maxCount) {
                if (position == imageCount) {
                    return TYPE_MEDIA_ADD;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type, so TYPE_MEDIA_PROGRESS cells
        // are bound as video items.
        if (holder instanceof ImageItemViewHolder) {
            bindImageItem((ImageItemViewHolder) holder, position);
        } else if (holder instanceof ImageAddViewHolder) {
            bindImageAdd((ImageAddViewHolder) holder);
        } else if (holder instanceof VideoItemViewHolder) {
            bindVideoItem((VideoItemViewHolder) holder);
        } else if (holder instanceof VideoAddViewHolder) {
            bindVideoAdd((VideoAddViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View v;

        // Every type returned by getItemViewType needs a case here. Any other value fails fast
        // with an exception.
        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.item_upload_image_item, parent, false);
                vh = new ImageItemViewHolder(v);
                break;
            case TYPE_MEDIA_ADD:
                v = inflater.inflate(R.layout.item_upload_image_add, parent, false);
                vh = new ImageAddViewHolder(v);
                break;
            case TYPE_VIDEO_ADD:
                v = inflater.inflate(R.layout.item_upload_video_add, parent, false);
                vh = new VideoAddViewHolder(v);
                break;
            case TYPE_MEDIA_PROGRESS:
                // The progress cell reuses the image item layout, so that layout must hold every
                // id VideoItemViewHolder looks up, and its iv_show_img must be a
                // VideoPlayImageView.
                v = inflater.inflate(R.layout.item_upload_image_item, parent, false);
                vh = new VideoItemViewHolder(v);
                break;
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");

        }
        return vh;

    }

    /**
     * Holders are recycled between positions, so bindImageItem has to set every status view again
     * on each bind.
     */
    class ImageItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;
        private ImageView btnRemove;
        private ProgressView progressView;
        private TextView successText; //成功提示
        private View failureLayout; // 失败的layout;
        /**
         * Edge of a 90dp square in pixels. bindImageItem uses it to size and center-crop remote
         * thumbnails.
         */
        private int showImageSize;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_show_img);
            btnRemove = itemView.findViewById(R.id.iv_delete);
            progressView = itemView.findViewById(R.id.pb_uploading);
            successText = itemView.findViewById(R.id.tv_upload_success);
            failureLayout = itemView.findViewById(R.id.ll_upload_failure);

            image.setOnClickListener(this);
            btnRemove.setOnClickListener(this);

            showImageSize = DisplayUtils.dp2px(context,90);
        }

        @Override
        public void onClick(View v) {
            if (actionListener == null) {
                return;
            }

            // getAdapterPosition returns NO_POSITION while the item is being removed or a layout
            // is pending, so taps in that window are dropped.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            switch (v.getId()) {
                case R.id.iv_show_img:
                    ImageBean imageBean = getItem(position);
                    if (imageBean == null) {
                        return;
                    }

                    // Status 0 (uploaded) opens the item and 1 (failed) starts a retry. Any other
                    // status, such as an upload in progress, ignores the tap.
                    switch (imageBean.uploadStatus) {
                        case 0:
                            actionListener.onItemClick(v, position);
                            break;
                        case 1:
                            // The status is changed and the cell rebound before onRetry, so the
                            // cell already reflects the new status when the listener starts the
                            // retry.
                            imageBean.uploadStatus = UploadStatus.UPLOADING.ordinal();
                            notifyItemChanged(position);
                            actionListener.onRetry(imageBean);
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.iv_delete:
                    // remove works on the adapter position read above.
                    remove(position);
                    successText.setText("");
                    break;
            }
        }
    }


    /**
     * 视频Item布局
     */
    class VideoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private VideoPlayImageView image;
        private ImageView deleteView;
        private ProgressView progressView;
        private TextView successText; //成功提示
        private View failureLayout; // 失败的layout;

        public VideoItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_show_img);
            deleteView = itemView.findViewById(R.id.iv_delete);
            progressView = itemView.findViewById(R.id.pb_uploading);
            successText = itemView.findViewById(R.id.tv_upload_success);
            failureLayout = itemView.findViewById(R.id.ll_upload_failure);

            image.setOnClickListener(this);
            deleteView.setOnClickListener(this);
            failureLayout.setOnClickListener(this);
            DisplayUtils.dp2px(context,90);
        }

        @Override
        public void onClick(View v) {
            if (actionListener == null) {
                return;
            }

            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_show_img:
                    // The thumbnail responds only after a successful upload. Taps while uploading
                    // or after a failure do nothing.
                    if (currentVideo.mUploadStatus == VideoBean.STATUS_SUCCESS) {
                        actionListener.onVideoAdded(currentVideo);
                    }
                    break;
                case R.id.iv_delete:
                    clearVideo();
                    break;
                case R.id.ll_upload_failure:
                    // Tapping the failure overlay reports the video as removed to the listener
                    // rather than retrying it.
                    actionListener.onVideoRemoved(currentVideo);
                    break;
                default:
                    break;
            }
        }
    }

    class ImageAddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView defaultImage;

        public ImageAddViewHolder(View itemView) {
            super(itemView);

            defaultImage = itemView.findViewById(R.id.iv_default_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Shows a toast instead of calling onAddClick when the image count already equals
            // maxCount.
            if (images.size() == maxCount) {
                if (context != null) {
                    ToastUtils.showCenteredShort("已达上限");
                }
            } else {
                actionListener.onAddClick();
            }
        }
    }

    class VideoAddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public VideoAddViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            actionListener.onUploadStart();
        }
    }


    private void bindVideoAdd(VideoAddViewHolder holder) {
    }


    private void bindImageAdd(ImageAddViewHolder holder) {
        // -1 means no custom add drawable was set, so the style depends on maxCount, with a
        // single-image style when only one image is allowed.
        if (defaultAddImageRes == -1) {
            //如果最大数等于1 那么就显示 单张图片的样式，反之
            if (maxCount == 1) {
                holder.defaultImage.setBackgroundResource(R.drawable.upload_one_image_selector);
            } else {
                holder.defaultImage.setBackgroundResource(R.drawable.upload_image_selector);
            }
        } else {
            holder.defaultImage.setBackgroundResource(defaultAddImageRes);
        }
    }


    private void bindVideoItem(VideoItemViewHolder holder) {
        // Resets every view to the uploading look first, because the holder may be recycled from
        // another state. A null currentVideo, or a status none of the cases handle (such as the
        // initial -1), keeps this look.
        holder.successText.setVisibility(View.VISIBLE);
        holder.progressView.setVisibility(View.VISIBLE);
        holder.failureLayout.setVisibility(View.GONE);
        holder.deleteView.setVisibility(View.GONE);
        holder.image.setSuspendViewIsShow(false);
        if (currentVideo == null) {
            return;
        }

        switch (currentVideo.mUploadStatus) {
            case VideoBean.STATUS_SUCCESS:
                holder.progressView.setVisibility(View.GONE);
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.successText.setText(R.string.upload_complete);
                holder.image.setSuspendViewIsShow(true);
                // Avoids starting a Glide load against an activity that is already finishing.
                if (!AppContext.isActivityFinishing(context)) {
                    // After success the thumbnail loads from its remote URL. The failed and
                    // uploading states load the local thumbnail file instead.
                    GlideApp
                            .with(context)
                            .load(currentVideo.mVideoTumbImgUrl)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(holder.image);
                }
                break;
            case VideoBean.STATUS_FAILED:
                holder.progressView.setVisibility(View.GONE);
                holder.successText.setVisibility(View.GONE);
                holder.failureLayout.setVisibility(View.VISIBLE);
                if (!AppContext.isActivityFinishing(context)) {
                    GlideApp
                            .with(context)
                            .load(new File(currentVideo.mVideoTumbImgPath))
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(holder.image);
                }
                break;
            case VideoBean.STATUS_UPLOADING:
                // progress holds a 0 to 100 percentage but the view takes a fraction, so 45
                // becomes 0.45 and the label reads 上传中45%.
                holder.progressView.setProgress(currentVideo.progress * 1f / 100);
                holder.successText.setText("上传中" + currentVideo.progress + "%");
                if (!AppContext.isActivityFinishing(context)) {
                    GlideApp
                            .with(context)
                            .load(new File(currentVideo.mVideoTumbImgPath))
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(holder.image);
                }
                break;
        }
    }


    private void bindImageItem(ImageItemViewHolder holder, int position) {
        // A null bean returns early and leaves the recycled cell as it was.
        ImageBean bean = getItem(position);
        if (bean == null) {
            return;
        }
        //更新进度
        switch (bean.uploadStatus) {
            // Each branch sets all four status views, since a recycled holder can come from any
            // state. A status outside 0 to 2 leaves them untouched.
            case 0: //上传成功
                holder.progressView.setVisibility(View.GONE);
                holder.btnRemove.setVisibility(View.VISIBLE);
                holder.failureLayout.setVisibility(View.GONE);
                holder.successText.setVisibility(View.VISIBLE);
                holder.successText.setText(R.string.upload_success);
                break;
            case 1: //上传失败
                holder.progressView.setVisibility(View.GONE);
                holder.btnRemove.setVisibility(View.VISIBLE);
                holder.failureLayout.setVisibility(View.VISIBLE);
                holder.successText.setVisibility(View.GONE);
                break;
            case 2: //上传中
                holder.progressView.setVisibility(View.VISIBLE);
                holder.btnRemove.setVisibility(View.GONE);
                holder.failureLayout.setVisibility(View.GONE);
                holder.successText.setVisibility(View.VISIBLE);
                // Fraction of bytes sent: 300 of 1200 gives 0.25 and the label 上传中25%. Because
                // this is float division, a totalSize of 0 gives NaN or infinity rather than an
                // exception.
                float progress = bean.currentSize * 1f / (bean.totalSize * 1f);
                holder.progressView.setProgress(progress);
                // At zero bytes the label is not rewritten, so it keeps whatever text it already
                // had.
                if (bean.currentSize != 0) {
                    holder.successText.setText("上传中" + (int) (progress * 100) + "%");
                }
                break;
        }
        //设置图片

        String url = bean.imgPath;

        // Sources are tried in order: the local imgPath, then thumbUrl, then imageUrl, and
        // otherwise the default resource. Only the remote loads are resized to showImageSize and
        // center-cropped.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.fromFile(new File(url));
            if (uri != null && !AppContext.isActivityFinishing(context)) {
                GlideApp
                        .with(context)
                        .load(Uri.decode(uri.toString()))
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(holder.image);
                // Stores the same decoded URI string that was passed to Glide under img_tag_key.
                // The remote branches set no tag, so a recycled view keeps any tag left by an
                // earlier bind.
                holder.image.setTag(R.id.img_tag_key,Uri.decode(uri.toString()));
            }
        } else if (!TextUtils.isEmpty(bean.thumbUrl)) {
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp
                        .with(context)
                        .load(bean.thumbUrl)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .override(holder.showImageSize,holder.showImageSize)
                        .centerCrop()
                        .into(holder.image);
            }
        } else if (!TextUtils.isEmpty(bean.imageUrl)) {
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp
                        .with(context)
                        .load(bean.imageUrl)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .override(holder.showImageSize,holder.showImageSize)
                        .centerCrop()
                        .into(holder.image);
            }
        } else {
            // Setting the default drawable directly also replaces any image left over from a
            // recycled holder.
            holder.image.setImageResource(R.mipmap.ic_avatar_default);
        }
    }

}
