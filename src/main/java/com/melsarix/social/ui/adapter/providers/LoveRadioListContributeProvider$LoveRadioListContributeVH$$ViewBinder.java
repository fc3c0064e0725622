/*
 * Connects each widget of a contribution row to its field on LoveRadioListContributeVH through
 * ButterKnife's ViewBinder contract. bind looks up every id in source with findRequiredView, and
 * castView converts the found view to the field's declared type. The quoted field names only label
 * error messages. unbind clears the same eleven fields so the holder no longer holds its views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.UserLogoView;

public class LoveRadioListContributeProvider$LoveRadioListContributeVH$$ViewBinder<T extends LoveRadioListContributeProvider.LoveRadioListContributeVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup-and-cast pair is independent, so their order does not matter. A missing id, or a
   * view of the wrong type, stops binding with an error that names the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // view is reused as scratch space for each lookup before the cast stores the result in the
    // target.
    view = finder.findRequiredView(source, R.id.user_logo, "field 'userLogo'");
    target.userLogo = finder.castView(view, R.id.user_logo, "field 'userLogo'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan'");
    target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_help_subtitle, "field 'tvHelpSubtitle'");
    target.tvHelpSubtitle = finder.castView(view, R.id.tv_help_subtitle, "field 'tvHelpSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_help_title, "field 'tvHelpTitle'");
    target.tvHelpTitle = finder.castView(view, R.id.tv_help_title, "field 'tvHelpTitle'");
    view = finder.findRequiredView(source, R.id.tv_love_value, "field 'tvLoveValue'");
    target.tvLoveValue = finder.castView(view, R.id.tv_love_value, "field 'tvLoveValue'");
    view = finder.findRequiredView(source, R.id.ll_love_value, "field 'llLoveValue'");
    target.llLoveValue = finder.castView(view, R.id.ll_love_value, "field 'llLoveValue'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'");
    target.tvRanking = finder.castView(view, R.id.tv_ranking, "field 'tvRanking'");
  }

  /**
   * unbind must list the same fields as bind. Any field left out would keep holding its view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.userLogo = null;
    target.ivZan = null;
    target.tvZan = null;
    target.llZan = null;
    target.tvNickname = null;
    target.tvHelpSubtitle = null;
    target.tvHelpTitle = null;
    target.tvLoveValue = null;
    target.llLoveValue = null;
    target.tvContent = null;
    target.tvRanking = null;
  }
}
