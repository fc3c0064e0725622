/*
 * Connects the six widgets of the love-point header to the fields of LoveRadioLovePointHeadVH
 * through ButterKnife's ViewBinder contract. bind looks up each id with findRequiredView and casts
 * it to the field's type. unbind nulls the same fields so the holder releases its views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioLovePointHeadProvider$LoveRadioLovePointHeadVH$$ViewBinder<T extends LoveRadioLovePointHeadProvider.LoveRadioLovePointHeadVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id stops binding with an error that carries the quoted field description.
    view = finder.findRequiredView(source, R.id.user_logo, "field 'userLogo'");
    target.userLogo = finder.castView(view, R.id.user_logo, "field 'userLogo'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_love_value, "field 'tvLoveValue'");
    target.tvLoveValue = finder.castView(view, R.id.tv_love_value, "field 'tvLoveValue'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // vMiddle is declared as View, so the found view is assigned as it is and no castView call is
    // needed.
    view = finder.findRequiredView(source, R.id.v_middle, "field 'vMiddle'");
    target.vMiddle = view;
    view = finder.findRequiredView(source, R.id.tv_love_point_label, "field 'tvLovePointLabel'");
    target.tvLovePointLabel = finder.castView(view, R.id.tv_love_point_label, "field 'tvLovePointLabel'");
  }

  /**
   * unbind clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.userLogo = null;
    target.tvNickname = null;
    target.tvLoveValue = null;
    target.tvContent = null;
    target.vMiddle = null;
    target.tvLovePointLabel = null;
  }
}
