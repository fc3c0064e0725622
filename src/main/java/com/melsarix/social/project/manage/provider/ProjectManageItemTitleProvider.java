/*
 * Shows a section title row in a project-management card list. onCreateViewHolder inflates the
 * title layout, and the holder's bind writes the card's text and shows or hides a spacer above it
 * according to showMarginTop.
 */
package com.melsarix.social.project.manage.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.manage.card.ProjectManageItemTitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

public class ProjectManageItemTitleProvider extends ItemViewProvider<ProjectManageItemTitleCard, ProjectManageItemTitleProvider.ManageItemTitleVH> {
    public ProjectManageItemTitleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ManageItemTitleVH holder, ProjectManageItemTitleCard card) {
        holder.bind(card);
    }

    @Override
    public ManageItemTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_card_manage_title, parent, false);
        return new ManageItemTitleVH(view, mOnItemClickListener);
    }

    public class ManageItemTitleVH extends CommonVh<ProjectManageItemTitleCard> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.v_padding)
        View vPadding;

        /**
         * Passes the item view and the adapter's listener on to CommonVh; tvTitle and vPadding are
         * filled by the binding class.
         */
        public ManageItemTitleVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        /**
         * Calls the base bind first and then writes the card's content as the title.
         */
        @Override
        public void bind(ProjectManageItemTitleCard card) {
            super.bind(card);
            tvTitle.setText(card.content);
            // The spacer is set in both branches because holders are reused: a card with
            // showMarginTop false hides it, and the next card with true shows it again.
            if (card.showMarginTop == false) {
                vPadding.setVisibility(View.GONE);
            } else {
                vPadding.setVisibility(View.VISIBLE);
            }
        }
    }
}
