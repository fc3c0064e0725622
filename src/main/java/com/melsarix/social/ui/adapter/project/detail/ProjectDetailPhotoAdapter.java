/*
 * Shows a grid of project detail photos from a list of image URLs, loading each with Glide into a
 * row inflated from a layout the caller chooses. Divider visibility comes from the position and a
 * span count of four: rows outside the first column get a left divider, and rows after the first
 * line get a top divider. setPhotos replaces the whole list and rebinds every row. Taps on a photo
 * reach an optional listener with the image view and the position.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情配图
 */
public class ProjectDetailPhotoAdapter extends RecyclerView.Adapter {

    private List<String> photos;
    private Context context;
    /**
     * The layout must contain iv_photo, divider_left and divider_top, because the holder's binding
     * requires all three.
     */
    private int layoutRes;//item的布局文件
    /**
     * Column count assumed by the divider logic in onBindViewHolder.
     */
    private int spanCount = 4;
    private OnPhotoClickListener listener;

    public ProjectDetailPhotoAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        photos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(layoutRes, parent, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            String item = getItem(position);
            //初始化divider
            viewHolder.dividerLeft.setVisibility(position % spanCount == 0 ? View.GONE : View.VISIBLE);
            // Top dividers start on the second line: positions 0 to 3 hide it, and 4 onward show
            // it.
            viewHolder.dividerTop.setVisibility(position >= spanCount ? View.VISIBLE : View.GONE);

            // An empty URL skips the load and shows the default image instead.
            if (TextUtils.isEmpty(item)) {
                if (!AppContext.isActivityFinishing(context)) {
                    // Cancel any load still pending on this recycled view so it cannot replace the
                    // default image set next.
                    GlideApp.with(context).clear(viewHolder.ivPhoto);
                }
                viewHolder.ivPhoto.setImageResource(R.mipmap.ic_avatar_default);
                return;
            }
            if (!AppContext.isActivityFinishing(context)) {
                // The default avatar is shown while the photo loads and if the load fails.
                GlideRequest<Drawable> with = GlideApp.with(context).load(item);
                {
                    with.error(R.mipmap.ic_avatar_default);
                    with.placeholder(R.mipmap.ic_avatar_default);
                    with.into(viewHolder.ivPhoto);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    private String getItem(int position) {
        return photos.get(position);
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public void setPhotos(List<String> photos) {
        // A null list is ignored and keeps the current photos; an empty list clears them.
        if (photos == null) return;
        if (!this.photos.isEmpty()) {
            this.photos.clear();
        }
        this.photos.addAll(photos);
        // A full rebind, since both the row count and each row's dividers may change.
        notifyDataSetChanged();
    }

    class VHItem extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.divider_left)
        View dividerLeft;
        @BindView(R.id.divider_top)
        View dividerTop;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The binding class attaches this to iv_photo with debouncing; taps on a row being removed
         * give NO_POSITION and are ignored.
         */
        @OnClick(R.id.iv_photo)
        void onClick() {
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onPhotoClick(ivPhoto, position);
        }
    }

    public interface OnPhotoClickListener {

        void onPhotoClick(ImageView ivPhoto, int position);
    }
}
