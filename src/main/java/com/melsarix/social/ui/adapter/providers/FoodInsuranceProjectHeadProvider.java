/*
 * Shows the header of a food-insurance project screen, whose only changing content is an email
 * address placed in the layout's text view.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.FoodInsuranceProjectHeadCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class FoodInsuranceProjectHeadProvider extends ItemViewProvider<FoodInsuranceProjectHeadCard, FoodInsuranceProjectHeadProvider.FoodInsuranceProjectHeadVh> {

    public FoodInsuranceProjectHeadProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public FoodInsuranceProjectHeadVh onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return new FoodInsuranceProjectHeadVh(inflater.inflate(R.layout.item_card_food_insurance_project_header, root, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(FoodInsuranceProjectHeadVh holder, FoodInsuranceProjectHeadCard item) {
        // A null or empty email leaves the text unchanged, so the layout's default text, or an
        // email from an earlier bind of this recycled holder, stays visible.
        if (!TextUtils.isEmpty(item.email)) {
            holder.tvEmail.setText(item.email);
        }
    }

    public static class FoodInsuranceProjectHeadVh extends CommonVh {
        @Bind(R.id.tv_email)
        TextView tvEmail;

        public FoodInsuranceProjectHeadVh(View itemView) {
            super(itemView);
        }

        public FoodInsuranceProjectHeadVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
