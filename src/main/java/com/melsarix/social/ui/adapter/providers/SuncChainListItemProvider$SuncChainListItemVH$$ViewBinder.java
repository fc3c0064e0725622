/*
 * Wires the eleven view fields of SuncChainListItemVH to the views with matching ids in the item
 * layout, and clears them again. bind looks up each id with findRequiredView, which in ButterKnife
 * raises an error naming the field when the view is absent. It then casts the view to the field's
 * type with castView. unbind sets every field back to null, so the holder must not touch its views
 * after unbinding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SuncChainListItemProvider$SuncChainListItemVH$$ViewBinder<T extends SuncChainListItemProvider.SuncChainListItemVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds one view and assigns it to
    // its field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_amount, "field 'ivAmount'");
    target.ivAmount = finder.castView(view, R.id.iv_amount, "field 'ivAmount'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_type1_left, "field 'tvType1Left'");
    target.tvType1Left = finder.castView(view, R.id.tv_type1_left, "field 'tvType1Left'");
    view = finder.findRequiredView(source, R.id.tv_type1_right, "field 'tvType1Right'");
    target.tvType1Right = finder.castView(view, R.id.tv_type1_right, "field 'tvType1Right'");
    view = finder.findRequiredView(source, R.id.tv_type2_left, "field 'tvType2Left'");
    target.tvType2Left = finder.castView(view, R.id.tv_type2_left, "field 'tvType2Left'");
    // The holder's constructor attaches its click listener to tvType2Right, so this assignment
    // must have run before that listener is added.
    view = finder.findRequiredView(source, R.id.tv_type2_right, "field 'tvType2Right'");
    target.tvType2Right = finder.castView(view, R.id.tv_type2_right, "field 'tvType2Right'");
    view = finder.findRequiredView(source, R.id.tv_type3_left, "field 'tvType3Left'");
    target.tvType3Left = finder.castView(view, R.id.tv_type3_left, "field 'tvType3Left'");
    view = finder.findRequiredView(source, R.id.tv_type3_right, "field 'tvType3Right'");
    target.tvType3Right = finder.castView(view, R.id.tv_type3_right, "field 'tvType3Right'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the views and any listeners on them are left as they
    // are.
    target.ivAmount = null;
    target.tvAmount = null;
    target.ivBg = null;
    target.tvTitleLeft = null;
    target.rlTop = null;
    target.tvType1Left = null;
    target.tvType1Right = null;
    target.tvType2Left = null;
    target.tvType2Right = null;
    target.tvType3Left = null;
    target.tvType3Right = null;
  }
}
