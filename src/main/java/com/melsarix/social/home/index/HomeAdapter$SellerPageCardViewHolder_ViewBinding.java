/*
 * Binds the seller page card holder's avatar, nickname and average-rating views by resource id,
 * each required and cast to its widget type. No listeners are set, so unbind just nulls the three
 * fields and the target; calling it twice throws IllegalStateException.
 */
package com.melsarix.social.home.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class HomeAdapter$SellerPageCardViewHolder_ViewBinding<T extends HomeAdapter.SellerPageCardViewHolder>
        implements Unbinder {
    protected T target;

    public HomeAdapter$SellerPageCardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or is not a CircleImageView.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvRateAvg = Utils.findRequiredViewAsType(source, R.id.tv_rate_avg, "field 'tvRateAvg'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvRateAvg = null;

        this.target = null;
    }
}
