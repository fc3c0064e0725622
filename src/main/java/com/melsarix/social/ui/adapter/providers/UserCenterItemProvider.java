/*
 * Fills a user-center row from a UserCenterItemCard: icon, title, description, an always-visible
 * arrow and a bottom spacer whose size comes from a numeric string. onCreateViewHolder inflates
 * the row and hands the shared click listener to the holder, whose view fields are bound by id.
 * Each bind also reports the card's show event.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.UserCenterItemCard;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.userCenter.bean.UserCenterEvent;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;

public class UserCenterItemProvider extends ItemViewProvider<UserCenterItemCard, UserCenterItemProvider.UserCenterItemVH> {

    public UserCenterItemProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(UserCenterItemVH holder, UserCenterItemCard item) {
        // The icon view's context serves both the Glide request and the finishing check.
        Context context = holder.ivIcon.getContext();
        if (!TextUtils.isEmpty(item.icon)) {
            // When the activity is finishing, no load is started, so a recycled holder keeps
            // whatever icon its previous bind left.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context).load(item.icon)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(holder.ivIcon);
            }
        } else {
            // A null or empty icon URL shows the default avatar directly, without Glide.
            holder.ivIcon.setImageResource(R.mipmap.ic_avatar_default);
        }
        holder.tvTitle.setText(item.title);
        holder.tvDescription.setText(item.description);
        holder.ivArrow.setVisibility(View.VISIBLE);

        // Any parse failure, such as a null or non-numeric string, leaves the spacer value at 0.
        int marginBottom = 0;
        try {
            marginBottom = Integer.parseInt(item.marginBottom);
        } catch (Exception ignored) {
        }
        // The cast requires vBottom's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.vBottom.getLayoutParams();
        // Values above 1 are treated as dp and make a full-width gap, so "12" gives dp2px(12)
        // pixels with no side margins. 0 or 1 is used as a raw pixel height with a 13dp inset on
        // each side, which gives a thin inset line. Negative values pass through as raw heights,
        // where -1 and -2 equal the MATCH_PARENT and WRAP_CONTENT constants.
        if (marginBottom > 1) {
            layoutParams.height = DisplayUtils.dp2px(marginBottom);
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.height = marginBottom;
            layoutParams.setMargins(DisplayUtils.dp2px(13), 0, DisplayUtils.dp2px(13), 0);
        }
        // Setting the mutated params back is what makes the new height and margins take effect in
        // layout.
        holder.vBottom.setLayoutParams(layoutParams);
        // The show event is sent on every bind, so a row scrolled back into view reports again.
        dotShowEvent(item);
    }

    private void dotShowEvent(UserCenterItemCard item) {
        // A null card is ignored here, though onBindViewHolder has already read its fields by this
        // point.
        if (item == null) {
            return;
        }
        UserCenterEvent showEvent = item.showEvent;
        // Cards without a showEvent are bound without any tracking call.
        if (showEvent != null) {
            EventTracker.trackEventWithInfo("FileShow", showEvent.fileName, showEvent.fileValue, showEvent.extraInfo);
        }
    }

    @Override
    public UserCenterItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated with attachToRoot set to false, so the list attaches it itself.
        return new UserCenterItemVH(inflater.inflate(R.layout.item_card_user_item, parent, false), mOnItemClickListener);
    }

    /**
     * The holder's fields are filled by the matching binding class, using the same ids as the
     * annotations.
     */
    public static class UserCenterItemVH extends CommonVh {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.v_bottom)
        View vBottom;

        public UserCenterItemVH(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }

        /**
         * This constructor passes no click listener to the base holder.
         */
        public UserCenterItemVH(View itemView) {
            super(itemView);
        }
    }
}
