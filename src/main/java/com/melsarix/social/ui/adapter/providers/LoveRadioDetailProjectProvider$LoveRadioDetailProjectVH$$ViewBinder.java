/*
 * Links LoveRadioDetailProjectVH's ten @Bind fields to views found by id in source and casts each
 * view to its field's type; unbind clears the same fields. The description string passed with each
 * id names the field, so a missing view or a view of the wrong type is reported against that
 * field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioDetailProjectProvider$LoveRadioDetailProjectVH$$ViewBinder<T extends LoveRadioDetailProjectProvider.LoveRadioDetailProjectVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so every id here must exist in
        // item_project_card, the layout the provider inflates for this holder.
        view = finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'");
        target.cvAvatar = finder.castView(view, R.id.cv_avatar, "field 'cvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.rv_tags, "field 'recyclerViewTags'");
        target.recyclerViewTags = finder.castView(view, R.id.rv_tags, "field 'recyclerViewTags'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The view with this id must be a TemplatePhotoRecyclerView, the field's declared type, or
        // castView fails.
        view = finder.findRequiredView(source, R.id.rv_project_photo, "field 'rvProjectCover'");
        target.rvProjectCover = finder.castView(view, R.id.rv_project_photo, "field 'rvProjectCover'");
        view = finder.findRequiredView(source, R.id.simpleProgress, "field 'simpleProgress'");
        target.simpleProgress = finder.castView(view, R.id.simpleProgress, "field 'simpleProgress'");
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
        view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        view = finder.findRequiredView(source, R.id.tv_backer_count, "field 'tvBackerCount'");
        target.tvBackerCount = finder.castView(view, R.id.tv_backer_count, "field 'tvBackerCount'");
        view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
        target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    }

    @Override
    public void unbind(T target) {
        // After the fields are nulled the holder holds no views, and a later bind on it would
        // dereference null.
        target.cvAvatar = null;
        target.tvName = null;
        target.recyclerViewTags = null;
        target.tvTitle = null;
        target.rvProjectCover = null;
        target.simpleProgress = null;
        target.tvTotalAmount = null;
        target.tvCurrentAmount = null;
        target.tvBackerCount = null;
        target.tvProgress = null;
    }
}
