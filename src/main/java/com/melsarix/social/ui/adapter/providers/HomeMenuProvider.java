/*
 * Shows a home menu entry with an icon and a title and reports taps on it. onCreateViewHolder
 * inflates a MenuVH, and onBindViewHolder loads the card's image through Glide with the default
 * avatar as placeholder and error image, then sets the title. It also installs a click listener
 * that passes the holder and its adapter position to the provider's listener when that listener is
 * a HomeMenuClickListener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.home.card.HomeMenuCard;
import com.melsarix.social.home.index.HomeMenuClickListener;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class HomeMenuProvider extends ItemViewProvider<HomeMenuCard, HomeMenuProvider.MenuVH> {

    public HomeMenuProvider(CardAdapter.OnItemClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public void onBindViewHolder(final MenuVH holder, HomeMenuCard menuCard) {

        // The icon view's context is the one checked for finishing and given to Glide.
        Context context = holder.ivIcon.getContext();
        // An empty image URL or a finishing activity skips the load and shows the default avatar
        // instead.
        if (!TextUtils.isEmpty(menuCard.image) && !AppContext.isActivityFinishing(context)) {
            GlideRequest<Drawable> request = GlideApp.with(context)
                    .load(menuCard.image);
            // The default avatar shows while the image loads and replaces it if the load fails.
            request.placeholder(R.mipmap.ic_avatar_default);
            request.error(R.mipmap.ic_avatar_default);
            request.into(holder.ivIcon);
        } else {
            // Clearing cancels any request a recycled holder still has pending, so an earlier
            // image cannot land on this row after the default is set.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context).clear(holder.ivIcon);
            }
            holder.ivIcon.setImageResource(R.mipmap.ic_avatar_default);
        }
        if (!TextUtils.isEmpty(menuCard.name)) {
            holder.tvTitle.setText(menuCard.name);
        }
        // The listener is replaced on each bind and reads the position only at click time.
        // getAdapterPosition can return NO_POSITION (-1) while the adapter is updating.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null && mOnItemClickListener instanceof HomeMenuClickListener){
                    HomeMenuClickListener listener = (HomeMenuClickListener) mOnItemClickListener;
                    listener.onMenuItemClick(holder, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public MenuVH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new MenuVH(layoutInflater.inflate(R.layout.item_home_mune, viewGroup, false));
    }

    /**
     * ivIcon and tvTitle are public, so code given the holder through onMenuItemClick can reach
     * them.
     */
    public class MenuVH extends CommonVh{
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public MenuVH(View itemView) {
            this(itemView, null);
        }

        public MenuVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }
    }

}
