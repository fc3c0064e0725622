/*
 * Shows a list of image URLs in a RecyclerView, one image per row. The constructor copies the URLs
 * into the adapter's own list, and getItemCount is read from that list. onCreateViewHolder
 * inflates a row and wraps it in a ChatViewHolder. onBindViewHolder passes the URL at each
 * position to the holder, which loads it with Glide.
 */
package com.melsarix.social.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 */

public class ChatImageAdapter extends RecyclerView.Adapter {

    /**
     * Filled only in the constructor with a copy of the caller's elements, so later changes to the
     * caller's list are not seen. A null list leaves it empty, and no rows are shown.
     */
    private List<String> imageUrls = new ArrayList<>();

    public ChatImageAdapter(Context context, List<String> data) {
        if (data != null) {
            imageUrls.addAll(data);
        }
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders made by onCreateViewHolder are bound; a holder of any other type is left as
        // it is.
        if (holder instanceof ChatViewHolder) {
            ((ChatViewHolder) holder).loadImage(imageUrls.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_chat_item, parent, false);
        return new ChatViewHolder(view);
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ChatViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image_item);
        }

        public void loadImage(String url) {
            // No load starts while AppContext reports the view's activity as finishing, so the
            // image keeps whatever it showed before.
            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideRequest<Drawable> request = GlideApp.with(itemView.getContext()).load(url);
                // The default avatar shows while loading and again if the URL fails.
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(image);
            }
        }
    }

}
