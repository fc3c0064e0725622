/*
 * Feeds a grid with image cells. The constructor copies the given URLs into a private list, and
 * getCount and getItem read from that list. getView inflates one item layout per position and
 * hands it to an ImageViewHolder. The holder sizes the image to a quarter of the screen width
 * minus a margin and loads the URL with Glide.
 */
package com.melsarix.social.project.detail.love.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melsarix.library.photopick.fileuri.ContextHelper;
import com.melsarix.social.R;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ScreenSize;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    Context context;
    List<String> images;

    public ImageGridAdapter(Context context, List<String> images) {
        this.context = context;
        // Copies the list, so later changes to the caller's list do not show here; a null or empty
        // argument leaves it empty and getCount returns 0.
        this.images = new ArrayList<>();
        if (images != null && images.size() > 0) {
            this.images.addAll(images);
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates the item layout with no parent and binds the image for position i
        // through a new holder.
        view = LayoutInflater.from(context).inflate(R.layout.layout_fundraising_case_img_item, null);
        ImageViewHolder holder = new ImageViewHolder();
        holder.imageView = (ImageView) view.findViewById(R.id.img_item);
        holder.bindImage(images.get(i));
        return view;
    }

    class ImageViewHolder {

        ImageView imageView;

        public void bindImage(String fRes) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Height in pixels is (screen width minus 37dp in pixels) / 4, with integer division:
            // on a 1080 px screen where dp2px(37) gives 111, this is 969 / 4 = 242. The cast needs
            // the ImageView's parent in the item layout to be a LinearLayout.
            layoutParams.height = (ScreenSize.getScreenWidth(context)-DisplayUtils.dp2px(37))/4;
            imageView.setLayoutParams(layoutParams);
            // The same default image is used as placeholder and as error image, so a failed load
            // still shows it. When ContextHelper.isInvalid(context) is true, no load starts,
            // though the height is already set.
            if (!ContextHelper.isInvalid(context)) {
                imageView.setTag(null);
                Glide.with(context).load(fRes)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_avatar_default)
                                .error(R.mipmap.ic_avatar_default)).into(imageView);
            }
        }

    }

}
