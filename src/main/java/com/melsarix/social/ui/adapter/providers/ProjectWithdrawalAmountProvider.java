/*
 * Collects a withdrawal amount: the holder shows the current balance hint and the entered amount,
 * collect writes the trimmed input to the card, and check rejects a card whose amount is empty.
 * The typed text reaches the card only through collect, so check sees the input only after collect
 * has run.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectWithdrawalAmountCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

/**
 * 提现金额
 */
public class ProjectWithdrawalAmountProvider extends ProjectItemProvider<ProjectWithdrawalAmountCard, ProjectWithdrawalAmountProvider.ProjectWithdrawalAmountVH> {
    public ProjectWithdrawalAmountProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    /**
     * TextUtils.isEmpty is true for null or zero length. An amount of "" (or "   " after collect
     * trims it) gives a filter with visible false and the error message; an amount such as "100"
     * returns null.
     */
    @Override
    public ProjectFilter check(ProjectWithdrawalAmountCard card) {
        ProjectFilter filter = new ProjectFilter(true);
        if (TextUtils.isEmpty(card.withdrawAmount)) {
            filter.visible = false;
            filter.keyword = "请正确填写提现金额";
        } else {
            return null;
        }

        return filter;
    }

    @Override
    public ProjectWithdrawalAmountVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectWithdrawalAmountVH(inflater.inflate(R.layout.item_project_manager_emergency_withdrawals, parent, false));
    }

    public class ProjectWithdrawalAmountVH extends ProjectVH<ProjectWithdrawalAmountCard, ProjectWithdrawalAmountVH> {

        @BindView(R.id.tv_project_edit_help)
        TextView tvProjectEditHelp;
        @BindView(R.id.et_amount_number)
        EditText etAmountNumber;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;

        public ProjectWithdrawalAmountVH(View itemView) {
            this(itemView, null);
        }

        /**
         * The label is fixed text set once per holder, not per card.
         */
        public ProjectWithdrawalAmountVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            tvProjectEditLabel.setText("提现金额");
        }

        @Override
        public void bind(ProjectWithdrawalAmountCard card) {
            // A non-empty current amount is formatted into the string resource and shown; an empty
            // or null one hides the help view with GONE, so it takes no space.
            if (!TextUtils.isEmpty(card.currentAmount)) {
                tvProjectEditHelp.setText(tvProjectEditHelp.getContext().getString(R.string.project_manage_withdrawals_amount, card.currentAmount));
                tvProjectEditHelp.setVisibility(View.VISIBLE);
            } else {
                tvProjectEditHelp.setVisibility(View.GONE);
            }
            // An empty card amount clears the field, so a recycled holder does not keep the
            // text of the previous card.
            if (!TextUtils.isEmpty(card.withdrawAmount)) {
                etAmountNumber.setText(card.withdrawAmount);
            } else {
                etAmountNumber.setText("");
            }
        }

        @Override
        public void collect(ProjectWithdrawalAmountCard card) {
            card.withdrawAmount = etAmountNumber.getText().toString().trim();
        }
    }
}
