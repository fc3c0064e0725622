/*
 * Binds a sale-love recommendation sub-card holder with the same ids as the plain recommendation
 * binder. iv_photo goes to ivPhoto with a debounced click that calls the holder's onClick, and
 * name goes to a text field with no handler.
 */
package com.melsarix.social.home.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeAdapter$HomeSubCardSaleLoveRecommendViewHolder$$ViewBinder<T extends HomeAdapter.HomeSubCardSaleLoveRecommendViewHolder> implements ButterKnife.ViewBinder<T> {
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
        target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    }

    /**
     * Clears both view fields that bind set, so the holder references no views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.ivPhoto = null;
        target.name = null;
    }
}
