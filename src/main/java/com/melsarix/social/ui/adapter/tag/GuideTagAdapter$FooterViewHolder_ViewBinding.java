/*
 * Looks up the footer row's jump text and select button inside the given view and stores them on
 * the footer holder. Unbind then releases both references so the holder stops pointing at the
 * views.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class GuideTagAdapter$FooterViewHolder_ViewBinding<T extends GuideTagAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  public GuideTagAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
    target.btSelect = Utils.findRequiredViewAsType(source, R.id.bt_select, "field 'btSelect'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind clears target below, so a second call finds null here and throws; each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJump = null;
    target.btSelect = null;

    this.target = null;
  }
}
