/*
 * Binds the verify item holder's three text views, two image views and the imgCat view into
 * target, looking up each one by id in source and casting it, and unbind clears all six.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class ProjectDetailLoveAdapter$VHVerifyItem$$ViewBinder<T extends ProjectDetailLoveAdapter.VHVerifyItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These ids are camelCase and equal to the field names, so the layout's ids tvFirst through
    // ivSecond must keep those exact spellings.
    view = finder.findRequiredView(source, R.id.tvFirst, "field 'tvFirst'");
    target.tvFirst = finder.castView(view, R.id.tvFirst, "field 'tvFirst'");
    view = finder.findRequiredView(source, R.id.tvSecond, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tvSecond, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.tvThird, "field 'tvThird'");
    target.tvThird = finder.castView(view, R.id.tvThird, "field 'tvThird'");
    view = finder.findRequiredView(source, R.id.ivFirst, "field 'ivFirst'");
    target.ivFirst = finder.castView(view, R.id.ivFirst, "field 'ivFirst'");
    view = finder.findRequiredView(source, R.id.ivSecond, "field 'ivSecond'");
    target.ivSecond = finder.castView(view, R.id.ivSecond, "field 'ivSecond'");
    // castView converts the view under img_cat to imgCat's declared type, so the layout must place
    // a view of that type there or binding fails.
    view = finder.findRequiredView(source, R.id.img_cat, "field 'imgCat'");
    target.imgCat = finder.castView(view, R.id.img_cat, "field 'imgCat'");
  }

  /**
   * Clears the six fields in the order bind set them.
   */
  @Override public void unbind(T target) {
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
    target.ivFirst = null;
    target.ivSecond = null;
    target.imgCat = null;
  }
}
