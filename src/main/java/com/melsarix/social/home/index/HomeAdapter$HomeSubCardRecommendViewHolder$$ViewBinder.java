/*
 * Binds a recommendation sub-card holder. The photo view becomes ivPhoto and forwards debounced
 * clicks to the holder's onClick, while the name view is bound with no click handler. unbind nulls
 * both fields so a recycled or released holder keeps no view references.
 */
package com.melsarix.social.home.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeAdapter$HomeSubCardRecommendViewHolder$$ViewBinder<T extends HomeAdapter.HomeSubCardRecommendViewHolder> implements ButterKnife.ViewBinder<T> {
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
        // name is also required, so a layout lacking it fails here, after the photo listener is
        // already attached.
        target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    }

    @Override
    public void unbind(T target) {
        target.ivPhoto = null;
        target.name = null;
    }
}
