/*
 * Connects the upload-grid holder's fields to views in its inflated item layout. bind looks up
 * each id under source through the finder, casts the result to the field's type and stores it on
 * the target. unbind sets the same fields back to null so the holder stops referencing the views.
 * Every lookup is required, so a layout lacking one of these ids fails at bind time instead of
 * leaving a null field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectUploadMain3Provider$ProjectUploadMain3VH$$ViewBinder<T extends ProjectUploadMain3Provider.ProjectUploadMain3VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the failure message if the view is missing or has a
    // different type.
    view = finder.findRequiredView(source, R.id.rv_image, "field 'rvImage'");
    target.rvImage = finder.<RecyclerView>castView(view, R.id.rv_image, "field 'rvImage'");
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    target.ivProjectEditIcon = finder.<ImageView>castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.<TextView>castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    target.tvProjectEditAsy = finder.<TextView>castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_subtitle, "field 'tvProjectEditSubTitle'");
    target.tvProjectEditSubTitle = finder.<TextView>castView(view, R.id.tv_project_edit_subtitle, "field 'tvProjectEditSubTitle'");
    // Uses the support library's title id, matching the holder's binding for llTitle.
    view = finder.findRequiredView(source, android.support.v4.R.id.title, "field 'llTitle'");
    target.llTitle = finder.<LinearLayout>castView(view, android.support.v4.R.id.title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.tv_tip_top, "field 'tvTipTop'");
    target.tvTipTop = finder.<TextView>castView(view, R.id.tv_tip_top, "field 'tvTipTop'");
    view = finder.findRequiredView(source, R.id.tv_tip_bottom, "field 'tvTipBottom'");
    target.tvTipBottom = finder.<TextView>castView(view, R.id.tv_tip_bottom, "field 'tvTipBottom'");
  }

  @Override public void unbind(T target) {
    // After this, any use of the view fields throws NullPointerException until bind runs again.
    target.rvImage = null;
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.tvProjectEditSubTitle = null;
    target.llTitle = null;
    target.tvTipTop = null;
    target.tvTipBottom = null;
  }
}
