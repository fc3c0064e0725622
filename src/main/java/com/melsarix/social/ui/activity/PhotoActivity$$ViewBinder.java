/*
 * Looks up the pager and the indicator of a PhotoActivity by view id and assigns them to its
 * fields. If either view is missing, it fails with the quoted field description. unbind clears
 * both fields, so the activity no longer holds the views.
 */
package com.melsarix.social.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

import me.relex.circleindicator.CircleIndicator;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.idViewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'"), R.id.id_viewpager, "field 'idViewpager'");
        target.indicator = (CircleIndicator) finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
    }

    @Override
    public void unbind(T target) {
        target.idViewpager = null;
        target.indicator = null;
    }
}
