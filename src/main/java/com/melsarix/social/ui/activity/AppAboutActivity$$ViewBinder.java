package com.melsarix.social.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class AppAboutActivity$$ViewBinder<T extends AppAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // version_about needs no listener, so its view is cast and stored directly.
    target.versionAbout = finder.castView((View) finder.findRequiredView(source, R.id.version_about, "field 'versionAbout'"), R.id.version_about, "field 'versionAbout'");
    view = finder.findRequiredView(source, R.id.tv_company_copyright, "field 'tvCompanyCopyright' and method 'companyCopyrightClick'");
    target.tvCompanyCopyright = finder.castView(view, R.id.tv_company_copyright, "field 'tvCompanyCopyright'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.companyCopyrightClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.versionAbout = null;
    target.tvCompanyCopyright = null;
  }
}
