/*
 * Drives a RecyclerView of images chosen for upload, showing each item's upload state and, while
 * the count differs from maxCount, a trailing add tile. The images list is the single source of
 * truth. addImage and removeImage change it, send item insert and remove notifications, and toggle
 * showAddItem so the add tile appears or disappears at index images.size(); they then report the
 * whole list to the DataChangedListener. Upload progress and results come back through
 * updateProgress, updateUploadResult and updateImageByPath, which patch matching beans in place
 * and rebind their rows. Taps on tiles are routed to ImageActionListener.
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
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.widget.lvmaomao.progress.ProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter {

    private ImageActionListener actionListener;
    private DataChangedListener changeListener;
    private Context context;
    /**
     * A value of 1 also selects the single-image add tile background when no custom placeholder is
     * set.
     */
    private int maxCount = 1;
    /**
     * Whether the add tile occupies the position after the last image; getItemCount adds one row
     * for it.
     */
    private boolean showAddItem = true;
    List<UploadImageBean> images;
    /**
     * -1 means no custom add tile background; setPlaceholderRes replaces it.
     */
    private int placeholderRes = -1;

    public UploadImageAdapter(Context context) {
        this(context, null);
    }

    public UploadImageAdapter(Context context, List<UploadImageBean> images) {
        this(context, images, 1);
    }

    public UploadImageAdapter(Context context, List<UploadImageBean> images, int maxCount) {
        this.context = context;
        // Copies the given beans into a private list, so later adds and removes never change the
        // caller's list.
        this.images = new ArrayList<>();
        if (images != null && !images.isEmpty()) {
            this.images.addAll(images);
        }
        this.maxCount = maxCount;
    }

    public void setActionListener(ImageActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setChangeListener(DataChangedListener changeListener) {

        this.changeListener = changeListener;
    }

    public DataChangedListener getChangeListener() {
        return changeListener;
    }

    private boolean hasReachedLimit() {
        // Returns true while the image count differs from maxCount and false once it equals it;
        // addImage and removeImage use this to hide or restore the add tile.
        return images.size() != maxCount;
    }

    public void addImage(UploadImageBean image) {
        addImage(image, images.size());
    }

    public void addImages(List<UploadImageBean> images) {
        // Each bean is appended one at a time so the add tile check runs after every insert.
        for (UploadImageBean uploadImage : images) {
            addImage(uploadImage, this.images.size());
        }
    }

    public void clearImages() {
        // The add tile comes back, and a full refresh is issued instead of item notifications.
        images.clear();
        showAddItem = true;
        notifyChanged();
        notifyDataSetChanged();
    }

    public void replaceImages(Collection<UploadImageBean> images) {
        // Clears with a full refresh and brings the add tile back, then re-adds through addImage,
        // so each bean triggers its own insert notification and listener callback.
        this.images.clear();
        showAddItem = true;
        notifyDataSetChanged();
        for (UploadImageBean uploadImage : images) {
            addImage(uploadImage, this.images.size());
        }
    }

    public void addImage(UploadImageBean image, int position) {
        // Inserting before the add tile pushes it one position down.
        images.add(position, image);
        notifyItemInserted(position);

        boolean limitReached = hasReachedLimit();
        // With maxCount 3 and two images, adding a third makes the count equal maxCount. The add
        // tile, pushed to index 3 by the insert, is removed at getAddPosition(), which is 3.
        if (showAddItem && !limitReached) {
            showAddItem = false;
            notifyItemRemoved(getAddPosition());
        }
        notifyChanged();
    }

    public void removeImage(final int position) {
        // Negative positions and an empty list are ignored.
        if (position < 0) {
            return;
        }
        if (images.isEmpty()) {
            return;
        }

        images.remove(position);
        notifyItemRemoved(position);

        boolean limitReached = hasReachedLimit();
        // Restores the add tile once the count no longer equals maxCount. For example, with
        // maxCount 3 and three images, deleting one leaves two and the tile is inserted at index
        // 2.
        if (!showAddItem && limitReached) {
            showAddItem = true;
            notifyItemInserted(getAddPosition());
        }
        notifyChanged();
    }

    public void removeImageByPath(String path) {
        if (images.isEmpty()) {
            return;
        }
        // Stops at the first bean whose path equals the given one; path must be non-null.
        if (path.isEmpty()) {
            return;
        }
        for (UploadImageBean image : images) {
            if (path.equals(image.path)) {
                // Returns right after removing, so the loop never continues over the changed list.
                removeImage(images.indexOf(image));
                return;
            }
        }
    }

    public void updateImageByPath(UploadImageBean bean) {
        for (UploadImageBean image : images) {
            // Matches on both path and timestamp, so two picks of the same file are told apart;
            // every match is updated, not only the first.
            if (image.path != null && image.path.equals(bean.path) && image.timestamp == bean.timestamp) {
                image.imageUrl = bean.imageUrl;
                image.uploadStatus = bean.uploadStatus;
                notifyItemChanged(images.indexOf(image));
            }
        }
    }


    public void updateUploadResult(UploadImageBean updated) {
        int count = images.size();
        for (int i = 0; i < count; i++) {
            UploadImageBean image = images.get(i);
            // Matches by uuid and stops at the first hit; the row is rebound to show the new
            // status.
            if (image.uuid.equals(updated.uuid)) {
                image.imageUrl = updated.imageUrl;
                image.uploadStatus = updated.uploadStatus;
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void updateProgress(UploadImageBean updated) {
        int count = images.size();
        for (int i = 0; i < count; i++) {
            UploadImageBean image = images.get(i);
            if (image.uuid.equals(updated.uuid)) {
                // Only the sizes are copied; onBindViewHolder derives the percentage from them.
                image.currentSize = updated.currentSize;
                image.totalSize = updated.totalSize;
                notifyItemChanged(i);
                break;
            }
        }
    }

    public ArrayList<UploadImageBean> getSuccessImages() {
        ArrayList<UploadImageBean> successImages = new ArrayList<>();
        for (UploadImageBean image : images) {
            // Compares against the ordinal because uploadStatus is stored as an int.
            if (image.uploadStatus == UploadStatus.SUCCESS.ordinal()) {
                successImages.add(image);
            }
        }
        return successImages;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getImageCount() {
        return images.size();
    }

    public boolean isAllUploaded() {
        for (UploadImageBean image : images) {
            // Any bean still uploading makes this false. Failed beans do not, and an empty list
            // gives true.
            if (image.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // View types come from getItemViewType: 1 for an image tile, 2 for the add tile. Any other
        // value throws.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_upload_image_item, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.item_upload_image_add, parent, false);
            return new AddViewHolder(view);
        }
        throw new RuntimeException("there is no type that matches the type " +
                viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {

            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            UploadImageBean item = getImage(position);

            // Status 0 shows the success label and delete button. Status 1 shows the failure
            // overlay with delete. Status 2 shows the progress bar and hides delete.
            switch (item.uploadStatus) {

                case 0:
                    viewHolder.progressView.setVisibility(View.GONE);
                    viewHolder.deleteButton.setVisibility(View.VISIBLE);
                    viewHolder.failureView.setVisibility(View.GONE);
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    viewHolder.statusText.setText(R.string.upload_success);
                    break;

                case 1:
                    viewHolder.progressView.setVisibility(View.GONE);
                    viewHolder.deleteButton.setVisibility(View.VISIBLE);
                    viewHolder.failureView.setVisibility(View.VISIBLE);
                    viewHolder.statusText.setVisibility(View.GONE);
                    break;

                case 2:
                    viewHolder.progressView.setVisibility(View.VISIBLE);
                    viewHolder.deleteButton.setVisibility(View.GONE);
                    viewHolder.failureView.setVisibility(View.GONE);
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    // For example, 512 of 2048 bytes gives 0.25 on the bar and a 25 percent label.
                    // With currentSize 0 the label keeps whatever text the row last had.
                    float progress = item.currentSize * 1.0f / (item.totalSize * 1.0f);
                    viewHolder.progressView.setProgress(progress);
                    if (item.currentSize != 0) {
                        viewHolder.statusText.setText(("上传中" + (int) (progress * 100) + "%"));
                    }
                    break;

                default:
                    break;

            }

            //load image
            //1.from local image
            String localPath = item.path;
            // Sources are tried in order: local file, thumbnail URL, full image URL, then the
            // default drawable. Only remote images are requested at the imageSize square and
            // center-cropped.
            if (!TextUtils.isEmpty(localPath)) {
                Uri uri = Uri.fromFile(new File(localPath));
                if (uri != null && !AppContextHolder.isActivityFinishing(context)) {
                    ImageLoader.with(context).
                            load(Uri.decode(uri.toString()))
                            .placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default)
                            .into(viewHolder.image);

                    // The decoded file URI is stored as a tag under img_tag_key on the image view.
                    viewHolder.image.setTag(R.id.img_tag_key, Uri.decode(uri.toString()));
                }
                //2.from thumbnail url
            } else if (!TextUtils.isEmpty(item.thumbUrl)) {
                if (!AppContextHolder.isActivityFinishing(context)) {
                    ImageLoader.with(context).
                            load(item.thumbUrl)
                            .placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default)
                            .override(viewHolder.imageSize, viewHolder.imageSize)
                            .centerCrop()
                            .into(viewHolder.image);
                }
                //3.from image url
            } else if (!TextUtils.isEmpty(item.imageUrl)) {
                if (!AppContextHolder.isActivityFinishing(context)) {
                    ImageLoader.with(context).
                            load(item.imageUrl)
                            .placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default)
                            .override(viewHolder.imageSize, viewHolder.imageSize)
                            .centerCrop()
                            .into(viewHolder.image);
                }
            } else {
                viewHolder.image.setImageResource(R.mipmap.ic_avatar_default);
            }
        } else if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            // Without a custom placeholder, the add tile background depends on maxCount: a
            // single-image style when it is 1, the multi-image style otherwise.
            if (placeholderRes == -1) {
                if (maxCount == 1) { //maxCount==1时，显示单个图片的占位图片
                    addViewHolder.addImageView.setBackgroundResource(R.drawable.upload_one_image_selector);
                } else {
                    addViewHolder.addImageView.setBackgroundResource(R.drawable.upload_image_selector);
                }
            } else { //自定义的占位图片
                addViewHolder.addImageView.setBackgroundResource(placeholderRes);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = images.size();
        // Count plus one while the add tile is shown.
        return !showAddItem ? count : ++count;
    }

    @Override
    public int getItemViewType(int position) {
        // 2: add item, 1: image item
        return isAddItem(position) ? 2 : 1;
    }

    public boolean isAddItem(int position) {
        // With an empty list, position 0 is treated as the add tile whatever showAddItem holds.
        final int imageCount = images.size();
        if (imageCount == 0) {
            return true;
        }
        return showAddItem && (position == imageCount);
    }

    public int getAddPosition() {
        // The add tile always follows the last image.
        return images.size();
    }

    private UploadImageBean getImage(int position) {
        return images.get(position);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView image;
        private ImageView deleteButton;
        private TextView statusText;
        private ProgressView progressView;
        private View failureView;
        private int imageSize;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_show_img);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            progressView = (ProgressView) itemView.findViewById(R.id.pb_uploading);
            statusText = (TextView) itemView.findViewById(R.id.tv_upload_success);
            failureView = itemView.findViewById(R.id.ll_upload_failure);

            image.setOnClickListener(this);
            deleteButton.setOnClickListener(this);

            // 90dp converted to pixels; remote images are requested at this square size.
            imageSize = DisplayUtils.dp2px(context, 90);
        }

        @Override
        public void onClick(View v) {
            if (actionListener == null) {
                return;
            }

            // Uses the current adapter position, so taps after inserts or removals act on the
            // right bean. Taps with no position during layout changes are dropped.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            switch (v.getId()) {

                case R.id.iv_show_img:
                    UploadImageBean item = getImage(position);
                    switch (item.uploadStatus) {
                        // Tapping a succeeded image opens it. Tapping a failed one flips it to
                        // uploading, rebinds it to show progress and asks the listener to retry. A
                        // tap during upload does nothing.
                        case 0:
                            actionListener.onImageClick(v, position);
                            break;
                        case 1:
                            item.uploadStatus = UploadStatus.UPLOADING.ordinal();
                            notifyItemChanged(position);
                            actionListener.onRetryClick(item);
                            break;
                        default:
                            break;
                    }

                    break;
                case R.id.iv_delete:
                    removeImage(position);
                    // Clears the label so a recycled holder does not keep the old upload text.
                    statusText.setText("");
                    break;
            }
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView addImageView;

        public AddViewHolder(View itemView) {
            super(itemView);
            addImageView = (ImageView) itemView.findViewById(R.id.iv_default_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Asks the listener for more images while the count differs from maxCount. At the
            // limit a short toast is shown instead, but only while a context is attached.
            if (images.size() != maxCount) {
                actionListener.onAddClick();
            } else if (context != null){
                ToastUtil.showShort("已达上限");
            }
        }
    }

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void detachContext(){
        // A null context also suppresses the limit toast in AddViewHolder.
        context = null;
    }

    /**
     * Passes the list itself, so the listener also sees later changes.
     */
    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.onDataChanged(images);
        }
    }

    public List<CommonCoverBean> getCoverBeans() {
        List<CommonCoverBean> covers = new ArrayList<>();
        // Builds one CommonCoverBean per successfully uploaded image from its imageUrl, in list
        // order; the result is empty when none have succeeded.
        if (getSuccessImages().size() == 0) {
            return covers;
        }
        for (UploadImageBean image : getSuccessImages()) {
            CommonCoverBean cover = new CommonCoverBean(image.imageUrl);
            covers.add(cover);
        }
        return covers;
    }

    public interface ImageActionListener {

        void onAddClick();

        void onImageClick(View itemView, int position);

        void onRetryClick(UploadImageBean uploadImageBean);

    }

    public interface DataChangedListener {
        void onDataChanged(List<UploadImageBean> images);
    }

}
