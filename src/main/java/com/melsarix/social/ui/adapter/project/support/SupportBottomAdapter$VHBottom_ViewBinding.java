/*
 * Connects a SupportBottomAdapter.VHBottom holder to its row views. The constructor finds the name
 * and money TextViews by id and stores them in the holder's fields, and unbind clears those fields
 * and the target.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class SupportBottomAdapter$VHBottom_ViewBinding<T extends SupportBottomAdapter.VHBottom> implements Unbinder {
  protected T target;

  public SupportBottomAdapter$VHBottom_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvMoney = null;

    this.target = null;
  }
}
