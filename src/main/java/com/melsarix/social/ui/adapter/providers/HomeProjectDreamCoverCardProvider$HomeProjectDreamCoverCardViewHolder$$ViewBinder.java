/*
 * Binds the cover holder's single image view and makes it the tap target for clickPhoto; unbind
 * clears the field again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeProjectDreamCoverCardProvider$HomeProjectDreamCoverCardViewHolder$$ViewBinder<T extends HomeProjectDreamCoverCardProvider.HomeProjectDreamCoverCardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One lookup serves both the field and the listener, and findRequiredView throws if the
        // layout lacks the id.
        View view = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'clickPhoto'");
        target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
        // Debounced so that a rapid repeat tap reaches clickPhoto only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhoto();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivPhoto = null;
    }
}
