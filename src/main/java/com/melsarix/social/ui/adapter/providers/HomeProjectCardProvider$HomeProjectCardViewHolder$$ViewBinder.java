/*
 * Connects HomeProjectCardViewHolder to its inflated layout: each annotated field is looked up by
 * id, required to exist, checked against its declared type, then assigned. The ll_project_card
 * container gets a DebouncingOnClickListener that forwards taps to onActionViewProject, so rapid
 * repeated taps collapse into one. unbind nulls every view field so the holder no longer refers to
 * its views, while the container's click listener stays attached.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.TemplatePhotoRecyclerView;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

public class HomeProjectCardProvider$HomeProjectCardViewHolder$$ViewBinder<T extends HomeProjectCardProvider.HomeProjectCardViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description strings name the field and appear in the exception thrown when a view is
        // missing or has the wrong type.
        target.cvAvatar = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'"), R.id.cv_avatar, "field 'cvAvatar'"));
        target.tvName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'"));
        target.recyclerViewTags = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_tags, "field 'recyclerViewTags'"), R.id.rv_tags, "field 'recyclerViewTags'"));
        target.tvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
        // Cast to TemplatePhotoRecyclerView, so rv_project_photo in the layout must be that
        // subclass and not a plain RecyclerView.
        target.rvProjectCover = ((TemplatePhotoRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_project_photo, "field 'rvProjectCover'"), R.id.rv_project_photo, "field 'rvProjectCover'"));
        target.simpleProgress = ((AngleProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.simpleProgress, "field 'simpleProgress'"), R.id.simpleProgress, "field 'simpleProgress'"));
        target.tvTotalAmount = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'"));
        target.tvCurrentAmount = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'"), R.id.tv_current_amount, "field 'tvCurrentAmount'"));
        target.tvBackerCount = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_backer_count, "field 'tvBackerCount'"), R.id.tv_backer_count, "field 'tvBackerCount'"));
        target.tvProgress = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'"), R.id.tv_progress, "field 'tvProgress'"));
        ((View) finder.findRequiredView(source, R.id.ll_project_card, "method 'onActionViewProject'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onActionViewProject();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After these assignments any access to the view fields through the holder finds null
        // until bind runs again.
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
