/*
 * Renders a Template2001 as a banner carousel above a vertical list of child containers. Each
 * update installs a new BannerAdapter and, with several banners, turns on looping, auto-scroll and
 * the page indicator. It then walks the template's items alongside the existing children of the
 * list. A child of the same template class is reused, one of another class is replaced, a missing
 * one is created through ContainerFactory, and leftover children are hidden.
 */
package com.lantanor.template.sdk.view.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.template.BaseTemplate;

import com.business.modulation.sdk.model.templates.items.Banner;
import com.melsarix.social.R;
import com.melsarix.social.util.BitmapUtils;
import com.melsarix.social.util.DisplayUtils;
import com.lantanor.template.sdk.model.templates.Template2001;
import com.lantanor.template.sdk.view.ContainerBase;
import com.lantanor.template.sdk.view.ContainerFactory;
import com.lantanor.template.sdk.view.adapter.BannerAdapter;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class Container2001 extends ContainerBase {

    private Template2001 template;
    private UltraViewPager uvpBanner;
    /**
     * Must hold only ContainerBase children, since each child is cast to ContainerBase during
     * updates.
     */
    private LinearLayout mChildsView;

    public Container2001(Context context, BaseTemplate template) {
        super(context, template);
    }

    public Container2001(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    public Container2001(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public BaseTemplate getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_2001, this);
    }

    @Override
    protected void initViewInner(BaseTemplate t) {
        uvpBanner = (UltraViewPager) findViewById(R.id.uvpBanner);
        mChildsView = findViewById(R.id.llChildren);
    }

    @Override
    protected void updateViewInner(BaseTemplate t) {
        if (t != null && t instanceof Template2001) {
            template = (Template2001) t;
        }
        if (template == null) {
            return;
        }
        List<Banner> banners = template.banners;
        // Switched on only when there are two or more banners; pages then advance every 3000 ms
        // and the indicator sits 30 dp above the bottom.
        if (banners != null && banners.size() > 1) {
            uvpBanner.setInfiniteLoop(true);
            uvpBanner.setAutoScroll(3000);
            uvpBanner.initIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).setMargin(0, 0, 0, DisplayUtils.dp2px(30))
                    .setFocusIcon(BitmapUtils.drawableToBitmap(mContext, R.drawable.banner_indicator_selected))
                    .setNormalIcon(BitmapUtils.drawableToBitmap(mContext, R.drawable.banner_indicator_normal))
                    .build();
        }
        // A new adapter on each update; it caps the pages at five and shows one blank page when
        // there are no banners.
        uvpBanner.setAdapter(new BannerAdapter(template));

        List<BaseTemplate> childs = template.items;

        // A null item list leaves the existing child views as they are.
        if (childs != null) {
            int size = childs.size();
            // Loops over the new list and then over the existing views, so extra old views can be
            // hidden. Null items take no view, so views follow the non-null items in order.
            int max = size + mChildsView.getChildCount();
            // Example: 3 existing views and items [A, null, B] of matching classes give max 6; A
            // updates view 0, the null is skipped, B updates view 1, view 2 is hidden, and the
            // last two passes find no view.
            int viewIndex = 0;
            for (int i = 0; i < max; i++) {
                // getChildAt returns null past the last child, which is how a missing view is
                // detected.
                ContainerBase child = (ContainerBase) mChildsView.getChildAt(viewIndex);
                BaseTemplate t2 = null;
                if (i < size) {
                    t2 = childs.get(i);
                    if (t2 != null) {
                        // Positions count every list slot, nulls included, so in [A, null, B] item
                        // B gets locationX 3.
                        t2.locationX = i + 1;
                        t2.locationY = 1;
                        // A view is only made when none exists at this index or the existing one
                        // was made for another template type. A null item creates nothing.
                        if (child != null && child.getTemplate() != null
                                && child.getTemplate().getClass() != t2.getClass()) {
                            mChildsView.removeViewAt(viewIndex);
                            child = null;
                        }
                        if (child == null) {
                            child = ContainerFactory.create(getContext(), t2);
                            // A new child is initialised before it joins the list; updateView then
                            // runs for new and reused children alike.
                            child.initView(t2);
                            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            p.weight = 1;
                            mChildsView.addView(child, viewIndex, p);
                        }
                        // Shown again in case an earlier, longer list had left this view hidden.
                        child.setVisibility(VISIBLE);
                        child.updateView(t2);
                        viewIndex++;
                    }
                } else {
                    if (child != null) {
                        child.setVisibility(GONE);
                    }
                    // Advancing even when no view exists moves later passes past the end, where
                    // getChildAt gives null.
                    viewIndex++;
                }
            }
        }
    }

}
