/*
 * Shows images being picked and uploaded, each tile with its upload state and progress, plus an
 * optional trailing add tile. images holds the beans, and showAddButton says whether the add tile
 * follows them. insertImage and remove keep the add tile in step with maxCount using fine-grained
 * notifications, then report the whole list to ImageListChangeListener. Upload results come back
 * through updateImage, updateStatus and updateProgress, which patch matching beans in place and
 * redraw single rows. Add, preview and retry taps go to ImageActionListener, while delete is
 * handled inside the adapter.
 */
package com.melsarix.social.ui.adapter.upload;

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
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.lvmaomao.progress.ProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 图片上传的Adapter
 */
public class ImageUploadAdapter extends RecyclerView.Adapter {
    private Context context;
    List<ImageBean> images;
    /**
     * Defaults to 1. The add tile is hidden once images.size() equals this value.
     */
    private int maxCount = 1;
    /**
     * True when the add tile is counted as a row; it always sits at position images.size().
     */
    private boolean showAddButton = true;
    private ImageActionListener listener;
    /**
     * -1 means no custom background, so the add tile picks its drawable from maxCount instead.
     */
    private int background = -1;

    private ImageListChangeListener changeListener;

    public ImageUploadAdapter(Context context) {
        this(context, null);
    }

    public ImageUploadAdapter(Context context, List<ImageBean> images) {
        this(context, images, 1);
    }

    public ImageUploadAdapter(Context context, List<ImageBean> images, int maxImageCount) {
        this.context = context;
        // The caller's list is copied, so later changes to it are not seen by the adapter.
        this.images = new ArrayList<>();
        if (images != null && !images.isEmpty()) {
            this.images.addAll(images);
        }
        this.maxCount = maxImageCount;
    }

    private ImageBean getItem(int position) {
        return images.get(position);
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    public void setChangeListener(ImageListChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void addImage(ImageBean bean) {
        // Appends at images.size(), which is where the add tile sits, so the tile moves one place
        // to the right.
        insertImage(bean, images.size());
    }

    public void addAll(List<ImageBean> images) {
        // Each image is inserted and notified separately, so the change listener fires once per
        // image.
        for (ImageBean bean : images) {
            insertImage(bean, this.images.size());
        }
    }

    public void setImages(Collection<ImageBean> images) {
        // Clears with a full redraw and brings the add tile back; every following insert notifies.
        this.images.clear();
        showAddButton = true;
        notifyDataSetChanged();
        for (ImageBean bean : images) {
            insertImage(bean, this.images.size());
        }
    }

    public List<CommonCoverBean> getUploadedCovers() {
        List<CommonCoverBean> imageBeans = new ArrayList<>();
        if (getUploadedImages().size() != 0) {
            for (ImageBean imagesBean : getUploadedImages()) {
                // Only imageUrl is carried over, and only from beans whose status is SUCCESS.
                CommonCoverBean coverBean = new CommonCoverBean(imagesBean.imageUrl);
                imageBeans.add(coverBean);
            }
        }
        return imageBeans;
    }

    public int getImageCount() {
        return images.size();
    }

    public int getImageSize() {
        return images.size();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public ImageListChangeListener getChangeListener() {
        return this.changeListener;
    }

    /**
     * @param bean 按本地路径和时间戳匹配，更新图片地址和上传状态
     */
    public void updateImage(ImageBean bean) {
        // A bean matches on both its local path and its timestamp. Every match is updated, because
        // the loop has no break, and beans with no local path are skipped.
        for (ImageBean b : images) {
            if (b.imgPath != null) {
                if (b.imgPath.equals(bean.imgPath)) {
                    if (b.timestamp == bean.timestamp) {
                        b.imageUrl = bean.imageUrl;
                        b.uploadStatus = bean.uploadStatus;
                        int index = images.indexOf(b);
                        notifyItemChanged(index);
                    }
                }
            }
        }
    }

    public void updateStatus(ImageBean bean) {
        int length = images.size();
        for (int i = 0; i < length; i++) {
            ImageBean b = images.get(i);
            // Matches by uuid, and only the first match is updated before the loop stops.
            if (b.uuid.equals(bean.uuid)) {
                b.imageUrl = bean.imageUrl;
                b.uploadStatus = bean.uploadStatus;
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void updateProgress(ImageBean bean) {
        int length = images.size();
        for (int i = 0; i < length; i++) {
            ImageBean b = images.get(i);
            if (b.uuid.equals(bean.uuid)) {
                // Only the sizes are copied; the percentage is worked out from them at bind time.
                b.currentSize = bean.currentSize;
                b.totalSize = bean.totalSize;
                notifyItemChanged(i);
                break;
            }
        }
    }

    public boolean isAllUploaded() {
        for (ImageBean b : images) {
            // Only beans still uploading make this return false; failed beans count as finished.
            if (b.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
                return false;
            }
        }
        return true;
    }

    public void insertImage(ImageBean imageBean, int position) {
        // The position may range from 0 to images.size(). The image lands before the add tile
        // whenever the tile is shown.
        images.add(position, imageBean);
        notifyItemInserted(position);
        boolean isAtLimit = isAtLimit();
        // isAtLimit is false exactly when the count equals maxCount. Example: with maxCount 3 and
        // two images, the add tile is at 2. After a third insert, the count is 3, so the tile, now
        // at index 3, is hidden and notified as removed there.
        if (showAddButton && !isAtLimit) {
            showAddButton = false;
            notifyItemRemoved(getImageSize());
        }
        // The listener runs after the adapter notifications, so it sees the list in its updated
        // state.
        notifyListChanged();
    }

    @Override
    public int getItemCount() {
        // Example: two images with the add tile shown give 3 rows; with the tile hidden, 2.
        int count = images.size();
        if (!showAddButton) {
            return count;
        }
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is the add tile and type 1 an image; these must match the types
        // onCreateViewHolder inflates.
        if (isAddPosition(position)) {
            return 2;
        }
        return 1;
    }

    public void setBackground(int resourceId) {
        this.background = resourceId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            ImageBean bean = getItem(position);
            // A status other than 0, 1 or 2 leaves the visibilities as the recycled holder last
            // had them.
            int status = bean.uploadStatus;
            switch (status) {
                case 0: // 上传成功
                    imageHolder.progressView.setVisibility(View.GONE);
                    imageHolder.deleteButton.setVisibility(View.VISIBLE);
                    imageHolder.failureView.setVisibility(View.GONE);
                    imageHolder.successText.setVisibility(View.VISIBLE);
                    imageHolder.successText.setText(R.string.upload_success);
                    break;
                case 1: // 上传失败
                    imageHolder.progressView.setVisibility(View.GONE);
                    imageHolder.deleteButton.setVisibility(View.VISIBLE);
                    imageHolder.failureView.setVisibility(View.VISIBLE);
                    imageHolder.successText.setVisibility(View.GONE);
                    break;
                case 2: // 上传中
                    imageHolder.progressView.setVisibility(View.VISIBLE);
                    imageHolder.deleteButton.setVisibility(View.GONE);
                    imageHolder.failureView.setVisibility(View.GONE);
                    imageHolder.successText.setVisibility(View.VISIBLE);
                    // Example: currentSize 512 and totalSize 2048 give 0.25, which draws a quarter
                    // bar and the text "上传中25%".
                    float progress = bean.currentSize * 1.0f / (bean.totalSize * 1.0f);
                    imageHolder.progressView.setProgress(progress);
                    // While currentSize is 0, the text keeps whatever it last showed.
                    if (bean.currentSize != 0) {
                        imageHolder.successText.setText("上传中" + (int) (progress * 100) + "%");
                    }
                    break;
            }
            String imgPath = bean.imgPath;

            // The source is chosen in order: local file first, then thumbUrl, then imageUrl. Only
            // the two URL loads are resized to imageSize and center-cropped.
            if (!TextUtils.isEmpty(imgPath)) {
                Uri uri = Uri.fromFile(new File(imgPath));
                // No load is started once AppContext reports the context as finishing.
                if (uri != null && !AppContext.isActivityFinishing(context)) {
                    GlideApp.with(context)
                            .load(Uri.decode(uri.toString()))
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(imageHolder.imageView);
                    // The decoded local URI is stored under img_tag_key on the view.
                    imageHolder.imageView.setTag(R.id.img_tag_key, Uri.decode(uri.toString()));
                }
            } else if (!TextUtils.isEmpty(bean.thumbUrl)) {
                if (!AppContext.isActivityFinishing(context)) {
                    GlideApp.with(context)
                            .load(bean.thumbUrl)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .override(imageHolder.imageSize, imageHolder.imageSize)
                            .centerCrop()
                            .into(imageHolder.imageView);
                }
            } else if (!TextUtils.isEmpty(bean.imageUrl)) {
                if (!AppContext.isActivityFinishing(context)) {
                    GlideApp.with(context)
                            .load(bean.imageUrl)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .override(imageHolder.imageSize, imageHolder.imageSize)
                            .centerCrop()
                            .into(imageHolder.imageView);
                }
            } else {
                // With no source at all, the default image is set explicitly, so a recycled tile
                // doesn't keep an old picture.
                imageHolder.imageView.setImageResource(R.mipmap.ic_avatar_default);
            }

        } else if (holder instanceof AddImageViewHolder) {
            AddImageViewHolder addHolder = (AddImageViewHolder) holder;
            if (background == -1) {
                // A single-image adapter uses a different selector drawable for its add tile.
                if (maxCount == 1) {
                    addHolder.imageView.setBackgroundResource(R.drawable.upload_one_image_selector);
                } else {
                    addHolder.imageView.setBackgroundResource(R.drawable.upload_image_selector);
                }
            } else {
                addHolder.imageView.setBackgroundResource(background);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View view = mInflater.inflate(R.layout.item_upload_image_item, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == 2) {
            View view = mInflater.inflate(R.layout.item_upload_image_add, parent, false);
            return new AddImageViewHolder(view);
        }
        // Any view type other than 1 or 2 is rejected with an exception.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    public void removeByPath(String path) {
        // Returns at once for an empty list or an empty path. Only the first bean whose imgPath
        // equals path is removed.
        if (images.isEmpty() || path.isEmpty()) {
            return;
        }
        for (ImageBean bean : images) {
            if (path.equals(bean.imgPath)) {
                remove(images.indexOf(bean));
                break;
            }
        }

    }

    /**
     * Negative positions and an empty list are ignored.
     */
    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (images.isEmpty()) {
            return;
        }
        images.remove(position);
        notifyItemRemoved(position);
        boolean isAtLimit = isAtLimit();
        // Example: with maxCount 3, three images and no tile, removing one leaves 2. The tile then
        // comes back at index 2 and is notified as inserted there.
        if (!showAddButton && isAtLimit) {
            showAddButton = true;
            notifyItemInserted(getImageSize());
        }
        notifyListChanged();
    }

    public void clear() {
        // Restores the add tile, tells the change listener, then redraws everything in one pass.
        images.clear();
        showAddButton = true;
        notifyListChanged();
        notifyDataSetChanged();
    }

    public ArrayList<ImageBean> getUploadedImages() {
        ArrayList<ImageBean> uploaded = new ArrayList<>();
        for (ImageBean bean : images) {
            // Only beans with SUCCESS status are returned; uploading and failed ones are left out.
            if (bean.uploadStatus == UploadStatus.SUCCESS.ordinal()) {
                uploaded.add(bean);
            }
        }
        return uploaded;
    }

    public boolean isAddPosition(int position) {
        int count = images.size();
        // With no images, every position counts as the add tile, since the tile is then the only
        // row.
        if (count == 0) {
            return true;
        }
        return showAddButton && position == count;
    }

    public interface ImageActionListener {
        void onItemClick(View view, int position);

        void onAddClick();

        void onRetry(ImageBean bean);
    }

    public interface ImageListChangeListener {
        void onImagesChanged(List<ImageBean> images);
    }

    class AddImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Shows the add tile's background drawable, which onBindViewHolder chooses.
         */
        private ImageView imageView;

        public AddImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_default_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Asks for a new image only while the count differs from maxCount. Otherwise it shows
            // a limit toast, which is skipped once release has cleared the context.
            if (images.size() != maxCount) {
                listener.onAddClick();
            } else {
                if (context != null) {
                    ToastUtils.showCenteredShort("已达上限");
                }
            }
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView, deleteButton;
        private ProgressView progressView;
        private TextView successText;
        private View failureView;
        /**
         * 90dp converted to pixels; URL images are decoded to a square of this size.
         */
        private int imageSize;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_show_img);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            progressView = (ProgressView) itemView.findViewById(R.id.pb_uploading);
            successText = (TextView) itemView.findViewById(R.id.tv_upload_success);
            failureView = itemView.findViewById(R.id.ll_upload_failure);
            imageView.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            imageSize = DisplayUtils.dp2px(context, 90);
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
                    // Removing shifts the later images down and may bring back the add tile. The
                    // holder's text is then cleared.
                    remove(position);
                    successText.setText("");
                    break;
                case R.id.iv_show_img:
                    ImageBean bean = getItem(position);
                    int status = bean.uploadStatus;
                    // Status 0 opens the item through the listener. Status 1 switches the bean to
                    // uploading, redraws it and asks the listener to retry. Any other status
                    // ignores the tap.
                    if (status == 0) {
                        listener.onItemClick(v, position);
                    } else if (status == 1) {
                        // 上传失败时点击图片重新上传
                        bean.uploadStatus = UploadStatus.UPLOADING.ordinal();
                        notifyItemChanged(position);
                        listener.onRetry(bean);
                    }
                    break;
            }
        }
    }

    /**
     * True while the image count differs from maxCount. insertImage hides the tile when this turns
     * false, and remove shows it again when this turns true.
     */
    private boolean isAtLimit() {
        return images.size() != maxCount;
    }

    /**
     * Passes the adapter's own list rather than a copy, so the listener sees and shares the live
     * contents.
     */
    private void notifyListChanged() {
        if (changeListener != null) {
            changeListener.onImagesChanged(images);
        }
    }

    /**
     * Drops the context; after this, a tap on the add tile at the limit shows no toast.
     */
    public void release() {
        context = null;
    }
}
