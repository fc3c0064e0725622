/*
 * Binds EditBaseFragment's views by id from the inflated source view and clears them again on
 * unbind. Every lookup is required, so a layout that lacks any of the six ids makes construction
 * throw. unbind may run only once; a second call throws because target is already null.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class EditBaseFragment_ViewBinding<T extends EditBaseFragment> implements Unbinder {
  protected T target;

  public EditBaseFragment_ViewBinding(T target, View source) {
    this.target = target;

      target.barTool = Utils.findRequiredViewAsType(source, R.id.barTool, "field 'barTool'", Toolbar.class);

      target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
      target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
      target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
      target.llCreateHint = Utils.findRequiredViewAsType(source, R.id.ll_create_hint, "field 'llCreateHint'", LinearLayout.class);
      target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks an unbind that has already finished, so a repeated call fails at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.barTool = null;
      target.list = null;
      target.tvTipContent = null;
      target.llContainer = null;
      target.llCreateHint = null;
      target.btn_commit = null;
    // Dropping the reference lets the fragment be garbage collected and arms the repeat check
    // above.
    this.target = null;
  }
}
