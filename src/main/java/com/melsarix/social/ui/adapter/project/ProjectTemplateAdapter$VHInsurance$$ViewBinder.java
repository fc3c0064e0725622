/*
 * Binds the VHInsurance holder's ivInsurance field to the image view with id iv_insurance, which
 * the holder's constructor then gives its click listener. Unbind sets the field back to null.
 */
package com.melsarix.social.ui.adapter.project;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectTemplateAdapter$VHInsurance$$ViewBinder<T extends ProjectTemplateAdapter.VHInsurance> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_insurance, "field 'ivInsurance'");
    target.ivInsurance = (ImageView) finder.castView(view, R.id.iv_insurance, "field 'ivInsurance'");
  }

  @Override
  public void unbind(T target) {
    target.ivInsurance = null;
  }
}
