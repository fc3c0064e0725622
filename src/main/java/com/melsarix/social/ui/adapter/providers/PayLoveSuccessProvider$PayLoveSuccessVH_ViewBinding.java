/*
 * Connects the success-page holder to its row. The span text view is looked up as a required view,
 * and the load-project button gets a debouncing click listener that calls the holder's
 * onLoadProject. Only the button is kept in a field, because unbind must clear its listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.qsc.SpanTextView;

public class PayLoveSuccessProvider$PayLoveSuccessVH_ViewBinding<T extends PayLoveSuccessProvider.PayLoveSuccessVH> implements Unbinder {
  protected T target;

  private View btnLoadProjectView;

  public PayLoveSuccessProvider$PayLoveSuccessVH_ViewBinding(final T target, View source) {
    this.target = target;

    target.mStvContent = Utils.findRequiredViewAsType(source, R.id.stv_content, "field 'mStvContent'", SpanTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_load_project, "method 'onLoadProject'");
    btnLoadProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadProject();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStvContent = null;

    // Detaching the listener before nulling the field releases the anonymous class's reference to
    // target. A repeat call to unbind then throws.
    btnLoadProjectView.setOnClickListener(null);
    btnLoadProjectView = null;

    this.target = null;
  }
}
