/*
 * Resolves the seven views of ProjectPropertyVH by id, casts each to its declared widget type and
 * stores it on the holder. It fails with the field's name if a required id is missing from the row
 * layout. unbind clears the same seven fields in matching order so the holder drops its view
 * references. Both methods cover the same set of fields, so a field handled in only one of them
 * would be left set or never filled.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailProperty2Provider$ProjectPropertyVH$$ViewBinder<T extends ProjectDetailProperty2Provider.ProjectPropertyVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvPropertyTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_property_title, "field 'tvPropertyTitle'"), R.id.tv_property_title, "field 'tvPropertyTitle'");
        target.ivItemIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item_icon, "field 'ivItemIcon'"), R.id.iv_item_icon, "field 'ivItemIcon'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
        target.llImg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_img, "field 'llImg'"), R.id.ll_img, "field 'llImg'");
        target.rlAll = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'"), R.id.rl_all, "field 'rlAll'");
    }

    @Override
    public void unbind(T ts) {
        ts.tvPropertyTitle = null;
        ts.ivItemIcon = null;
        ts.tvTitle = null;
        ts.tvContent = null;
        ts.ivImg = null;
        ts.llImg = null;
        ts.rlAll = null;
    }
}
