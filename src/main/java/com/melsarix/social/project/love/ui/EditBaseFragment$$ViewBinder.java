/*
 * ButterKnife view binder for EditBaseFragment. bind looks up the six annotated views in the
 * inflated root and assigns them to the fragment's protected fields, and unbind clears the same
 * fields. ProjectBaseVerifyFragment's binder extends this one and reaches both methods through
 * super.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class EditBaseFragment$$ViewBinder<T extends com.melsarix.social.project.love.ui.EditBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing, so every
    // layout used by the fragment must contain all six views.
    view = finder.findRequiredView(source, R.id.barTool, "field 'barTool'");
    target.barTool = finder.castView(view, R.id.barTool, "field 'barTool'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tv_tip_content, "field 'tvTipContent'");
    target.tvTipContent = finder.castView(view, R.id.tv_tip_content, "field 'tvTipContent'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.ll_create_hint, "field 'llCreateHint'");
    target.llCreateHint = finder.castView(view, R.id.ll_create_hint, "field 'llCreateHint'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
  }

  @Override
  public void unbind(T target) {
    // Because these fields are nulled on unbind, code that runs after onDestroyView sees null
    // views.
    target.barTool = null;
    target.list = null;
    target.tvTipContent = null;
    target.llContainer = null;
    target.llCreateHint = null;
    target.btn_commit = null;
  }
}
