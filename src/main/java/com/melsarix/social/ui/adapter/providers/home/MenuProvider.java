/*
 * Renders a MenuCard as a home menu entry with an icon and a name, and opens the card's url when
 * tapped. onCreateViewHolder inflates the entry and builds a MenuVH, which binds its views
 * explicitly. onBindViewHolder loads the icon through Glide, sets the title and installs a new
 * click listener that routes through PageRouter.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.home.MenuCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.PageRouter;

public class MenuProvider extends ItemViewProvider<MenuCard, MenuProvider.MenuVH> {
    public MenuProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(MenuVH holder, MenuCard item) {
        Context context = holder.ivIcon.getContext();
        // There are three cases. A URL with a live activity loads through Glide. An empty URL
        // clears any pending load and shows the default avatar. A URL while the activity is
        // finishing matches neither branch, so the icon keeps its previous drawable.
        if (!TextUtils.isEmpty(item.image) && !AppContext.isActivityFinishing(context)) {
            GlideRequest<Drawable> request = GlideApp.with(context).load(item.image);
            request.placeholder(R.mipmap.ic_avatar_default);
            request.error(R.mipmap.ic_avatar_default);
            request.into(holder.ivIcon);
        } else if (TextUtils.isEmpty(item.image)) {
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context).clear(holder.ivIcon);
            }
            holder.ivIcon.setImageResource(R.mipmap.ic_avatar_default);
        }
        holder.tvTitle.setText(item.name);
        // The listener is replaced on every bind and captures this card's url, so a recycled entry
        // opens the page of the card it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openUriString(context, item.url);

            }
        });
    }

    @Override
    public MenuVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_home_mune, parent, false);
        return new MenuVH(rootView, mOnItemClickListener);
    }


    class MenuVH extends CommonVh {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public MenuVH(View itemView) {
            super(itemView);
        }

        public MenuVH(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
            ButterKnife.bind(this, itemView);
        }


    }
}
