/*
 * Binds the seller page card holder's avatar, nickname and average-rate views by id, casting the
 * avatar to CircleImageView and the others to TextView as the holder fields declare, and clears
 * all three on unbind. No click handlers are attached. Each view is required, so a missing id
 * makes bind fail with an error naming that field.
 */
package com.melsarix.social.home.index;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class HomeAdapter$SellerPageCardViewHolder$$ViewBinder<T extends HomeAdapter.SellerPageCardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.civ_avatar, "field 'ivAvatar'"), R.id.civ_avatar, "field 'ivAvatar'");
        target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        target.tvRateAvg = finder.castView(finder.findRequiredView(source, R.id.tv_rate_avg, "field 'tvRateAvg'"), R.id.tv_rate_avg, "field 'tvRateAvg'");
    }

    @Override
    public void unbind(T target) {
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvRateAvg = null;
    }
}
