/*
 * Wires the single-image upload holder's fields to views in its item layout. bind finds each id
 * under source, casts the view to the field's type and assigns it on the target. unbind clears the
 * same eight fields. All lookups are required, so a layout that lacks an id, or holds a view of
 * another type, fails at bind instead of leaving a null field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.love.UploadImageView;

public class ProjectUploadMainProvider$ProjectUploadMainVH$$ViewBinder<T extends ProjectUploadMainProvider.ProjectUploadMainVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // uivImage must be an UploadImageView in the layout, because the holder registers its upload
    // listener on it right after binding.
    view = finder.findRequiredView(source, R.id.uiv_image, "field 'uivImage'");
    target.uivImage = finder.<UploadImageView>castView(view, R.id.uiv_image, "field 'uivImage'");
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    target.ivProjectEditIcon = finder.<ImageView>castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.<TextView>castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    target.tvProjectEditAsy = finder.<TextView>castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_subtitle, "field 'tvProjectEditSubTitle'");
    target.tvProjectEditSubTitle = finder.<TextView>castView(view, R.id.tv_project_edit_subtitle, "field 'tvProjectEditSubTitle'");
    // The support library's title id, as the holder's annotation requires.
    view = finder.findRequiredView(source, android.support.v4.R.id.title, "field 'llTitle'");
    target.llTitle = finder.<LinearLayout>castView(view, android.support.v4.R.id.title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.tv_tip_top, "field 'tvTipTop'");
    target.tvTipTop = finder.<TextView>castView(view, R.id.tv_tip_top, "field 'tvTipTop'");
    view = finder.findRequiredView(source, R.id.tv_tip_bottom, "field 'tvTipBottom'");
    target.tvTipBottom = finder.<TextView>castView(view, R.id.tv_tip_bottom, "field 'tvTipBottom'");
  }

  @Override public void unbind(T target) {
    // Clearing these drops the holder's references to the item's views.
    target.uivImage = null;
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.tvProjectEditSubTitle = null;
    target.llTitle = null;
    target.tvTipTop = null;
    target.tvTipBottom = null;
  }
}
