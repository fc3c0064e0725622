/*
 * Renders a header card with a title and a subtitle. onCreateViewHolder inflates
 * item_project_publish_head, and onBindViewHolder hands the card to the holder's bind, which
 * copies the two strings into their TextViews. Holders are built without a click listener of their
 * own.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectPublishHeadCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectPublishHeadProvider extends ItemViewProvider<ProjectPublishHeadCard, ProjectPublishHeadProvider.ProjectPublishHeadVH> {
    public ProjectPublishHeadProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectPublishHeadVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectPublishHeadVH(inflater.inflate(R.layout.item_project_publish_head, parent, false));
    }

    @Override
    public void onBindViewHolder(ProjectPublishHeadVH holder, ProjectPublishHeadCard card) {
        holder.bind(card);
    }

    public class ProjectPublishHeadVH extends CommonVh {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subtitle)
        TextView subtitle;

        public ProjectPublishHeadVH(View itemView) {
            this(itemView, null);
        }

        public ProjectPublishHeadVH(View itemView, final CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        /**
         * Each text is written only when it is non-empty. A null or empty title or subtitle leaves
         * the view's current text untouched, which may be the layout's default or an earlier
         * card's text on a recycled holder.
         */
        public void bind(ProjectPublishHeadCard card) {
            if (!TextUtils.isEmpty(card.title)) {
                title.setText(card.title);
            }
            if (!TextUtils.isEmpty(card.subtitle)) {
                subtitle.setText(card.subtitle);
            }
        }
    }
}
