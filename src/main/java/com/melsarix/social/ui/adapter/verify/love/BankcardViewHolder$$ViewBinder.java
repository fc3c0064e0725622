/*
 * Looks up the three views of BankcardViewHolder by id in the inflated item view and stores them
 * in its fields, then nulls those fields in unbind. findRequiredView fails with the quoted field
 * description when an id is absent, and castView converts the view to the field's type.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v4.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BankcardViewHolder$$ViewBinder<T extends BankcardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The title id comes from the support library's R class imported above, matching the
        // holder's @Bind, while the other two ids use the app's own R.
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'txtTitle'"), R.id.title, "field 'txtTitle'");
        target.btnAdd = (View) finder.findRequiredView(source, com.melsarix.social.R.id.add, "field 'btnAdd'");
        target.bankcardsContainer = (RecyclerView) finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.bankcards, "field 'bankcardsContainer'"), com.melsarix.social.R.id.bankcards, "field 'bankcardsContainer'");
    }

    @Override
    public void unbind(T target) {
        target.txtTitle = null;
        target.btnAdd = null;
        target.bankcardsContainer = null;
    }
}
