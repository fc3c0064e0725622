/*
 * Finds the section heading's title TextView by id on construction and nulls it on unbind. Because
 * target is cleared at the end, a repeated unbind throws IllegalStateException.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CreditMedicalTitleProvider$ProjectTopTipS3VH_ViewBinding<T extends CreditMedicalTitleProvider.ProjectTopTipS3VH> implements Unbinder {
  protected T target;

  public CreditMedicalTitleProvider$ProjectTopTipS3VH_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.title view or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
