package com.melsarix.social.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class AppAboutActivity_ViewBinding<T extends AppAboutActivity> implements Unbinder {
  protected T target;

  private View copyrightView;

  public AppAboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The version view needs no listener, so it is looked up and cast in one step.
    target.versionAbout = Utils.findRequiredViewAsType(source, R.id.version_about, "field 'versionAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_copyright, "field 'tvCompanyCopyright' and method 'companyCopyrightClick'");
    target.tvCompanyCopyright = Utils.castView(view, R.id.tv_company_copyright, "field 'tvCompanyCopyright'", TextView.class);
    // Kept only so unbind can remove the listener.
    copyrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.companyCopyrightClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.versionAbout = null;
    target.tvCompanyCopyright = null;

    copyrightView.setOnClickListener(null);
    copyrightView = null;

    this.target = null;
  }
}
