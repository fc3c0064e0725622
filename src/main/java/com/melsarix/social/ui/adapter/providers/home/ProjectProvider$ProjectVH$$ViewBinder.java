/*
 * Connects ProjectVH's eight view fields to the views with matching ids inside the row, and
 * releases them again. bind looks each id up in source through the finder, then casts the result
 * to the field's declared type. The finder fails, using the quoted field description, when a
 * required view is absent. unbind sets every field back to null so the holder stops referencing
 * the views. After unbind, the holder's fields must not be used until bind runs again.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.HomeProjectProgress;

public class ProjectProvider$ProjectVH$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.home.ProjectProvider.ProjectVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Both findRequiredView and castView get the id and a field description, so a missing or
        // wrongly typed view can be reported by field name.
        target.cvAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'"), R.id.cv_avatar, "field 'cvAvatar'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvProjectTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_title, "field 'tvProjectTitle'"), R.id.tv_project_title, "field 'tvProjectTitle'");
        target.tvTotalAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvCurrentAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'"), R.id.tv_current_amount, "field 'tvCurrentAmount'");
        target.ivPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
        target.llProjectCard = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_project_card, "field 'llProjectCard'"), R.id.ll_project_card, "field 'llProjectCard'");
        // The layout's hp_progress view must be a HomeProjectProgress; any other view type makes
        // the cast fail.
        target.hpProgress = (HomeProjectProgress) finder.castView((View) finder.findRequiredView(source, R.id.hp_progress, "field 'hpProgress'"), R.id.hp_progress, "field 'hpProgress'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order they were bound.
        target.cvAvatar = null;
        target.tvName = null;
        target.tvProjectTitle = null;
        target.tvTotalAmount = null;
        target.tvCurrentAmount = null;
        target.ivPic = null;
        target.llProjectCard = null;
        target.hpProgress = null;
    }
}
