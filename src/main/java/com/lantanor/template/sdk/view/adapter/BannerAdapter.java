/*
 * Feeds a ViewPager with one ImageView page per banner of a Template2001, at most five pages. The
 * constructor fixes the banner list once. instantiateItem inflates a page, starts its image load
 * and attaches a click handler that follows the banner's action and reports the template with the
 * tapped position. destroyItem and isViewFromObject treat the returned view itself as the page
 * key.
 */
package com.lantanor.template.sdk.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.util.CollectionUtils;
import com.melsarix.social.util.StringUtils;
import app.template.BaseTemplate;
import com.lantanor.template.sdk.util.TemplateRouter;

import com.business.modulation.sdk.model.templates.items.Banner;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.util.AppContext;
import com.lantanor.template.sdk.model.templates.Template2001;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

    /**
     * Pages shown by the pager; never empty, because an empty source is replaced by one blank
     * banner.
     */
    private List<Banner> banners;
    private Template2001 template;

    public BannerAdapter(Template2001 template) {
        this.template = template;
        List<Banner> templateData = template.banners;
        if (CollectionUtils.isEmpty(templateData)) {
            banners = new ArrayList<>();
            banners.add(new Banner());
        } else if (templateData.size() >= 6) {
            banners = templateData.subList(0, 5);
        } else {
            banners = templateData;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final Context context = container.getContext();
        // Inflated without a parent; the view is added to the container below and returned as the
        // page key.
        ImageView view = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_ill_banner, null);
        Banner banner = banners.get(position);
        if (banner != null) {
            String imgUrl = banner.image_url;
            // An empty URL or a finishing activity skips the load and leaves the inflated view as
            // it is.
            if (!StringUtils.isEmpty(imgUrl) && !AppContext.isActivityFinishing(context)) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.default_img);
                GlideApp.with(context)
                        .load(imgUrl)
                        .placeholder(drawable)
                        .error(drawable)
                        .into(view);
            }
            view.setOnClickListener(v -> {
                TemplateRouter.handleLink(context, banner.action);
                // t is the same object as the adapter's template, so each click overwrites its
                // location fields: tapping the first page (position 0) reports locationX 1 and
                // locationY 1.
                BaseTemplate t = template;
                t.locationX = position + 1;
                t.locationY = 1;
                TemplateRouter.reportTemplate(context, t);
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
