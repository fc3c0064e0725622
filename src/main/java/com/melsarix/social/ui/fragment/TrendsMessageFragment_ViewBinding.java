/*
 * Connects a TrendsMessageFragment to its layout. The constructor looks up four required views
 * (the toolbar, the pager and the two title texts) and assigns them to the fragment, failing if
 * one is missing or of another type. unbind nulls those fields and the target, and calling it a
 * second time throws IllegalStateException.
 */
package com.melsarix.social.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class TrendsMessageFragment_ViewBinding<T extends TrendsMessageFragment> implements Unbinder {
  protected T target;

  public TrendsMessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTrendsTitle = Utils.findRequiredViewAsType(source, R.id.tv_trends_title, "field 'tvTrendsTitle'", TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.viewPager = null;
    target.tvTrendsTitle = null;
    target.tvMessageTitle = null;

    this.target = null;
  }
}
