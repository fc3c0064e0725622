/*
 * Binds the five views of a LoveProveVH for ButterKnife and connects tv_done taps to
 * onActionProveAdd.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectDetailLoveProveProvider$LoveProveVH$$ViewBinder<T extends ProjectDetailLoveProveProvider.LoveProveVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so the prove layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_prove_list, "field 'rvProveList'");
    target.rvProveList = finder.castView(view, R.id.rv_prove_list, "field 'rvProveList'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The debounced listener calls onActionProveAdd, which returns early when the holder has no
    // CardActionListener.
    view = finder.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onActionProveAdd'");
    target.tvDone = finder.castView(view, R.id.tv_done, "field 'tvDone'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionProveAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_prove_more, "field 'rvProveMore'");
    target.rvProveMore = finder.castView(view, R.id.rv_prove_more, "field 'rvProveMore'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls every bound field but leaves the click listener on tv_done in place.
    target.tvTitle = null;
    target.rvProveList = null;
    target.tvContent = null;
    target.tvDone = null;
    target.rvProveMore = null;
  }
}
