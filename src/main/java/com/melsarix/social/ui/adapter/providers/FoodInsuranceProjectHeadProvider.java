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
        // A null or empty email shows the layout's default text, which is kept on the first bind
        // of this holder so a recycled holder does not keep an earlier email.
        if (holder.tvEmail.getTag(R.id.tv_email) == null) {
            holder.tvEmail.setTag(R.id.tv_email, holder.tvEmail.getText());
        }
        if (!TextUtils.isEmpty(item.email)) {
            holder.tvEmail.setText(item.email);
        } else {
            holder.tvEmail.setText((CharSequence) holder.tvEmail.getTag(R.id.tv_email));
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
