/*
 * Binds the nested RecyclerView of a tag card holder by id on bind and nulls it on unbind. The
 * holder has no click wiring, so this one required view is all its layout must contain.
 */
package com.melsarix.social.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeAdapter$HomeTagCardViewHolder$$ViewBinder<T extends HomeAdapter.HomeTagCardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
