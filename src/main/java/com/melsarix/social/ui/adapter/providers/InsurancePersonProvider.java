/*
 * Displays one insurance-person card in a list row. onCreateViewHolder inflates the detail layout
 * and wraps it in a ViewHolder, and onBindViewHolder copies the card's strings into that holder's
 * views. Optional fields are shown or hidden per card, and every branch sets visibility both ways,
 * so a recycled holder never keeps the state of the card it showed before. The holder is built
 * without the click listener the provider received.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.InsurancePersonCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class InsurancePersonProvider extends ItemViewProvider<InsurancePersonCard,
        InsurancePersonProvider.ViewHolder> {

    public InsurancePersonProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, InsurancePersonCard card) {
        // Name, phone number and ID are written on every bind without null checks, since their
        // views are never hidden.
        holder.tvName.setText(card.name);
        holder.tvPhoneNumber.setText(card.phoneNumber);
        holder.tvId.setText(card.IDCard);

        // ageGroup, relastion, profession and price are hidden only when null, so an empty string
        // keeps the view visible with blank text. For the time interval and the price the TextView
        // itself is toggled, while relation and profession toggle their enclosing LinearLayout, so
        // the whole group disappears.
        if (card.ageGroup != null) {
            holder.tvTimeInterval.setVisibility(View.VISIBLE);
            holder.tvTimeInterval.setText(card.ageGroup);
        } else {
            holder.tvTimeInterval.setVisibility(View.GONE);
        }

        if (card.relastion != null) {
            holder.llPersonRelation.setVisibility(View.VISIBLE);
            holder.tvPersonRelation.setText(card.relastion);
        } else {
            holder.llPersonRelation.setVisibility(View.GONE);
        }

        if (card.profession != null) {
            holder.llProfession.setVisibility(View.VISIBLE);
            holder.tvProfession.setText(card.profession);
        } else {
            holder.llProfession.setVisibility(View.GONE);
        }
        if (card.price != null) {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(card.price);
        } else {
            holder.tvPrice.setVisibility(View.GONE);
        }
        // Email and social security use TextUtils.isEmpty, so both null and "" hide the row. For
        // example, an email of "" sets llEmail to GONE.
        if (!TextUtils.isEmpty(card.email)) {
            holder.llEmail.setVisibility(View.VISIBLE);
            holder.tvEmail.setText(card.email);
        } else {
            holder.llEmail.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(card.isSocialSecurity)) {
            holder.llSecurity.setVisibility(View.VISIBLE);
            holder.tvSecurity.setText(card.isSocialSecurity);
        } else {
            holder.llSecurity.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the parent's layout params apply and the caller
        // attaches the view later.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_my_insurance_detail_preson,
                viewGroup, false));
    }

    /**
     * Inner holder whose fields are package-visible so the binding class in this package can
     * assign them. The field types and IDs must match the ones looked up there.
     */
    public class ViewHolder extends CommonVh {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time_interval)
        TextView tvTimeInterval;
        @BindView(R.id.tv_person_relation)
        TextView tvPersonRelation;
        @BindView(R.id.ll_person_relation)
        LinearLayout llPersonRelation;
        @BindView(R.id.tv_profession)
        TextView tvProfession;
        @BindView(R.id.ll_security)
        LinearLayout llSecurity;
        @BindView(R.id.tv_security)
        TextView tvSecurity;
        @BindView(R.id.ll_profession)
        LinearLayout llProfession;
        @BindView(R.id.ll_email_lable)
        LinearLayout llEmail;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_email)
        TextView tvEmail;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
