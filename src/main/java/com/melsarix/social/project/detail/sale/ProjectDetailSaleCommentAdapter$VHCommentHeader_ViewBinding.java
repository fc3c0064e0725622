/*
 * Looks up the single header TextView in an inflated row and stores it on a VHCommentHeader, then
 * clears that reference again when unbind is called.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailSaleCommentAdapter$VHCommentHeader_ViewBinding<T extends ProjectDetailSaleCommentAdapter.VHCommentHeader> implements Unbinder {
  protected T target;

  public ProjectDetailSaleCommentAdapter$VHCommentHeader_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvFirst = null;

    this.target = null;
  }
}
