/*
 * Shows one role line on an insurance detail screen. The card's role code picks between the
 * applicant label and the insured-person label. The holder passes the adapter's click listener to
 * CommonVh.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.MyInsuranceDetailRoleCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class MyInsuranceDetailRoleProvider extends ItemViewProvider<MyInsuranceDetailRoleCard, MyInsuranceDetailRoleProvider.Holder> {

    /**
     * Role code that selects the applicant label; every other value falls through to the
     * insured-person label.
     */
    private static final String T_ROLE = "0";

    public MyInsuranceDetailRoleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.item_my_insurance_detail_role, parent, false);
        return new Holder(root, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(Holder holder, MyInsuranceDetailRoleCard card) {
        // card.role must not be null because equals is called on it; "0" gives
        // insurance_applicant, and any other string, empty included, gives insured_person.
        if (card.role.equals(T_ROLE)) {
            holder.tvRole.setText(R.string.insurance_applicant);
        } else {
            holder.tvRole.setText(R.string.insured_person);
        }
    }

    public class Holder extends CommonVh {
        @Bind(R.id.tv_role)
        TextView tvRole;

        public Holder(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }
}
