/*
 * Fills a SellerPageCardViewHolder's avatar, nickname and average-rating fields from the views
 * found in its source view. unbind sets them back to null and drops the holder.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class SellerPageCardProvider$SellerPageCardViewHolder_ViewBinding<T extends SellerPageCardProvider.SellerPageCardViewHolder> implements Unbinder {
    protected T target;

    public SellerPageCardProvider$SellerPageCardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing ID or a view of another type stops construction with an exception naming the
        // field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvRateAvg = Utils.findRequiredViewAsType(source, R.id.tv_rate_avg, "field 'tvRateAvg'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvRateAvg = null;

        this.target = null;
    }
}
