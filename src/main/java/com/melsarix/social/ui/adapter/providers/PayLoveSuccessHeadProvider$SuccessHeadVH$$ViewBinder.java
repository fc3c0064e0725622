/*
 * Connects the love-success header holder to its layout. It assigns tvContent and imgCat, and
 * attaches click listeners to tv_share and tv_look that call the holder's onClickShare and
 * onClickLookProject. Unbinding clears only the two fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class PayLoveSuccessHeadProvider$SuccessHeadVH$$ViewBinder<T extends PayLoveSuccessHeadProvider.SuccessHeadVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.img_cat, "field 'imgCat'");
    target.imgCat = finder.castView(view, R.id.img_cat, "field 'imgCat'");
    // The share and look views are required even though no field holds them. The description names
    // the method, so a missing view is reported against that method.
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onClickShare'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // calls onClickShare only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look, "method 'onClickLookProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLookProject();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners on tv_share and tv_look are not removed here and still refer to the
    // holder.
    target.tvContent = null;
    target.imgCat = null;
  }
}
