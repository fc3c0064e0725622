/*
 * Binds a proof item holder's title and content text views and its nested list, each found by id
 * inside source, to target, and unbind clears all three.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveAdapter$VHProveItem$$ViewBinder<T extends ProjectDetailLoveAdapter.VHProveItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The id rv_prove_list feeds a field named proveList, so the description names the field
    // rather than the id, and a missing view is reported as field proveList.
    view = finder.findRequiredView(source, R.id.rv_prove_list, "field 'proveList'");
    target.proveList = finder.castView(view, R.id.rv_prove_list, "field 'proveList'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.proveList = null;
  }
}
