/*
 * Shows one profession per row, with its name and a check mark when it is selected. Each bind
 * takes every value from the card, so a reused row shows no state left from an earlier item.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.insurance.an_lian.profession.ProfessionCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProfessionProvider extends ItemViewProvider<ProfessionCard, ProfessionProvider.ProfessionViewHolder> {

    public ProfessionProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @NonNull
    @Override
    public ProfessionViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return new ProfessionViewHolder(
                inflater.inflate(R.layout.item_profession_view, parent, false),
                mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfessionViewHolder holder, @NonNull ProfessionCard item) {
        // A refused profession gets a "* " prefix, for example "Driver" becomes "* Driver".
        holder.mProfessionName.setText(item.isRefuseInsurance ? "* " + item.professionName : item.professionName);
        holder.mProfessionName.setTextColor(item.isRefuseInsurance ? 0xffCCCCCC : 0xff666666);
        holder.mProfessionName.setTextColor(item.isSelected ? 0xff43AC43 : 0xff666666);
        // GONE rather than INVISIBLE, so an unselected row keeps no space for the check mark.
        holder.mIsCheck.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);

    }

    public class ProfessionViewHolder extends CommonVh {

        @Bind(R.id.profession_name)
        TextView mProfessionName;
        @Bind(R.id.is_check)
        TextView mIsCheck;

        public ProfessionViewHolder(View itemView) {
            super(itemView);
        }

        public ProfessionViewHolder(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }
    }
}
