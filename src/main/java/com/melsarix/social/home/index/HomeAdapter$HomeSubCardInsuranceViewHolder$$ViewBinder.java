/*
 * Binds the single photo view of an insurance sub-card holder. bind finds iv_photo, stores it as
 * ivPhoto and makes any click on it call the holder's onClick through a debouncing listener.
 * unbind clears the field again. A layout without iv_photo makes bind fail, and the error names
 * the quoted field.
 */
package com.melsarix.social.home.index;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeAdapter$HomeSubCardInsuranceViewHolder$$ViewBinder<T extends HomeAdapter.HomeSubCardInsuranceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
        target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivPhoto = null;
    }
}
