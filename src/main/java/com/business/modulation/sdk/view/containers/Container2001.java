/*
 * Shows a banner carousel above a vertical list of child containers, both driven by a
 * Template2001. updateViewInner keeps the last Template2001 it received and feeds its banners to a
 * BannerPagerAdapter. It then syncs the llChildren layout with the template's items, building
 * children through ContainerFactory and driving each one with initView and updateView. Existing
 * child views are reused by position, replaced when their template class differs, and hidden when
 * there are more views than items.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template2001;
import com.business.modulation.sdk.model.templates.items.Banner;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.ContainerFactory;
import com.business.modulation.sdk.view.support.adapter.BannerPagerAdapter;
import com.melsarix.social.R;
import com.melsarix.social.util.BitmapUtils;
import com.melsarix.social.util.DisplayUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

/**
 * Banner
 */

public class Container2001 extends ContainerBase {
    private UltraViewPager uvpBanner;
    private LinearLayout mChildsView;

    /**
     * Last Template2001 passed to updateViewInner; a later call with another template type keeps
     * it.
     */
    private Template2001 template;

    public Container2001(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container2001(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container2001(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TemplateBase getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        inflate(getContext(), R.layout.container_2001, this);
    }

    @Override
    protected void initViewInner(TemplateBase template) {
        uvpBanner = (UltraViewPager) findViewById(R.id.uvpBanner);
        mChildsView = (LinearLayout) findViewById(R.id.llChildren);
    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        // A null or differently typed template leaves the stored one in place, so the view is
        // rebuilt from the previous data; with none stored yet the update does nothing.
        if (template != null && template instanceof Template2001) {
            this.template = (Template2001) template;
        }

        if (this.template == null) {
            return;
        }

        // Banner
        List<Banner> banners = this.template.banners;
        // Looping, auto-scroll and the indicator are set only when there are at least two banners;
        // one banner is shown as a static page.
        if (banners != null && banners.size() > 1) {
            // 设置可以循环滚动
            uvpBanner.setInfiniteLoop(true);
            // 设置每3秒钟，自动滚动一次
            uvpBanner.setAutoScroll(3000);
            // 指示器
            uvpBanner.initIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER)
                    .setMargin(0, 0, 0, DisplayUtils.dp2px(30))
                    .setFocusIcon(BitmapUtils.drawableToBitmap(mContext, R.drawable.banner_indicator_selected))
                    .setNormalIcon(BitmapUtils.drawableToBitmap(mContext, R.drawable.banner_indicator_normal))
                    .build();
        }
        // A new adapter is set on every update, even when the banner list is empty or null.
        uvpBanner.setAdapter(new BannerPagerAdapter(this.template));

        // 子模块
        List<TemplateBase> childs = this.template.items;
        if (childs != null) {
            int childSize = childs.size();
            // Walking the data and then the existing views lets child views be reused and surplus
            // ones hidden rather than removed. Null items take no view, so views follow the
            // non-null items in order.
            int maxSize = childSize + mChildsView.getChildCount();
            // Position in llChildren that the current step works on; it advances only when a
            // non-null item takes a view or a surplus view is passed.
            int viewIndex = 0;
            // 调整子视图列表
            for (int i = 0; i < maxSize; i++) {
                ContainerBase oldView = (ContainerBase) mChildsView.getChildAt(viewIndex);
                if (i < childSize) {
                    TemplateBase childTemplate = childs.get(i);
                    if (childTemplate != null) {
                        // The x location is the item's one-based position in the data list, nulls
                        // included, and y is always 1, so the item at index 2 gets location (3,
                        // 1).
                        childTemplate.local_runtime_location_x = i + 1;
                        childTemplate.local_runtime_location_y = 1;
                        // A view is created only when none exists at this index or the existing
                        // one was made for another template type.
                        if (oldView != null && oldView.getTemplate() != null
                                && oldView.getTemplate().getClass() != childTemplate.getClass()) {
                            // The replacement is inserted at the same index below, so the order of
                            // the remaining views is kept.
                            mChildsView.removeViewAt(viewIndex);
                            oldView = null;
                        }
                        if (oldView == null) {
                            oldView = ContainerFactory.create(getContext(), childTemplate);
                            // Only a new view gets initView; reused views go straight to
                            // updateView.
                            oldView.initView(childTemplate);

                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Weight 1 shares any spare space in llChildren among the child views.
                            lp.weight = 1;
                            mChildsView.addView(oldView, viewIndex, lp);
                        }

                        oldView.setVisibility(VISIBLE);
                        oldView.updateView(childTemplate);
                        viewIndex++;
                    }
                } else {
                    if (oldView != null) {
                        oldView.setVisibility(GONE);
                    }
                    viewIndex++;
                }
            }
        }
    }
}
