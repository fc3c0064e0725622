/*
 * Shows a list of image URLs in a RecyclerView, one ImageView per row, each loaded through
 * ImageLoader. The constructor copies the URLs into its own list, and a null list gives zero rows.
 * Each bind loads the URL at that position unless the hosting activity is finishing.
 */
package com.melsarix.social.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.util.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {

    private List<String> images;
    /**
     * Kept from the constructor; binding uses each item view's own context instead.
     */
    private Context context;

    public ImageListAdapter(Context context, List<String> images) {
        this.context = context;
        // A private copy, so later changes to the caller's list do not alter the row count.
        this.images = new ArrayList<>();
        if (images != null) {
            this.images.addAll(images);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params and RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.layout_home_chat_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds ImageViewHolder, so this check passes for every row
        // here.
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).loadImage(images.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_item);
        }

        public void loadImage(String imageUrl) {
            // When the activity is finishing no load starts, and a recycled row keeps the image it
            // showed before.
            if (!AppContextHolder.isActivityFinishing(itemView.getContext())) {
                ImageLoader.with(itemView.getContext()).load(imageUrl).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(image);
            }
        }
    }
}
