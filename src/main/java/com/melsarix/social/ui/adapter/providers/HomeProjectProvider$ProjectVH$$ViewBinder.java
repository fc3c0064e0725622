/*
 * Does ButterKnife's field binding for HomeProjectProvider.ProjectVH. bind finds each view in the
 * item layout by its id, casts it to the field's type and stores it on the holder. unbind sets
 * every one of those fields back to null. Both methods cover the same nine fields, so a view added
 * to ProjectVH needs a matching line in each.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.HomeProjectProgress;

/**
 * ProjectVH实现的ViewBinder接口
 * 智能注解
 */
public class HomeProjectProvider$ProjectVH$$ViewBinder<T extends HomeProjectProvider.ProjectVH> implements ButterKnife.ViewBinder<T> {
    // 注解实现
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id stops binding with an error, and the quoted field
        // name tells you which field it was.
        view = finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'");
        // castView converts the found view to the field's declared type, here ImageView. The same
        // find-then-cast pair repeats below for each field.
        target.cvAvatar = finder.castView(view, R.id.cv_avatar, "field 'cvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.rv_tags, "field 'recyclerViewTags'");
        target.recyclerViewTags = finder.castView(view, R.id.rv_tags, "field 'recyclerViewTags'");
        view = finder.findRequiredView(source, R.id.tv_project_title, "field 'tvProjectTitle'");
        target.tvProjectTitle = finder.castView(view, R.id.tv_project_title, "field 'tvProjectTitle'");
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
        view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.ll_project_card, "field 'llProjectCard'");
        target.llProjectCard = finder.castView(view, R.id.ll_project_card, "field 'llProjectCard'");
        view = finder.findRequiredView(source, R.id.hp_progress, "field 'hpProgress'");
        // The progress view is cast to the app's HomeProjectProgress class, so the layout must use
        // that class for hp_progress.
        target.hpProgress = finder.castView(view, R.id.hp_progress, "field 'hpProgress'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the views. After unbind, any use of
        // them in onBindViewHolder would hit null.
        target.cvAvatar = null;
        target.tvName = null;
        target.recyclerViewTags = null;
        target.tvProjectTitle = null;
        target.tvTotalAmount = null;
        target.tvCurrentAmount = null;
        target.ivPic = null;
        target.llProjectCard = null;
        target.hpProgress = null;
    }
}
