/*
 * Shows photos from a list of image URLs in a RecyclerView, inflating whatever layout id the
 * caller passes for each cell. The URL list is kept by reference and read by position for both
 * binding and counting. Taps on a photo reach VHItem.onClick through the generated binder and go
 * to the PhotoClickListener with the tapped view and its adapter position.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.util.NetworkUtil;

import java.util.List;

public class TrendProjectCoverAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> urls;
    /**
     * The layout must contain iv_photo, since the binder requires that id.
     */
    private int layoutId;
    private PhotoClickListener listener;

    public interface PhotoClickListener {
        void onPhotoClick(ImageView view, int position);
    }

    public TrendProjectCoverAdapter(Context context, List<String> urls, int layoutId) {
        this.context = context;
        this.urls = urls;
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VHItem) {

            VHItem vhItem = (VHItem) holder;

            String url = getUrl(position);


            // With loading turned off, the photo view shows the default image instead of a recycled one.
            if (!NetworkUtil.isMobileConnected(context)) {
                // Each bind requests the URL at this position, with the default image as both
                // placeholder and fallback.
                ImageLoader.with(context)
                        .load(url)
                        .error(R.mipmap.ic_avatar_default)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .into(vhItem.ivPhoto);
            } else {
                ImageLoader.with(context).clear(vhItem.ivPhoto);
                vhItem.ivPhoto.setImageResource(R.mipmap.ic_avatar_default);
            }


        }
    }


    @Override
    public int getItemCount() {
        return urls.size();
    }

    private String getUrl(int position) {
        return urls.get(position);
    }

    class VHItem extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_photo)
        ImageView ivPhoto;

        /**
         * Wired by ButterKnife rather than a listener set here; it returns early when there is no
         * listener or no valid adapter position.
         */
        @OnClick(R.id.iv_photo)
        void onClick() {
            if (listener == null)
                return;

            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION)
                return;

            // The ImageView is passed along with the position.
            listener.onPhotoClick(ivPhoto, pos);
        }



        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
