/*
 * ButterKnife binder for the text holder. bind finds tv_content in the source and casts it into
 * the holder's TextView field, and unbind sets that field back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioTextProvider$LoveRadioTextVH$$ViewBinder<T extends LoveRadioTextProvider.LoveRadioTextVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when tv_content is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
  }
}
