/*
 * Binds the price holder's single text view. bind looks up the required tv_total_price view and
 * casts it into tvTotalPrice, failing if it is absent or not a TextView. unbind sets the field
 * back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonRightTProvider$Holder$$ViewBinder<T extends CommonRightTProvider.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
    }

    @Override
    public void unbind(T target) {
        target.tvTotalPrice = null;
    }
}
