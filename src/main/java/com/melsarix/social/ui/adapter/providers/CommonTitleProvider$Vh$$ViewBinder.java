/*
 * Connects Vh to its layout. bind finds tv_title inside source and casts it into tvTitle; unbind
 * sets tvTitle back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonTitleProvider$Vh$$ViewBinder<T extends CommonTitleProvider.Vh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails, naming field 'tvTitle', when the layout lacks tv_title.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
