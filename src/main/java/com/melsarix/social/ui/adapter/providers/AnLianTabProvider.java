/*
 * Shows a two-way choice row, with a tab for "has security" and a tab for "no security", under an
 * optional label. onBindViewHolder draws the card's flag and any texts the card supplies. A tap
 * flips the selection, stores the choice on the card and reports it to an AnLianClickListener.
 * resetTabStatus writes into the provider's card field, so that field must be set by a bind before
 * any tap.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.AnLianTabCard;
import com.melsarix.social.insurance.an_lian.AnLianClickListener;
import com.melsarix.social.ui.adapter.CardAdapter;

public class AnLianTabProvider extends ItemViewProvider<AnLianTabCard, AnLianTabProvider.AnLianTabViewHolder> {
    /**
     * The last bound item, shared by all holders of this provider. resetTabStatus updates its
     * isHasSecurity flag.
     */
    private AnLianTabCard card;

    public AnLianTabProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    public AnLianTabViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return new AnLianTabViewHolder(
                inflater.inflate(R.layout.item_anlian_tab_layout, parent, false),
                mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AnLianTabViewHolder holder, @NonNull AnLianTabCard item) {
        // Must come before resetTabStatus, which dereferences card.
        this.card = item;
        holder.resetTabStatus(card.isHasSecurity);
        // An empty or null text keeps whatever the tab already shows, for example the layout's
        // default, instead of blanking it.
        if (!TextUtils.isEmpty(item.tab1)) {
            holder.mTvHasSecurity.setText(item.tab1);
        }
        if (!TextUtils.isEmpty(item.tab2)) {
            holder.mTvNoHasSecurity.setText(item.tab2);
        }
        if (!TextUtils.isEmpty(item.lable)) {
            holder.tvLabel.setText(item.lable);
        }
    }

    public class AnLianTabViewHolder extends CommonVh {

        @Bind(R.id.tv_label)
        TextView tvLabel;
        @Bind(R.id.tv_has_security)
        TextView mTvHasSecurity;
        @Bind(R.id.tv_no_has_security)
        TextView mTvNoHasSecurity;

        public AnLianTabViewHolder(View itemView) {
            super(itemView);
        }

        public AnLianTabViewHolder(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }

        @OnClick(R.id.tv_has_security)
        void onHasSecurity() {
            resetTabStatus(true);
            onClickStatus(true);
        }

        @OnClick(R.id.tv_no_has_security)
        void onNoHasSecurity() {
            resetTabStatus(false);
            onClickStatus(false);
        }

        /**
         * Exactly one tab is selected at any time. For example, isBuy false unselects the
         * has-security tab and makes its text dark, and it selects the no-security tab with white
         * text.
         */
        public void resetTabStatus(boolean isBuy) {
            card.isHasSecurity = isBuy;
            mTvHasSecurity.setSelected(isBuy);
            mTvNoHasSecurity.setSelected(!isBuy);
            mTvHasSecurity.setTextColor(isBuy ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
            mTvNoHasSecurity.setTextColor(!isBuy ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        }

        /**
         * The choice is reported only when the adapter listener is an AnLianClickListener.
         * Otherwise the tap only updates the card and the tabs.
         */
        public void onClickStatus(boolean isBuy) {
            if (AnLianTabProvider.this.mOnItemClickListener != null
                    && AnLianTabProvider.this.mOnItemClickListener instanceof AnLianClickListener) {
                ((AnLianClickListener) AnLianTabProvider.this.mOnItemClickListener).isBuyAnLian(isBuy);
            }
        }
    }
}
