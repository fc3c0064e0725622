package com.melsarix.social.trade.refund.progress;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of image thumbnails; a tap reports the tapped position.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CommonCoverBean> covers = new ArrayList<>();
    private OnPhotoClickListener listener;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public void setCovers(List<CommonCoverBean> covers) {
        this.covers.clear();
        if (covers != null) {
            this.covers.addAll(covers);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_template_photo, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        CommonCoverBean cover = covers.get(position);
        String url = TextUtils.isEmpty(cover.thumb) ? cover.image : cover.thumb;
        if (!AppContext.isActivityFinishing(context)) {
            GlideApp.with(context).load(url)
                    .placeholder(R.mipmap.ic_project_stock_avatar_default)
                    .error(R.mipmap.ic_project_stock_avatar_default)
                    .into(imageHolder.imageView);
        }
        imageHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return covers.size();
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(View view, int position);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        View divider;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_bank_logo);
            divider = itemView.findViewById(R.id.divider);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (listener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onPhotoClick(v, position);
        }
    }
}
