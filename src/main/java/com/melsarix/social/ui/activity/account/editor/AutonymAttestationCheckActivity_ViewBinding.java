/*
 * Wires the three text views of AutonymAttestationCheckActivity to their layout ids and releases
 * them again. The constructor looks each view up in the given source view, and unbind clears the
 * fields so the activity no longer holds them.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class AutonymAttestationCheckActivity_ViewBinding<T extends AutonymAttestationCheckActivity> implements Unbinder {
  protected T target;

  public AutonymAttestationCheckActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not a
    // TextView, so a layout mismatch shows up at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvIdNo = null;
    target.tvTime = null;

    this.target = null;
  }
}
