/*
 * Binds the checkbox and the span text view of a check row to the holder by id, and nulls both on
 * unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.qsc.SpanTextView;

public class CheckTxtProvider$CheckTxtVh_ViewBinding<T extends CheckTxtProvider.CheckTxtVh> implements Unbinder {
  protected T target;

  public CheckTxtProvider$CheckTxtVh_ViewBinding(T target, View source) {
    this.target = target;

    target.mCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheck'", CheckBox.class);
    target.mSpanContent = Utils.findRequiredViewAsType(source, R.id.span_content, "field 'mSpanContent'", SpanTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheck = null;
    target.mSpanContent = null;

    this.target = null;
  }
}
