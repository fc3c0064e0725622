/*
 * Wires the success header holder to its inflated row. It fills the content text view and the cat
 * view, and routes taps on the share and look views to the holder's two handlers. The clicked
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class PayLoveSuccessHeadProvider$SuccessHeadVH_ViewBinding<T extends PayLoveSuccessHeadProvider.SuccessHeadVH> implements Unbinder {
  protected T target;

  private View tvShareView;

  private View tvLookView;

  public PayLoveSuccessHeadProvider$SuccessHeadVH_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgCat = Utils.findRequiredViewAsType(source, R.id.img_cat, "field 'imgCat'", CatContentView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClickShare'");
    tvShareView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onClickLookProject'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookProject();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.imgCat = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the holder alive after unbind.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;

    this.target = null;
  }
}
