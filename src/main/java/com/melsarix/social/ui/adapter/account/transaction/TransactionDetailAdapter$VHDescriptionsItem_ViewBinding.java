/*
 * Connects the two text views of a descriptions row holder to views in its layout, and disconnects
 * them again. The constructor fills tvTitle and tvDescription by id; unbind clears both and then
 * the held target, so a second unbind throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class TransactionDetailAdapter$VHDescriptionsItem_ViewBinding<T extends TransactionDetailAdapter.VHDescriptionsItem> implements Unbinder {
  protected T target;

  public TransactionDetailAdapter$VHDescriptionsItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDescription = null;

    this.target = null;
  }
}
