/*
 * Binds the header title, the more text and the grid RecyclerView of DreamRecommendCardViewHolder,
 * and routes clicks on the more text to its onClick.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v4.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DreamRecommendCardProvider$DreamRecommendCardViewHolder$$ViewBinder<T extends DreamRecommendCardProvider.DreamRecommendCardViewHolder> implements ButterKnife.ViewBinder<T> {
    public DreamRecommendCardProvider$DreamRecommendCardViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // R is imported from the support library here, so R.id.title resolves to that library's
        // id, while the app's own ids are written with the full com.melsarix.social.R name.
        target.title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        View view = (View)finder.findRequiredView(source, com.melsarix.social.R.id.more_title, "field 'moreTitle' and method 'onClick'");
        target.moreTitle = (TextView)finder.castView(view, com.melsarix.social.R.id.more_title, "field 'moreTitle'");
        // DebouncingOnClickListener filters rapid repeated clicks before calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131297493, "field 'recyclerView'"), 2131297493, "field 'recyclerView'");
    }

    /**
     * Only the field references are cleared; the click listener set on the more view stays
     * attached to it.
     */
    public void unbind(T target) {
        target.title = null;
        target.moreTitle = null;
        target.recyclerView = null;
    }
}
