/*
 * Pages up to five banner images from a Template2001 for a swipeable banner pager. The constructor
 * fixes the page list once: a null or empty banner list becomes one blank Banner so the pager
 * always has a page, and longer lists are cut to the first five. instantiateItem inflates one
 * ImageView per page, loads its image and attaches a BannerClickListener. That listener calls back
 * into onBannerClick, which follows the banner's link and reports the click through the shared
 * template.
 */
package com.lantanor.template.sdk.view.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.util.CollectionUtils;
import com.melsarix.social.util.StringUtils;
import com.business.modulation.sdk.model.templates.items.Banner;
import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.util.AppContextHolder;
import com.lantanor.template.sdk.model.templates.Template2001;
import com.lantanor.template.sdk.util.TemplateRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板对应的banner adapter
 */

public class BannerAdapter extends PagerAdapter {
    /**
     * Never empty after construction, since the constructor always stores at least one entry;
     * getCount and instantiateItem read from it.
     */
    private List<Banner> banners;
    private final int maxCount = 5;
    private Template2001 template;

    public BannerAdapter(Template2001 template) {
        this.template = template;
        List<Banner> banners = template.banners;
        // A placeholder Banner with no image or action gives getCount a value of 1, so the pager
        // still shows one blank page.
        if (CollectionUtils.isEmpty(banners)) {
            this.banners = new ArrayList<>();
            Banner banner = new Banner();
            this.banners.add(banner);
        } else if (banners.size() > maxCount) {//图片最多显示5张
            // subList returns a view backed by template.banners, so the adapter shows the first
            // five entries of that same list rather than a separate copy.
            this.banners = banners.subList(0, maxCount);
        } else {
            this.banners = banners;
        }
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        Context context = container.getContext();
        // Inflated with no parent because the view is added to the container below; the layout's
        // root must be an ImageView for the cast that follows.
        view = LayoutInflater.from(context).inflate(R.layout.item_ill_banner, null);
        Banner banner = banners.get(position);
        ImageView imageView = ((ImageView) view);
        if (banner != null) {
            String image_loc = banner.image_url;
            if (StringUtils.isEmpty(image_loc)) {
                //图片为空
            } else {
                // No load is started for a finishing activity; the same default_img drawable is
                // used while loading and on failure.
                if (!AppContextHolder.isActivityFinishing(context)) {
                    Drawable loadDrawable = context.getResources().getDrawable(R.drawable.default_img);
                    ImageLoader.with(context).load(image_loc)
                            .placeholder(loadDrawable)
                            .error(loadDrawable)
                            .into(imageView);
                }
            }
            // The listener is attached even when image_url is empty, so a banner without a picture
            // still follows its action when tapped.
            imageView.setOnClickListener(new BannerClickListener(this, context, banner, position));
        } else {
            //数据为空
        }
        // The inflated view itself is the page key: isViewFromObject compares by identity and
        // destroyItem removes this same view.
        container.addView(view);
        return view;
    }

    final void onBannerClick(Context context, Banner banner, int position, View v) {
        TemplateRouter.handleLink(context, banner.action);

        // Positions are 1-based, so the page at position 0 reports locationX 1; locationY is
        // always 1 because banners form a single row. The values are written onto the shared
        // template just before reporting, so each report carries the slot that was tapped.
        template.locationX = position + 1;
        template.locationY = 1;
        TemplateRouter.reportTemplate(context, template);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }
}
