/*
 * Fills the header of a food insurance order from its card: amount, sum, date and status text, a
 * money row and an icon. onCreateViewHolder inflates the header layout and passes on the
 * provider's listener. onBindViewHolder sets every view on each bind, including hiding or clearing
 * the views that have no data, so a reused holder shows nothing from an earlier order.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.FoodInsuranceOrderHeadCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class FoodInsuranceOrderHeadVhProvider extends ItemViewProvider<FoodInsuranceOrderHeadCard, FoodInsuranceOrderHeadVhProvider.FoodInsuranceOrderHeadVh> {


    public FoodInsuranceOrderHeadVhProvider(CardAdapter.OnItemClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public FoodInsuranceOrderHeadVh onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return new FoodInsuranceOrderHeadVh(
                inflater.inflate(R.layout.item_card_food_insurance_order_header, root, false),
                mOnItemClickListener
        );
    }

    @Override
    public void onBindViewHolder(FoodInsuranceOrderHeadVh holder, FoodInsuranceOrderHeadCard card) {
        // All four texts are set even when they are empty, which blanks whatever a reused holder
        // showed before.
        holder.tvAmount.setText(card.amount);
        holder.tvSum.setText(card.sum);
        holder.tvData.setText(card.date);
        holder.tvStatus.setText(card.statusStr);
        // The money row is hidden for a card with no amount and no sum, and shown otherwise.
        if (TextUtils.isEmpty(card.amount) && TextUtils.isEmpty(card.sum)) {
            holder.rlMoney.setVisibility(View.GONE);
        } else {
            holder.rlMoney.setVisibility(View.VISIBLE);
        }
        // Only a positive resource id is applied; otherwise the icon is cleared.
        if (card.iconRes > 0) {
            holder.ivIcon.setImageResource(card.iconRes);
        } else {
            holder.ivIcon.setImageDrawable(null);
        }


    }

    public static class FoodInsuranceOrderHeadVh extends CommonVh {

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_date)
        TextView tvData;
        @BindView(R.id.tv_sum)
        TextView tvSum;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.rl_money)
        RelativeLayout rlMoney;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public FoodInsuranceOrderHeadVh(View itemView) {
            super(itemView);
        }

        public FoodInsuranceOrderHeadVh(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }
    }
}
