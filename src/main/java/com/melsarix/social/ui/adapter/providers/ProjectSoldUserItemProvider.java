/*
 * Shows a user row from a ProjectSoldUserItemCard with title, subtitle, icon and an optional
 * arrow, and opens the card's uri when the row is tapped. The provider inflates the row and hands
 * each card to the holder's bind. bind also sets the row's margins, so the first position gets a
 * larger top gap and every row gets the card's bottom margin.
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
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.sold.card.ProjectSoldUserItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;

/**
 * 众筹售卖用户信息item
 */
public class ProjectSoldUserItemProvider extends ItemViewProvider<ProjectSoldUserItemCard, ProjectSoldUserItemProvider.ProjectSoldUserItemVH> {
    public ProjectSoldUserItemProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectSoldUserItemVH holder, ProjectSoldUserItemCard card) {
        holder.bind(card);
    }

    @Override
    public ProjectSoldUserItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The one-argument constructor passes a null item listener; taps are handled by bind's own
        // listener.
        return new ProjectSoldUserItemVH(inflater.inflate(R.layout.item_sold_user_item, parent, false));
    }

    public class ProjectSoldUserItemVH extends CommonVh {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.iv_next)
        ImageView ivNext;

        public ProjectSoldUserItemVH(View itemView) {
            this(itemView, null);
        }

        /**
         * Captured from the inflated layout params before any bind changes them, so rows after the
         * first can return to it.
         */
        private final int defaultTopMargin;

        public ProjectSoldUserItemVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // The cast assumes the parent gave the row MarginLayoutParams; other params would
            // throw here.
            defaultTopMargin = ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin;
        }

        /**
         * An empty title, subtitle or icon clears the view, so a recycled row does not show the
         * previous card's values.
         */
        public void bind(ProjectSoldUserItemCard card) {
            // Reset on every bind so a recycled row matches the new card.
            ivNext.setVisibility(card.next ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(card.title)) {
                tvTitle.setText(card.title);
            } else {
                tvTitle.setText(null);
            }
            if (!TextUtils.isEmpty(card.subtitle)) {
                tvSubtitle.setText(card.subtitle);
            } else {
                tvSubtitle.setText(null);
            }
            // With an icon and a live activity the image loads; with no icon it is cleared through
            // Glide, or set to null directly when the activity is finishing. An icon with a
            // finishing activity leaves the view as it was.
            if (!TextUtils.isEmpty(card.icon)) {
                if (!AppContext.isActivityFinishing(itemView.getContext())) {
                    GlideApp.with(itemView.getContext()).load(card.icon).into(ivIcon);
                }
            } else if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideApp.with(itemView.getContext()).clear(ivIcon);
            } else {
                ivIcon.setImageDrawable(null);
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // card.bottomMargin is in dp; for example, 10 becomes 10dp in pixels for this screen.
            layoutParams.bottomMargin = DisplayUtils.dp2px(itemView.getContext(), card.bottomMargin);
            // Only the first row gets the extra 7dp top margin. Other positions get the layout's
            // original top margin.
            if (getAdapterPosition() == 0) {
                layoutParams.topMargin = DisplayUtils.dp2px(itemView.getContext(), 7);
            } else {
                layoutParams.topMargin = defaultTopMargin;
            }
            // Setting the params again makes the row lay out with the new margins.
            itemView.setLayoutParams(layoutParams);
            // Each bind replaces the previous listener, so a tap always opens the uri of the card
            // bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PageRouter.openUriString(itemView.getContext(), ((BaseCard) card).uri);
                }
            });
        }
    }
}
