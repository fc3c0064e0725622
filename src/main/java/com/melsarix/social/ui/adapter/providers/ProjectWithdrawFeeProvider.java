/*
 * Shows one name/amount row of a withdrawal fee list. Unlike the other providers here, it extends
 * ItemViewProvider and fills the views in the provider's own onBindViewHolder rather than in the
 * holder. The holder is static and receives the provider's click listener through its two-argument
 * constructor.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.ProjectWithdrawFeeCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectWithdrawFeeProvider extends ItemViewProvider<ProjectWithdrawFeeCard, ProjectWithdrawFeeProvider.ProjectWithdrawFeeVH> {
    public ProjectWithdrawFeeProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public ProjectWithdrawFeeVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectWithdrawFeeVH(inflater.inflate(R.layout.item_project_withdraw_fee, parent, false), mOnItemClickListener);
    }

    /**
     * Copies the card's name into the key view and its amount into the value view, on every bind.
     */
    @Override
    public void onBindViewHolder(ProjectWithdrawFeeVH holder, ProjectWithdrawFeeCard card) {
        holder.tvKey.setText(card.name);
        holder.tvValue.setText(card.amount);
    }

    public static class ProjectWithdrawFeeVH extends CommonVh {

        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public ProjectWithdrawFeeVH(View itemView) {
            super(itemView);
        }

        public ProjectWithdrawFeeVH(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }
    }
}
