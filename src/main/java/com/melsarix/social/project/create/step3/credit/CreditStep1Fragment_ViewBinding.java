/*
 * Binds the two annotated views of CreditStep1Fragment from its inflated layout, and clears them
 * again on unbind. The constructor looks up each view by id and fails if it is missing or of
 * another type. A second unbind throws, because target is nulled the first time.
 */
package com.melsarix.social.project.create.step3.credit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CreditStep1Fragment_ViewBinding<T extends CreditStep1Fragment> implements Unbinder {
  protected T target;

  public CreditStep1Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mSubmitBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSubmitBtn = null;
  }
}
