/*
 * Shows up to five banner images from a Template2001 or Template2005 as pages of a ViewPager, each
 * page a single ImageView. The constructor picks the banner list and remembers which template it
 * came from. instantiateItem builds a page and loads its image; a click on the page routes the
 * banner's action and reports the tapped position on that same template. Each page is keyed by the
 * ImageView itself, which destroyItem and isViewFromObject rely on.
 */
package com.business.modulation.sdk.view.support.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.util.CollectionUtils;
import com.melsarix.social.util.StringUtils;
import com.business.modulation.sdk.util.LinkRouter;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template2001;
import com.business.modulation.sdk.model.templates.Template2005;
import com.business.modulation.sdk.model.templates.items.Banner;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.util.AppContext;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    /**
     * Cap on pages; longer lists are cut to their first five.
     */
    private static final int MAX_CHILD_COUNT = 5;

    private List<Banner> banners;
    private Template2001 template2001;
    private Template2005 template2005;

    /**
     * Any other template leaves both fields null: one blank page is shown and clicks record no
     * position.
     */
    public BannerPagerAdapter(TemplateBase templateBase) {
        List<Banner> tempBanners = null;
        if (templateBase instanceof Template2001) {
            template2001 = (Template2001) templateBase;
            tempBanners = template2001.banners;
        } else if (templateBase instanceof Template2005) {
            template2005 = (Template2005) templateBase;
            tempBanners = template2005.banners;
        }

        // An empty or missing list becomes one blank Banner so the pager still has a single page
        // to show.
        if (CollectionUtils.isEmpty(tempBanners)) {
            banners = new ArrayList<>();
            banners.add(new Banner());
        } else {
            if (tempBanners.size() > MAX_CHILD_COUNT) {
                // subList is a view over the template's own list; seven banners give pages 0 to 4.
                banners = tempBanners.subList(0, MAX_CHILD_COUNT);
            } else {
                banners = tempBanners;
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        // Inflated without a parent; container.addView below attaches it.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_ill_banner, null);

        final Banner item = banners.get(position);
        if (item != null) {
            String imageUrl = item.image_url;
            // Skips the image request when there is no URL or the hosting activity is finishing,
            // leaving the layout's own image.
            if (!StringUtils.isEmpty(imageUrl) && !AppContext.isActivityFinishing(context)) {
                // The same default drawable is shown while loading and if loading fails.
                Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.default_img);
                GlideRequest<Drawable> glideRequest = GlideApp.with(context).load(imageUrl);
                glideRequest.placeholder(defaultDrawable);
                glideRequest.error(defaultDrawable);
                glideRequest.into(imageView);
            }

            imageView.setOnClickListener(view -> {
                LinkRouter.route(context, item.action);
                if (template2001 != null) {
                    // Positions are recorded 1-based, so a tap on page 2 stores x = 3, with y
                    // always 1, before trackTemplate reports the template.
                    template2001.local_runtime_location_x = position + 1;
                    template2001.local_runtime_location_y = 1;
                    LinkRouter.trackTemplate(context, template2001);
                } else if (template2005 != null) {
                    template2005.local_runtime_location_x = position + 1;
                    template2005.local_runtime_location_y = 1;
                    LinkRouter.trackTemplate(context, template2005);
                }
            });
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check works because instantiateItem returns the added ImageView as the page
        // key.
        return view == object;
    }
}
