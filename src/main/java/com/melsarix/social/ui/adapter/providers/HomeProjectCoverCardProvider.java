/*
 * Shows one cover image in a project card's horizontal photo strip. onCreateViewHolder inflates
 * the cover layout, and onBindViewHolder loads the item's thumb with Glide or falls back to a
 * default drawable. A photo tap forwards the holder's adapter position to the listener given to
 * the constructor.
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
import com.melsarix.social.home.card.item.HomeProjectCoverItemCard;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class HomeProjectCoverCardProvider extends ItemViewProvider<HomeProjectCoverItemCard, HomeProjectCoverCardProvider.HomeProjectCoverCardViewHolder> {

    public HomeProjectCoverCardProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeProjectCoverCardViewHolder holder, HomeProjectCoverItemCard item) {
        Application mContext = Application.getInstance();
        // An empty thumb sets the default image directly, so a recycled view does not keep an
        // earlier cover. The same default is shown as the placeholder and on a load error.
        if (!TextUtils.isEmpty(item.thumb)) {
            // While the context reports finishing, no request is made and ivPhoto keeps its
            // current image.
            if (!AppContext.isActivityFinishing(mContext)) {
                GlideApp.with(mContext)
                        .load(item.thumb)
                        .error(R.mipmap.ic_home_project_cover_default)
                        .placeholder(R.mipmap.ic_home_project_cover_default)
                        .into(holder.ivPhoto);
            }
        } else {
            holder.ivPhoto.setImageResource(R.mipmap.ic_home_project_cover_default);
        }

    }

    @Override
    public HomeProjectCoverCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new HomeProjectCoverCardViewHolder(inflater.inflate(R.layout.layout_home_project_cover_124_124, parent, false), mOnItemClickListener);
    }

    public class HomeProjectCoverCardViewHolder extends CommonVh {
        @BindView(R.id.iv_photo) ImageView ivPhoto;
        public HomeProjectCoverCardViewHolder(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }

        /**
         * Taps are ignored when there is no listener or when the holder has no adapter position,
         * for example while its item is being removed.
         */
        @OnClick(R.id.iv_photo)
        void clickPhoto() {
            if (HomeProjectCoverCardProvider.this.mOnItemClickListener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            HomeProjectCoverCardProvider.this.mOnItemClickListener.onItemOnclick(position);
        }
    }
}
