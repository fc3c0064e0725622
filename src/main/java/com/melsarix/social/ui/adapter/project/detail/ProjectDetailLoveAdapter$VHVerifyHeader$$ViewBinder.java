/*
 * Binds the verify header holder's only text view, looked up by R.id.title from the R class
 * imported below, into target.title, and unbind nulls it.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProjectDetailLoveAdapter$VHVerifyHeader$$ViewBinder<T extends ProjectDetailLoveAdapter.VHVerifyHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
