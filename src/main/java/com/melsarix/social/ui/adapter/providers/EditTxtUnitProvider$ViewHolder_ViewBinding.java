/*
 * Finds the label, unit and content views of an edit-text card holder by id and assigns them to
 * the holder's fields, failing if any is missing or of the wrong type. unbind clears them again
 * and can be called only once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class EditTxtUnitProvider$ViewHolder_ViewBinding<T extends EditTxtUnitProvider.ViewHolder> implements Unbinder {
  protected T target;

  public EditTxtUnitProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabel'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
    // mContent must be an EditText, because the holder reads and edits its text.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabel = null;
    target.mUnit = null;
    target.mContent = null;

    this.target = null;
  }
}
