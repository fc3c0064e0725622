/*
 * Container view for Template1001. Inflation adds a layout holding a sliding tab strip and a view
 * pager, and initViewInner looks both up by id. Each update keeps the latest Template1001 it
 * receives and stops early when none has been stored yet.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template1001;
import com.business.modulation.sdk.view.ContainerBase;
import com.flyco.tablayout.SlidingTabLayout;
import com.melsarix.social.R;

public class Container1001 extends ContainerBase {
    private Template1001 template;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    /**
     * Returns null until an update has received a Template1001.
     */
    @Override
    public TemplateBase getTemplate() {
        return template;
    }

    public Container1001(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container1001(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container1001(Context context, TemplateBase base) {
        super(context, base);
    }

    @Override
    protected void inflateViewInner() {
        inflate(getContext(), R.layout.container_1001, this);
    }

    @Override
    protected void initViewInner(TemplateBase base) {
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    /**
     * A null or non-Template1001 argument keeps the previously stored template rather than
     * clearing it; the early return only covers the case where nothing was ever stored.
     */
    @Override
    protected void updateViewInner(TemplateBase base) {
        if (base != null && base instanceof Template1001) {
            this.template = (Template1001) base;
        }

        if (this.template == null) {
            return;
        }

        if (!(mContext instanceof FragmentActivity)) {

        } else {
        }
    }

}
