/*
 * Binds the single title view of the property-title holder by id and nulls it again in unbind,
 * where a second call throws because target is already null.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CreditPropertyTitleProvider$ProjectTopTipS3VH_ViewBinding<T extends CreditPropertyTitleProvider.ProjectTopTipS3VH> implements Unbinder {
  protected T target;

  public CreditPropertyTitleProvider$ProjectTopTipS3VH_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no tv_content view or that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;

    this.target = null;
  }
}
