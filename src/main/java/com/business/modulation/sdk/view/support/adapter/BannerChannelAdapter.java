/*
 * Pager adapter that lays out the items of a 2005 template as pages of four in a grid. The
 * constructor pads the list up to a multiple of four with filler 2006 templates and trims it to
 * twenty, giving at most five full pages. Each page inflates a grid, creates a container for each
 * item through ContainerFactory, and wraps the grid in a FrameLayout aligned to the top centre.
 */
package com.business.modulation.sdk.view.support.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template2005;
import com.business.modulation.sdk.model.templates.Template2006;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.ContainerFactory;
import com.melsarix.social.R;

import java.util.List;

/**
 * banner频道模板适配器
 */
public class BannerChannelAdapter extends PagerAdapter {

    private List<TemplateBase> items;

    private Template2005 template2005;

    public BannerChannelAdapter(TemplateBase template) {
        if (template instanceof Template2005) {
            template2005 = (Template2005) template;
        }
        // items is the template's own list, so the filler entries added below are appended to the
        // template as well.
        items = template2005.items;
        int count = items.size();
        // Pads to the next multiple of four. For example, 6 items leave remainder 2 and get 2
        // fillers, making 8 items and two pages. An empty list has remainder 0, gets no fillers
        // and yields zero pages.
        int remainder = count % 4;
        if (remainder != 0) {
            for (int i = 0; i < 4 - remainder; i++) {
                // With fewer than four real items the fillers use the int constructor; otherwise
                // they use the no-argument one.
                if (count < 4) {
                    items.add(new Template2006(2006));
                } else {
                    items.add(new Template2006());
                }
            }
        }
        if (items.size() > 20) {
            // After padding the size is a multiple of four, so cutting at 20 keeps whole pages.
            // The result is a subList view of the padded list.
            items = items.subList(0, 20);
        }
    }

    @Override
    public int getCount() {
        // Divides by four and rounds up. After padding the remainder branch is not taken, so 12
        // items give 3 pages.
        return (items.size() % 4 == 0) ? (items.size() / 4) : (items.size() / 4 + 1);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        GridLayout gridLayout = (GridLayout) LayoutInflater.from(context).inflate(R.layout.item_ill_banner_channel, null);
        int count = items.size();
        // Always true after the constructor's padding. It guards against a page with fewer than
        // four items.
        if (count >= (position + 1) * 4) {
            // Indices are global, so page 1 reads items 4 to 7. location_x is set to i + 1, the
            // one-based overall index, not the position within the page.
            for (int i = position * 4; i < (position + 1) * 4; i++) {
                // A container is created, initialised and added only when the grid has no child at
                // that index. An existing child is reused.
                ContainerBase child = (ContainerBase) gridLayout.getChildAt(i);
                TemplateBase templateBase = items.get(i);
                if (templateBase != null) {
                    templateBase.local_runtime_location_x = i + 1;
                    templateBase.local_runtime_location_y = 1;
                 //start update real data
                    if (child == null) {
                        child = ContainerFactory.create(context, templateBase);
                        child.initView(templateBase);
                        // Items at even global indices have the left padding of their
                        // R.id.relativeLayout view set to zero, when that view exists.
                        if (i % 2 == 0) {//左面的item去掉左间距
                            View viewById = child.findViewById(R.id.relativeLayout);
                            if (viewById != null) {
                                viewById.setPadding(0, viewById.getPaddingTop(), viewById.getPaddingRight(), viewById.getPaddingBottom());
                            }
                        }
                        gridLayout.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    // Made visible and filled with the item's data, whether the container is new
                    // or reused.
                    child.setVisibility(View.VISIBLE);
                    child.updateView(templateBase);
                }
            }
        }
        // The FrameLayout with TOP | CENTER_HORIZONTAL keeps the wrap-content grid centred
        // horizontally in the page. The FrameLayout is also the object the pager checks in
        // isViewFromObject and removes in destroyItem.
        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fp.gravity=Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(gridLayout,fp);
        container.addView(frameLayout);
        Log.i("BannerChannelAdapter==>", gridLayout.getChildCount() + "");
        return frameLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }
}
