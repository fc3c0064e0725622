/*
 * Binds a HomeProjectDream2Card to a project row: author avatar and name, title, introduction,
 * optional cover, raised amount, backer count and a horizontal list of tags. onCreateViewHolder
 * inflates the row, and the holder's constructor installs a CardAdapter on the tag list once.
 * onBindViewHolder then reuses that adapter for every card bound to the recycled row. Each bind
 * sets every view, including hiding or showing the cover, so no value from a previous card is left
 * behind. Tapping the card reports the holder's current adapter position to the
 * OnItemClickListener given to the provider.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.card.HomeProjectDream2Card;
import com.melsarix.social.home.card.item.HomeProjectCoverItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class HomeProjectDream2CardProvider extends ItemViewProvider<HomeProjectDream2Card, HomeProjectDream2CardProvider.HomeProjectDream2CardViewHolder> {

    public HomeProjectDream2CardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeProjectDream2CardViewHolder holder, HomeProjectDream2Card card) {
        final HomeProjectDream2Card itemCard = card;
        // The avatar view's context serves both the string resources and the image loads below.
        Context context = holder.cvAvatar.getContext();
        // The amount is a format argument of the string resource, and the result is parsed as
        // HTML, so markup in the resource text is rendered as styling rather than shown as tags.
        holder.tvCurrentAmount.setText(Html.fromHtml(context.getString(R.string.home_project_card_current_amount, new Object[] {itemCard.currentAmount })));
        holder.tvBackerCount.setText(Html.fromHtml(context.getString(R.string.home_project_card_backer_count, new Object[] {itemCard.backerCount })));
        holder.tvTitle.setText(itemCard.title);
        holder.tvIntroduction.setText(itemCard.detail);
        if (itemCard.user != null) {
            holder.tvName.setText(itemCard.user.nickname);
        } else {
            holder.tvName.setText("");
        }
        // The avatar is loaded only for a user with a non-empty avatarThumb. Otherwise the default
        // image is set directly, so a recycled row does not keep another user's picture.
        if (itemCard.user != null && 
                !TextUtils.isEmpty(itemCard.user.avatarThumb)) {
            holder.tvName.setText(itemCard.user.nickname);
            // While the activity is finishing, no load is started and the avatar keeps whatever it
            // showed before.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context)
                        .load(itemCard.user.avatarThumb)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(holder.cvAvatar);
            }
        } else {
            holder.cvAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }
        // Only the first cover entry counts. The cover is shown only when that entry is a
        // HomeProjectCoverItemCard with a non-empty thumb. Every other case (null or empty list,
        // another card type, empty thumb) hides it.
        if (itemCard.cover != null && !itemCard.cover.isEmpty()) {
            BaseCard cover = itemCard.cover.get(0);
            if (cover instanceof HomeProjectCoverItemCard) {
                HomeProjectCoverItemCard coverItemCard = (HomeProjectCoverItemCard) cover;
                if (TextUtils.isEmpty(coverItemCard.thumb)) {
                    holder.ivCover.setVisibility(View.GONE);
                } else {
                    // Made visible again here because a recycled row may have hidden the cover for
                    // an earlier card.
                    holder.ivCover.setVisibility(View.VISIBLE);
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideApp.with(context)
                                .load(coverItemCard.thumb)
                                .placeholder(R.mipmap.ic_avatar_default)
                                .error(R.mipmap.ic_avatar_default)
                                .into(holder.ivCover);
                    }
                }
            } else {
                holder.ivCover.setVisibility(View.GONE);
            }
        } else {
            holder.ivCover.setVisibility(View.GONE);
        }

        // This is the adapter installed in the holder constructor. Clearing it before addAll
        // replaces the previous card's tags instead of appending to them.
        CardAdapter infoAdapter = (CardAdapter) holder.recyclerViewTags.getAdapter();
        infoAdapter.clear();
        infoAdapter.addAll(itemCard.attrTags);
    }

    @Override
    public HomeProjectDream2CardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_home_project_card2, parent, false);
        return new HomeProjectDream2CardViewHolder(view, mOnItemClickListener);
    }

    public class HomeProjectDream2CardViewHolder extends CommonVh {

        @BindView(R.id.cv_avatar)
        CircleImageView cvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_tags)
        RecyclerView recyclerViewTags;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_introduction)
        TextView tvIntroduction;
        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;
        @BindView(R.id.tv_backer_count)
        TextView tvBackerCount;

        public HomeProjectDream2CardViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // The bound fields must already be set when super returns, or these calls throw
            // NullPointerException.
            Context context = tvBackerCount.getContext();
            final CardAdapter adapter = new CardAdapter(context);
            // Fixed size tells the tag list that changes to its items do not change its own size,
            // so item updates need no relayout of the list itself.
            recyclerViewTags.setHasFixedSize(true);
            recyclerViewTags.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewTags.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 4), 5));
            recyclerViewTags.setItemAnimator(new CardItemAnimator());
            recyclerViewTags.setAdapter(adapter);
        }

        @OnClick(R.id.ll_project_card)
        void onActionViewProject() {
            // The tap is ignored when there is no listener, or when the row no longer has an
            // adapter position (NO_POSITION, for example while it is being removed).
            if (HomeProjectDream2CardProvider.this.mOnItemClickListener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            HomeProjectDream2CardProvider.this.mOnItemClickListener.onItemOnclick(position);
        }
    }
}
