/*
 * Binds a HomeProjectDreamCoverItemCard to a single square photo cell. Each bind sizes the cell
 * from the screen width, then either loads the card's thumb or shows the default image. A tap on
 * the photo forwards the holder's adapter position to the OnItemClickListener given to the
 * provider.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.home.card.item.HomeProjectDreamCoverItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;

public class HomeProjectDreamCoverCardProvider extends ItemViewProvider<HomeProjectDreamCoverItemCard, HomeProjectDreamCoverCardProvider.HomeProjectDreamCoverCardViewHolder> {

    public HomeProjectDreamCoverCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeProjectDreamCoverCardViewHolder holder, HomeProjectDreamCoverItemCard itemCard) {
        // square cells, four to a row after the spacing is taken off the screen width
        int imageWidth = (DisplayUtils.getScreenWidth(holder.ivPhoto.getContext()) - DisplayUtils.dp2px(holder.ivPhoto.getContext(), 8) * 4 - DisplayUtils.dp2px(holder.ivPhoto.getContext(), 12)) / 4;
        ViewGroup.LayoutParams layoutParams = holder.ivPhoto.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageWidth;
        // Setting the params again makes the new width and height take effect in the next layout
        // of the cell.
        holder.ivPhoto.setLayoutParams(layoutParams);
        // When the thumb is empty the cell shows the default image and no load is started.
        if (TextUtils.isEmpty(itemCard.thumb)) {
            if (!AppContext.isActivityFinishing(holder.ivPhoto.getContext())) {
                // Clearing any pending load stops an earlier thumb from arriving later and
                // replacing the default image on a recycled cell.
                GlideApp.with(holder.ivPhoto.getContext()).clear(holder.ivPhoto);
            }
            holder.ivPhoto.setImageResource(R.mipmap.ic_avatar_default);
            return;
        }
        if (!AppContext.isActivityFinishing(holder.ivPhoto.getContext())) {
            GlideApp.with(holder.ivPhoto.getContext()).load(itemCard.thumb).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(holder.ivPhoto);
        }
    }

    @Override
    public HomeProjectDreamCoverCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_home_project_dream_cover, parent, false);
        return new HomeProjectDreamCoverCardViewHolder(view, mOnItemClickListener);
    }

    public class HomeProjectDreamCoverCardViewHolder extends CommonVh {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        public HomeProjectDreamCoverCardViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @OnClick(R.id.iv_photo)
        void clickPhoto() {
            // Taps are dropped when there is no listener or when the holder no longer has an
            // adapter position.
            if (HomeProjectDreamCoverCardProvider.this.mOnItemClickListener == null) return;
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            HomeProjectDreamCoverCardProvider.this.mOnItemClickListener.onItemOnclick(position);
        }
    }
}
