/*
 * Looks up the title and subtitle text views of the title-card holder as required views and nulls
 * them on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class PopTextTitleProvider$PopTextTitleCardVh_ViewBinding<T extends PopTextTitleProvider.PopTextTitleCardVh> implements Unbinder {
  protected T target;

  public PopTextTitleProvider$PopTextTitleCardVh_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be released only once; a second unbind throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubTitle = null;

    this.target = null;
  }
}
