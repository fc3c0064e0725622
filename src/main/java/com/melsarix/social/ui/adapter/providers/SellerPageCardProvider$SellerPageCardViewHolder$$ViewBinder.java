/*
 * Connects SellerPageCardViewHolder to its layout: bind finds the avatar, nickname and rating
 * views by id in the source, casts each to CircleImageView or TextView and stores it in the
 * holder. unbind sets all three fields back to null. A missing or wrongly typed view makes the
 * finder fail, naming the field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class SellerPageCardProvider$SellerPageCardViewHolder$$ViewBinder<T extends SellerPageCardProvider.SellerPageCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'ivAvatar'");
    target.ivAvatar = (CircleImageView) finder.castView(view, R.id.civ_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_rate_avg, "field 'tvRateAvg'");
    target.tvRateAvg = (TextView) finder.castView(view, R.id.tv_rate_avg, "field 'tvRateAvg'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvRateAvg = null;
  }
}
