/*
 * Shows an IconTitleCard as an icon and a badge title in item_card_icon_title, with an optional
 * text color and size from the card. Binding picks the icon source, sets the text and the badge,
 * and installs a root click handler. The handler opens the card's uri and hides the badge. When
 * the card has a deadline, the handler also records it in DeadlineReminder under the card's type
 * on a separate thread.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.IconTitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.BadgeTextView;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.AppContext;

public class IconTitleProvider extends ItemViewProvider<IconTitleCard, IconTitleProvider.Vh> {

    public IconTitleProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public Vh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Vh(inflater.inflate(R.layout.item_card_icon_title, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final Vh holder, final IconTitleCard card) {
        // Icon source order: iconUrl if it is not empty, else iconRes if it is positive, else the
        // default avatar. Every branch is skipped while the activity is finishing.
        if (!TextUtils.isEmpty(card.iconUrl)) {
            if (!AppContext.isActivityFinishing(holder.ivIcon.getContext())) {
                GlideApp.with(holder.ivIcon.getContext()).load(card.iconUrl)
                        .placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(holder.ivIcon);
            }
        } else if (card.iconRes > 0) {
            if (!AppContext.isActivityFinishing(holder.ivIcon.getContext())) {
                GlideApp.with(holder.ivIcon.getContext()).load(card.iconRes)
                        .placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(holder.ivIcon);
            }
        } else if (!AppContext.isActivityFinishing(holder.ivIcon.getContext())) {
            GlideApp.with(holder.ivIcon.getContext()).load(R.mipmap.ic_avatar_default)
                    .placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(holder.ivIcon);
        }
        holder.tvTitle.setText(card.des);
        holder.tvTitle.setBadgeVisibility(card.visibility);
        // Each bind replaces the previous listener, so the handler always captures the card
        // currently shown.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uri.parse throws on a null uri, so a card without one opens nothing.
                if (((BaseCard) card).uri != null) {
                    PageRouter.openUri(holder.rlRoot.getContext(), Uri.parse(((BaseCard) card).uri));
                }
                final String deadline = card.deadline;
                // The badge is hidden on the view only; the next bind sets it again from
                // card.visibility.
                holder.tvTitle.setBadgeVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(deadline)) {
                    // The write runs off the main thread. A deadline that is not a number fails in
                    // Long.parseLong and is only printed, so nothing is stored.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DeadlineReminder.getInstance(holder.rlRoot.getContext()).putLong(card.type, Long.parseLong(deadline));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }

            }
        });
        String textColor = card.textColor;
        if (!TextUtils.isEmpty(textColor)) {
            try {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". A bad string
                // throws and leaves the current color as it was, and an empty textColor leaves it
                // unchanged as well.
                int color = Color.parseColor(textColor);
                holder.tvTitle.setTextColor(color);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        int textSize = card.textSize;
        if (textSize > 0) {
            // The size is in scaled pixels, so 14 becomes 14sp; zero or a negative value keeps the
            // current size.
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * Static and package-private; the binding class in the same package fills these fields
     * directly.
     */
    static class Vh extends CommonVh {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        BadgeTextView tvTitle;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public Vh(View itemView) {
            super(itemView);
        }

        public Vh(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }
    }

}
