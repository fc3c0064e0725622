/*
 * Provides a header row inflated from item_tag_change_card whose only behaviour is its change
 * action. Nothing is bound per card, so onBindViewHolder is empty. A tap on action_change reaches
 * onActionChange, which forwards it only when the provider's listener is a SupportShareView.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.TagHeaderCard;
import com.melsarix.social.interaction.projectsupport.view.SupportShareView;
import com.melsarix.social.ui.adapter.CardAdapter;

public class TagHeaderProvider extends ItemViewProvider<TagHeaderCard, TagHeaderProvider.TagHeaderVH> {

    public TagHeaderProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public TagHeaderVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passes the provider's listener into the holder, unlike the one-argument constructor.
        return new TagHeaderVH(inflater.inflate(R.layout.item_tag_change_card, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(TagHeaderVH holder, TagHeaderCard card) {

    }


    public class TagHeaderVH extends CommonVh {

        public TagHeaderVH(View itemView) {
            super(itemView);
        }

        public TagHeaderVH(View itemView, CardAdapter.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);

        }


        @OnClick(R.id.action_change)
        void onActionChange() {
            // Reads the listener from the outer provider. A null listener or any other type makes
            // the tap do nothing.
            CardAdapter.OnItemClickListener outerListener = TagHeaderProvider.this.mOnItemClickListener;
            if (outerListener instanceof SupportShareView) {
                ((SupportShareView) outerListener).onActionChange();
            }
        }
    }
}
