/*
 * Assigns the tab strip and the view pager from the inflated layout, and clears both on unbind.
 * Both lookups are required, so a layout missing either id fails when bound, before the fragment's
 * setup code touches these fields.
 */
package com.melsarix.social.home.category.tag.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeTemplateTagFragment$$ViewBinder<T extends HomeTemplateTagFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
    }
}
