/*
 * Generated ButterKnife binder that fills TransactionRecordActivity's viewPager and tabLayout from
 * required views in the layout. findRequiredView fails when either view is absent. unbind clears
 * both fields so the activity no longer holds the views.
 */
package com.melsarix.social.ui.activity.account.transaction;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TransactionRecordActivity$$ViewBinder<T extends TransactionRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, 2131298549, "field 'viewPager'"), 2131298549, "field 'viewPager'");
        // The tab view is looked up by its R.id constant, while the pager view uses a literal id.
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.slidingTabs, "field 'tabLayout'"), R.id.slidingTabs, "field 'tabLayout'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
    }
}
