/*
 * Connects HomeProjectDream2CardViewHolder's fields to the views in its layout and routes taps on
 * the card container to onActionViewProject. unbind sets the fields back to null. Each lookup uses
 * the id together with a description that names the field or method it serves.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeProjectDream2CardProvider$HomeProjectDream2CardViewHolder$$ViewBinder<T extends HomeProjectDream2CardProvider.HomeProjectDream2CardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, quoting the description, when the layout lacks the id, so every
        // one of these views must exist in the card layout.
        target.cvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'"), R.id.cv_avatar, "field 'cvAvatar'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.recyclerViewTags = finder.castView((View) finder.findRequiredView(source, R.id.rv_tags, "field 'recyclerViewTags'"), R.id.rv_tags, "field 'recyclerViewTags'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivCover = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
        target.tvIntroduction = finder.castView((View) finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'"), R.id.tv_introduction, "field 'tvIntroduction'");
        target.tvCurrentAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'"), R.id.tv_current_amount, "field 'tvCurrentAmount'");
        target.tvBackerCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_backer_count, "field 'tvBackerCount'"), R.id.tv_backer_count, "field 'tvBackerCount'");
        // This holder has no field for the container, so the view is looked up only for its click
        // listener, and the description names the method alone.
        View viewll_project_card = (View) finder.findRequiredView(source, R.id.ll_project_card, "method 'onActionViewProject'");
        // The debouncing listener ignores a repeat click that arrives before the earlier one is
        // handled, so one quick double tap reports the card once.
        viewll_project_card.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionViewProject();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the eight view fields are cleared; the container was never stored in a field, and
        // its click listener remains on the view.
        target.cvAvatar = null;
        target.tvName = null;
        target.recyclerViewTags = null;
        target.tvTitle = null;
        target.ivCover = null;
        target.tvIntroduction = null;
        target.tvCurrentAmount = null;
        target.tvBackerCount = null;
    }
}
