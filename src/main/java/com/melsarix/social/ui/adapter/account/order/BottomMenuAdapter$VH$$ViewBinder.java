/*
 * Binds a bottom menu row's tv_name view to the holder's tvName field. unbind nulls that field, so
 * the holder no longer references the row's view.
 */
package com.melsarix.social.ui.adapter.account.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class BottomMenuAdapter$VH$$ViewBinder<T extends BottomMenuAdapter.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
    }
}
