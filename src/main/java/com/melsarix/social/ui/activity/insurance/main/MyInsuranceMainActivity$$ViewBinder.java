/*
 * Binds two clickable tab indicators and a view pager onto the main insurance activity. Each tab
 * gets a click listener that sends the click to the activity's onClick, and unbind clears all
 * three fields.
 */
package com.melsarix.social.ui.activity.insurance.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.library.widget.AvoidHorizontalScrollViewPager;
import com.melsarix.library.widget.indicator.IndicatorView;
import com.melsarix.social.R;

public class MyInsuranceMainActivity$$ViewBinder<T extends MyInsuranceMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each tab view is looked up once and used both for the field and for attaching its
        // listener.
        view = (View) finder.findRequiredView(source, R.id.tab0, "field 'tab0' and method 'onClick'");
        target.tab0 = (IndicatorView) finder.castView(view, R.id.tab0, "field 'tab0'");
        // The debouncing listener drops a tap that comes right after another one, so a double tap
        // calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClick'");
        target.tab1 = (IndicatorView) finder.castView(view, R.id.tab1, "field 'tab1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pager is only stored on the field and gets no click handling here.
        target.viewPager = (AvoidHorizontalScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tab0 = null;
        target.tab1 = null;
        target.viewPager = null;
    }
}
