/*
 * Binds the views of a recommendation card holder once its layout is inflated. bind looks up the
 * title, the more-title link, the nested RecyclerView and the BezierLoadMoreLayout by id, casts
 * each to its holder field's type, and sends clicks on the more-title view to the holder's
 * onClick. unbind nulls the same fields so the holder keeps no view references. findRequiredView
 * fails with the quoted field description if an id is absent from the layout.
 */
package com.melsarix.social.home.index;

import android.support.v4.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.widget.lvmaomao.bezier.BezierLoadMoreLayout;

public class HomeAdapter$HomeSaleLoveRecommendCardViewHolder$$ViewBinder<T extends HomeAdapter.HomeSaleLoveRecommendCardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        View view = finder.findRequiredView(source, com.melsarix.social.R.id.more_title, "field 'moreTitle' and method 'onClick'");
        target.moreTitle = finder.castView(view, com.melsarix.social.R.id.more_title, "field 'moreTitle'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.recyclerView = finder.castView(finder.findRequiredView(source, com.melsarix.social.R.id.recyclerView, "field 'recyclerView'"), com.melsarix.social.R.id.recyclerView, "field 'recyclerView'");
        target.loadMore = finder.castView(finder.findRequiredView(source, com.melsarix.social.R.id.loadMore, "field 'loadMore'"), com.melsarix.social.R.id.loadMore, "field 'loadMore'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.moreTitle = null;
        target.recyclerView = null;
        target.loadMore = null;
    }
}
