/*
 * Binds an AppHomeTitleItemVH to its view. The constructor fills the title and red-dot fields and
 * makes the imageView and btnAdd views call toNotification and toAdd. It keeps those two views so
 * unbind can remove their listeners. unbind clears both fields, both listeners and the target, and
 * it throws if called again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class AppHomeTitleItemProvider$AppHomeTitleItemVH_ViewBinding<T extends AppHomeTitleItemProvider.AppHomeTitleItemVH> implements Unbinder {
  protected T target;

  private View view2131296815;

  private View view2131296417;

  public AppHomeTitleItemProvider$AppHomeTitleItemVH_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRedot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedot'", ImageView.class);
    // This view only carries a click handler, so no holder field is set; the private field keeps
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.imageView, "method 'toNotification'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'toAdd'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivRedot = null;

    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;

    this.target = null;
  }
}
