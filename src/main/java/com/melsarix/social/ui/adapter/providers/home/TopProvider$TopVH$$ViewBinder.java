/*
 * Binds TopVH's tvNumber field to the view with that id in the row, and clears it again. bind
 * fails with the quoted field description if the view is missing or is not a TextView. unbind
 * nulls the field.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TopProvider$TopVH$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.home.TopProvider.TopVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    }

    @Override
    public void unbind(T target) {
        target.tvNumber = null;
    }
}
