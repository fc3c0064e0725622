/*
 * Assigns the container layout from the inflated view on bind and clears it on unbind. The lookup
 * is required, so a missing id fails when bound.
 */
package com.melsarix.social.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeCircleLovePointFragment$$ViewBinder<T extends HomeCircleLovePointFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.llContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
    }

    @Override
    public void unbind(T target) {
        target.llContainer = null;
    }
}
