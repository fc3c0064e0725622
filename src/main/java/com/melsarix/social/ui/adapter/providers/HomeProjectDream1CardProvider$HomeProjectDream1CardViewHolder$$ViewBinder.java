/*
 * Wires HomeProjectDream1CardViewHolder to its layout. bind looks up each required view by id in
 * source, casts it to the field's declared type, assigns it to the holder, and attaches the
 * card-tap handler to the container. unbind clears the same fields afterwards.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeProjectDream1CardProvider$HomeProjectDream1CardViewHolder$$ViewBinder<T extends HomeProjectDream1CardProvider.HomeProjectDream1CardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent, naming the field from the description
        // text, so a layout missing any of these views fails when the holder is bound rather than
        // later on a null field.
        target.cvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'"), R.id.cv_avatar, "field 'cvAvatar'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.recyclerViewTags = finder.castView((View) finder.findRequiredView(source, R.id.rv_tags, "field 'recyclerViewTags'"), R.id.rv_tags, "field 'recyclerViewTags'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rvProjectCover = finder.castView((View) finder.findRequiredView(source, R.id.rv_project_photo, "field 'rvProjectCover'"), R.id.rv_project_photo, "field 'rvProjectCover'");
        target.tvCurrentAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'"), R.id.tv_current_amount, "field 'tvCurrentAmount'");
        target.tvBackerCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_backer_count, "field 'tvBackerCount'"), R.id.tv_backer_count, "field 'tvBackerCount'");
        // The container is both a field and the click target, so it is looked up once, and that
        // single view receives both the field assignment and the listener.
        View view = (View) finder.findRequiredView(source, R.id.ll_project_card, "field 'llProjectCard' and method 'onActionViewProject'");
        target.llProjectCard = finder.castView(view, R.id.ll_project_card, "field 'llProjectCard'");
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has finished being handled, so a quick double tap calls onActionViewProject once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionViewProject();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listener stays attached to the container
        // view itself.
        target.cvAvatar = null;
        target.tvName = null;
        target.recyclerViewTags = null;
        target.tvTitle = null;
        target.rvProjectCover = null;
        target.tvCurrentAmount = null;
        target.tvBackerCount = null;
        target.llProjectCard = null;
    }
}
