/*
 * Fills a VHEmpty's icon and text fields from a view tree by id and clears them again. bind finds
 * each required view and casts it to the field's type, using the quoted field name in the error
 * when the view isn't found; unbind sets both fields to null.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSaleTrendAdapter$VHEmpty$$ViewBinder<T extends ProjectDetailSaleTrendAdapter.VHEmpty>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(
            final ButterKnife.Finder finder,
            T target,
            Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'");
        target.ivEmptyIcon = finder.castView(view, R.id.iv_empty_icon, "field 'ivEmptyIcon'");
        view = finder.findRequiredView(source, R.id.iv_empty_text, "field 'tvEmptyText'");
        target.tvEmptyText = finder.castView(view, R.id.iv_empty_text, "field 'tvEmptyText'");
    }


    @Override
    public void unbind(
            T target) {
        target.ivEmptyIcon = null;
        target.tvEmptyText = null;
    }

}
