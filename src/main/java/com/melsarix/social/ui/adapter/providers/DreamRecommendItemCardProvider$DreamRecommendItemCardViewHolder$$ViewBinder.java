/*
 * Connects the recommendation holder's fields to views in the inflated item. Each view is looked
 * up by id and cast to its field type. The container also gets a debounced click listener that
 * forwards to the holder's onClick, and unbind clears all three fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class DreamRecommendItemCardProvider$DreamRecommendItemCardViewHolder$$ViewBinder<T extends DreamRecommendItemCardProvider.DreamRecommendItemCardViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is absent from the layout, so
        // layout ids and holder fields must stay in step.
        view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout' and method 'onClick'");
        target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
        target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
    }

    @Override
    public void unbind(T target) {
        target.llLayout = null;
        target.ivPhoto = null;
        target.name = null;
    }
}
