/*
 * Renders a leukemia product scheme card as three selectable amounts, 10, 20 and 30, and reports
 * the chosen amount to a click listener that implements LeukemiaProductListener. A tap goes
 * through onClick to resetStatus, which marks one option selected, stores the amount in the
 * provider's totalAmount and then calls setTotal. totalAmount lives on the provider, so every
 * holder it creates shares it. Each bind re-applies it, which makes a rebound row show the last
 * choice and report it again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.LeukemiaSchemeCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class LeukemiaProductSchemeProvider extends ItemViewProvider<LeukemiaSchemeCard, LeukemiaProductSchemeProvider.SchemeViewHolder> {

    /**
     * Last chosen amount. It starts at 10, so the first option is selected on the first bind.
     */
    private int totalAmount = 10;

    public LeukemiaProductSchemeProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(SchemeViewHolder holder, LeukemiaSchemeCard card) {
        Context context = holder.itemView.getContext();
        // The same string resource is formatted with each fixed amount and parsed as HTML; the
        // card's own data is not read.
        holder.mTvMoneyFirst.setText(Html.fromHtml(String.format(context.getString(R.string.project_leukemia_amount_other_hint), 10)));
        holder.mTvMoneySecond.setText(Html.fromHtml(String.format(context.getString(R.string.project_leukemia_amount_other_hint), 20)));
        holder.mTvMoneyThird.setText(Html.fromHtml(String.format(context.getString(R.string.project_leukemia_amount_other_hint), 30)));
        // Re-applies the stored selection and reports it again. For example, after a tap on the
        // second option and a scroll, rebinding selects the second option and calls setTotal(20).
        holder.resetStatus(totalAmount);
    }

    @Override
    public SchemeViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_leukemia_product_scheme, parent, false);
        return new SchemeViewHolder(view, mOnItemClickListener);
    }

    public class SchemeViewHolder extends CommonVh implements View.OnClickListener {

        @BindView(R.id.tv_money_first)
        TextView mTvMoneyFirst;
        @BindView(R.id.tv_money_second)
        TextView mTvMoneySecond;
        @BindView(R.id.tv_money_third)
        TextView mTvMoneyThird;

        public SchemeViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Only this constructor registers the holder as click listener for the three options. The
         * fields are read right after super returns, so they must already be bound by then.
         */
        public SchemeViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            mTvMoneyFirst.setOnClickListener(this);
            mTvMoneySecond.setOnClickListener(this);
            mTvMoneyThird.setOnClickListener(this);
        }

        private void calculateAmount(int amount) {
            // Reads the outer provider's listener. Only a listener that implements
            // LeukemiaProductListener receives the total; any other listener gets nothing.
            CardAdapter.OnItemClickListener listener = LeukemiaProductSchemeProvider.this.mOnItemClickListener;
            if (listener != null && listener instanceof LeukemiaProductListener) {
                ((LeukemiaProductListener) listener).setTotal(amount);
            }
        }

        @Override
        public void onClick(View view) {
            // Maps each option's view ID to its fixed amount; a click with any other ID changes
            // nothing.
            switch (view.getId()) {
                case R.id.tv_money_first:
                    resetStatus(10);
                    break;
                case R.id.tv_money_second:
                    resetStatus(20);
                    break;
                case R.id.tv_money_third:
                    resetStatus(30);
                    break;
            }
        }

        void resetStatus(int amount) {
            // All three options are deselected first, so at most one stays selected. An amount
            // other than 10, 20 or 30 leaves none selected, but it is still stored and reported.
            mTvMoneyFirst.setSelected(false);
            mTvMoneySecond.setSelected(false);
            mTvMoneyThird.setSelected(false);
            switch (amount) {
                case 10:
                    mTvMoneyFirst.setSelected(true);
                    break;
                case 20:
                    mTvMoneySecond.setSelected(true);
                    break;
                case 30:
                    mTvMoneyThird.setSelected(true);
                    break;
            }
            LeukemiaProductSchemeProvider.this.totalAmount = amount;
            calculateAmount(amount);
        }
    }

    /**
     * Listener type a host passes in to receive the chosen amount through setTotal.
     */
    public interface LeukemiaProductListener extends CardAdapter.OnItemClickListener {
        void setTotal(int total);
    }
}
