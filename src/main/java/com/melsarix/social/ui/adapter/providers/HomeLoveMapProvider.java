/*
 * Renders a love map card in the home list. onCreateViewHolder inflates the row into a
 * HomeLoveMapVH, and onBindViewHolder hands each card to its bind. bind loads the card's icon,
 * shows its name and sets the row height from the card.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.home.card.item.HomeLoveMapCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class HomeLoveMapProvider extends ItemViewProvider<HomeLoveMapCard, HomeLoveMapProvider.HomeLoveMapVH> {

    public HomeLoveMapProvider(CardAdapter.OnItemClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public void onBindViewHolder(HomeLoveMapVH holder, HomeLoveMapCard loveMapCard) {

        holder.bind(loveMapCard);
    }

    @Override
    public HomeLoveMapVH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new HomeLoveMapVH(layoutInflater.inflate(R.layout.item_love_map_card, viewGroup, false));
    }

    public class HomeLoveMapVH extends CommonVh {

        @BindView(R.id.iv_rank)
        ImageView ivRank;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public HomeLoveMapVH(View itemView) {
            this(itemView, null);
        }

        public HomeLoveMapVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        public void bind(HomeLoveMapCard card) {
            // The Glide load is skipped once the activity behind the row's context is finishing,
            // so no request starts on a closing screen.
            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideApp.with(itemView.getContext())
                        .load(card.icon)
                        .into(ivRank);
            }
            if (!TextUtils.isEmpty(card.name)) {
                tvName.setText(card.name);
            }
            // The card's height goes straight into the existing layout params in pixels, so each
            // card sets its own row height; a value of -2 would mean WRAP_CONTENT. The row must
            // already have params from its parent.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = card.height;
            itemView.setLayoutParams(params);
        }
    }

}
