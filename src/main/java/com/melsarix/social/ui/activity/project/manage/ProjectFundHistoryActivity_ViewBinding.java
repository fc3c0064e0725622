/*
 * Finds the history list by id, as a RecyclerView, and stores it on the activity. unbind sets it
 * to null and clears the target.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectFundHistoryActivity_ViewBinding<T extends ProjectFundHistoryActivity> implements Unbinder {
  protected T target;

  public ProjectFundHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvFundHistory = Utils.findRequiredViewAsType(source, R.id.rv_fund_history, "field 'rvFundHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFundHistory = null;

    this.target = null;
  }
}
