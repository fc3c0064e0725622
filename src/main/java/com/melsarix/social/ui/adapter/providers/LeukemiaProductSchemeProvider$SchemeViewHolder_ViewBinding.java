/*
 * Binds the three amount-option TextViews of a SchemeViewHolder and releases them again. The
 * holder's two-argument constructor calls setOnClickListener on these fields, so they need to be
 * assigned before that point. unbind clears the fields and the target, so a second call throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class LeukemiaProductSchemeProvider$SchemeViewHolder_ViewBinding<T extends LeukemiaProductSchemeProvider.SchemeViewHolder> implements Unbinder {
  protected T target;

  public LeukemiaProductSchemeProvider$SchemeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped view fails here with an exception that quotes the field.
    target.mTvMoneyFirst = Utils.findRequiredViewAsType(source, R.id.tv_money_first, "field 'mTvMoneyFirst'", TextView.class);
    target.mTvMoneySecond = Utils.findRequiredViewAsType(source, R.id.tv_money_second, "field 'mTvMoneySecond'", TextView.class);
    target.mTvMoneyThird = Utils.findRequiredViewAsType(source, R.id.tv_money_third, "field 'mTvMoneyThird'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMoneyFirst = null;
    target.mTvMoneySecond = null;
    target.mTvMoneyThird = null;

    this.target = null;
  }
}
