/*
 * Shows a horizontal row of cover thumbnails inside a project card. setCovers copies each cover's
 * thumb URL into photoUrls, and onBindViewHolder loads the URL at each position through Glide,
 * with one default image as both placeholder and error image. A tap on any row goes to the single
 * OnPhotoClickListener with no position, so the listener learns only that some photo was tapped.
 */
package com.melsarix.social.ui.adapter.project;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.util.AppContext;

import java.util.ArrayList;
import java.util.List;

public class ProjectPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<String> photoUrls;

    public ProjectPhotoAdapter(Context context) {
        this.context = context;
        this.photoUrls = new ArrayList<>();
    }

    /**
     * Stores the listener in the field that every holder reads at click time; passing null makes
     * taps do nothing.
     */
    public void setOnItemClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_project_template_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            String photo = getItem(position);
            // Null or empty URLs are not loaded, and no Glide request is started while AppContext
            // reports the activity as finishing.
            if (!TextUtils.isEmpty(photo)) {
                if (!AppContext.isActivityFinishing(context)) {
                    GlideRequest<Drawable> requestBuilder = GlideApp.with(context).load(photo);
                    requestBuilder.error(R.mipmap.ic_project_stock_avatar_default);
                    requestBuilder.placeholder(R.mipmap.ic_project_stock_avatar_default);
                    requestBuilder.into(photoHolder.logoView);
                }
            }

            // The divider is set on every bind because holders are recycled, so the first
            // thumbnail has no divider to its left even if its view earlier sat at another
            // position.
            if (position == 0) {
                photoHolder.divider.setVisibility(View.GONE);
            } else {
                photoHolder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return photoUrls.size();
    }

    private String getItem(int position) {
        return photoUrls.get(position);
    }

    public interface OnPhotoClickListener {
        void onItemClick();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView logoView;
        View divider;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_bank_logo);
            divider = itemView.findViewById(R.id.divider);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks pass no position, so this holder needs no adapter-position lookup.
            if (listener == null) {
                return;
            }
            listener.onItemClick();
        }
    }

    /**
     * Replaces photoUrls with one thumb per cover, in order; covers must not be null, and a cover
     * with a null or empty thumb still takes a row.
     */
    public void setCovers(List<CommonCoverBean> covers) {
        photoUrls.clear();
        for (CommonCoverBean cover : covers) {
            photoUrls.add(cover.thumb);
        }
        // Reports positions 0 through covers.size() - 1 as changed, using the new count.
        notifyItemRangeChanged(0, covers.size());
    }

    /**
     * Shared by every PhotoViewHolder of this adapter.
     */
    OnPhotoClickListener listener;
}
