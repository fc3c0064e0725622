/*
 * Renders a leukemia insured-person card. onCreateViewHolder inflates the person-info layout and
 * passes the provider's click listener into the holder. onBindViewHolder writes name, age, phone,
 * card number and amount straight into the views without hiding any of them.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.LeukemiaAssuredCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class LeukemiaAssuredProvider extends ItemViewProvider<LeukemiaAssuredCard, LeukemiaAssuredProvider.LeukemiaAssuredHolder> {

    public LeukemiaAssuredProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LeukemiaAssuredHolder holder, LeukemiaAssuredCard card) {
        holder.tvName.setText(card.name);
        // card.age is shown in the view bound from tv_time_interval.
        holder.tvTime.setText(card.age);
        holder.tvPhoneNumber.setText(card.phone);
        holder.tvCardNo.setText(card.cardNo);
        // The price text is the resource currency-symbol string followed directly by card.amount
        // through concatenation, with no separator or number formatting.
        holder.tvPrice.setText(holder.itemView.getContext().getString(R.string.insurance_money_symbol) + card.amount);
    }

    @Override
    public LeukemiaAssuredHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_insurance_person_info, parent, false);
        return new LeukemiaAssuredHolder(view, mOnItemClickListener);
    }

    public static class LeukemiaAssuredHolder extends CommonVh {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time_interval)
        TextView tvTime;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_id)
        TextView tvCardNo;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        /**
         * This constructor attaches no click listener; onCreateViewHolder uses the two-argument
         * one.
         */
        public LeukemiaAssuredHolder(View itemView) {
            super(itemView);
        }

        public LeukemiaAssuredHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

}
