/*
 * Binds the single picture grid of PurposeViewHolder from its app R id, failing with the quoted
 * field description if the layout lacks it, and nulls the field again in unbind.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PurposeViewHolder$$ViewBinder<T extends PurposeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.picturesContainer = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.pictures, "field 'picturesContainer'"), R.id.pictures, "field 'picturesContainer'");
    }

    @Override
    public void unbind(T target) {
        target.picturesContainer = null;
    }
}
