/*
 * Binds one UserCenterGridItemCard into a cell showing an icon, a red-dot badge and a title, and
 * logs the card's show event on each bind. The cell width follows isGrid, which
 * UserCenterHeadProvider sets before filling its nested list: full width in a grid column, content
 * width in a horizontal scroller. The icon is loaded with Glide from iconUrl, with the default
 * avatar as both placeholder and error image.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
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
import com.melsarix.social.bean.card.UserCenterGridItemCard;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.userCenter.bean.UserCenterEvent;
import com.melsarix.social.util.AppContext;

public class UserCenterGridItemProvider
        extends ItemViewProvider<UserCenterGridItemCard, UserCenterGridItemProvider.VH1> {

    public UserCenterGridItemProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }


    @Override public void onBindViewHolder(VH1 vh, UserCenterGridItemCard model) {
        Context ctx = vh.llRoot.getContext();
        // The cast assumes the root's params are RecyclerView.LayoutParams, which holds while
        // llRoot is the item root inside a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) vh.llRoot.getLayoutParams();
        if (model.isGrid) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Setting the params again makes the view re-measure with the new width.
        vh.llRoot.setLayoutParams(layoutParams);
        // While the activity is finishing, neither branch runs and the icon keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(model.iconUrl) && !AppContext.isActivityFinishing(ctx)) {
            GlideRequest<Drawable> requestBuilder = GlideApp.with(ctx).load(model.iconUrl);
            requestBuilder.placeholder(R.mipmap.ic_avatar_default);
            requestBuilder.error(R.mipmap.ic_avatar_default);
            requestBuilder.into(vh.ivIcon);
        } else if (TextUtils.isEmpty(model.iconUrl) && !AppContext.isActivityFinishing(ctx)) {
            // Clearing cancels any load still pending on a recycled view, so a late image cannot
            // replace the default.
            GlideApp.with(ctx).clear(vh.ivIcon);
            vh.ivIcon.setImageResource(R.mipmap.ic_avatar_default);
        }
        if (model.displayRedDot) {
            vh.ivRedDot.setVisibility(View.VISIBLE);
        } else {
            vh.ivRedDot.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.title)) {
            vh.tvTitle.setText(model.title);
        } else {
            vh.tvTitle.setText("");
        }
        // Runs on every bind, so a cell scrolled back into view logs its show event again.
        dotEvent(model);
    }


    /**
     * Sends a FileShow event with the show-event fields, and does nothing when the card or its
     * showEvent is null.
     */
    private void dotEvent(UserCenterGridItemCard model) {
        if (model != null) {
            UserCenterEvent userCenterEvent = model.showEvent;
            if (userCenterEvent != null) {
                EventTracker.trackEventWithInfo("FileShow", userCenterEvent.fileName, userCenterEvent.fileValue, userCenterEvent.extraInfo);
            }
        }
    }

    @Override public VH1 onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new VH1(inflater.inflate(R.layout.layout_user_center_glide_item, parent, false),
                mOnItemClickListener);
    }

    public static class VH1 extends CommonVh {

        @BindView(R.id.ll_root) LinearLayout llRoot;
        @BindView(R.id.iv_icon) ImageView ivIcon;
        @BindView(R.id.iv_red_dot) ImageView ivRedDot;
        @BindView(R.id.tv_title) TextView tvTitle;

        public VH1(View itemView) {
            super(itemView);
        }

        public VH1(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

}
