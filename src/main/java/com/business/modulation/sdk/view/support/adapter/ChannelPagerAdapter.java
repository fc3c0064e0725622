/*
 * Lays out a Template2005's child templates in pages of four, each page a GridLayout of containers
 * built by ContainerFactory. The constructor pads the list to a multiple of four with Template2006
 * placeholders and caps it at twenty, and both getCount and instantiateItem rely on that padding.
 * Each grid is wrapped in a FrameLayout that centers it at the top. That frame is the page key
 * used by destroyItem and isViewFromObject.
 */
package com.business.modulation.sdk.view.support.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class ChannelPagerAdapter extends PagerAdapter {
    /**
     * Items per page; MAX_CHILD_COUNT is a multiple of it, so the cap keeps whole pages.
     */
    private static final int MAX_GRID_COUNT = 4;
    private static final int MAX_CHILD_COUNT = 20;

    private List<TemplateBase> items;
    private Template2005 template2005;

    public ChannelPagerAdapter(TemplateBase templateBase) {
        if (templateBase instanceof Template2005) {
            template2005 = (Template2005) templateBase;
        }

        // items is the template's own list, so the padding below is added to the template itself;
        // once padded its size is a multiple of four, and a later adapter adds nothing.
        items = template2005.items;
        int mSize = items.size();
        int mod = mSize % MAX_GRID_COUNT;
        if (mod != 0) {
            // For example, 6 items give mod 2 and two placeholders, 8 in all; 3 items get one
            // placeholder, for 4.
            int needCount = MAX_GRID_COUNT - mod;
            for (int i = 0; i < needCount; i++) {// 补足并排栏目项
                if (mSize < MAX_GRID_COUNT) {// 不足一行时，占位项带上模板ID
                    items.add(new Template2006(2006));
                } else {
                    items.add(new Template2006());
                }
            }
        }

        // 23 items are padded to 24 and then cut to 20, which is five pages.
        if (items.size() > MAX_CHILD_COUNT) {
            items = items.subList(0, MAX_CHILD_COUNT);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        int size = items.size();
        // Ceiling division; after padding the size is a multiple of four, so 8 items give 2 pages.
        return size % MAX_GRID_COUNT == 0 ? size / MAX_GRID_COUNT : size / MAX_GRID_COUNT + 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int i) {
        Context context = container.getContext();
        GridLayout gridLayout = (GridLayout) LayoutInflater.from(context).inflate(R.layout.item_ill_banner_channel, null);

        int count = items.size();
        int maxCount = (i + 1) * MAX_GRID_COUNT;
        // Because the list is padded, this holds for every page index below getCount.
        if (count >= maxCount) {
            for (int j = i * MAX_GRID_COUNT; j < maxCount; j++) {
                ContainerBase containerBase = (ContainerBase) gridLayout.getChildAt(j);
                final TemplateBase item = items.get(j);
                if (item != null) {
                    // Positions are 1-based across all pages, so the second item of page 1 (j = 5)
                    // gets x = 6.
                    item.local_runtime_location_x = j + 1;
                    item.local_runtime_location_y = 1;
                    // A child already at index j in the inflated grid is reused; otherwise a
                    // container is created and initialised once.
                    if (containerBase == null) {
                        containerBase = ContainerFactory.create(context, item);
                        containerBase.initView(item);
                        if (j % 2 == 0) {// 偶数下标项去掉左侧padding
                            View relativeLayout = containerBase.findViewById(R.id.relativeLayout);
                            if (relativeLayout != null) {
                                relativeLayout.setPadding(0, relativeLayout.getPaddingTop(), relativeLayout.getPaddingRight(), relativeLayout.getPaddingBottom());
                            }
                        }
                        gridLayout.addView(containerBase, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    // Runs for reused and new containers alike, so each shows the current item.
                    containerBase.setVisibility(View.VISIBLE);
                    containerBase.updateView(item);
                }
            }
        }

        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(gridLayout, layoutParams);
        container.addView(frameLayout);
        Log.i("BannerChannelAdapter==>", gridLayout.getChildCount() + "");
        return frameLayout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
