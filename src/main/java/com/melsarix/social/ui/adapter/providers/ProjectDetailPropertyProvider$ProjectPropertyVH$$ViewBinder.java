/*
 * Looks up the four views of ProjectPropertyVH by id and casts them into its fields. It fails with
 * the field's name when the row layout lacks one. unbind sets the same four fields back to null so
 * the holder no longer references the views. Both methods must list the same fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailPropertyProvider$ProjectPropertyVH$$ViewBinder<T extends ProjectDetailPropertyProvider.ProjectPropertyVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvPropertyTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_property_title, "field 'tvPropertyTitle'"), R.id.tv_property_title, "field 'tvPropertyTitle'");
        target.ivItemIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item_icon, "field 'ivItemIcon'"), R.id.iv_item_icon, "field 'ivItemIcon'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T ts) {
        ts.tvPropertyTitle = null;
        ts.ivItemIcon = null;
        ts.tvTitle = null;
        ts.tvContent = null;
    }
}
