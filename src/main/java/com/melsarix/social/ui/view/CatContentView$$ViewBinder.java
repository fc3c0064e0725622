/*
 * ButterKnife view binder for CatContentView. bind looks up the text view and image view by their
 * ids in the source, casts them and stores them in the two fields. unbind clears both fields.
 */
package com.melsarix.social.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CatContentView$$ViewBinder<T extends com.melsarix.social.ui.view.CatContentView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails naming the quoted field if its id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.tv_cat_text, "field 'tvCatText'");
    target.tvCatText = finder.castView(view, R.id.tv_cat_text, "field 'tvCatText'");
    view = finder.findRequiredView(source, R.id.tv_cat_type, "field 'tvCatType'");
    target.tvCatType = finder.castView(view, R.id.tv_cat_type, "field 'tvCatType'");
  }

  @Override public void unbind(T target) {
    target.tvCatText = null;
    target.tvCatType = null;
  }
}
