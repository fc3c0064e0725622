/*
 * Butter Knife view binder for PopTextTitleCardVh: bind looks up the required title and subtitle
 * TextViews by id and assigns them, and unbind sets both fields back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PopTextTitleProvider$PopTextTitleCardVh$$ViewBinder<T extends PopTextTitleProvider.PopTextTitleCardVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain both tv_title and tv_sub_title or
    // binding fails.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.<TextView>castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubTitle = null;
  };
}
