/*
 * Renders a UserSquareCard as an icon tile with a title and an optional red dot, and reports a
 * show event to EventTracker each time a card is bound. onCreateViewHolder inflates the tile
 * layout into a VH1. onBindViewHolder resets every view from the card, loading the icon through
 * Glide when a URL is present and clearing it otherwise. It then calls dotShowEvent as its last
 * step.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.UserSquareCard;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.userCenter.bean.UserCenterEvent;
import com.melsarix.social.util.AppContext;

public class UserSquareProvider extends ItemViewProvider<UserSquareCard, UserSquareProvider.VH1> {

    public UserSquareProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Sends a "FileShow" event built from the card's showEvent and skips cards that have none.
     * Because it runs on every bind, a card that scrolls back into view is reported again.
     */
    private void dotShowEvent(UserSquareCard item) {
        if (item == null || item.showEvent == null) return;
        UserCenterEvent event = item.showEvent;
        EventTracker.trackEventWithInfo("FileShow", event.fileName, event.fileValue, event.extraInfo);
    }

    @Override
    public void onBindViewHolder(VH1 holder, UserSquareCard item) {
        Context context = holder.llRoot.getContext();

        if (!TextUtils.isEmpty(item.iconUrl)) {
            Log.i("UserSquareProvider", "onBindViewHolder----->>" + item.iconUrl);
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(item.iconUrl);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(holder.ivIcon);
            }
        } else {
            // With no URL, clearing the Glide request stops an earlier load for a recycled holder
            // from landing later. The null drawable then empties the tile even when the activity
            // is finishing and Glide is skipped.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context).clear(holder.ivIcon);
            }
            holder.ivIcon.setImageDrawable(null);
        }

        holder.ivRedDot.setVisibility(item.displayRedDot ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(item.title)) {
            holder.tvTitle.setText(item.title);
        } else {
            // An empty string is set rather than leaving the text alone, so a reused holder does
            // not keep the previous card's title.
            holder.tvTitle.setText("");
        }
        dotShowEvent(item);
    }

    @Override
    public VH1 onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_card_icon_title1, parent, false);
        return new VH1(rootView, mOnItemClickListener);
    }

    public static class VH1 extends CommonVh {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_red_dot)
        ImageView ivRedDot;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public VH1(View itemView) {
            super(itemView);
        }

        public VH1(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }
    }
}
