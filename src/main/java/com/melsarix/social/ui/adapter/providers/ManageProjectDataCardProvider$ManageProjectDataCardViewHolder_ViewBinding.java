/*
 * Connects a ManageProjectDataCardViewHolder to its five text views by id and clears them on
 * unbind. The constructor throws if any of the ids is missing or belongs to a view of another
 * type, and unbind throws if called a second time.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ManageProjectDataCardProvider$ManageProjectDataCardViewHolder_ViewBinding<T extends ManageProjectDataCardProvider.ManageProjectDataCardViewHolder> implements Unbinder {
  protected T target;

  public ManageProjectDataCardProvider$ManageProjectDataCardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when a lookup fails.
    target.tvForwardCount = Utils.findRequiredViewAsType(source, R.id.tv_forward_count, "field 'tvForwardCount'", TextView.class);
    target.tvHelpCount = Utils.findRequiredViewAsType(source, R.id.tv_help_count, "field 'tvHelpCount'", TextView.class);
    target.tvFollowedCount = Utils.findRequiredViewAsType(source, R.id.tv_followed_count, "field 'tvFollowedCount'", TextView.class);
    target.tvLeftDay = Utils.findRequiredViewAsType(source, R.id.tv_left_day, "field 'tvLeftDay'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvForwardCount = null;
    target.tvHelpCount = null;
    target.tvFollowedCount = null;
    target.tvLeftDay = null;
    target.tvTel = null;

    // Nulling target after the fields is what makes a repeated unbind hit the guard above.
    this.target = null;
  }
}
