/*
 * Finds the card list, add button and divider of VerifyBankcardViewHolder by id, stores them in
 * its fields and clears them on unbind. findRequiredView fails when an id is absent from the
 * inflated layout, so layout ids and these lookups must stay in step.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.verify;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class VerifyBankcardViewHolder$$ViewBinder<T extends VerifyBankcardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.bankcardsContainer = finder.<RecyclerView>castView((View) finder.findRequiredView(source, R.id.bankcards, "field 'bankcardsContainer'"), R.id.bankcards, "field 'bankcardsContainer'");
        target.btnAdd = (View) finder.findRequiredView(source, R.id.add, "field 'btnAdd'");
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind(T target) {
        // Drops the holder's references to the inflated views.
        target.bankcardsContainer = null;
        target.btnAdd = null;
        target.divider = null;
    }
}
