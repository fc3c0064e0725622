package com.melsarix.social.ui.activity.account.phone;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * Called by ButterKnife.bind to fill the toolbar and tvPhone fields from the source view;
 * findRequiredView fails if either id is missing. unbind nulls both so the activity stops holding
 * the views.
 */
public class PhoneBindDetailActivity$$ViewBinder<T extends PhoneBindDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvPhone = null;
    }
}
