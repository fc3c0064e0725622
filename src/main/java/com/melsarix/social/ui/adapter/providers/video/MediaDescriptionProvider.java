/*
 * Shows a media item's description, optionally under a collection title, and folds long
 * descriptions to two lines with a toggle button. onBindViewHolder shows the title row only for
 * collection cards. It then measures the description with a high line cap and, when the text runs
 * past two lines, clips it and wires the button to switch between folded and expanded.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.video.MediaDescriptionCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

/**
 * 媒体描述
 */
public class MediaDescriptionProvider extends ItemViewProvider<MediaDescriptionCard, MediaDescriptionProvider.MediaDescriptionVH> {

    public MediaDescriptionProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final MediaDescriptionVH holder, MediaDescriptionCard card) {
        // The row is hidden explicitly for non-collection cards, so a recycled holder does not
        // keep a previous collection title.
        if (card.is_collection) {
            holder.ll_project_title.setVisibility(View.VISIBLE);
            holder.tv_project_title.setText(card.collection_title);
        } else {
            holder.ll_project_title.setVisibility(View.GONE);
        }
        // The cap is raised before the text is set so getLineCount reports the full description,
        // not a limit left by an earlier bind. For example, a 5-line text gives 5, is clipped to 2
        // and shows the button, while a 2-line text hides the button.
        holder.tv_description.setMaxLines(1000);
        holder.tv_description.setText(card.description);
        if (holder.tv_description.getLineCount() > 2) {
            holder.tv_description.setMaxLines(2);
            holder.tv_detail_btn.setVisibility(View.VISIBLE);
            holder.tv_detail_btn.setText("[查看详情]");
            holder.tv_detail_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button's current text holds the toggle state. The initial label means
                    // folded, so a click expands to 1000 lines and switches to the other label.
                    // Any other text folds back to 2 lines and restores the initial label.
                    if (holder.tv_detail_btn.getText().equals("[查看详情]")) {
                        holder.tv_description.setMaxLines(1000);
                        holder.tv_detail_btn.setText("[收起]");
                    } else {
                        holder.tv_description.setMaxLines(2);
                        holder.tv_detail_btn.setText("[查看详情]");
                    }
                }
            });
        } else {
            // The button's old listener stays attached, but a GONE view receives no clicks.
            holder.tv_detail_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public MediaDescriptionVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new MediaDescriptionVH(inflater.inflate(R.layout.item_media_description_item, parent, false), mOnItemClickListener);
    }

    class MediaDescriptionVH extends CommonVh {
        @BindView(R.id.ll_project_title)
        public LinearLayout ll_project_title;
        @BindView(R.id.tv_project_title)
        public TextView tv_project_title;
        @BindView(R.id.tv_description)
        public TextView tv_description;
        @BindView(R.id.tv_detail_btn)
        public TextView tv_detail_btn;

        public MediaDescriptionVH(View itemView) {
            super(itemView);
        }

        public MediaDescriptionVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
