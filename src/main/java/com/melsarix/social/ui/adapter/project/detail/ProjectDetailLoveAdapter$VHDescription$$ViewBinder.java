/*
 * Binds the description holder's text view and a mosaic container into target, and unbind releases
 * both references.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveAdapter$VHDescription$$ViewBinder<T extends ProjectDetailLoveAdapter.VHDescription> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    // There is no castView step here: the result of findRequiredView goes straight into
    // mosaicParent, unlike the text view above.
    target.mosaicParent = finder.findRequiredView(source, R.id.ll_mosaic, "field 'mosaicParent'");
  }

  @Override public void unbind(T target) {
    target.tvDescription = null;
    target.mosaicParent = null;
  }
}
