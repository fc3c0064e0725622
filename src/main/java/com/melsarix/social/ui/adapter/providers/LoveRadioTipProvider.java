/*
 * Renders a tip row in the love-value list. onCreateViewHolder inflates the row into a
 * LoveRadioTipVH, and onBindViewHolder passes each LoveRadioTipCard to its bind, which sets the
 * tip text and shows the settings link only for cards with isSetting.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.LoveRadioTipCard;
import com.melsarix.social.ui.activity.account.editor.PrivacySetActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;

/**
 * 爱心值提示，列表Provider
 */

public class LoveRadioTipProvider extends ItemViewProvider<LoveRadioTipCard, LoveRadioTipProvider.LoveRadioTipVH> {

    public LoveRadioTipProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoveRadioTipVH holder, LoveRadioTipCard item) {
        holder.bind(item);
    }

    @Override
    public LoveRadioTipVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioTipVH(inflater.inflate(R.layout.item_love_radio_tip, parent, false));
    }

    public class LoveRadioTipVH extends CommonVh {
        @BindView(R.id.tv_tip_setting)
        TextView tvTipSetting;
        @BindView(R.id.tv_tip)
        TextView tvTip;

        public LoveRadioTipVH(View itemView) {
            this(itemView, null);
        }

        public LoveRadioTipVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            tvTipSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's context must be an AppCompatActivity or this cast throws
                    // ClassCastException; the link opens PrivacySetActivity through PageRouter
                    // with request code 120.
                    PageRouter.startActivityForResult2((AppCompatActivity) itemView.getContext(), PrivacySetActivity.class, 120);
                }
            });
        }

        public void bind(LoveRadioTipCard card) {
            // Visibility is set on every bind in both directions, so a recycled row never keeps
            // the link from a previous card; GONE also frees the link's layout space.
            tvTipSetting.setVisibility(card.isSetting ? View.VISIBLE : View.GONE);
            tvTip.setText(card.content);
        }
    }
}
