/*
 * Stores the row's logo, info text and divider views into a SelectableBankcardViewHolder, failing
 * if any view is missing or has the wrong type. unbind nulls them and the target, and a second
 * call throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class SelectableBankcardViewHolder_ViewBinding<T extends SelectableBankcardViewHolder> implements Unbinder {
  protected T target;

  public SelectableBankcardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'imgLogo'", ImageView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'txtInfo'", TextView.class);
    // The divider is bound as a plain View, since only its visibility is set.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLogo = null;
    target.txtInfo = null;
    target.divider = null;

    this.target = null;
  }
}
