/*
 * Renders a UserPropertyCard as a row with an optional icon, a value and a title.
 * onCreateViewHolder inflates the row layout and wraps it in a UserPropertyVH that carries the
 * shared click listener. onBindViewHolder then fills that holder from one card, and it can run
 * again on the same holder for other cards. Each of the three views is shown only when its card
 * field is non-empty and is set to GONE otherwise, so a reused holder never shows an earlier
 * card's content in a slot that should be hidden.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.UserPropertyCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class UserPropertyProvider extends ItemViewProvider<UserPropertyCard, UserPropertyProvider.UserPropertyVH> {

    public UserPropertyProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(UserPropertyVH holder, UserPropertyCard item) {
        Context context = holder.ivIcon.getContext();
        // A non-empty icon URL makes the icon visible even while the activity is finishing. In
        // that case no Glide load starts, so the view keeps whatever drawable it already held.
        if (!TextUtils.isEmpty(item.iconUrl)) {
            holder.ivIcon.setVisibility(View.VISIBLE);
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(item.iconUrl);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(holder.ivIcon);
            }
        } else {
            holder.ivIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.text)) {
            holder.tvValue.setVisibility(View.VISIBLE);
            holder.tvValue.setText(item.text);
        } else {
            holder.tvValue.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.title)) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(item.title);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public UserPropertyVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_card_user_property, parent, false);
        return new UserPropertyVH(rootView, mOnItemClickListener);
    }

    /**
     * Holds the three row views. The fields are filled by view lookup after construction and are
     * read in onBindViewHolder.
     */
    public static class UserPropertyVH extends CommonVh {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public UserPropertyVH(View itemView) {
            super(itemView);
        }

        public UserPropertyVH(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }
    }
}
