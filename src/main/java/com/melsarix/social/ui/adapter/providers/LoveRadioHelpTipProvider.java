/*
 * Provides the tip row of the help list, which only inflates its layout: the holder's bind and
 * collect leave the views as inflated and check returns no filter, so every tip row looks the same
 * whatever card it gets.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.LoveRadioHelpTipCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class LoveRadioHelpTipProvider extends ProjectItemProvider<LoveRadioHelpTipCard, LoveRadioHelpTipProvider.LoveRadioHelpTipVH> {
    public LoveRadioHelpTipProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public LoveRadioHelpTipVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so the list, not the inflater, adds the row to the parent.
        return new LoveRadioHelpTipVH(inflater.inflate(R.layout.item_love_radio_help_tip, parent, false));
    }

    @Override
    public ProjectFilter check(LoveRadioHelpTipCard data) {
        return null;
    }

    public class LoveRadioHelpTipVH extends ProjectVH<LoveRadioHelpTipCard, LoveRadioHelpTipVH> {
        public LoveRadioHelpTipVH(View itemView) {
            // Rows built this way pass no listener to the base holder.
            this(itemView, null);
        }

        public LoveRadioHelpTipVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @Override
        protected void bind(LoveRadioHelpTipCard data) {

        }

        @Override
        protected void collect(LoveRadioHelpTipCard data) {

        }
    }
}
