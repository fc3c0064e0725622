/*
 * Finds iv_photo once, stores it in ivPhoto after checking that it is an ImageView, and attaches a
 * debounced click listener that calls clickPhoto, so the field and its handler share a single
 * lookup. unbind clears only ivPhoto, and the listener stays on the view.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeProjectCoverCardProvider$HomeProjectCoverCardViewHolder$$ViewBinder<T extends HomeProjectCoverCardProvider.HomeProjectCoverCardViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'clickPhoto'");
        target.ivPhoto = ((ImageView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickPhoto();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivPhoto = null;
    }
}
