/*
 * Looks up the three required views by id and stores them in the holder's fields, then clears them
 * in unbind. A missing view makes the lookup fail with the given field description.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.verify;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class VerifyBankcardViewHolder_ViewBinding<T extends VerifyBankcardViewHolder> implements Unbinder {
  protected T target;

  public VerifyBankcardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.bankcardsContainer = Utils.findRequiredViewAsType(source, R.id.bankcards, "field 'bankcardsContainer'", RecyclerView.class);
    target.btnAdd = Utils.findRequiredView(source, R.id.add, "field 'btnAdd'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankcardsContainer = null;
    target.btnAdd = null;
    target.divider = null;

    this.target = null;
  }
}
