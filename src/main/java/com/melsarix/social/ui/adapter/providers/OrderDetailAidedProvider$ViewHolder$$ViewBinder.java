/*
 * Binds the title and content views of an OrderDetailAidedProvider.ViewHolder and nulls them on
 * unbind. R here is the support library's class, so the title uses its title ID, while rl_content
 * is named through the app's fully qualified R. Both IDs are required when binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v4.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OrderDetailAidedProvider$ViewHolder$$ViewBinder<T extends OrderDetailAidedProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'tvTitle'"), R.id.title, "field 'tvTitle'");
    target.rlContent = finder.castView(finder.findRequiredView(source, com.melsarix.social.R.id.rl_content, "field 'rlContent'"), com.melsarix.social.R.id.rl_content, "field 'rlContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlContent = null;
  }
}
