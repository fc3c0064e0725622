/*
 * Renders a project relation-chain card in a card list. The holder is inflated with the adapter's
 * click listener. Each bind fills a title with the share count, a row of up to five avatar
 * thumbnails plus an optional extra image, and a row click handler. The click goes to the holder's
 * listener, which is set only when the adapter listener also implements the love-detail activity's
 * card action interface.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectRelationChainCard;
import com.melsarix.social.bean.project.ProjectRelationChainBean;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.widget.lvmaomao.avatar.AvatarLayout;

import java.util.ArrayList;

public class ProjectDetailRelationChainProvider extends
        ItemViewProvider<ProjectRelationChainCard, ProjectDetailRelationChainProvider
                .ProjectRelationChainVH> {

    public ProjectDetailRelationChainProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectRelationChainVH holder, ProjectRelationChainCard item) {
        // With a null or empty share list the title is cleared, and with a null list the avatars
        // are cleared too, so a recycled holder shows nothing from a previously bound card.
        if (item.shareList != null) {
            if (!item.shareList.isEmpty()) {
                // The title shows item.size from the card, not the length of shareList or the
                // number of avatars drawn.
                holder.tvCount.setText(Html.fromHtml(holder.tvCount.getContext().getString
                    (R.string.project_detail_love_relation_chain_title, String.valueOf(item.size))));
            } else {
                holder.tvCount.setText("");
            }


            ArrayList<String> list = new ArrayList<>();

            // Show at most five avatars; a "more" image is appended when there are additional entries
            for (int i = 0, length = item.shareList.size(); i < length; i++) {
                // The size check runs at the top of each pass, so the extra image is added only
                // when a sixth entry is reached with five avatars already collected. Seven shares
                // with users give five thumbnails plus the extra image, while exactly five shares
                // give five thumbnails and no extra image.
                if (list.size() == 5) {
                    if (length > 5) {
                        list.add("http://images.example/files/project/305/28feb62b-8d51-4b04-9562-753be9d933e4/1495541217379ab2cd4.png");
                    }
                    break;
                }

                ProjectRelationChainBean.ShareList shareList = item.shareList.get(i);
                // Null entries and entries without a user are skipped without taking an avatar
                // slot, so later entries move up.
                if (shareList != null) {
                    if (shareList.user != null) {
                        list.add(shareList.user.avatarThumb);
                    }
                }

            }

            holder.avatarLayout.setAvatars(list);

        } else {
            holder.tvCount.setText("");
            holder.avatarLayout.setAvatars(new ArrayList<String>());
        }

        // A new listener is set on every bind so the click reports the card currently shown; it
        // passes the card's share list and size as they are, even when the list is null.
        holder.llRelationChain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.listener.showRelationChain(item.shareList, item.size);
            }
        });

    }

    @Override
    public ProjectRelationChainVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectRelationChainVH(inflater.inflate(R.layout.item_project_relation_chain, parent, false), mOnItemClickListener);
    }

    public static class ProjectRelationChainVH extends CommonVh {

        @BindView(R.id.tv_count)
        TextView tvCount;

        @BindView(R.id.avatar_layout)
        AvatarLayout avatarLayout;

        @BindView(R.id.ll_relation_chain)
        LinearLayout llRelationChain;

        ProjectDetailLoveNewActivity.CardActionListener listener;

        public ProjectRelationChainVH(View itemView) {
            super(itemView);
        }

        public ProjectRelationChainVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // Any other listener type leaves listener null.
            if (onItemClickListener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                listener = (ProjectDetailLoveNewActivity.CardActionListener) onItemClickListener;
            }
        }
    }

}
