/*
 * Adapter that turns a list of image URLs into grid rows, each loaded with Glide into an ImageView
 * whose height is a quarter of the screen width less 37dp.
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
import com.melsarix.library.photopick.fileuri.ActivityUtils;
import com.melsarix.social.R;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
    List<String> items;
    Context context;

    public ImageAdapter(Context context, List<String> items) {
        this.context = context;
        // The caller's list is copied, so later changes to it do not reach the adapter; a null or
        // empty list gives an empty adapter.
        this.items = new ArrayList<>();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.layout_fundraising_case_img_item, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.image = (ImageView) convertView.findViewById(R.id.img_item);
        viewHolder.bindImage(items.get(position));
        return convertView;
    }

    class ViewHolder {
        public ImageView image;

        public void bindImage(String URLImage) {
            // The cast requires the ImageView in the item layout to sit directly inside a
            // LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
            int screenWidth = ScreenUtils.getScreenWidth(context);
            screenWidth -= DisplayUtils.dp2px(37);
            // Integer division by four: on a 1080px screen at density 3, 37dp is 111px, leaving
            // 969px, so the height is 242px.
            params.height = screenWidth / 4;
            image.setLayoutParams(params);
            // The height is applied even when ActivityUtils reports the context destroyed, but
            // the Glide load is skipped in that case.
            if (ActivityUtils.isActivityDestroyed(context)) {
                return;
            }
            image.setTag(null);
            // The default avatar is shown both while loading and when the load fails.
            Glide.with(context).load(URLImage).apply(new RequestOptions().placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default)).into(image);


        }
    }
}
