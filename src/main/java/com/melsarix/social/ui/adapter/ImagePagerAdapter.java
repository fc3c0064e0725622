/*
 * Shows a swipeable set of zoomable images, taken either from drawable resource ids or from
 * ImageBean entries. getCount and instantiateItem both use the id list when it is non-empty and
 * the beans otherwise, so a position always indexes the same list in both. Each page is a new
 * TouchImageView built in instantiateItem and dropped in destroyItem, and a tap on any page goes
 * to the single ImageClickListener. Because getItemPosition returns POSITION_NONE, the
 * notifyDataSetChanged in setData rebuilds every page from the new lists.
 */
package com.melsarix.social.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.library.photopick.widget.TouchImageView;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.util.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类名称:图片的适配器
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Context context;

    private List<ImageBean> images;
    private List<ImageView> views;
    private List<Integer> resIds;
    private ImageClickListener listener;

    public ImagePagerAdapter(Context context) {
        // Holds the application context rather than the one passed in, so the adapter and its
        // Glide requests are not tied to an activity.
        this.context = context.getApplicationContext();
        this.views = new ArrayList<>();
        this.images = new ArrayList<>();
        this.resIds = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // Resource ids take precedence when present: with 3 ids and 5 beans there are 3 pages, and
        // with no ids there are 5.
        return resIds != null && resIds.size() > 0 ? resIds.size() : images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new TouchImageView(context);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onImageClick();
            }
        });
        if (resIds != null && resIds.size() != 0) {
            imageView.setImageResource(resIds.get(position));
        } else {
            ImageBean image = images.get(position);
            if (image != null) {
                String urlPath = null;
                // A local file path takes priority over URLs. It becomes a file URI, and decoding
                // turns escapes such as %20 back into plain characters before the string is tagged
                // under img_tag_key and loaded.
                if (image.imgPath != null) {
                    Uri imageUri = Uri.fromFile(new File(images.get(position).imgPath));
                    if (imageUri != null) {
                        urlPath = Uri.decode(imageUri.toString());
                        imageView.setTag(R.id.img_tag_key, urlPath);
                    }
                } else {
                    // Without a path, imageUrl is used, then thumbUrl; if both are null nothing is
                    // loaded and the page stays blank.
                    urlPath = image.imageUrl == null ? image.thumbUrl != null ? image.thumbUrl : null : image.imageUrl;
                }
                // No load starts once the activity is finishing, but the view is still added so
                // the pager gets its page.
                if (urlPath != null && !AppContext.isActivityFinishing(context)) {
                    GlideRequest<Drawable> request = GlideApp.with(context).load(urlPath);
                    request.placeholder(R.mipmap.ic_avatar_default);
                    request.error(R.mipmap.ic_photo_error);
                    request.into(imageView);
                }
            }
        }
        container.addView(imageView);
        // Views are appended here and removed again in destroyItem.
        views.add(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        views.remove(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so new data shows even at positions that already existed.
        return POSITION_NONE;
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passing two nulls is a no-op. Otherwise the old lists, unless passed again, are cleared and
     * then replaced by the caller's lists, so a null images list with empty resIds would break
     * getCount.
     */
    public void setData(List<ImageBean> images, List<Integer> resIds) {
        if (images == null && resIds == null) {
            return;
        }
        // The identity check stops a list that is passed in again from being cleared just before
        // it is installed.
        if (this.images != null && this.images != images) {
            this.images.clear();
        }
        if (this.resIds != null && this.resIds != resIds) {
            this.resIds.clear();
        }
        if (this.views != null) {
            this.views.clear();
        }
        this.images = images;
        this.resIds = resIds;
        this.notifyDataSetChanged();
    }

    public interface ImageClickListener {
        void onImageClick();
    }
}
