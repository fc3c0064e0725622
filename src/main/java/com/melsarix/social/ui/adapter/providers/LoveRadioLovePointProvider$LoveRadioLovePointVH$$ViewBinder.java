/*
 * Connects the six widgets of a ranked love-point row to the fields of LoveRadioLovePointVH
 * through ButterKnife's ViewBinder contract. bind finds each id in source, casts the view to the
 * field's declared type and stores it. unbind nulls the same six fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioLovePointProvider$LoveRadioLovePointVH$$ViewBinder<T extends LoveRadioLovePointProvider.LoveRadioLovePointVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the inflated row and match its field's type, or binding stops with an
   * error that names the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'");
    target.tvRanking = finder.castView(view, R.id.tv_ranking, "field 'tvRanking'");
    view = finder.findRequiredView(source, R.id.user_logo, "field 'userLogo'");
    target.userLogo = finder.castView(view, R.id.user_logo, "field 'userLogo'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_love_value, "field 'tvLoveValue'");
    target.tvLoveValue = finder.castView(view, R.id.tv_love_value, "field 'tvLoveValue'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * unbind mirrors bind field for field, so no view reference survives unbinding.
   */
  @Override public void unbind(T target) {
    target.tvRanking = null;
    target.userLogo = null;
    target.llLeft = null;
    target.tvLoveValue = null;
    target.tvNickname = null;
    target.tvContent = null;
  }
}
