/*
 * Pages through a fixed array of image resources in a ViewPager, one image per page.
 * instantiateItem inflates a page, binds the image for that position through Glide, adds the page
 * to the container and returns the view itself as the page key. isViewFromObject and destroyItem
 * both depend on that key being the view.
 */
package com.melsarix.social.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.util.AppContext;

/**
 * 图片引导页
 */

public class GuideImagePagerAdapter extends PagerAdapter {

    /**
     * Never null after construction: a null argument becomes an empty array, so getCount returns
     * 0. The caller's array is kept, not copied.
     */
    private Integer[] images = null;

    public GuideImagePagerAdapter(Integer[] data) {
        if (data != null) {
            images = data;
        } else {
            images = new Integer[0];
        }
    }

    private void bindImage(Context context, View view, int position) {
        ImageView imageItem = (ImageView) view.findViewById(R.id.image_item);
        // The count check keeps the array index from running past an empty array. Loading is also
        // skipped while the activity is finishing.
        if (getCount() > 0 && !AppContext.isActivityFinishing(context)) {
            GlideRequest<Drawable> request = GlideApp.with(context).load(images[position]);
            request.placeholder(R.mipmap.ic_list_item);
            request.error(R.mipmap.ic_list_item);
            request.into(imageItem);
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        // Inflated without a parent, so the page is attached only by the addView call below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_guide_img_item, null);
        bindImage(context, view, position);
        container.addView(view);
        return view;
    }
}
